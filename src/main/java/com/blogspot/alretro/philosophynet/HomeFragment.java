/*
 * Builds the home screen and links each of its entries to an activity it starts. Six entries
 * always open a fixed screen through open. The mock-test entry chooses its target only when
 * tapped, from whether FirebaseAuth has a current user.
 */
package com.blogspot.alretro.philosophynet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;

/**
 * The first screen: one entry for each section, and the mock test, which needs a signed-in user
 * and otherwise opens the sign-in screen.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        open(view, R.id.englishPapers, PHOLIENGLISH.class);
        open(view, R.id.hindiPapers, hindi.class);
        open(view, R.id.setPapers, OTHER.class);
        open(view, R.id.cutOffs, PHILOHOWTO.class);
        open(view, R.id.syllabus, PHILOSYLLA.class);
        open(view, R.id.syllabusHindi, PHILOSYLLAHINDI.class);
        view.findViewById(R.id.mockTest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap rather than when the view is built, so a sign-in made after
                // this screen appeared already leads to the categories.
                boolean signedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
                startActivity(new Intent(getActivity(), signedIn ? categories_act.class : startQuiz.class));
            }
        });
        return view;
    }

    /**
     * screen is final because the anonymous listener captures it; each call adds one click
     * listener to the view with that id.
     */
    private void open(View view, int id, final Class<?> screen) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
