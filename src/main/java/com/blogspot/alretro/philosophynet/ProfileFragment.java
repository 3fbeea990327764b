/*
 * Shows the signed-in user's profile, read once from the PhiloUser document whose id is the
 * FirebaseAuth uid. The view is returned at once and filled later in the completion callback:
 * name, email, the score as "Score:- " followed by ats, the photo through Glide, and the premium
 * badge shown or removed.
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

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The signed-in user's PhiloUser document: name, email, photo, score, and the premium badge.
 */
public class ProfileFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Needs a signed-in user: getCurrentUser must not be null here.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseFirestore.getInstance().collection("PhiloUser").document(uid).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // A failed read and a missing document both end as null, and in either
                        // case nothing is shown.
                        PhiloUser user = task.isSuccessful() ? task.getResult().toObject(PhiloUser.class) : null;
                        if (user == null || !isAdded()) {
                            return;
                        }
                        ((TextView) view.findViewById(R.id.profileName)).setText(user.getName());
                        ((TextView) view.findViewById(R.id.profileEmail)).setText(user.getEmail());
                        ((TextView) view.findViewById(R.id.profileScore)).setText("Score:- " + user.getAts());
                        Glide.with(ProfileFragment.this).load(user.getPhoto()).into((ImageView) view.findViewById(R.id.profilePhoto));
                        // parseBoolean gives true only for the text "true" in any letter case, so
                        // null or any other premium value removes the badge with GONE.
                        view.findViewById(R.id.profilePremium)
                                .setVisibility(Boolean.parseBoolean(user.getPremium()) ? View.VISIBLE : View.GONE);
                    }
                });
        return view;
    }
}
