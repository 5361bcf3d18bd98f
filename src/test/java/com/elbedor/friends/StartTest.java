/*
 * Checks app start-up under Robolectric: the entry screen, the pack screen and the Application's
 * start-up work. The entry test reads the Intent that EntryActivity hands on through
 * AppRun.nextIntent and checks the parcelled list of 13 packs. The pack-screen test gets a
 * MainActivity from AppRun.start and reads the name text and tray image of each slot.
 */
package com.elbedor.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void entryLoadsThePacksAndOpensThePackScreen() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        Intent next = AppRun.nextIntent(entry);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<StickerPack> packs = next.getParcelableArrayListExtra("sticker_pack_list");
        // 13 packs in all; the last, at index 12, is "Community", and the first carries three
        // stickers.
        assertEquals(13, packs.size());
        assertEquals("Community", packs.get(12).name);
        assertEquals(3, packs.get(0).getStickers().size());
        // The entry screen must finish after handing on, so Back does not return to it.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void packScreenShowsEachSlotsNameAndTray() {
        MainActivity main = AppRun.start();
        assertEquals("Season1", ((TextView) main.findViewById(R.id.stickername1)).getText().toString());
        assertEquals("Season5", ((TextView) main.findViewById(R.id.stickername5)).getText().toString());
        // The P slots continue the season count: slot Pn shows Season n+5, so P1 is Season6 and P7
        // is Season12.
        assertEquals("Season6", ((TextView) main.findViewById(R.id.stickernameP1)).getText().toString());
        assertEquals("Season12", ((TextView) main.findViewById(R.id.stickernameP7)).getText().toString());
        // Season12 sits in slot P7 and its tray comes from pack identifier 11, one less than the
        // season number; Season4 is likewise identifier 3 in the provider test.
        assertEquals("content://com.elbedor.friends.stickercontentprovider/stickers_asset/11/tray.png",
                AppRun.imageUri((ImageView) main.findViewById(R.id.stickerP7)).toString());
    }

    @Test
    public void applicationStartsCrashReportingAndTheImageLibrary() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StickerApplication);
        assertTrue(com.facebook.drawee.a.a.c_2.b());
        // The crash-reporting start line is the first log entry under its tag and shows that
        // reporting was started with disabled=false.
        assertEquals("Started [Crashlytics(disabled=false)]", ShadowLog.getLogsForTag("Fabric").get(0).msg);
    }
}
