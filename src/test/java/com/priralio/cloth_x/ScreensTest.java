package com.priralio.cloth_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The signed-in user's home and the screens it opens, and the settings file.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private user_profile home;

    @Before
    public void signIn() {
        // Creating fails if the address is already registered, so the explicit sign-in makes sure
        // the user is signed in either way.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("home@cloth.x", "secret1");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("home@cloth.x", "secret1");
        this.home = Flow.start(user_profile.class);
    }

    @Test
    public void homeOpensAddItemsProfileAndAbout() {
        this.home.additems.performClick();
        // Each Flow.next takes the intent its click started, so the three checks stay separate
        // although home never finishes.
        Flow.next(this.home, Add_Items.class);
        this.home.profile.performClick();
        Flow.next(this.home, profile.class);
        this.home.about.performClick();
        Flow.next(this.home, About.class);
    }

    @Test
    public void aboutLoadsBannerAndArrowReturnsHome() {
        this.home.about.performClick();
        About about = Flow.next(this.home, About.class);
        // The About layout must contain the adView banner.
        assertNotNull(about.findViewById(R.id.adView));
        about.arrow.performClick();
        Flow.next(about, user_profile.class);
        assertTrue(about.isFinishing());
    }

    @Test
    public void profileShowsEmailAndItsAboutLeadsBack() {
        this.home.profile.performClick();
        profile profile = Flow.next(this.home, profile.class);
        assertEquals("home@cloth.x", profile.email.getText().toString());
        profile.about.performClick();
        aboutprofile about = Flow.next(profile, aboutprofile.class);
        about.arrow.performClick();
        // aboutprofile's arrow leads back by starting profile anew.
        Flow.next(about, profile.class);
    }

    @Test
    public void savedSettingReadsBackAndUnsavedGivesDefault() {
        Context context = RuntimeEnvironment.getApplication();
        Shared.saveSharedpreference(context, "city", "Lucknow");
        assertEquals("Lucknow", Shared.readSharedSetting(context, "city", "none"));
        // A key never saved gives the default passed in.
        assertEquals("none", Shared.readSharedSetting(context, "never", "none"));
    }
}
