/*
 * Stores and reads string settings in one private SharedPreferences file named by Filename.
 */
package com.priralio.cloth_x;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared {
    static final String Filename = "myfilename";

    public static String readSharedSetting(Context ctx, String settingName, String defaultValue) {
        // Every key lives in this one file.
        return ctx.getSharedPreferences(Filename, Context.MODE_PRIVATE).getString(settingName, defaultValue);
    }

    public static void saveSharedpreference(Context ctx, String settingName, String settingValue) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(Filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(settingName, settingValue);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // readSharedSetting call right after this already sees the new value.
        editor.apply();
    }
}
