/*
 * Drives the quiz screen and the push service under Robolectric and checks what a user would see.
 * openQuiz builds a fresh QuotesActivity for each quiz test from an Intent that carries the
 * question, four options and the solution. Those tests click one option and then read the result
 * views and the button states. The push test feeds RemoteMessage objects built from Bundles into
 * the service and inspects the shadow NotificationManager for what was posted. It then checks the
 * last log line under the service's tag for the token callback.
 */
package com.elbedor.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.google.firebase.messaging.RemoteMessage;

@RunWith(RobolectricTestRunner.class)
public class QuizAndPushTest {

    private QuotesActivity openQuiz() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesActivity.class)
                .putExtra("body", "How you doin'?").putExtra("option1", "Ross").putExtra("option2", "Joey")
                .putExtra("option3", "Chandler").putExtra("option4", "Monica").putExtra("solution", "Joey");
        // setup() runs the activity through create, start and resume, so its views are inflated
        // and filled before a test reads or clicks them.
        return Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
    }

    @Test
    public void rightPickIsGradedAndLocksTheChoices() {
        QuotesActivity quiz = openQuiz();
        assertEquals("How you doin'?", quiz.quoteView.getText().toString());
        // option2 holds "Joey", the same string as the solution extra, so this pick must show the
        // right state and hide the wrong one.
        quiz.option2Button.performClick();
        assertEquals(View.VISIBLE, quiz.rightStateView.getVisibility());
        assertEquals(View.GONE, quiz.wrongStateView.getVisibility());
        // After a single pick, all four options, including the one that was clicked, must be
        // disabled, so a second answer cannot be given.
        for (RadioButton option : new RadioButton[]{quiz.option1Button, quiz.option2Button, quiz.option3Button, quiz.option4Button}) {
            assertFalse(option.isEnabled());
        }
        quiz.exitButton.performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void wrongPickShowsWrong() {
        QuotesActivity quiz = openQuiz();
        // option4 holds "Monica", which differs from the solution "Joey", so the wrong state shows
        // and the exit button is offered.
        quiz.option4Button.performClick();
        assertEquals(View.VISIBLE, quiz.wrongStateView.getVisibility());
        assertEquals(View.GONE, quiz.rightStateView.getVisibility());
        assertEquals(View.VISIBLE, quiz.exitButton.getVisibility());
    }

    private static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("title", title);
        data.putString("body", body);
        return new RemoteMessage(data);
    }

    @Test
    public void pushNoticeIsPostedAndOpensTheApp() {
        // setupService creates the service through its lifecycle, so getSystemService works on it
        // as it would in the app.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        Bundle dataOnly = new Bundle();
        dataOnly.putString("from", "sender");
        // The bundle has no title and no body, so the message has no notification part and nothing
        // may be posted: the count stays 0.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertEquals(0, shadowOf(manager).size());
        service.onMessageReceived(message("New season", "Season 2 is out"));
        service.onMessageReceived(message("Quiz", "Who said it?"));
        // Two notices were received but only one is stored: both are posted under id 1, so the
        // second replaces the first, and the checks below read the "Quiz" text.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("friendsTV", notification.getChannelId());
        assertEquals("Quiz", shadowOf(notification).getContentTitle().toString());
        assertEquals("Who said it?", shadowOf(notification).getContentText().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(EntryActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent is started from outside an activity, so the new-task bit must be set; it
        // is tested as a mask because other flags may be present too.
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        service.b("token-1");
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseMessaging");
        // Only the newest entry under the tag is checked, so earlier log lines from the same
        // service do not matter.
        assertEquals("Refreshed token: token-1", logs.get(logs.size() - 1).msg);
    }
}
