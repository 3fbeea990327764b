/*
 * Lists state SET exam question-paper titles in a vertical RecyclerView by handing the titles and
 * this activity to finalAdapter. The toolbar's up arrow goes back to the previous screen. The
 * banner ad is shown only when the stored PREMIUM preference is false or missing.
 */
package com.blogspot.alretro.philosophynet;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public class OTHER extends AppCompatActivity {
    /**
     * Titles are grouped by state, and rows appear on screen in exactly this list's order.
     */
    ArrayList<String> questions = new ArrayList<>(Arrays.asList(
            //Karnataka
            "KARNATAKA 2016 PHILOSOPHY SET QUESTION",
            "KARNATAKA 2017 PHILOSOPHY SET QUESTION",
            "KARNATAKA 2018 PHILOSOPHY SET QUESTION",
            "KARNATAKA 2020 PHILOSOPHY SET QUESTION",
            //MAHARASTRA
            "MAHARASHTRA 2016 PHILOSOPHY SET QUESTION",
            "MAHARASHTRA 2016 PHILOSOPHY SET QUESTION",
            "MAHARASHTRA 2017 PHILOSOPHY SET QUESTION",
            "MAHARASHTRA 2018 PHILOSOPHY SET QUESTION",
            "MAHARASHTRA 2019 PHILOSOPHY SET QUESTION",
            "MAHARASHTRA 2020 PHILOSOPHY SET QUESTION",
            "MAHARASHTRA 2021 PHILOSOPHY SET QUESTION",
            //West bengal
            "WEST BENGAL 2018 PHILOSOPHY SET QUESTION",
            "WEST BENGAL 2020 PHILOSOPHY SET QUESTION",
            "WEST BENGAL 2022 PHILOSOPHY SET QUESTION"
    ));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        Toolbar toolbar=findViewById(R.id.toolbar17);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Philosophy SET EXAM QUESTION");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow runs the same back handling as the system back button, so it returns to the
        // screen that opened this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // PREMIUM is set in MainActivity from the user's Firestore record; when it is false or has
        // never been written, the banner is made visible and an ad is requested.
        boolean premium=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("PREMIUM",false);
        if(!premium){
            AdView adView=findViewById(R.id.adView8);
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest=new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        RecyclerView recyclerView=findViewById(R.id.recycleView3);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // finalAdapter receives the titles together with this activity, and the list is attached
        // after the ad check, so the rows appear whether or not an ad loads.
        finalAdapter adapter=new finalAdapter(questions,OTHER.this);
        recyclerView.setAdapter(adapter);
    }
}
