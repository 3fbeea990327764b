/*
 * Binds a list of paper titles to card rows, and tapping a title opens PHILODES with that title as
 * the "deba" extra. Each row holder makes and loads its own interstitial ad when it is created. A
 * click shows that ad if it has finished loading and otherwise opens PHILODES at once. When a
 * shown ad is closed, the listener set in the same click loads a fresh ad and then opens PHILODES,
 * so the user reaches the paper either way.
 */
package com.blogspot.alretro.philosophynet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public class finalAdapter extends RecyclerView.Adapter<finalAdapter.ViewHolder>{

    private ArrayList<String> items;
    private Context context;

    public finalAdapter(ArrayList<String>items,Context context){
        this.items=items;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the context passed to the constructor, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.second,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setdata(items.get(position));
        // A new animation is loaded on every bind, so recycled cards fade in again each time they
        // scroll into view.
        Animation animation= AnimationUtils.loadAnimation(context,R.anim.fade_transition2);
        holder.cardView.setAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner, non-static class, so clicks can read the adapter's items list by the holder's
     * position.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        CardView cardView;
        InterstitialAd interstitialAd;
        private String uid;
        private String ads;
        private FirebaseFirestore firestore;
        private FirebaseAuth auth;




        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.tText);
            cardView = itemView.findViewById(R.id.cardView);
            // Each holder makes its own ad object, so ads are loaded once per created holder, not
            // once per click.
            interstitialAd= new InterstitialAd(itemView.getContext());
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(itemView.getContext());
             // Read from default shared preferences under "PREMIUM". When the key is unset it is
             // false, which takes the ad unit from R.string.intertitial_ads.
             boolean premium = sp.getBoolean("PREMIUM",false);
             if (premium){
                 ads="a";
                 interstitialAd.setAdUnitId(ads);
                 interstitialAd.loadAd(new AdRequest.Builder().build());
             }else {
                 ads=itemView.getContext().getResources().getString(R.string.intertitial_ads);
                 interstitialAd.setAdUnitId(ads);
                 interstitialAd.loadAd(new AdRequest.Builder().build());

             }


        }

        private void setdata(String text) {
            textView.setText(text);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }else {
                        Intent intent = new Intent(itemView.getContext(),PHILODES.class);
                        // The title is read again from items at the holder's current position
                        // rather than taken from the bound text.
                        intent.putExtra("deba",items.get(getPosition()));
                        itemView.getContext().startActivity(intent);
                    }
                    // Set on every click, replacing any earlier listener; it only fires when
                    // show() ran above.
                    interstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Starts loading the next ad before leaving, so a later click on this
                            // row can show one.
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent(itemView.getContext(),PHILODES.class);
                            intent.putExtra("deba",items.get(getPosition()));
                            itemView.getContext().startActivity(intent);
                        }
                    });
                }
            });
        }
    }
}
