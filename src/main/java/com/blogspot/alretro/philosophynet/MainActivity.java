/*
 * Runs the app's main screen: a toolbar, a navigation drawer, a bottom bar that swaps fragments in
 * one container, and a banner ad. On launch it checks a signed-in user's plan in Firestore. Once
 * today's date passes the plan's end, it sets premium to "false" in both the PremiumUser and
 * PhiloUser documents. It also copies the PhiloUser premium value into the default
 * SharedPreferences key PREMIUM, which the other screens read to decide whether to show ads. These
 * Firestore reads finish after onCreate returns, but the ad decision here is made at once from the
 * stored flag.
 */
package com.blogspot.alretro.philosophynet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.ibrahimsn.lib.OnItemSelectedListener;
import me.ibrahimsn.lib.SmoothBottomBar;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private FirebaseAnalytics firebaseAnalytics;
    //Authentication
    GoogleSignInAccount account;
    private FirebaseAuth auth;
    private FirebaseUser currentUser;
    private FirebaseFirestore database;
    private FirebaseAnalytics mFirebaseAnalytics;
    AdView adView;
    AdRequest adRequest;
    private InterstitialAd interstitialAd;
    private Dialog Category_diolog;
    Context ct;
    /**
     * Plan end date as a yyMMdd number, filled in by the PremiumUser callback and compared with
     * today's number in the same format.
     */
    private long plan;
    /**
     * Firebase user id, used as the document id in both the PremiumUser and PhiloUser collections.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        // Starts the Mobile Ads SDK; the completion callback is empty, so the banner request below
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        account= GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        auth = FirebaseAuth.getInstance();
        // Taken once here, and the bottom-bar handler uses this same value, so a user who signs in
        // later is not seen until the activity is created again.
        currentUser = auth.getCurrentUser();
        database=FirebaseFirestore.getInstance();
        adView=findViewById(R.id.adVieW20);
        adRequest=new AdRequest.Builder().build();
        getSupportActionBar().setTitle("Philosophy NET SET");
        //get current date
        Date today = Calendar.getInstance().getTime();
        // yyMMdd puts the two-digit year first, then month, then day, so a larger number always
        // means a later day within one century. The value is final so the callback below can read
        // it.
        SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
        final long formattedDate = Long.valueOf(df.format(today));
        // Premium Plan validation and checking
        if(currentUser!=null){
            // The get is asynchronous, so its result is handled in onComplete on the main thread
            // after onCreate has finished.
            uid=auth.getCurrentUser().getUid();
            database.collection("PremiumUser").document(uid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    // A failed read, or a missing PremiumUser document, leaves every stored
                    // premium value as it was.
                    if(task.isSuccessful()){
                        DocumentSnapshot docu=task.getResult();
                        if(docu.exists()){
                            PremiumUser user=docu.toObject(PremiumUser.class);
                            // The stored plan text must be in the "d MMM yyyy" form that
                            // convertDate parses; the yyMMdd string it returns becomes a long that
                            // can be compared with formattedDate.
                            plan=Long.valueOf(convertDate(user.getPlan()));
                            // The comparison is strict: on the plan's last day the two numbers are
                            // equal, so the plan still counts as active, and it is treated as
                            // ended only from the next day.
                            if(formattedDate>plan){
                                // Premium is stored as the string "false" or "true", not as a
                                // boolean, and it is cleared in both collections so they agree.
                                database.collection("PhiloUser").document(uid).update("premium","false");
                                database.collection("PremiumUser").document(uid).update("premium","false");
                                Toast.makeText(MainActivity.this,"Premium Plan Expired",Toast.LENGTH_SHORT).show();
                            }
                            // A plan that has not expired keeps PhiloUser in step with PremiumUser.
                            else if(Boolean.parseBoolean(user.getPremium())){
                                // Boolean.parseBoolean returns true only for "true", ignoring
                                // case, so null or any other text falls to the else branch, which
                                // writes "false".
                                database.collection("PhiloUser").document(uid).update("premium","true");
                            }else{
                                database.collection("PhiloUser").document(uid).update("premium","false");
                            }
                        }
                    }
                }
            });
        }
        //Set Shared prefernce Premium user or not
        if(currentUser!=null){
            uid=auth.getCurrentUser().getUid();
            // This read is sent separately from the PremiumUser read above, and the two finish in
            // no fixed order, so it may see the premium value from before or after that callback's
            // update.
            DocumentReference documentReference = database.collection("PhiloUser").document(uid);
            documentReference.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot docu = task.getResult();
                        PhiloUser user = docu.toObject(PhiloUser.class);
                        // Copies the string flag into the boolean PREMIUM preference. commit
                        // writes synchronously, so later reads in this process see the new value
                        // at once.
                        if (Boolean.parseBoolean(user.getPremium())) {
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                            editor.putBoolean("PREMIUM", true);
                            editor.commit();
                        }else{
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                            editor.putBoolean("PREMIUM", false);
                            editor.commit();
                        }
                    }
                }
            });
        }else{
            // A signed-out user is never treated as premium.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putBoolean("PREMIUM", false);
            editor.commit();
        }
        // Reads the flag as it is stored at this moment. The callbacks above run after onCreate,
        // so their writes affect later screens and the next launch, not this check.
        boolean premium=PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PREMIUM",false);
        if(!premium){
            adView.setVisibility(View.VISIBLE);
            // For premium users the banner is left as the layout declares it; only non-premium
            // users get it made visible and an ad requested.
            adView.loadAd(adRequest);
        }
        //Bottom Navigation
        SmoothBottomBar smoothBottomBar=findViewById(R.id.smoothBottomBar);
        // Shows HomeFragment in frameLayout2 at start, the same fragment that bottom-bar position
        // 0 shows.
        FragmentManager fragmentManager=getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout2,new HomeFragment());
        fragmentTransaction.commit();

        smoothBottomBar.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelect(int pos) {
                // A FragmentTransaction can be committed only once, so each tap builds a new one.
                // For signed-out taps on positions 1 and 2 it is left uncommitted.
                FragmentManager fragmentManager2=getSupportFragmentManager();
                FragmentTransaction fragmentTransaction2=fragmentManager2.beginTransaction();
                switch (pos){
                    case 0:
                        fragmentTransaction2.replace(R.id.frameLayout2,new HomeFragment());
                        fragmentTransaction2.commit();
                        getSupportActionBar().setTitle("Philosophy NET/SET");
                        getSupportActionBar().show();
                        break;

                    case 1:
                        if(currentUser!=null){
                            fragmentTransaction2.replace(R.id.frameLayout2,new LeaderBoard());
                            fragmentTransaction2.commit();
                            // The leaderboard tab hides the action bar, and positions 0 and 2 call
                            // show() so that it comes back when the user leaves.
                            getSupportActionBar().hide();
                        }else {
                            // With no signed-in user, positions 1 and 2 open the startQuiz
                            // activity and the current fragment stays in place.
                            startActivity(new Intent(MainActivity.this,startQuiz.class));
                        }
                        break;

                    case 2:
                        if(currentUser!=null){
                            fragmentTransaction2.replace(R.id.frameLayout2,new ProfileFragment());
                            fragmentTransaction2.commit();
                            getSupportActionBar().setTitle("Your Profile");
                            getSupportActionBar().show();
                            // Only the profile tab sets the toolbar colour; the other tabs leave
                            // the colour it last had.
                            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            startActivity(new Intent(MainActivity.this,startQuiz.class));
                        }
                        break;
                }
                return false;
            }
        });
        // Navigation Drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the drawer icon to match whether the drawer is open, and the toggle opens
        // and closes the drawer from the toolbar's navigation button.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list makes the drawer show menu icons in their own colours instead of one
        // shared tint.
        navigationView.setItemIconTintList(null);
    }

    //Converts a "d MMM yyyy" date into "yyMMdd", or null if it cannot be parsed
    public  String convertDate(String planDate) {
        // Both formats use the device's default locale, so the month abbreviations in the plan
        // text must match that locale's names.
        String inputPattern = "d MMM yyyy";
        String outputPattern = "yyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(inputPattern);
        SimpleDateFormat sdf1 = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;
        try {
            date = sdf.parse(planDate);
            str = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is already closed does it fall
        // through to the default back handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each listed id starts another activity. An id that is not listed launches nothing, and
        // in every case the drawer is closed afterwards.
        switch (id){

            case R.id.aboutne:
                Intent i=new Intent(MainActivity.this,PHILOABOUT.class);
                startActivity(i);
                break;
            case  R.id.ratiing:
                // ACTION_VIEW on the store URL lets the system choose an app, such as a browser or
                // the store app, to open the listing.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.philosophynet"));
                startActivity(browserIntent);
                break;
            case R.id.share:
                Intent myIntent = new Intent();
                myIntent.setAction(Intent.ACTION_SEND);
                myIntent.putExtra(Intent.EXTRA_TEXT," NTA UGC-NET Philosophy Paper. Solved question paper (2012-2018) English & Hindi version. NET Philosophy New Syllabus is here. https://play.google.com/store/apps/details?id=com.example.philosophynet");
                myIntent.setType("text/plain");
                // createChooser shows the app picker with this title every time, rather than
                // sending straight to a default share target.
                startActivity(Intent.createChooser(myIntent, "Share With Your Friends "));
                break;
            case R.id.more:
                Intent browserIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(browserIntent1);
                break;
            case R.id.policy:
                Intent browserIntent2= new Intent(Intent.ACTION_VIEW, Uri.parse("https://philosophy-net.example/privacy-policy.html"));
                startActivity(browserIntent2);
                break;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped drawer item as the selected one.
        return true;
    }
}
