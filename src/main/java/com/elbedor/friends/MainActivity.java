/*
 * Shows twelve sticker packs taken from the launching intent's "sticker_pack_list" extra: indices
 * 0–4 are free and 5–11 are premium. A tap on a pack's layout goes to onClick, which opens either
 * an add/view or a purchase/view dialog. The dialog buttons call small per-index helpers that open
 * StickerPackDetailsActivity, call addStickerPackToWhatsApp, or pass the pack's lowercased name to
 * billingProcessor.a. onCreate must run before any of this, since it loads the list, creates the
 * shared static billingProcessor, binds the views, marks free packs and sets up ads. onResume
 * starts a background task that loads tray images and fills the views, and onPause cancels it.
 */
package com.elbedor.friends;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementing c_2.b_2 makes this activity the listener passed to the billing object in onCreate;
 * the overrides a(String, h), a(int, Throwable), x_ and y_ are its callbacks.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, com.b.a.a.a.c_2.b_2 {

    /**
     * Static, so each new activity's onCreate replaces the instance for every reader; it stays
     * null until the first onCreate runs, and onClick, isUnlocked and onActivityResult all
     * dereference it.
     */
    public static com.b.a.a.a.c_2 billingProcessor;
    /**
     * Static and checked first by isUnlocked, so once true it lifts every premium pack for the
     * life of the process; set by the "all_stickers" purchase callback and recomputed in y_.
     */
    public static boolean allStickersUnlocked;
    /**
     * Five slots for free packs 0–4 and seven for premium packs 5–11; applyPackImages indexes
     * these arrays by exactly those ranges.
     */
    CircleImageView[] stickerImages = new CircleImageView[5];
    CircleImageView[] premiumStickerImages = new CircleImageView[7];

    /**
     * Must hold at least twelve packs in display order: onCreate, onClick and applyPackImages all
     * index up to 11, so a shorter list throws IndexOutOfBoundsException, and a missing extra
     * leaves it null.
     */
    private ArrayList<StickerPack> stickerPacks;

    LinearLayout packLayout1;
    LinearLayout packLayout2;
    LinearLayout packLayout3;
    LinearLayout packLayout4;
    LinearLayout packLayout5;

    LinearLayout premiumLayout1;
    LinearLayout premiumLayout2;
    LinearLayout premiumLayout3;
    LinearLayout premiumLayout4;
    LinearLayout premiumLayout5;
    LinearLayout premiumLayout6;
    LinearLayout premiumLayout7;

    private AdView adView;
    private InterstitialAd interstitialAd;
    private InterstitialAd entryInterstitialAd;
    /**
     * Replaced on every onResume and cancelled in onPause, so at most the latest task is tracked.
     */
    private StickerPackLoadTask loadTask;

    /**
     * Premium helpers map pack number n to list index n + 4, so pack 4 uses index 8; free helpers
     * further down use n − 1.
     */
    private void addPremiumPack4() {
        addStickerPackToWhatsApp(stickerPacks.get(8).identifier,
                stickerPacks.get(8).name);
    }

    /**
     * Same body as viewPremiumPack3; the "open" variant is what the purchase dialog's View button
     * gets, and the "view" variant is what the add dialog's View button gets.
     */
    private void openPremiumPack3() {
        openStickerPackDetails(stickerPacks.get(7));
    }

    /**
     * The lowercased name is also what onClick passes to isUnlocked for the same pack, so both
     * calls use one id; a pack named "Holiday" yields "holiday".
     */
    private void buyPremiumPack3() {
        billingProcessor.a(this, stickerPacks.get(7).name.toLowerCase());
    }

    private void viewPremiumPack3() {
        openStickerPackDetails(stickerPacks.get(7));
    }

    private void addPremiumPack3() {
        addStickerPackToWhatsApp(stickerPacks.get(7).identifier,
                stickerPacks.get(7).name);
    }

    private void openPremiumPack2() {
        openStickerPackDetails(stickerPacks.get(6));
    }

    private void buyPremiumPack2() {
        billingProcessor.a(this, stickerPacks.get(6).name.toLowerCase());
    }

    private void viewPremiumPack2() {
        openStickerPackDetails(stickerPacks.get(6));
    }

    private void addPremiumPack2() {
        addStickerPackToWhatsApp(stickerPacks.get(6).identifier,
                stickerPacks.get(6).name);
    }

    private void openPremiumPack1() {
        openStickerPackDetails(stickerPacks.get(5));
    }

    private void buyPremiumPack1() {
        billingProcessor.a(this, stickerPacks.get(5).name.toLowerCase());
    }

    private void viewPremiumPack1() {
        openStickerPackDetails(stickerPacks.get(5));
    }

    private void addPremiumPack1() {
        addStickerPackToWhatsApp(stickerPacks.get(5).identifier,
                stickerPacks.get(5).name);
    }

    /**
     * Free pack n sits at index n − 1, so pack 5 uses index 4.
     */
    private void viewStickerPack5() {
        openStickerPackDetails(stickerPacks.get(4));
    }

    private void addStickerPack5() {
        addStickerPackToWhatsApp(stickerPacks.get(4).identifier,
                stickerPacks.get(4).name);
    }

    private void viewStickerPack4() {
        openStickerPackDetails(stickerPacks.get(3));
    }

    private void addStickerPack4() {
        addStickerPackToWhatsApp(stickerPacks.get(3).identifier,
                stickerPacks.get(3).name);
    }

    private void viewStickerPack3() {
        openStickerPackDetails(stickerPacks.get(2));
    }

    private void addStickerPack3() {
        addStickerPackToWhatsApp(stickerPacks.get(2).identifier,
                stickerPacks.get(2).name);
    }

    private void viewStickerPack2() {
        openStickerPackDetails(stickerPacks.get(1));
    }

    private void addStickerPack2() {
        addStickerPackToWhatsApp(stickerPacks.get(1).identifier,
                stickerPacks.get(1).name);
    }

    private void viewStickerPack1() {
        openStickerPackDetails(stickerPacks.get(0));
    }

    private void addStickerPack1() {
        addStickerPackToWhatsApp(stickerPacks.get(0).identifier,
                stickerPacks.get(0).name);
    }

    /**
     * The listener runs before the dialog is dismissed; the button index is ignored because each
     * button gets its own listener.
     */
    private static void runAddAction(AddListener addListener, DialogInterface dialog, int which) {
        addListener.onAddButtonClicked();
        dialog.dismiss();
    }

    private static void runPurchaseAction(PurchaseListener purchaseListener, DialogInterface dialog, int which) {
        purchaseListener.onBuyButtonClicked();
        dialog.dismiss();
    }

    private static void runViewAction(ViewListener viewListener, DialogInterface dialog, int which) {
        viewListener.onViewButtonClicked();
        dialog.dismiss();
    }


    /**
     * StickerPack must be Parcelable for this putExtra overload, which holds because the list
     * arrives through getParcelableArrayListExtra.
     */
    private void openStickerPackDetails(StickerPack stickerPack) {
        Intent openDetails = new Intent(this, StickerPackDetailsActivity.class);
        openDetails.putExtra("show_up_button", true);
        openDetails.putExtra("sticker_pack", stickerPack);
        startActivity(openDetails);
    }

    /**
     * Short-circuits, so billingProcessor.a is not consulted once every pack is unlocked.
     */
    private boolean isUnlocked(String productId) {
        return allStickersUnlocked || billingProcessor.a(productId);
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; flags 0 asks for no extra info.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * ActivityNotFoundException is thrown when no installed app handles the market: scheme; a
     * toast is shown instead of crashing.
     */
    private void openMarketPage(String packageName) {
        Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * An installed package with no launcher activity yields a null intent, so the tap then does
     * nothing.
     */
    private void launchApp(String packageName) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            startActivity(launchIntent); //null pointer check in case package name was not found
        }
    }

    /**
     * Must run after setContentView, since it looks up adView from the layout; called last in
     * onCreate.
     */
    private void setupAds() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().b("7EC1316BBC9ABF12F252DDB9B234026D").a();
        adView.a(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.a(getString(R.string.interstitial));
        interstitialAd.a(new AdRequest.Builder().b("7EC1316BBC9ABF12F252DDB9B234026D").a());
        // Whenever this listener's c() fires, a fresh request is passed to interstitialAd.a, so
        // the shared interstitial gets another request after each such event and can serve the
        // next free-pack tap.
        interstitialAd.a(new AdListener() {
            @Override
            public void c() {
                interstitialAd.a(new AdRequest.Builder().b("7EC1316BBC9ABF12F252DDB9B234026D").a());
            }
        });

        // The entry interstitial is shown as soon as it has loaded
        entryInterstitialAd = new InterstitialAd(this);
        entryInterstitialAd.a(getString(R.string.interstitial_Entry));
        entryInterstitialAd.a(new AdRequest.Builder().b("7EC1316BBC9ABF12F252DDB9B234026D").a());
        entryInterstitialAd.a(new AdListener() {
            @Override
            public void a() {
                super.a();
                entryInterstitialAd.b();
            }
        });
    }

    private void openPremiumPack7() {
        openStickerPackDetails(stickerPacks.get(11));
    }

    private void buyPremiumPack7() {
        billingProcessor.a(this, stickerPacks.get(11).name.toLowerCase());
    }

    private void viewPremiumPack7() {
        openStickerPackDetails(stickerPacks.get(11));
    }

    private void addPremiumPack7() {
        addStickerPackToWhatsApp(stickerPacks.get(11).identifier, stickerPacks.get(11).name);
    }

    private void openPremiumPack6() {
        openStickerPackDetails(stickerPacks.get(10));
    }

    private void buyPremiumPack6() {
        billingProcessor.a(this, stickerPacks.get(10).name.toLowerCase());
    }

    private void viewPremiumPack6() {
        openStickerPackDetails(stickerPacks.get(10));
    }

    private void addPremiumPack6() {
        addStickerPackToWhatsApp(stickerPacks.get(10).identifier, stickerPacks.get(10).name);
    }

    private void openPremiumPack5() {
        openStickerPackDetails(stickerPacks.get(9));
    }

    private void buyPremiumPack5() {
        billingProcessor.a(this, stickerPacks.get(9).name.toLowerCase());
    }

    private void viewPremiumPack5() {
        openStickerPackDetails(stickerPacks.get(9));
    }

    private void addPremiumPack5() {
        addStickerPackToWhatsApp(stickerPacks.get(9).identifier, stickerPacks.get(9).name);
    }

    private void openPremiumPack4() {
        openStickerPackDetails(stickerPacks.get(8));
    }

    private void buyPremiumPack4() {
        billingProcessor.a(this, stickerPacks.get(8).name.toLowerCase());
    }

    private void viewPremiumPack4() {
        openStickerPackDetails(stickerPacks.get(8));
    }

    @Override
    public void a(int errorCode, Throwable error) {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each button's listener runs its callback and then dismisses the dialog; builder.c() is
     * called last, after both buttons and the text are set.
     */
    public void showAddDialog(AddListener listener, ViewListener viewListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.b("Add To Whatsapp", ((dialog, which) ->
                runAddAction(listener, dialog, which)));
        builder.a("View", ((dialog, which) ->
                runViewAction(viewListener, dialog, which)));
        builder.b("Do you want to View/Add this pack?");
        builder.c();
    }

    /**
     * Mirrors showAddDialog, but the View button is an anonymous class that does the same as
     * runViewAction inline.
     */
    public void showPurchaseDialog(PurchaseListener listener, ViewListener viewListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.b("Purchase", ((dialog, which) ->
                runPurchaseAction(listener, dialog, which)));
        builder.a("View", (new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewListener.onViewButtonClicked();
                dialog.dismiss();
            }
        }));
        builder.b("Do you want to Purchase/View this pack?");
        builder.c();
    }


    /**
     * Only the "all_stickers" id changes state; other product ids are just logged, because
     * per-pack ownership is re-queried through isUnlocked on every tap rather than cached.
     */
    @Override
    public void a(String productId, com.b.a.a.a.h details) {
        Log.e("Purchased", "Done");

        if ("all_stickers".equals(productId)) {
            Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
            allStickersUnlocked = true;
        }

    }

    @Override
    public void x_() {

    }

    /**
     * When billingProcessor.g() is false the static flag keeps whatever value it already had.
     */
    @Override
    public void y_() {
        // Restore the "all stickers" unlock once billing is ready
        if (billingProcessor.g()) {
            allStickersUnlocked = billingProcessor.a("all_stickers");
        }
    }

    /**
     * Launches the companion app when it is installed, otherwise opens its store listing; the two
     * sibling methods below follow the same pattern with other package names.
     */
    public void emojiSwitcher(View view) {
        if (isPackageInstalled("com.elbedor.emojiswitcher", getPackageManager()))
            launchApp("com.elbedor.emojiswitcher");
        else
            openMarketPage("com.elbedor.emojiswitcher");
    }

    public void friendsNameCreator(View view) {
        if (isPackageInstalled("com.elbedor.friendsname", getPackageManager()))
            launchApp("com.elbedor.friendsname");
        else
            openMarketPage("com.elbedor.friendsname");
    }

    public void friendsSocialClub(View view) {
        if (isPackageInstalled("com.elbedor.fsc", getPackageManager()))
            launchApp("com.elbedor.fsc");
        else
            openMarketPage("com.elbedor.fsc");
    }

    /**
     * The result reaches the superclass only when billingProcessor.a returns false for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingProcessor.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Free packs may show the shared interstitial before the add/view dialog; premium packs skip
     * the ad and let isUnlocked choose the dialog. For example, a tap on stickerPackP3 checks
     * index 7's lowercased name and opens either the add/view or the purchase/view dialog for that
     * pack.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stickerPack1:
                if (interstitialAd.a()) interstitialAd.b();
                showAddDialog(this::addStickerPack1, this::viewStickerPack1);
                break;
            case R.id.stickerPack2:
                if (interstitialAd.a()) interstitialAd.b();
                showAddDialog(this::addStickerPack2, this::viewStickerPack2);
                break;
            case R.id.stickerPack3:
                if (interstitialAd.a()) interstitialAd.b();
                showAddDialog(this::addStickerPack3, this::viewStickerPack3);
                break;
            case R.id.stickerPack4:
                if (interstitialAd.a()) interstitialAd.b();
                showAddDialog(this::addStickerPack4, this::viewStickerPack4);
                break;
            case R.id.stickerPack5:
                if (interstitialAd.a()) interstitialAd.b();
                showAddDialog(this::addStickerPack5, this::viewStickerPack5);

                break;
            case R.id.stickerPackP1:

                if (isUnlocked(stickerPacks.get(5).name.toLowerCase())) {
                    showAddDialog(this::addPremiumPack1, this::viewPremiumPack1);
                } else {
                    showPurchaseDialog(this::buyPremiumPack1, this::openPremiumPack1);
                }
                break;
            case R.id.stickerPackP2:
                if (isUnlocked(stickerPacks.get(6).name.toLowerCase())) {
                    showAddDialog(this::addPremiumPack2, this::viewPremiumPack2);
                } else {
                    showPurchaseDialog(this::buyPremiumPack2, this::openPremiumPack2);
                }
                break;
            case R.id.stickerPackP3:
                if (isUnlocked(stickerPacks.get(7).name.toLowerCase())) {
                    showAddDialog(this::addPremiumPack3, this::viewPremiumPack3);
                } else {
                    showPurchaseDialog(this::buyPremiumPack3, this::openPremiumPack3);
                }
                break;
            case R.id.stickerPackP4:

                if (isUnlocked(stickerPacks.get(8).name.toLowerCase())) {
                    showAddDialog(this::addPremiumPack4, this::viewPremiumPack4);
                } else {
                    showPurchaseDialog(this::buyPremiumPack4, this::openPremiumPack4);
                }
                break;
            case R.id.stickerPackP5:
                if (isUnlocked(stickerPacks.get(9).name.toLowerCase())) {
                    showAddDialog(this::addPremiumPack5, this::viewPremiumPack5);
                } else {
                    showPurchaseDialog(this::buyPremiumPack5, this::openPremiumPack5);
                }
                break;
            case R.id.stickerPackP6:
                if (isUnlocked(stickerPacks.get(10).name.toLowerCase())) {
                    showAddDialog(this::addPremiumPack6, this::viewPremiumPack6);
                } else {
                    showPurchaseDialog(this::buyPremiumPack6, this::openPremiumPack6);
                }
                break;
            case R.id.stickerPackP7:
                if (isUnlocked(stickerPacks.get(11).name.toLowerCase())) {
                    showAddDialog(this::addPremiumPack7, this::viewPremiumPack7);
                } else {
                    showPurchaseDialog(this::buyPremiumPack7, this::openPremiumPack7);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stickers);

        // The extra must be present and hold at least twelve packs, as noted on the field.
        stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");
        // This activity is passed as the callback listener, and c() is called right after
        // construction and before any view setup.
        billingProcessor = new com.b.a.a.a.c_2(this, getString(R.string.iap_lic), this);
        billingProcessor.c();
        stickerImages[0] = findViewById(R.id.sticker1);
        stickerImages[1] = findViewById(R.id.sticker2);
        stickerImages[2] = findViewById(R.id.sticker3);
        stickerImages[3] = findViewById(R.id.sticker4);
        stickerImages[4] = findViewById(R.id.sticker5);

        premiumStickerImages[0] = findViewById(R.id.stickerP1);
        premiumStickerImages[1] = findViewById(R.id.stickerP2);
        premiumStickerImages[2] = findViewById(R.id.stickerP3);
        premiumStickerImages[3] = findViewById(R.id.stickerP4);
        premiumStickerImages[4] = findViewById(R.id.stickerP5);
        premiumStickerImages[5] = findViewById(R.id.stickerP6);
        premiumStickerImages[6] = findViewById(R.id.stickerP7);

        packLayout1 = findViewById(R.id.stickerPack1);
        packLayout2 = findViewById(R.id.stickerPack2);
        packLayout3 = findViewById(R.id.stickerPack3);
        packLayout4 = findViewById(R.id.stickerPack4);
        packLayout5 = findViewById(R.id.stickerPack5);

        premiumLayout1 = findViewById(R.id.stickerPackP1);
        premiumLayout2 = findViewById(R.id.stickerPackP2);
        premiumLayout3 = findViewById(R.id.stickerPackP3);
        premiumLayout4 = findViewById(R.id.stickerPackP4);
        premiumLayout5 = findViewById(R.id.stickerPackP5);
        premiumLayout6 = findViewById(R.id.stickerPackP6);
        premiumLayout7 = findViewById(R.id.stickerPackP7);

        packLayout1.setOnClickListener(this);
        packLayout2.setOnClickListener(this);
        packLayout3.setOnClickListener(this);
        packLayout4.setOnClickListener(this);
        packLayout5.setOnClickListener(this);

        premiumLayout1.setOnClickListener(this);
        premiumLayout2.setOnClickListener(this);
        premiumLayout3.setOnClickListener(this);
        premiumLayout4.setOnClickListener(this);
        premiumLayout5.setOnClickListener(this);
        premiumLayout6.setOnClickListener(this);
        premiumLayout7.setOnClickListener(this);

        // The first five packs are free, the rest are premium
        for (int i = 0; i < 12; ++i) {
            if (i < 5)
                stickerPacks.get(i).setFree(true);
            else
                stickerPacks.get(i).setFree(false);
        }
        // Runs after all views are bound, so a load callback cannot reach views that are not yet
        // set.
        setupAds();
    }

    /**
     * Single-method interfaces, so method references such as this::addStickerPack1 can be passed
     * straight to the dialog builders.
     */
    public interface ViewListener {
        void onViewButtonClicked();
    }

    public interface PurchaseListener {
        void onBuyButtonClicked();
    }

    public interface AddListener {
        void onAddButtonClicked();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // cancel(true) may interrupt the background load, and AsyncTask skips onPostExecute for a
        // cancelled task, so views are not updated while paused.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task on every resume reloads tray images; toArray copies only references, so the
        // task updates the same StickerPack objects held in stickerPacks.
        loadTask = new StickerPackLoadTask(this);
        loadTask.execute(stickerPacks.toArray(new StickerPack[stickerPacks.size()]));
    }

    /**
     * Holds the activity weakly and re-checks it in each phase, so a destroyed activity leads to a
     * no-op rather than view updates.
     */
    class StickerPackLoadTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        private final WeakReference<MainActivity> activityRef;

        StickerPackLoadTask(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Runs on the background thread via doInBackground; if the activity is gone the packs come
         * back unchanged, otherwise each gets its tray image from StickerPackLoader.loadTrayImage,
         * keyed by identifier.
         */
        protected final List<StickerPack> loadPackImages(StickerPack... params) {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return Arrays.asList(params);
            }
            for (StickerPack pack : params) {
                pack.setTrayImage(StickerPackLoader.loadTrayImage(activity, pack.identifier));
            }
            return Arrays.asList(params);
        }

        /**
         * Runs on the main thread via onPostExecute; result keeps stickerPacks' order, so indices
         * line up with the view arrays.
         */
        protected void applyPackImages(List<StickerPack> result) {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            final TextView[] stickerNames = {
                    activity.findViewById(R.id.stickername1),
                    activity.findViewById(R.id.stickername2),
                    activity.findViewById(R.id.stickername3),
                    activity.findViewById(R.id.stickername4),
                    activity.findViewById(R.id.stickername5)
            };
            final TextView[] premiumStickerNames = {
                    activity.findViewById(R.id.stickernameP1),
                    activity.findViewById(R.id.stickernameP2),
                    activity.findViewById(R.id.stickernameP3),
                    activity.findViewById(R.id.stickernameP4),
                    activity.findViewById(R.id.stickernameP5),
                    activity.findViewById(R.id.stickernameP6),
                    activity.findViewById(R.id.stickernameP7)
            };

            for (int i = 0; i < 5; ++i) {
                StickerPack pack = result.get(i);
                Uri uri = StickerUris.buildUri(pack.identifier, pack.trayImageFile);
                stickerImages[i].setImageURI(uri);
                stickerNames[i].setText(pack.name);
            }
            // Premium views are offset by five: index 7 fills premiumStickerImages[2] and the
            // stickernameP3 view.
            for (int i = 5; i < 12; ++i) {
                StickerPack pack = result.get(i);
                Uri uri = StickerUris.buildUri(pack.identifier, pack.trayImageFile);
                premiumStickerImages[i - 5].setImageURI(uri);
                premiumStickerNames[i - 5].setText(pack.name);
            }

        }

        @Override
        protected List<StickerPack> doInBackground(StickerPack... params) {
            return loadPackImages(params);
        }

        @Override
        protected void onPostExecute(List<StickerPack> stickerPacks) {
            applyPackImages(stickerPacks);
        }
    }

    /**
     * Passes the same "all_stickers" id that the purchase callback and y_ check.
     */
    public void purchase_all(View view) {
        billingProcessor.a(this, "all_stickers");
    }
}
