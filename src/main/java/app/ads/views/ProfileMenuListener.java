/*
 * Handles the profile screen's popup menu. Only the delete item acts: it shows a confirmation
 * dialog whose yes button removes the status directory, clears the stored session, starts the
 * start screen and finishes the profile screen, while no just closes the dialog.
 */
package app.ads.views;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elbefen.fullscreenvideostatus.Activity.MyProfileActivity;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.R;

import java.io.File;

public class ProfileMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final MyProfileActivity activity;

    public ProfileMenuListener(final MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Other items return false so the menu treats them as unhandled.
        if (item.getItemId() != R.id.delete) return false;

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.delete_account);
        // Back press and outside taps cannot close it; only yes or no do.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        final TextView yes = dialog.findViewById(R.id.tv_yes);
        final TextView no = dialog.findViewById(R.id.tv_no);
        // The path is resolved once when the dialog opens and reused when yes is pressed.
        final File destDir = new File(MyProfileActivity.getStatusDirectory(activity));
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.deleteRecursively(destDir);
                // Clearing is staged on the editor and only takes effect with the commit that
                // follows.
                activity.session.editor.clear();
                activity.session.editor.commit();
                Intent intent = new Intent(activity.session._context, Start_Activity.class);
                // CLEAR_TOP drops activities above an existing start screen in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.session._context.startActivity(intent);
                dialog.dismiss();
                // Finishing keeps back from returning to the deleted profile.
                activity.finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return true;
    }
}
