/*
 * Checks the typed credentials against the one account that registration saved in UserSession. On
 * a match, it marks the session logged in and opens the profile screen. The typed email is
 * compared directly. The typed password is first passed with the typed email through
 * UserSession.hashPassword, so login works only if registration produced the stored value with the
 * same call. Back just closes the screen, and each creation logs one analytics event.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helpers.UserSession;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {

    public UserSession session;
    public TextView loginButton;
    public EditText emailInput, passwordInput;
    public Animation bounceAnimation;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        session = new UserSession(getApplicationContext());

        emailInput = findViewById(R.id.et_email);
        passwordInput = findViewById(R.id.et_password);
        loginButton = findViewById(R.id.tv_login);
        final ImageView backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginButton.startAnimation(bounceAnimation);
                // The saved details are read on every click, not once in onCreate, so an account
                // registered after this screen opened is still seen.
                HashMap<String, String> userDetail = session.getUserDetails();

                String registeredEmail = userDetail.get("email");
                String registeredPassword = userDetail.get("password");

                String inputEmail = emailInput.getText().toString();
                String inputPassword = passwordInput.getText().toString();

                // String.equals makes the email match exact, including case. Because the email
                // must already equal the registered one, hashPassword here gets the same second
                // argument that RegistrationActivity used.
                if (inputEmail.equals(registeredEmail) && UserSession.hashPassword(inputPassword, inputEmail).equals(registeredPassword)) {
                    session.editor.putBoolean("IsLoggedIn", true);
                    // commit writes the flag synchronously, so the value is saved before the
                    // profile screen starts.
                    session.editor.commit();
                    Intent intent = new Intent(LoginActivity.this, MyProfileActivity.class);
                    // CLEAR_TOP removes any activities above an existing MyProfileActivity in the
                    // task instead of stacking another on top. The finish() below then drops this
                    // login screen, so Back does not return to it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Toast.makeText(LoginActivity.this, "Login Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "Your Email/Password is incorrect", Toast.LENGTH_SHORT).show();
                }
            }
        });
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        analytics.logEvent("LoginActivity", params);
    }
}
