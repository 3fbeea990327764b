/*
 * Lists NTA NET cut-off and information-bulletin titles in a vertical RecyclerView by handing them
 * and this activity to finalAdapter. The toolbar's up arrow goes back to the previous screen.
 * Unlike the other list screens, it shows no banner ad and never reads the PREMIUM preference.
 */
package com.blogspot.alretro.philosophynet;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public class PHILOHOWTO extends AppCompatActivity {
    /**
     * Rows appear on screen in exactly this list's order.
     */
    ArrayList<String> questions=new ArrayList<>(Arrays.asList("2021 JUNE CUT-OFF",
            "2021 JUNE CUT-OFF PERCENTILE",
            "2020 NTA UGC NET JUNE CUT-OFF",
            "2019 NTA UGC NET DECEMBER CUT-OFF",
            "2019 NTA UGC NET JUNE CUT-OFF",
            "2018 NTA UGC NET DECEMBER CUT-OFF",
            "Information Bulletin June 2022"));
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_philohowto);
        Toolbar toolbar=findViewById(R.id.toolbar16);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PHILOSOPHY NTA NET EXAM CUTOFF");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow runs the same back handling as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        RecyclerView recyclerView=findViewById(R.id.recycleView2);
        recyclerView.setLayoutManager(new LinearLayoutManager(PHILOHOWTO.this));
        // The adapter gets both the titles and this activity.
        finalAdapter adapt=new finalAdapter(questions,PHILOHOWTO.this);
        recyclerView.setAdapter(adapt);
    }
}
