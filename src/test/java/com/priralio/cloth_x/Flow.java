/*
 * start builds a screen through onCreate to onResume; next runs queued callbacks, then follows the
 * intent from started, so the new screen receives its flags and extras.
 */
package com.priralio.cloth_x;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Follows the app from screen to screen as a device would.
 */
final class Flow {
    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Runs what is queued, checks that `from` started `to` last, and starts it from that intent. */
    static <T extends Activity> T next(Activity from, Class<T> to) {
        ShadowLooper.idleMainLooper();
        // The intent is taken off the record, so each start can be followed once; if none was
        // started, this is null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }
}
