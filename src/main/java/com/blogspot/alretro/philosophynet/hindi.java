/*
 * Shows a fixed list of Hindi philosophy paper titles through finalAdapter, which opens the chosen
 * paper on tap. A banner ad loads under the list only when the "PREMIUM" flag in default shared
 * preferences is false or unset. The toolbar's up arrow acts like the back button.
 */
package com.blogspot.alretro.philosophynet;

import android.content.Context;
import android.content.SharedPreferences;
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

public class hindi extends AppCompatActivity {
    private Context context;
    private static final String TAG= "hindi";
    RecyclerView recyclerView;
    AdView adView;
    InterstitialAd minterstitialAd;
    /**
     * Rows appear in this list's order exactly as written, so the 2004 to 2011 papers come after
     * the 2021 ones. Each string is also the "deba" extra that finalAdapter sends to PHILODES, so
     * editing a title here changes what the next screen receives. Some entries have no "HINDI"
     * suffix.
     */
    private ArrayList<String> paperNames= new ArrayList<>(Arrays.asList("PHILOSOPHY 2012 JUNE P II HINDI","PHILOSOPHY 2012 JUNE P III HINDI",
            "PHILOSOPHY 2012 DECEMBER P II HINDI","PHILOSOPHY 2012 DECEMBER P III HINDI","PHILOSOPHY 2013 JUNE P II HINDI","PHILOSOPHY 2013 JUNE P III HINDI",
            "PHILOSOPHY 2013 SEPTEMBER P II HINDI","PHILOSOPHY 2013 SEPTEMBER P III HINDI","PHILOSOPHY 2013 DECEMBER P II HINDI","PHILOSOPHY 2013 DECEMBER P III HINDI",
            "PHILOSOPHY 2014 JUNE P II HINDI","PHILOSOPHY 2014 JUNE P III HINDI","PHILOSOPHY 2014 DECEMBER P II HINDI","PHILOSOPHY 2014 DECEMBER P III HINDI",
            "PHILOSOPHY 2015 JUNE P II HINDI","PHILOSOPHY 2015 JUNE P III HINDI","PHILOSOPHY 2015 DECEMBER P II HINDI",
            "PHILOSOPHY 2015 DECEMBER P III HINDI","PHILOSOPHY 2016 JULY P II HINDI","PHILOSOPHY 2016 JULY P III HINDI","PHILOSOPHY 2016 AUGUST P II HINDI",
            "PHILOSOPHY 2016 AUGUST P III HINDI","PHILOSOPHY 2017 JANUARY P II HINDI","PHILOSOPHY 2017 JANUARY P III HINDI","PHILOSOPHY 2017 NOVEMBER P II HINDI",
            "PHILOSOPHY 2017 NOVEMBER P III HINDI","PHILOSOPHY 2018 JULY P II HINDI","PHILOSOPHY 2018 DECEMBER P II","PHILOSOPHY 2019 JUNE P II HINDI",
            "PHILOSOPHY 2019 DECEMBER P II", "PHILOSOPHY 2020 JUNE P II","PHILOSOPHY 2021 JUNE 1ST","PHILOSOPHY 2021 JUNE 2ND", "PHILOSOPHY 2004 DECEMBER PAPER II HINDI",
            "PHILOSOPHY 2005 JUNE PAPER II HINDI"  ,"PHILOSOPHY 2005 DECEMBER PAPER II HINDI"  ,"PHILOSOPHY 2006 JUNE PAPER II HINDI","PHILOSOPHY 2006 DECEMBER PAPER II HINDI"  ,
            "PHILOSOPHY 2007 JUNE PAPER II HINDI","PHILOSOPHY 2007 DECEMBER PAPER II HINDI"  ,"PHILOSOPHY 2008 JUNE PAPER II HINDI","PHILOSOPHY 2008 DECEMBER PAPER II HINDI"  ,
            "PHILOSOPHY 2009 JUNE PAPER II HINDI","PHILOSOPHY 2009 DECEMBER PAPER II HINDI"  ,"PHILOSOPHY 2010 JUNE PAPER II HINDI","PHILOSOPHY 2010 DECEMBER PAPER II HINDI"  ,
            "PHILOSOPHY 2011 JUNE PAPER II HINDI","PHILOSOPHY 2011 DECEMBER PAPER II HINDI"  ));


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi);
        context=this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PHILOSOPHY NTA NET QUESTION");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Handles the up arrow here instead of in onOptionsItemSelected; onBackPressed closes this
        // activity just as the system back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView =findViewById(R.id.rcyccc);
        // The list never changes length after start, so the RecyclerView's own size can stay fixed
        // while items are bound.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter gets this activity as its context, which it uses to inflate rows and load
        // animations.
        finalAdapter adapter =new finalAdapter(paperNames,this);
        recyclerView.setAdapter(adapter);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Same key and default as finalAdapter reads, so one flag turns off the banner here and
        // also picks the ad unit there.
        boolean premium = sp.getBoolean("PREMIUM",false);
        if(!premium){
         // banner ads
        adView=findViewById(R.id.adView);
        // Made visible only on this path; premium users skip both this call and the ad load.
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        }
    }
}
