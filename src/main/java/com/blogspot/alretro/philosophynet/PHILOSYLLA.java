/*
 * Shows the bundled English syllabus PDF asset full-screen in a PDF viewer, with no toolbar and no
 * ad.
 */
package com.blogspot.alretro.philosophynet;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

public class PHILOSYLLA extends AppCompatActivity {
  PDFView pdfView;
  AdView adView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_philosyll);
        pdfView=findViewById(R.id.pdf3);
        // fromAsset looks the file up in the app's assets folder by this exact name, spaces
        // included, so renaming the asset requires changing this string too.
        pdfView.fromAsset("PHILOSOPHY SYLLABUS-min.pdf")
                .load();
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("PREMIUM",false);
    }
}
