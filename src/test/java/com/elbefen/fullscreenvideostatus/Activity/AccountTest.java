/*
 * Drives the registration, login, profile and home screens with real Robolectric activities, then
 * checks toasts, started intents and the stored session to cover sign-up, login, the profile's
 * saved-video list and account deletion. The helpers build on each other: register fills the form
 * and returns the toast it produced, signUp registers a fixed user and then sets the login flag
 * directly, and tapAccountTile builds the home screen and reports where its account tile leads.
 * Each test sets up only the state it needs through these helpers before acting.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.elbefen.fullscreenvideostatus.AppTestSupport;
import com.elbefen.fullscreenvideostatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.ads.helpers.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration, login, the home account tile, the profile list and delete account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * UserSession built on this context reads the same preferences the activities write, so tests
     * can check stored state directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the toast text, the only feedback the form gives. A valid entry also stores the
     * user, so good input leaves Ann signed up.
     */
    private String register(String name, String email, String pass, String confirm) {
        RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        a.nameInput.setText(name);
        a.emailInput.setText(email);
        a.passwordInput.setText(pass);
        a.confirmPasswordInput.setText(confirm);
        a.signupButton.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Registering through the real form keeps the credentials in whatever form the app stores
     * them. The IsLoggedIn flag is then overwritten so a test can start signed in or out without
     * going through login. commit writes synchronously, so activities built next see the value.
     */
    private void signUp(boolean loggedIn) {
        register("Ann", "ann@mail.com", "12345678", "12345678");
        new UserSession(app).editor.putBoolean("IsLoggedIn", loggedIn).commit();
    }

    private Intent tapAccountTile() {
        Start_Activity home = Robolectric.buildActivity(Start_Activity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        home.findViewById(R.id.img_login).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Creates an empty file in the directory the profile scans. The parent may not exist in a
     * fresh test filesystem, so mkdirs runs before createNewFile.
     */
    private File savedVideo(String name) throws Exception {
        File f = new File(MyProfileActivity.getStatusDirectory(app), name);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    private MyProfileActivity openProfile() {
        MyProfileActivity a = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // One second of settling lets the profile finish its deferred loading before tests read
        // its views.
        AppTestSupport.settle(Duration.ofSeconds(1));
        return a;
    }

    @Test
    public void registrationRefusesBadEntries() {
        // Each case breaks one rule, and the toast names the check that fails: an empty name, an
        // email without a domain suffix, a seven-character password, a mismatched confirmation.
        assertEquals("Enter name", register("", "ann@mail.com", "12345678", "12345678"));
        assertEquals("Invalid Email Address", register("Ann", "ann@mail", "12345678", "12345678"));
        assertEquals("Enter 8 Character password", register("Ann", "ann@mail.com", "1234567", "1234567"));
        assertEquals("Password Not matching", register("Ann", "ann@mail.com", "12345678", "12345679"));
        // None of the refused entries may leave a signed-up user behind.
        assertFalse(new UserSession(app).isSignedUp());
    }

    @Test
    public void registrationAcceptsGoodEntry() {
        RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        a.nameInput.setText("Ann");
        a.emailInput.setText("ann@mail.com");
        a.passwordInput.setText("12345678");
        a.confirmPasswordInput.setText("12345678");
        a.signupButton.performClick();
        assertEquals("Registration Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("ann@mail.com", new UserSession(app).getUserDetails().get("email"));
        // Scans every stored session value for the typed password, so the stored form must differ
        // from the raw text.
        assertFalse("no plain password kept", app.getSharedPreferences("AndroidHivePref", 0).getAll().containsValue("12345678"));
    }

    @Test
    public void loginRefusesWrongPassword() {
        // Signed up but logged out, the state a returning user is in at the login screen.
        signUp(false);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.emailInput.setText("ann@mail.com");
        a.passwordInput.setText("87654321");
        a.loginButton.performClick();
        assertEquals("Your Email/Password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(new UserSession(app).isLoggedIn());
    }

    @Test
    public void loginAcceptsRegisteredPasswordAndTileOpensProfile() {
        signUp(false);
        // Before login the account tile leads to login. After login, the same tile leads to the
        // profile.
        assertEquals(LoginActivity.class.getName(), tapAccountTile().getComponent().getClassName());
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.emailInput.setText("ann@mail.com");
        a.passwordInput.setText("12345678");
        a.loginButton.performClick();
        assertEquals("Login Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MyProfileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MyProfileActivity.class.getName(), tapAccountTile().getComponent().getClassName());
    }

    @Test
    public void profileListsSavedVideos() throws Exception {
        signUp(true);
        // Three files are created but only two are counted: the test expects the mp4 and gif to be
        // listed and the txt to be skipped.
        savedVideo("a.mp4");
        savedVideo("b.gif");
        savedVideo("c.txt");
        MyProfileActivity a = openProfile();
        assertEquals("Ann", a.userNameText.getText().toString());
        assertEquals("2 Videos", a.totalVideosText.getText().toString());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        // The child count is the number of laid-out item views, so both listed files must be
        // bound.
        assertEquals(2, a.recyclerView.getChildCount());
    }

    @Test
    public void profileWithoutVideosSaysSo() {
        signUp(true);
        MyProfileActivity a = openProfile();
        assertEquals("No videos!", a.emptyText.getText().toString());
        assertEquals(View.VISIBLE, a.emptyText.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }

    @Test
    public void deleteAccountClearsItAndTileLeadsToRegistration() throws Exception {
        signUp(true);
        File video = savedVideo("a.mp4");
        MyProfileActivity a = openProfile();
        a.popupButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the delete item, since the shadowed menu
        // draws nothing that could be clicked.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming must delete saved videos, clear the sign-up, return to home and close both
        // the profile and the dialog. Afterwards the tile leads to registration because no account
        // remains.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(video.exists());
        assertFalse(new UserSession(app).isSignedUp());
        assertEquals(Start_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(RegistrationActivity.class.getName(), tapAccountTile().getComponent().getClassName());
    }
}
