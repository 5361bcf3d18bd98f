/*
 * Starts the app by reading contents.json on a background task, then hands the packs to
 * MainActivity as a parcelable list under sticker_pack_list and finishes, so Back does not return
 * here. The task keeps only a weak reference, so a destroyed activity is neither kept alive nor
 * used. In that case, or when the result is null, nothing is started.
 */
package com.elbedor.friends;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The launcher: loads the packs of contents.json off the main thread, then opens the pack screen. */
public class EntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LoadListTask(this).execute();
    }

    private void showStickerPacks(ArrayList<StickerPack> stickerPacks) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putParcelableArrayListExtra("sticker_pack_list", stickerPacks);
        startActivity(intent);
        finish();
    }

    /** Holds the activity weakly, and skips the work once it is gone. */
    static class LoadListTask extends AsyncTask<Void, Void, ArrayList<StickerPack>> {
        private final WeakReference<EntryActivity> activityRef;

        LoadListTask(EntryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected ArrayList<StickerPack> doInBackground(Void... voids) {
            EntryActivity activity = activityRef.get();
            // Reading the asset needs a Context, so the task returns null when the activity has
            // already been collected; fetchStickerPacks itself throws on a bad file instead of
            // returning null.
            return activity == null ? null : StickerPackLoader.fetchStickerPacks(activity);
        }

        @Override
        protected void onPostExecute(ArrayList<StickerPack> stickerPacks) {
            EntryActivity activity = activityRef.get();
            if (activity != null && stickerPacks != null) {
                activity.showStickerPacks(stickerPacks);
            }
        }
    }
}
