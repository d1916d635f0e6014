/*
 * Creates the single local account that LoginActivity checks. It validates the form, stores the
 * name, the email and the value from UserSession.hashPassword through UserSession's editor, then
 * opens the login screen. The checks run in a fixed order and stop at the first failure, each
 * showing its own toast. A new registration overwrites the earlier one, because the same keys are
 * written every time.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helpers.UserSession;

import java.util.regex.Pattern;

public class RegistrationActivity extends AppCompatActivity {
    public UserSession session;
    public TextView signupButton;
    public TextInputEditText nameInput, emailInput, passwordInput, confirmPasswordInput;
    public Animation bounceAnimation;
    public FirebaseAnalytics analytics;
    // Regular expression for validating email address
    public static final Pattern emailPattern = Pattern
            .compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}"
                    + "\\@"
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
                    + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+"
            );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        session = new UserSession(getApplicationContext());
        nameInput = findViewById(R.id.et_name);
        emailInput = findViewById(R.id.et_email);
        passwordInput = findViewById(R.id.et_password);
        confirmPasswordInput = findViewById(R.id.et_confirmpass);
        signupButton = findViewById(R.id.tv_signup);

        ImageView backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // backButton is captured without final, which compiles because the variable is
                // never reassigned.
                backButton.startAnimation(bounceAnimation);

                finish();
            }
        });

        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signupButton.startAnimation(bounceAnimation);

                String name = nameInput.getText().toString();
                String email = emailInput.getText().toString();
                String password = passwordInput.getText().toString();
                String confirmPassword = confirmPasswordInput.getText().toString();
                // Only the length is checked, so a name made only of spaces passes.
                if (nameInput.getText().length() <= 0) {
                    Toast.makeText(RegistrationActivity.this, "Enter name", Toast.LENGTH_SHORT).show();
                } else if (!emailPattern.matcher(email).matches()) {
                    Toast.makeText(RegistrationActivity.this, "Invalid Email Address", Toast.LENGTH_SHORT).show();
                } else if (passwordInput.getText().length() != 8) {
                    Toast.makeText(RegistrationActivity.this, "Enter 8 Character password", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(confirmPassword)) {
                    Toast.makeText(RegistrationActivity.this, "Password Not matching", Toast.LENGTH_SHORT).show();
                } else {
                    session.editor.putBoolean("IsSignUp", true);
                    session.editor.putString("name", name);
                    // The email is the second argument to hashPassword, and LoginActivity repeats
                    // this call with the typed email. Login therefore succeeds only when the email
                    // is typed exactly as it was registered here.
                    session.editor.putString("password", UserSession.hashPassword(password, email));
                    session.editor.putString("email", email);
                    // commit writes synchronously, so LoginActivity's own UserSession reads the
                    // new account as soon as it starts.
                    session.editor.commit();
                    Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(RegistrationActivity.this, "Registration Successfully", Toast.LENGTH_SHORT).show();

                    // Finishing keeps Back on the login screen from returning to the filled-in
                    // form.
                    finish();
                }

            }
        });
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        analytics.logEvent("RegistrationActivity", params);
    }

}
