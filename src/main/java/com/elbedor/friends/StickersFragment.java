/*
 * Lists the sticker packs passed in the host activity's intent, asks for purchases before paid
 * packs open, and shows interstitial ads when free packs open. onCreateView reads preferences,
 * wires the buttons, creates the billing processor, the list and the ads; u() then starts a
 * LoadPacksTask that fills in each pack's details in the background and hands the list to the
 * adapter. The static purchased flag and billingProcessor are shared with other code, and the
 * billing callbacks swap in a fresh adapter over the same packs so every row is bound again. The
 * host must implement OnFragmentInteractionListener, which receives the identifier and name of
 * each opened pack.
 */
package com.elbedor.friends;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickersFragment extends Fragment implements com.b.a.a.a.c_2.b_2 {

    private ArrayList<StickerPack> stickerPacks;
    private StickerPackAdapter adapter;
    private RecyclerView stickerPackList;
    private LinearLayoutManager layoutManager;
    private OnFragmentInteractionListener listener;
    SharedPreferences prefs;
    /**
     * Kept from prefs so onGotItClick can store the gotIt flag.
     */
    SharedPreferences.Editor editor;

    Button purchaseAllButton;
    Button gotItButton;
    RelativeLayout billingInstructions;
    TextView instructionsText;
    /**
     * Set when the all_stickers product is found bought; once true, onPackSelected opens every
     * pack without asking for a purchase.
     */
    public static boolean purchased = false;

    public static com.b.a.a.a.c_2 billingProcessor;
    /**
     * Product id for buying all packs at once, used by the purchase-all button and the billing
     * callbacks.
     */
    public static String allStickersKey = "all_stickers";
    private LoadPacksTask loadTask;

    public interface OnFragmentInteractionListener {
        void onStickerPackSelected(String identifier, String name);
    }

    /**
     * The adapter calls onPackSelected with the tapped pack.
     */
    private final StickerPackAdapter.OnPackClickListener packClickListener =
            this::onPackSelected;

    private void onPackSelected(StickerPack stickerPack) {

        // A paid pack goes to billing unless the whole set is bought or billingProcessor.a returns
        // true for the pack's lower-cased name; that same id is then passed to the two-argument a,
        // so a pack named "Season One" uses "season one".
        if (!stickerPack.isFree && !purchased && !billingProcessor.a(stickerPack.name.toLowerCase())) {
            billingProcessor.a(m(), stickerPack.name.toLowerCase());
        } else {
            // Pack "12" is free, but it opens only when com.elbedor.fsc is installed. Otherwise
            // the join dialog is shown.
            if (stickerPack.identifier.equals("12")) {
                if (MainActivity.isPackageInstalled("com.elbedor.fsc", m().getPackageManager())) {

                    listener.onStickerPackSelected(stickerPack.identifier, stickerPack.name);
                    // The ad's b() is called only when a() returns true, after the listener has
                    // been told about the pack.
                    if(interstitialAd.a()) {
                        interstitialAd.b();
                    }
                } else {

                    AlertDialog.Builder joinDialog = new AlertDialog.Builder(m());
                    joinDialog.setTitle("Add new package");
                    joinDialog.setMessage("Sorry this pack is for free, but you have to join F.R.I.E.N.D.S community first");
                    joinDialog.setPositiveButton("Join Now", (dialog, which) -> onJoinDialogClick(dialog, which));
                    joinDialog.show();
                }
            } else {
                // Packs that open because they were bought get no ad; only free packs trigger one.
                listener.onStickerPackSelected(stickerPack.identifier, stickerPack.name);
                if(stickerPack.isFree) {
                    if (interstitialAd.a()) {
                        interstitialAd.b();
                    }
                }
            }
        }
    }

    private static void onJoinDialogClick(DialogInterface dialog, int which){

    }

    /**
     * Sets up a vertical linear list with dividers whose orientation is read back from the layout
     * manager, and a global layout listener that recomputes the preview columns.
     */
    private void setupRecyclerView(List<StickerPack> stickerPacks) {
        adapter = new StickerPackAdapter(stickerPacks, packClickListener);
        stickerPackList.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(k());
        layoutManager.b(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                stickerPackList.getContext(), layoutManager.g());
        stickerPackList.a(dividerItemDecoration);
        stickerPackList.setLayoutManager(layoutManager);
        // This listener runs on every layout pass and is not removed here, so the column count
        // follows width changes such as rotation.
        stickerPackList.getViewTreeObserver().addOnGlobalLayoutListener(
                this::updateSpanCount);
    }

    private void onPurchaseAllClick(View view) {
        billingProcessor.a(m(), allStickersKey);
    }

    // Fits as many previews as the first row's width allows, between 1 and 5.
    private void updateSpanCount() {
        int previewSize = getResources()
                .getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int firstVisibleItemPos = layoutManager.m();
        // The cast holds only while every row in this list is a StickerPackViewHolder.
        StickerPackViewHolder viewHolder = (StickerPackViewHolder) stickerPackList.c(firstVisibleItemPos);
        // Before the first row is laid out there is no holder, so the count is left as is until a
        // later layout pass.
        if (viewHolder != null) {
            int width = viewHolder.previewContainer.getMeasuredWidth();
            // With 128 px previews, a 700 px row gives 5 columns, a 100 px row gives 0 and is
            // raised to 1, and a 900 px row gives 7 and is capped at 5.
            int numColumns = Math.max(width / previewSize, 1);
            numColumns = Math.min(5, numColumns);
            adapter.setSpanCount(numColumns);
        }
    }

    private void onGotItClick(View view){
        instructionsText.setVisibility(View.GONE);
        gotItButton.setVisibility(View.GONE);
        editor.putBoolean("gotIt", true);
        // commit writes at once, and onCreateView reads gotIt, so the instructions stay hidden
        // each time the view is created again.
        editor.commit();
    }

    private InterstitialAd interstitialAd;
    private void setupAds() {

        // The ad is requested up front so one can be loaded by the time a free pack opens.
        interstitialAd = new InterstitialAd(m());
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest.Builder builder = new AdRequest.Builder()
                .b("7EC1316BBC9ABF12F252DDB9B234026D");
        interstitialAd.loadAd(builder.build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void c() {
                // Each time the listener's c() fires, a new request is built the same way as the
                // first and loaded.
                interstitialAd.loadAd(new AdRequest.Builder()
                        .b("7EC1316BBC9ABF12F252DDB9B234026D").build());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // prefs and editor must exist before the gotIt check below and before any Got it tap.
        prefs = PreferenceManager.getDefaultSharedPreferences(k());
        editor = prefs.edit();



        View view = inflater.inflate(R.layout.fragment_stickers, container, false);

        purchaseAllButton = view.findViewById(R.id.purchase_all);
        billingInstructions = view.findViewById(R.id.billing_inst);
        instructionsText = view.findViewById(R.id.inst);
        gotItButton = view.findViewById(R.id.gotIt);

        // Only the instruction text and button are hidden; the billingInstructions container stays
        // until all packs are bought.
        if(prefs.getBoolean("gotIt", false)){
            instructionsText.setVisibility(View.GONE);
            gotItButton.setVisibility(View.GONE);
        }

        gotItButton.setOnClickListener((clickedView) -> onGotItClick(clickedView));

        // A new processor replaces the static one each time the view is created, with this
        // fragment as its callback; c() is called right after.
        billingProcessor = new com.b.a.a.a.c_2(k(), getString(R.string.iap_lic), this);
        billingProcessor.c();

        purchaseAllButton.setOnClickListener((clickedView) -> onPurchaseAllClick(clickedView));

        stickerPackList = view.findViewById(R.id.sticker_pack_list);
        // The intent must carry this extra, because u() later calls size() on the list.
        stickerPacks = m().getIntent()
                .getParcelableArrayListExtra("sticker_pack_list");
        setupRecyclerView(stickerPacks);
        setupAds();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor sees each result first; the superclass gets it only when a returns
        // false.
        if (!billingProcessor.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void a(int errorCode, Throwable error) {
        // A billing error only changes the purchase-all button's label.
        purchaseAllButton.setText("Purchase");
    }

    @Override
    public void x_() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            // Attaching to a host that lacks the interface fails at once, naming that host in the
            // message.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    @Override
    public void a(String productId, com.b.a.a.a.h details) {
        Log.e("Purchased", "Done");
        // Only the all_stickers product changes the screen; other product ids are only logged.
        if(allStickersKey.equals(productId)){
            Toast.makeText(k(), "Done", Toast.LENGTH_SHORT).show();
            billingInstructions.setVisibility(View.GONE);
            purchased = true;

            // A new adapter over the same packs makes every row bind again after the flag changes.
            adapter = new StickerPackAdapter(stickerPacks, packClickListener);
            stickerPackList.setAdapter(adapter);
        }
    }


    @Override
    public void e() {
        super.e();
        listener = null;
    }

    @Override
    public void u() {
        super.u();

        // A new task runs on each call, taking the current packs as an array.
        loadTask = new LoadPacksTask(this);
        loadTask.execute(stickerPacks.toArray(new StickerPack[stickerPacks.size()]));
    }

    @Override
    public void v() {
        super.v();
        if (loadTask != null && !loadTask.isCancelled()) {
            // cancel(true) may interrupt the worker, and a cancelled AsyncTask does not call
            // onPostExecute, so an abandoned load never reaches the adapter.
            loadTask.cancel(true);
        }
    }
    @Override
    public void w() {
        // The check skips the call when no processor has been created.
        if(billingProcessor != null) {
            billingProcessor.d();
        }
        super.w();
    }

    @Override
    public void y_() {
        // Nothing happens unless g() returns true; purchased is reassigned from a(allStickersKey),
        // so it can also turn false here.
        if(billingProcessor.g()){
            purchased = billingProcessor.a(allStickersKey);
            if(purchased){
                billingInstructions.setVisibility(View.GONE);
            }

            adapter = new StickerPackAdapter(stickerPacks, packClickListener);
            stickerPackList.setAdapter(adapter);
        }
    }

    /**
     * Static, holding only a weak reference, so a running load does not keep a destroyed fragment
     * alive.
     */
    static class LoadPacksTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        private final WeakReference<StickersFragment> fragmentRef;

        LoadPacksTask(StickersFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        protected final List<StickerPack> loadPacks(StickerPack... stickerPacks) {
            StickersFragment fragment = fragmentRef.get();
            // If the fragment is gone, the packs come back without details, and onPacksLoaded then
            // does nothing either.
            if (fragment == null) {
                return Arrays.asList(stickerPacks);
            }

            for (StickerPack pack : stickerPacks) {
                // Runs on the background thread and changes each pack in place, so the same
                // objects held in stickerPacks gain their details.
                pack.setDetails(
                        StickerPackLoader.fetchStickerPack(fragment.k(), pack.identifier));
            }

            return Arrays.asList(stickerPacks);
        }

        protected void onPacksLoaded(List<StickerPack> stickerPacks) {
            StickersFragment fragment = fragmentRef.get();
            if (fragment != null) {

                // Runs on the main thread and hands the list to whichever adapter is current,
                // which may be one a billing callback created after the task started.
                fragment.adapter.setStickerPacks(stickerPacks);
                fragment.adapter.notifyDataSetChanged();

            }
        }

        @Override
        protected List<StickerPack> doInBackground(StickerPack... stickerPacks) {
            return loadPacks(stickerPacks);
        }

        @Override
        protected void onPostExecute(List<StickerPack> stickerPacks) {
            onPacksLoaded(stickerPacks);
        }

    }

}
