/*
 * Binds each of three buttons to the screen it opens through open; a click starts that screen on
 * top, and this home screen stays beneath it in the back stack.
 */
package com.priralio.cloth_x;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The signed-in user's home: entries to offer clothes, the profile and About.
 */
public class user_profile extends AppCompatActivity {
    Button about;
    Button additems;
    Button profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        this.additems = (Button) findViewById(R.id.additems);
        this.profile = (Button) findViewById(R.id.profile);
        this.about = (Button) findViewById(R.id.about);
        open(this.additems, Add_Items.class);
        open(this.profile, profile.class);
        open(this.about, About.class);
    }

    /**
     * screen is final so the anonymous listener can capture it; each call makes its own listener,
     * so the three buttons never share a target.
     */
    private void open(Button entry, final Class<?> screen) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_profile.this.startActivity(new Intent(user_profile.this, screen));
            }
        });
    }
}
