/*
 * Lists past NTA NET philosophy paper titles in a vertical RecyclerView through finalAdapter. The
 * toolbar's up arrow acts as back. After the list is attached, it reads the PREMIUM preference
 * that MainActivity fills from the user's Firestore record. Only when that flag is false or
 * missing does it make the banner visible and request an ad.
 */
package com.blogspot.alretro.philosophynet;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

public class PHOLIENGLISH extends AppCompatActivity {
    AdView adView;
    InterstitialAd minterst;
    private Context context;
    RecyclerView recyclerView;
    /**
     * The list holds 48 titles. The newest papers come first and the older PAPER II titles are
     * added at the end, and rows appear on screen in exactly this order.
     */
    private ArrayList<String> questions= new ArrayList<>(Arrays.asList("PHILOSOPHY 2012 JUNE P II",
            "PHILOSOPHY 2012 JUNE P III",
            "PHILOSOPHY 2012 DECEMBER P II",
            "PHILOSOPHY 2012 DECEMBER P III",
            "PHILOSOPHY 2013 JUNE P II",
            "PHILOSOPHY 2013 JUNE P III",
            "PHILOSOPHY 2013 SEPTEMBER P II",
            "PHILOSOPHY 2013 SEPTEMBER P III",
            "PHILOSOPHY 2013 DECEMBER P II",
            "PHILOSOPHY 2013 DECEMBER P III",
            "PHILOSOPHY 2014 JUNE P II",
            "PHILOSOPHY 2014 JUNE P III",
            "PHILOSOPHY 2014 DECEMBER P II",
            "PHILOSOPHY 2014 DECEMBER P III",
            "PHILOSOPHY 2015 JUNE P II",
            "PHILOSOPHY 2015 JUNE P III",
            "PHILOSOPHY 2015 DECEMBER P II",
            "PHILOSOPHY 2015 DECEMBER P III",
            "PHILOSOPHY 2016 JULY P II",
            "PHILOSOPHY 2016 JULY P III",
            "PHILOSOPHY 2016 AUGUST P II",
            "PHILOSOPHY 2016 AUGUST P III",
            "PHILOSOPHY 2017 JANUARY P II",
            "PHILOSOPHY 2017 JANUARY P III",
            "PHILOSOPHY 2017 NOVEMBER P II",
            "PHILOSOPHY 2017 NOVEMBER P III",
            "PHILOSOPHY 2018 JULY P II",
            "PHILOSOPHY 2018 DECEMBER P II",
            "PHILOSOPHY 2019 JUNE Paper II",
            "PHILOSOPHY 2019 DECEMBER P II",
            "PHILOSOPHY 2020 JUNE P II",
            "PHILOSOPHY 2021 JUNE 1ST",
            "PHILOSOPHY 2021 JUNE 2ND",
            "PHILOSOPHY 2004 DECEMBER PAPER II",
            "PHILOSOPHY 2005 JUNE PAPER II",
            "PHILOSOPHY 2005 DECEMBER PAPER II",
            "PHILOSOPHY 2006 JUNE PAPER II",
            "PHILOSOPHY 2006 DECEMBER PAPER II",
            "PHILOSOPHY 2007 JUNE PAPER II",
            "PHILOSOPHY 2007 DECEMBER PAPER II",
            "PHILOSOPHY 2008 JUNE PAPER II",
            "PHILOSOPHY 2008 DECEMBER PAPER II",
            "PHILOSOPHY 2009 JUNE PAPER II",
            "PHILOSOPHY 2009 DECEMBER PAPER II",
            "PHILOSOPHY 2010 JUNE PAPER II",
            "PHILOSOPHY 2010 DECEMBER PAPER II",
            "PHILOSOPHY 2011 JUNE PAPER II",
            "PHILOSOPHY 2011 DECEMBER PAPER II"
    ));
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pholienglish);
        context=this;
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PHILOSOPHY NTA NET QUESTION");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow runs the same back handling as the system back button, returning to the
        // screen that opened this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView=findViewById(R.id.ryc22);
        // setHasFixedSize tells RecyclerView that changes to the adapter's items never change the
        // view's own size, so it can skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // finalAdapter receives this screen's titles along with the activity itself.
        finalAdapter adapter=new finalAdapter(questions,PHOLIENGLISH.this);
        recyclerView.setAdapter(adapter);
        // The flag is read after the list is attached, so the rows show whether or not an ad
        // loads.
        boolean premium=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("PREMIUM",false);
        if(!premium){
            // The adView field is assigned only on this non-premium path.
            adView=findViewById(R.id.adView5);
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest= new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }
}
