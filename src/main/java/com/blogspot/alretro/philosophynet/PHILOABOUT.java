/*
 * Shows the bundled "HOW TO.pdf" asset in a PDF viewer that has a drag handle for scrolling. The
 * toolbar's up arrow goes back to the previous screen. A banner ad is loaded only when the PREMIUM
 * preference, set in MainActivity, is false or missing.
 */
package com.blogspot.alretro.philosophynet;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PHILOABOUT extends AppCompatActivity {
    PDFView pdfView;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_philoabout);
        Toolbar toolbar=findViewById(R.id.toolbar11);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ABOUT NET & HOW TO PREPARE");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow runs the same back handling as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((PDFView)findViewById(R.id.pdf)).fromAsset("HOW TO.pdf")
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
        // Premium users keep the banner as the layout declares it; everyone else gets it made
        // visible and an ad requested.
        boolean premium=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("PREMIUM",false);
        if(!premium){
            AdView bannerView=findViewById(R.id.adView);
            bannerView.setVisibility(View.VISIBLE);
            AdRequest adRequest= new AdRequest.Builder().build();
            bannerView.loadAd(adRequest);
        }
    }
}
