/*
 * Wraps the private "AndroidHivePref" preferences, which hold the account's sign-up and login
 * flags plus its name, password and email strings. openNextScreen reads the two flags and starts
 * the registration, login or profile screen. getUserDetails returns the three stored strings in a
 * map. hashPassword is a static PBKDF2 helper that needs no session.
 */
package app.ads.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.elbefen.fullscreenvideostatus.Activity.LoginActivity;
import com.elbefen.fullscreenvideostatus.Activity.MyProfileActivity;
import com.elbefen.fullscreenvideostatus.Activity.RegistrationActivity;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UserSession {

    // Shared Preferences
    public SharedPreferences pref;

    // Editor for Shared preferences
    public SharedPreferences.Editor editor;

    // Context
    public Context _context;

    // Shared pref mode
    public int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "AndroidHivePref";

    public UserSession(Context context) {
        this._context = context;
        // PRIVATE_MODE is 0, the same value as Context.MODE_PRIVATE, so only this app can read the
        // file.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Sign-up is checked before login. Not signed up opens registration even if IsLoggedIn is
     * true. Signed up but not logged in opens login, and both flags true open the profile.
     */
    public void openNextScreen() {
        Intent intent = null;
        if (!isSignedUp()) {
            intent = new Intent(_context, RegistrationActivity.class);
        } else {
            if (!isLoggedIn()) {
                intent = new Intent(_context, LoginActivity.class);
            } else {
                intent = new Intent(_context, MyProfileActivity.class);
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets this start from a context that is not an activity. CLEAR_TOP removes the
        // activities above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(intent);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // A key that was never written comes back as a null value in the map, not as a missing
        // entry.
        user.put("name", pref.getString("name", null));
        user.put("password", pref.getString("password", null));
        user.put("email", pref.getString("email", null));
        return user;
    }

    /**
     * The stored form of a password: a PBKDF2 hash salted with the account's email, so the
     * preferences never hold the password itself.
     */
    public static String hashPassword(String password, String email) {
        try {
            // PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit key gives 32 bytes, which
            // NO_WRAP Base64 encodes as 44 characters with no newline. The same password and email
            // always give the same string, and a null password or email throws
            // NullPointerException.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                    password.toCharArray(), email.getBytes(StandardCharsets.UTF_8), 10000, 256)).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a bad key spec becomes an unchecked exception, so callers
            // need no try block.
            throw new IllegalStateException(e);
        }
    }

    public boolean isLoggedIn() {
        return pref.getBoolean("IsLoggedIn", false);
    }

    public boolean isSignedUp() {
        return pref.getBoolean("IsSignUp", false);
    }
}
