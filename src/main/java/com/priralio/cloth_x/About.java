/*
 * Shows a static about screen with a banner ad and a back arrow. Ads are initialized with an empty
 * completion callback, and the banner request is sent right away without waiting for that
 * callback. Tapping the arrow opens user_profile and finishes this screen.
 */
package com.priralio.cloth_x;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class About extends AppCompatActivity {
    TextView arrow;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.mAdView = (AdView) findViewById(R.id.adView);
        this.mAdView.loadAd(new AdRequest.Builder().build());
        this.arrow = (TextView) findViewById(R.id.profile_arrow);
        this.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after the start means Back from user_profile does not return to this
                // screen.
                About.this.startActivity(new Intent(About.this, user_profile.class));
                About.this.finish();
            }
        });
    }
}
