/*
 * Reads every PhiloUser document ordered by ats from highest down and lays them out as a
 * leaderboard. The first entries fill three fixed slots whose view ids are the rows of TOP, and
 * all later entries go, still in order, to a leaderboardapapter set on the RecyclerView. The query
 * runs once per onCreateView, and the views are filled inside its completion callback, after the
 * view has already been returned.
 */
package com.blogspot.alretro.philosophynet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Users by score (ats), highest first: the first three shown apart at the top, the rest in
 * leaderboardapapter rows.
 */
public class LeaderBoard extends Fragment {
    /**
     * Each row holds, in order, the photo, name and score view ids of one top slot; the row index
     * is the rank minus one.
     */
    private static final int[][] TOP = {
            {R.id.photo1, R.id.name1, R.id.score1},
            {R.id.photo2, R.id.name2, R.id.score2},
            {R.id.photo3, R.id.name3, R.id.score3}};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        final RecyclerView recyclerView = view.findViewById(R.id.leaderboardList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FirebaseFirestore.getInstance().collection("PhiloUser").orderBy("ats", Query.Direction.DESCENDING).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // A failed query leaves the screen empty, and a fragment that is no longer
                        // attached is not touched, since getContext would then be null.
                        if (!task.isSuccessful() || !isAdded()) {
                            return;
                        }
                        List<PhiloUser> users = task.getResult().toObjects(PhiloUser.class);
                        // With fewer than three users, only that many slots are filled and the
                        // others keep their layout contents. With five users, top is 3 and the
                        // list gets the remaining two.
                        int top = Math.min(TOP.length, users.size());
                        for (int i = 0; i < top; i++) {
                            PhiloUser user = users.get(i);
                            ((TextView) view.findViewById(TOP[i][1])).setText(user.getName());
                            ((TextView) view.findViewById(TOP[i][2])).setText(String.valueOf(user.getAts()));
                            Glide.with(LeaderBoard.this).load(user.getPhoto()).into((ImageView) view.findViewById(TOP[i][0]));
                        }
                        recyclerView.setAdapter(new leaderboardapapter(getContext(),
                                new ArrayList<>(users.subList(top, users.size()))));
                    }
                });
        return view;
    }
}
