/*
 * Shows a non-cancelable rating dialog with five star images, a submit button, a later button and
 * a share button. Tapping a star stores 1 to 5 in rating and redraws the stars through
 * updateStars, and submit then acts on that value. Any positive rating opens the app's Play Store
 * page, sets "rated" in the PrefsHolder preferences and sets "firstrun" to false in the
 * "PREFERENCE" file, and then the dialog dismisses itself. Later either just dismisses or also
 * finishes the host activity, depending on finishOnLater.
 */
package app.ads.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import com.elbefen.fullscreenvideostatus.R;

public class RatingDialog extends Dialog implements View.OnClickListener {

    public static boolean enabled = true;

    public final Activity activity;
    public ImageView laterButton;
    public TextView submitButton;
    public TextView shareButton;

    public ViewGroup ratingBar;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;

    /**
     * The star taps in onClick set this to 1 through 5, and submit reads whatever value it holds.
     */
    public int rating = 3;
    /**
     * Index i holds star i+1, so updateStars can compare the index with rating directly.
     */
    public ImageView[] stars = new ImageView[5];
    /**
     * When true, the later button also finishes the activity that opened the dialog.
     */
    public boolean finishOnLater;


    public RatingDialog(Activity activity, boolean finishOnLater) {
        super(activity, android.R.style.Theme_Holo_Dialog_NoActionBar);
        this.activity = activity;
        this.finishOnLater = finishOnLater;

        setContentView(R.layout.rating);

        submitButton = findViewById(R.id.tv_submit);
        shareButton = findViewById(R.id.tv_shareapp);
        laterButton = findViewById(R.id.tv_later);

        ratingBar = findViewById(R.id.scaleRatingBar);
        submitButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);

        star1 = findViewById(R.id.star_1);
        star2 = findViewById(R.id.star_2);
        star3 = findViewById(R.id.star_3);
        star4 = findViewById(R.id.star_4);
        star5 = findViewById(R.id.star_5);

        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
        stars[3] = star4;
        stars[4] = star5;


        // Share taps go to a separate ShareClickListener that is given this dialog, not to onClick
        // below.
        shareButton.setOnClickListener(new ShareClickListener(this));

        // Back presses and outside taps do not close the dialog, so only the later and submit
        // paths dismiss it.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the rating layout's own drawing visible, at
        // the full width set above.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Star taps and a rating of zero or less return early and keep the dialog open. Later without
     * finishOnLater and a completed submit reach dismiss() at the end.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With finishOnLater the dialog is dismissed and the activity finishes; otherwise the
            // break falls through to dismiss().
            case R.id.tv_later:
                if (finishOnLater) {
                    dismiss();
                    activity.finish();
                    return;
                } else {
                    break;
                }
            case R.id.tv_submit:
                // Ratings of 4 or 5 take this branch. The 1 to 3 branch below makes the same store
                // visit and the same preference writes, with a different toast.
                if (rating >= 4) {
                    Toast.makeText(activity, "Thank You for Good Rating!", Toast.LENGTH_SHORT).show();

                    // take user to google play to leave a review
                    try {
                        // The market: scheme opens the Play Store app. If no activity can handle
                        // it, the catch tries the web URL for the same package name.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                    // PrefsHolder is created lazily from this activity the first time any caller
                    // needs it.
                    if (PrefsHolder.instance == null) {
                        PrefsHolder.instance = new PrefsHolder(activity);
                    }
                    // mark the app as rated
                    PrefsHolder.instance.editor.putBoolean("rated", true);
                    // commit() writes the "rated" flag to "my_data" synchronously on this thread.
                    PrefsHolder.instance.editor.commit();
                    // set the firstrun to false as well
                    SharedPreferences settings = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
                    // This is a second preference file, separate from "my_data", and it holds the
                    // firstrun flag.
                    settings.edit().putBoolean("firstrun", false).commit();
                } else if (rating <= 0) {
                    Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
                    ratingBar.startAnimation(shake);
                    return;
                } else {
                    Toast.makeText(activity, "Thank You!", Toast.LENGTH_SHORT).show();
                    // take user to google play to leave a review
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                    if (PrefsHolder.instance == null) {
                        PrefsHolder.instance = new PrefsHolder(activity);
                    }
                    // mark the app as rated
                    PrefsHolder.instance.editor.putBoolean("rated", true);
                    PrefsHolder.instance.editor.commit();
                    // set the firstrun to false as well
                    SharedPreferences settings = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
                    settings.edit().putBoolean("firstrun", false).commit();

                }
                // Both positive branches end here and go on to dismiss() below.
                break;
            // Each star sets its own number as the rating and returns, so picking a star redraws
            // the row but never closes the dialog.
            case R.id.star_1:
                rating = 1;
                updateStars();
                return;
            case R.id.star_2:
                rating = 2;
                updateStars();
                return;
            case R.id.star_3:
                rating = 3;
                updateStars();
                return;
            case R.id.star_4:
                rating = 4;
                updateStars();
                return;
            case R.id.star_5:
                rating = 5;
                updateStars();
                return;
            default:
                return; // instead of break - we skip dismiss()
        }
        dismiss();
    }

    /**
     * Fills the first rating stars and blurs the rest. With rating 3, stars[0] to stars[2] are
     * filled and stars[3] and stars[4] are blurred. A rating above 5 fills all five, and 0 or less
     * blurs all five.
     */
    public final void updateStars() {
        for (int i = 0; i < stars.length; i++) {
            if (i < rating) {
                stars[i].setImageResource(R.drawable.ic_star);
            } else {
                stars[i].setImageResource(R.drawable.ic_star_blur);
            }
        }
    }
}
