/*
 * Opens Image_FullShowActivity for one tapped image, passing its path as "Pic" and its index as
 * "pos".
 */
package app.downloads.ui;

import android.content.Intent;
import android.view.View;

import com.elbefen.fullscreenvideostatus.Download.Image_FullShowActivity;

public class ImageClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public ImageClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The path is looked up in the static list when the tile is tapped, not when it is bound.
        adapter.context.startActivity(new Intent(adapter.context, Image_FullShowActivity.class).putExtra("Pic", ImageAdapter.items.get(position).path).putExtra("pos", position));
    }
}
