/*
 * Binds leaderboard users to rows showing photo, name, score and rank, with two badge images
 * visible only for premium users. At most 500 rows are shown.
 */
package com.blogspot.alretro.philosophynet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class leaderboardapapter extends RecyclerView.Adapter<leaderboardapapter.Viewholder> {
Context context;
ArrayList<PhiloUser>arrayList;
/**
 * Upper bound on rows: with 620 users getItemCount returns 500, and with 120 it returns 120.
 */
public final int size =500;
    public leaderboardapapter(Context context, ArrayList<PhiloUser> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.leaderboards,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        PhiloUser philoUser= arrayList.get(position);
        viewholder.name.setText(philoUser.getName());
        viewholder.score.setText("Score:- "+String.valueOf(philoUser.getAts()));
        // Rank starts at 4, so position 0 shows "# 4" and position 9 shows "# 13", as if three
        // places come before this list.
        viewholder.rank.setText(String.format("# %d", position+3+1));
        Glide.with(context).load(philoUser.getPhoto()).into(viewholder.photo);
        // The premium value is text; only "true", in any letter case, turns the badges on, and any
        // other text or null counts as false.
        boolean premium = Boolean.parseBoolean(philoUser.getPremium());
        if (premium){
            viewholder.premiumBadge1.setVisibility(View.VISIBLE);
            viewholder.premiumBadge2.setVisibility(View.VISIBLE);
        }else {
            // Both branches set visibility because holders are reused; without resetting, a
            // recycled row could keep the badges of an earlier premium user.
            viewholder.premiumBadge1.setVisibility(View.INVISIBLE);
            viewholder.premiumBadge2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {

        if (arrayList.size()>size) {
            return size;
        }
        return arrayList.size();
    }

    public class Viewholder extends  RecyclerView.ViewHolder{
        ImageView photo,premiumBadge1,premiumBadge2;
        TextView name,score,rank;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            photo=itemView.findViewById(R.id.circleImageView5);
            premiumBadge1=itemView.findViewById(R.id.imageView21);
            premiumBadge2=itemView.findViewById(R.id.imageView27);
            name=itemView.findViewById(R.id.textView34);
            score=itemView.findViewById(R.id.textView35);
            rank=itemView.findViewById(R.id.textView36);

        }
    }
}
