/*
 * Fills the email text once in onCreate from FirebaseAuth's current user and wires About to open
 * aboutprofile on top, so this screen stays in the back stack beneath it.
 */
package com.priralio.cloth_x;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Shows the signed-in user's email, with an entry to aboutprofile.
 */
public class profile extends AppCompatActivity {
    Button about;
    TextView email;
    FirebaseAuth firebaseAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        this.email = (TextView) findViewById(R.id.email);
        this.about = (Button) findViewById(R.id.about);
        this.firebaseAuth = FirebaseAuth.getInstance();
        // getCurrentUser() gives null when no one is signed in, and this line would then throw, so
        // the screen must only be opened after sign-in; the text is not refreshed later.
        this.email.setText(this.firebaseAuth.getCurrentUser().getEmail());
        this.about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                profile.this.startActivity(new Intent(profile.this, aboutprofile.class));
            }
        });
    }
}
