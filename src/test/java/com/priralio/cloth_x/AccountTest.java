/*
 * Runs the sign-up and reset screens as a user reaches them, through the login screen's links, and
 * checks their messages, locking and navigation. Users are prepared and inspected through the same
 * FirebaseAuth instance the screens use.
 */
package com.priralio.cloth_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that the login screen's links open: create_Account and resetpassword.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void signOut() {
        // Starting signed out keeps the login screen on its form instead of forwarding straight to
        // user_profile.
        this.auth.signOut();
    }

    @Test
    public void createAccountSignsInOrFailsForTakenEmail() {
        MainActivity login = Flow.start(MainActivity.class);
        // txt4 is the sign-up link; the login screen is expected to finish itself when it opens
        // create_Account.
        login.txt4.performClick();
        assertTrue(login.isFinishing());
        create_Account create = Flow.next(login, create_Account.class);
        create.signup.performClick();
        assertEquals("Please Enter Email Id", create.cemail.getError().toString());
        assertTrue(create.cemail.isFocused());
        create.cemail.setText("new@cloth.x");
        create.signup.performClick();
        assertEquals("Please Enter Password", create.cpassword.getError().toString());
        assertTrue(create.cpassword.isFocused());
        create.cpassword.setText("secret1");
        create.signup.performClick();
        // Sign-up completes only once the queued completion callback runs, which Flow.next does
        // before checking that user_profile was started.
        Flow.next(create, user_profile.class);
        assertEquals("Account Created Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("new@cloth.x", this.auth.getCurrentUser().getEmail());

        // A second form with the same email must fail, since the sign-up above has already
        // registered that address.
        create = Flow.start(create_Account.class);
        create.cemail.setText("new@cloth.x");
        create.cpassword.setText("secret2");
        create.signup.performClick();
        // Read before the looper runs, so this sees the form locked while the request is pending.
        assertFalse(create.signup.isEnabled());
        ShadowLooper.idleMainLooper();
        assertEquals("Account Creation Failed, Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(create.signup.isEnabled() && create.cemail.isEnabled() && create.cpassword.isEnabled());
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void resetPasswordForRegisteredEmailOnly() {
        // Creating the account also signs it in, so signing out afterwards is needed for the login
        // screen to show its form.
        this.auth.createUserWithEmailAndPassword("reset@cloth.x", "secret1");
        this.auth.signOut();
        MainActivity login = Flow.start(MainActivity.class);
        login.resetpass.performClick();
        resetpassword reset = Flow.next(login, resetpassword.class);
        reset.reset.performClick();
        assertEquals("Please Enter Registered Email Id", reset.remail.getError().toString());
        reset.remail.setText("unknown@cloth.x");
        reset.reset.performClick();
        // Idling runs the reset callback; an unknown address must fail and leave the screen open.
        ShadowLooper.idleMainLooper();
        assertEquals("Password Reset Failed, Try Again", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        reset.remail.setText("reset@cloth.x");
        reset.reset.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Password Reset Email Sent", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }
}
