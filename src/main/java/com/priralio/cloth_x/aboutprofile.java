/*
 * Shows an about screen with a banner ad and a back arrow that leads to profile. Ads are
 * initialized with an empty completion callback, and the banner is requested at once, not after
 * initialization finishes.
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

public class aboutprofile extends AppCompatActivity {
    TextView arrow;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutprofile);
        // The arrow is looked up before the ad setup, but its click listener is attached only
        // after the banner request has been sent.
        this.arrow = (TextView) findViewById(R.id.profile_arrow);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.mAdView = (AdView) findViewById(R.id.adView);
        this.mAdView.loadAd(new AdRequest.Builder().build());
        this.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so it stays on the back stack below profile.
                aboutprofile.this.startActivity(new Intent(aboutprofile.this, profile.class));
            }
        });
    }
}
