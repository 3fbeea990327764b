/*
 * Robolectric tests of MainActivity: its start-up state, the premium check against a plan's last
 * day, the leaderboard and profile pages of the bottom bar, and the navigation drawer. Each test
 * first writes what it needs into FirebaseAuth and Firestore through the helpers below. It then
 * starts the activity with start and asserts on the screen, on the stored documents, on toasts and
 * on the activities started.
 */
package com.blogspot.alretro.philosophynet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        Support.reset();
    }

    /**
     * Returns only after Support.idle, so the assertions that follow see the work the activity
     * queued during start-up.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.idle();
        return activity;
    }

    /**
     * The default is true, so a false result proves that the app stored false, not that the key is
     * missing.
     */
    private static boolean premiumPreference() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("PREMIUM", true);
    }

    /**
     * Writes a full PhiloUser document whose email and photo are built from uid and whose counters
     * other than ats are 0.
     */
    private static void user(String uid, String name, long ats, String premium) {
        FirebaseFirestore.getInstance().collection("PhiloUser").document(uid)
                .set(new PhiloUser(name, uid + "@mail.example", "https://photos.example/" + uid, premium, ats, 0L, 0L, 0L, 0L, 0L, 0L));
    }

    /**
     * Writes a plain map because PremiumUser has no setters and no full constructor; premium
     * starts as "true" so that a test can see it turned off.
     */
    private static void plan(String uid, String plan) {
        Map<String, Object> premiumUser = new HashMap<>();
        premiumUser.put("plan", plan);
        premiumUser.put("premium", "true");
        FirebaseFirestore.getInstance().collection("PremiumUser").document(uid).set(premiumUser);
    }

    /**
     * getResult is read straight after get, so this relies on the task having already completed.
     */
    private static DocumentSnapshot document(String collection, String uid) {
        return FirebaseFirestore.getInstance().collection(collection).document(uid).get().getResult();
    }

    /**
     * item is the child index in the bottom bar: the tests use 1 for the leaderboard and 2 for the
     * profile.
     */
    private static void select(MainActivity activity, int item) {
        ((ViewGroup) activity.findViewById(R.id.smoothBottomBar)).getChildAt(item).performClick();
        Support.idle();
    }

    /** Draws frames while the clock runs, so that the drawer's slide finishes. */
    private static void settle(MainActivity activity) {
        // 60 steps of 16 ms move the clock 960 ms in all, and each draw lets the animation take
        // its next frame.
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    /**
     * Signed out, the start shows HomeFragment, stores PREMIUM as false and keeps the ad banner
     * visible.
     */
    @Test
    public void signedOutStartShowsHomeTitleAndBanner() {
        MainActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout2) instanceof HomeFragment);
        assertEquals("Philosophy NET SET", activity.getSupportActionBar().getTitle());
        assertFalse(premiumPreference());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adVieW20).getVisibility());
    }

    @Test
    public void expiredPlanEndsPremiumInBothDocuments() {
        Support.signIn("u1", "Asha");
        user("u1", "Asha", 10, "true");
        plan("u1", "5 Mar 2024");
        start();
        assertEquals("false", document("PremiumUser", "u1").toObject(PremiumUser.class).getPremium());
        assertEquals("false", document("PhiloUser", "u1").toObject(PhiloUser.class).getPremium());
        assertEquals("Premium Plan Expired", ShadowToast.getTextOfLatestToast());
        // the preference caches PhiloUser as read at the start, before the expiry: the next start has it false
        start();
        assertFalse(premiumPreference());
    }

    @Test
    public void planRunningThroughTodayKeepsPremiumAndHidesBanners() {
        Support.signIn("u1", "Asha");
        user("u1", "Asha", 10, "true");
        plan("u1", new SimpleDateFormat("d MMM yyyy").format(new Date()));
        start();
        assertEquals("true", document("PhiloUser", "u1").toObject(PhiloUser.class).getPremium());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(premiumPreference());
        // A separate screen reads the same stored preference, so its banner must be GONE as well.
        PHOLIENGLISH papers = Robolectric.buildActivity(PHOLIENGLISH.class).setup().get();
        assertEquals(View.GONE, papers.findViewById(R.id.adView5).getVisibility());
    }

    @Test
    public void signedOutLeaderboardAndProfileOpenSignIn() {
        MainActivity activity = start();
        for (int item = 1; item <= 2; item++) {
            select(activity, item);
            assertEquals(startQuiz.class.getName(), Support.started(activity));
        }
    }

    @Test
    public void leaderboardRanksByScoreAndProfileShowsTheUser() {
        user("u3", "Chandra", 30, "false");
        user("u5", "Esha", 10, "false");
        user("u1", "Asha", 50, "false");
        user("u4", "Dev", 20, "true");
        user("u2", "Bina", 40, "false");
        Support.signIn("u2", "Bina");
        MainActivity activity = start();

        select(activity, 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout2) instanceof LeaderBoard);
        // The leaderboard hides the action bar, and the profile page below shows it again.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.name1)).getText().toString());
        assertEquals("40", ((TextView) activity.findViewById(R.id.score2)).getText().toString());
        assertEquals("Chandra", ((TextView) activity.findViewById(R.id.name3)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.leaderboardList);
        assertEquals(2, list.getAdapter().getItemCount());
        String[][] rows = {{"# 4", "Dev", "Score:- 20"}, {"# 5", "Esha", "Score:- 10"}};
        for (int i = 0; i < rows.length; i++) {
            // Binding a fresh holder reads each row without depending on which rows the list has
            // laid out.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            assertEquals(rows[i][0], ((TextView) row.itemView.findViewById(R.id.textView36)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.itemView.findViewById(R.id.textView34)).getText().toString());
            assertEquals(rows[i][2], ((TextView) row.itemView.findViewById(R.id.textView35)).getText().toString());
            // Two images of a row are shown on the first list row only and left invisible on the
            // second.
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, row.itemView.findViewById(R.id.imageView21).getVisibility());
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, row.itemView.findViewById(R.id.imageView27).getVisibility());
        }

        select(activity, 2);
        assertEquals("Your Profile", activity.getSupportActionBar().getTitle());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Bina", ((TextView) activity.findViewById(R.id.profileName)).getText().toString());
        assertEquals("Score:- 40", ((TextView) activity.findViewById(R.id.profileScore)).getText().toString());
        // The signed-in user's premium is "false", so the badge must be GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.profilePremium).getVisibility());
    }

    @Test
    public void drawerItemsOpenTheirTargetsAndCloseTheDrawer() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);

        // Passing false opens the drawer at once, without animation.
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.aboutne, 0);
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(PHILOABOUT.class.getName(), Support.started(activity));

        // Share starts a chooser wrapping an ACTION_SEND intent whose text names the paper.
        nav.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("NTA UGC-NET Philosophy Paper"));

        int[] links = {R.id.ratiing, R.id.more, R.id.policy};
        String[] addresses = {"https://play.google.com/store/apps/details?id=com.example.philosophynet",
                "https://play.google.com/store/apps/developer?id=Sample+Studio",
                "https://philosophy-net.example/privacy-policy.html"};
        // Each link item must start ACTION_VIEW with exactly the address at the same index.
        for (int i = 0; i < links.length; i++) {
            nav.getMenu().performIdentifierAction(links[i], 0);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(addresses[i]), view.getData());
        }
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
