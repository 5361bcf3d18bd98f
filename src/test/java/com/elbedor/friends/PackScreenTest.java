/*
 * Checks the fixed slots of the pack screen: each tap opens a dialog whose buttons add, view or
 * buy the slot's pack. It also covers the buy-all path, restoring owned items, links to other
 * apps, and the details screen. Before each test MainActivity's static billing object is replaced
 * with one that records product ids. Slot numbers don't match pack identifiers: free slot k holds
 * pack k-1, and premium slot Pn holds pack n+4, so P3 is pack 7 and P7 is pack 11.
 */
package com.elbedor.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackScreenTest {
    private MainActivity main;
    private final List<String> productsAsked = new ArrayList<>();

    @Before
    public void startApp() {
        main = AppRun.start();
        MainActivity.billingProcessor = AppRun.billingRecording(main, main, productsAsked);
    }

    /** Taps a slot, checks the dialog's message and presses one of its buttons. */
    private void tapSlotAndPress(int slot, String message, int button) {
        main.findViewById(slot).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // Idling lets the button's handler, and anything it posts, run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeSlotAddsThePackToWhatsApp() {
        tapSlotAndPress(R.id.stickerPack2, "Do you want to View/Add this pack?", AlertDialog.BUTTON_POSITIVE);
        // The add request is started for a result, so it is read from that record rather than from
        // the plain started activities.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("1", intent.getStringExtra("sticker_pack_id"));
        assertEquals(StickerContentProvider.AUTHORITY, intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Season2", intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void withoutWhatsAppAddingSaysSo() {
        // checkActivities makes starting an activity that nothing resolves throw, so the WhatsApp
        // action reaches the ActivityNotFoundException branch and its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapSlotAndPress(R.id.stickerPack1, "Do you want to View/Add this pack?", AlertDialog.BUTTON_POSITIVE);
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freeSlotViewOpensDetails() {
        // On a free slot the negative button means view, which opens the details screen with the
        // up arrow requested.
        tapSlotAndPress(R.id.stickerPack3, "Do you want to View/Add this pack?", AlertDialog.BUTTON_NEGATIVE);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", ((StickerPack) intent.getParcelableExtra("sticker_pack")).identifier);
        assertTrue(intent.getBooleanExtra("show_up_button", false));
    }

    @Test
    public void lockedPremiumSlotBuysItsPackOrShowsIt() {
        // On a locked premium slot the positive button buys the pack, so P3 asks for season8.
        tapSlotAndPress(R.id.stickerPackP3, "Do you want to Purchase/View this pack?", AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("season8"), productsAsked);
        tapSlotAndPress(R.id.stickerPackP3, "Do you want to Purchase/View this pack?", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("7", ((StickerPack) shadowOf(main).getNextStartedActivity().getParcelableExtra("sticker_pack")).identifier);
    }

    @Test
    public void buyingAllUnlocksEveryPremiumSlot() {
        // purchase_all must request all_stickers. Then a is called directly with that id, and the
        // test expects a Done toast.
        main.purchase_all(null);
        assertEquals(List.of("all_stickers"), productsAsked);
        main.a("all_stickers", null);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        // With everything bought, P7 offers add instead of purchase, and the add intent carries
        // pack 11.
        tapSlotAndPress(R.id.stickerPackP7, "Do you want to View/Add this pack?", AlertDialog.BUTTON_POSITIVE);
        assertEquals("11", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("sticker_pack_id"));
    }

    @Test
    public void billingReadyRestoresWhatIsOwned() {
        // The flag is set to true first, so reading false afterwards shows that c, followed by
        // idling, wrote it again.
        MainActivity.allStickersUnlocked = true;
        MainActivity.billingProcessor = new com.b.a.a.a.c_2(main, "", main);
        MainActivity.billingProcessor.c();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, MainActivity.allStickersUnlocked);
    }

    @Test
    public void otherAppsOpenWhenInstalledElseTheirMarketPageElseAMessage() {
        ComponentName app = new ComponentName("com.elbedor.emojiswitcher", "com.elbedor.emojiswitcher.Main");
        // A registered launcher activity makes the package look installed, so emojiSwitcher starts
        // it directly.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(app, launcher);
        main.emojiSwitcher(null);
        assertEquals("com.elbedor.emojiswitcher", shadowOf(main).getNextStartedActivity().getPackage());

        // This app is not installed, so the request falls back to its store page.
        main.friendsNameCreator(null);
        assertEquals("market://details?id=com.elbedor.friendsname",
                shadowOf(main).getNextStartedActivity().getData().toString());

        // Now that unresolved intents throw, the store fallback fails too, and a toast reports it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.friendsSocialClub(null);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowTheWholePackWithAnUpButton() {
        // The pack is read from contents.json, so this test relies on pack 4 being Season5 with
        // tray.png and three stickers, each shown as its own child.
        StickerPack pack = StickerPackLoader.fetchStickerPack(main, "4");
        Intent intent = new Intent(main, StickerPackDetailsActivity.class)
                .putExtra("sticker_pack", pack).putExtra("show_up_button", true);
        StickerPackDetailsActivity details = Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
        assertEquals("Season5", ((TextView) details.findViewById(R.id.pack_name)).getText().toString());
        assertEquals(StickerUris.buildUri("4", "tray.png"), AppRun.imageUri(details.findViewById(R.id.tray_image)));
        LinearLayout stickers = details.findViewById(R.id.sticker_list);
        assertEquals(3, stickers.getChildCount());
        assertEquals(StickerUris.buildUri("4", "3.webp"), AppRun.imageUri((ImageView) stickers.getChildAt(2)));
        assertTrue((details.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        MenuItem home = new RoboMenuItem(android.R.id.home);
        // Pressing home must finish the details screen.
        details.onOptionsItemSelected(home);
        assertTrue(details.isFinishing());
    }
}
