/*
 * Fills a read-only screen from the pack passed in the sticker_pack extra. The tray image is
 * loaded through the provider URI, and the sticker grid is fed by StickerAdapter, which takes its
 * placeholder, size and padding from resources.
 */
package com.elbedor.friends;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

/** Shows one pack: its name, tray image and every sticker. It neither adds nor sells the pack. */
public class StickerPackDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        // The caller must supply this extra, because every line below reads fields of the pack
        // without a null check.
        StickerPack stickerPack = getIntent().getParcelableExtra("sticker_pack");
        // The up arrow is shown only when show_up_button is set. The home item finishes the
        // activity either way.
        if (getIntent().getBooleanExtra("show_up_button", false)) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((ImageView) findViewById(R.id.tray_image)).setImageURI(
                StickerUris.buildUri(stickerPack.identifier, stickerPack.trayImageFile));
        RecyclerView stickerList = findViewById(R.id.sticker_list);
        stickerList.setAdapter(new StickerAdapter(getLayoutInflater(), R.drawable.sticker_placeholder,
                getResources().getDimensionPixelSize(R.dimen.sticker_size),
                getResources().getDimensionPixelSize(R.dimen.sticker_padding), stickerPack));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to whichever screen started this one, rather than to a fixed
            // parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
