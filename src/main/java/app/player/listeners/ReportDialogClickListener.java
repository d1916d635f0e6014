/*
 * Opens the report dialog for the video at position after pausing playback, and stores the dialog
 * and its text fields on the player. Submit checks the email against the player's pattern and
 * requires one of three report types. It then dismisses the dialog, builds a JSON body with the
 * video id, type, note and email, and posts it through the report client, with ReportCallback
 * showing the result. The close button only dismisses the dialog.
 */
package app.player.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.APIInterface;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDialogClickListener implements View.OnClickListener {
    private final VideoPlayer_Online player;
    private final int position;

    public ReportDialogClickListener(VideoPlayer_Online player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        player.pausePlayback();
        player.dialog = new Dialog(player);
        player.dialog.setContentView(R.layout.send_feedback);
        // Because the dialog is not cancelable, the back button and outside taps do not close it.
        // Only the close button or a submit that passes both checks dismisses it.
        player.dialog.setCancelable(false);
        // A transparent window background lets the send_feedback layout's own background show in
        // place of the default dialog frame.
        player.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        player.dialog.show();
        player.noteEditText = player.dialog.findViewById(R.id.et_note);
        player.emailEditText = player.dialog.findViewById(R.id.email_address);
        ImageView closeButton = player.dialog.findViewById(R.id.tv_close);
        TextView submitButton = player.dialog.findViewById(R.id.tv_submit);
        // The email field is prefilled from prefs only when both isSignedUp() and isLoggedIn() are true.
        if (player.prefs.isSignedUp() && player.prefs.isLoggedIn()) {
            player.emailEditText.setText(player.prefs.getUserDetails().get("email"));
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.dialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video id is read from videoList when submit is tapped, not when the dialog
                // opens.
                int videoId = player.videoList.get(position).getID();
                String email = player.emailEditText.getText().toString();
                // An invalid email returns early with the dialog still open, so the user can
                // correct it and submit again.
                if (!VideoPlayer_Online.emailPattern.matcher(email).matches()) {
                    Toast.makeText(player, "Invalid Email Address", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The empty string means no selection. getCheckedRadioButtonId returns -1 when
                // nothing is checked, which matches none of rb1, rb2 or rb3, so the empty value
                // stays and the check below stops the submit.
                String reportType = "";
                int checkedRadioButtonId = ((RadioGroup) player.dialog.findViewById(R.id.radioGroup)).getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rb1) {
                    reportType = ((RadioButton) player.dialog.findViewById(R.id.rb1)).getText().toString();
                } else if (checkedRadioButtonId == R.id.rb2) {
                    reportType = ((RadioButton) player.dialog.findViewById(R.id.rb2)).getText().toString();
                } else if (checkedRadioButtonId == R.id.rb3) {
                    reportType = ((RadioButton) player.dialog.findViewById(R.id.rb3)).getText().toString();
                }
                if (reportType.length() == 0) {
                    Toast.makeText(player, "Please select type...", Toast.LENGTH_SHORT).show();
                    return;
                }
                player.dialog.dismiss();
                if (player.noteEditText.getText().toString().length() == 0) {
                    Toast.makeText(player, "Please add a reason...", Toast.LENGTH_SHORT).show();
                }
                JSONObject reportObject = new JSONObject();
                try {
                    reportObject.put("video_id", videoId);
                    reportObject.put("report_type", reportType);
                    reportObject.put("description", player.noteEditText.getText().toString());
                    reportObject.put("emailid", player.emailEditText.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The report is sent as a UTF-8 JSON body shaped like
                // {"video_id":12,"report_type":"...","description":"...","emailid":"..."}.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reportObject.toString());
                APIClient.getReportClient().create(APIInterface.class).onReportVideo(requestBody).enqueue(new ReportCallback(player));
            }
        });
    }
}
