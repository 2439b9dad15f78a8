/*
 * Tests the login screen, MainActivity, through the FirebaseAuth instance it uses: with no user it
 * shows its form, with a signed-in user it forwards to user_profile and finishes, and a sign-in
 * either opens user_profile on a cleared task or, for a wrong pair, unlocks the form. Back and a
 * missing network are checked too.
 */
package com.priralio.cloth_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void signOut() {
        this.auth.signOut();
    }

    @Test
    public void startShowsLoginFormOrGoesOnWhenSignedIn() {
        MainActivity login = Flow.start(MainActivity.class);
        assertTrue(login.lemail.isShown() && login.lpassword.isShown() && login.login.isShown());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Creating the account signs it in, so the next login screen is expected to forward at
        // once.
        this.auth.createUserWithEmailAndPassword("start@cloth.x", "secret1");
        login = Flow.start(MainActivity.class);
        Flow.next(login, user_profile.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInOpensProfileWithTaskCleared() {
        this.auth.createUserWithEmailAndPassword("login@cloth.x", "secret1");
        this.auth.signOut();
        MainActivity login = Flow.start(MainActivity.class);
        login.lemail.setText("login@cloth.x");
        // Sign-in is expected to succeed despite the trailing space, so the screen must trim the
        // password; the account's password is "secret1".
        login.lpassword.setText("secret1 ");
        login.login.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Login Successfully", ShadowToast.getTextOfLatestToast());
        // peek leaves the intent in place, so Flow.next below can still take and follow it.
        Intent intent = shadowOf(login).peekNextStartedActivity();
        // Compared for equality, so an extra flag fails the test as well as a missing one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        Flow.next(login, user_profile.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInRejectsEmptyFieldsAndWrongPair() {
        this.auth.createUserWithEmailAndPassword("wrong@cloth.x", "secret1");
        this.auth.signOut();
        MainActivity login = Flow.start(MainActivity.class);
        login.login.performClick();
        assertEquals("Please Enter Registered Email Id", login.lemail.getError().toString());
        assertTrue(login.lemail.isFocused());
        login.lemail.setText("wrong@cloth.x");
        login.login.performClick();
        assertEquals("Please Enter Registered Password", login.lpassword.getError().toString());
        assertTrue(login.lpassword.isFocused());
        login.lpassword.setText("secret2");
        login.login.performClick();
        // Read before the looper runs, so this sees the button locked while the sign-in is
        // pending.
        assertFalse(login.login.isEnabled());
        ShadowLooper.idleMainLooper();
        assertEquals("Please Enter Registered Email Id/Password", ShadowToast.getTextOfLatestToast());
        // After a failed sign-in every control, the sign-up link included, must be usable again.
        assertTrue(login.lemail.isEnabled() && login.lpassword.isEnabled() && login.login.isEnabled() && login.resetpass.isEnabled() && login.txt4.isClickable());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(this.auth.getCurrentUser());
    }

    @Test
    public void backOpensHomeScreen() {
        MainActivity login = Flow.start(MainActivity.class);
        // Back is expected to start the home screen while the login screen stays alive.
        login.onBackPressed();
        assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(login.isFinishing());
    }

    @Test
    public void noNetworkWarnsOnLoginAndAddItems() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, as the screens see it through ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity login = Flow.start(MainActivity.class);
        assertEquals("Please Enable Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(login.login.isEnabled());
        // Add_Items is opened directly, so an account is created here only to have someone signed
        // in.
        this.auth.createUserWithEmailAndPassword("offline@cloth.x", "secret1");
        Add_Items form = Flow.start(Add_Items.class);
        // Two toasts: one from the login screen and one from Add_Items; neither screen disables
        // its button for the warning.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(form.submitd.isEnabled());
    }
}
