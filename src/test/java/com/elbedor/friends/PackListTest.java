/*
 * Checks the pack list on the pack screen: the rows and their previews, the locks on paid packs,
 * and what a tap does on free, paid and community packs. Each test starts the app again through
 * AppRun and replaces the fragment's static billing object with one that records the product ids
 * it is asked for. The expected values come from contents.json, whose thirteen packs have
 * identifiers equal to their row positions.
 */
package com.elbedor.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackListTest {
    private MainActivity main;
    private StickersFragment fragment;
    private final List<String> productsAsked = new ArrayList<>();

    @Before
    public void startApp() {
        main = AppRun.start();
        fragment = (StickersFragment) main.getFragmentManager().findFragmentById(R.id.stickers_fragment);
        StickersFragment.billingProcessor = AppRun.billingRecording(main, fragment, productsAsked);
    }

    private LinearLayout list() {
        return main.findViewById(R.id.sticker_pack_list);
    }

    private View row(int position) {
        return list().getChildAt(position);
    }

    private boolean locked(int position) {
        return row(position).findViewById(R.id.sticker_pack_lock).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listShowsEachPackWithPreviewsAndLocksPaidOnes() {
        // Thirteen rows, with the community pack last at position 12.
        assertEquals(13, list().getChildCount());
        assertEquals("Community", ((TextView) row(12).findViewById(R.id.sticker_pack_title)).getText().toString());
        LinearLayout previews = row(0).findViewById(R.id.sticker_pack_previews);
        // Three previews means min(spanCount, pack 0's sticker count) came to 3 here.
        assertEquals(3, previews.getChildCount());
        assertEquals(StickerUris.getStickerUri("0", "1.webp"), AppRun.imageUri((android.widget.ImageView) previews.getChildAt(0)));
        // The edges of the paid range: rows 4 and 12 are open, and rows 5 and 11 are locked
        // because AppRun.start cleared purchased.
        assertTrue(!locked(4) && locked(5) && locked(11) && !locked(12));
    }

    @Test
    public void tappingAPaidPackBuysIt() {
        row(6).performClick();
        // Row 6 asks for the product season7, so tapping a paid pack requests a purchase instead
        // of adding the pack.
        assertEquals(List.of("season7"), productsAsked);
    }

    @Test
    public void tappingAFreePackAddsItToWhatsApp() {
        row(2).performClick();
        // A free pack goes straight to the add intent, carrying the row's identifier.
        assertEquals("2", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("sticker_pack_id"));
    }

    @Test
    public void communityPackNeedsTheClubAppElseOffersToJoin() {
        // Without the club package installed, the tap only shows the join dialog and starts
        // nothing.
        row(12).performClick();
        AlertDialog join = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add new package", shadowOf(join).getTitle().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());

        PackageInfo club = new PackageInfo();
        club.packageName = "com.elbedor.fsc";
        // Once a package with that name is installed, the same tap adds pack 12.
        shadowOf(main.getPackageManager()).installPackage(club);
        row(12).performClick();
        assertEquals("12", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("sticker_pack_id"));
    }

    @Test
    public void gotItHidesTheInstructionsForGood() {
        main.findViewById(R.id.gotIt).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.inst).getVisibility());
        // The choice is saved under gotIt in the default shared preferences, which is why a fresh
        // start still hides the button.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("gotIt", false));
        MainActivity again = AppRun.start();
        assertEquals(View.GONE, again.findViewById(R.id.gotIt).getVisibility());
    }

    @Test
    public void billingErrorLabelsTheButtonPurchase() {
        Button purchaseAll = main.findViewById(R.id.purchase_all);
        // The recording object still calls through to the superclass, and afterwards the test
        // expects the button to read Purchase.
        purchaseAll.performClick();
        assertEquals(List.of("all_stickers"), productsAsked);
        assertEquals("Purchase", purchaseAll.getText().toString());
    }

    @Test
    public void buyingAllUnlocksEveryRow() {
        // After a is called with all_stickers, the billing instructions should be hidden and paid
        // rows 5 and 11 should lose their lock.
        fragment.a("all_stickers", null);
        assertEquals(View.GONE, main.findViewById(R.id.billing_inst).getVisibility());
        assertTrue(!locked(5) && !locked(11));
    }
}
