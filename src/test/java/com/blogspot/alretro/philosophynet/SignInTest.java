/*
 * Robolectric tests of the sign-in screen startQuiz and of the categories screen. signIn taps the
 * button, checks the request code and feeds back a result intent in the way Google sign-in would.
 * account builds that intent around a fake ID token, and stored reads the PhiloUser document the
 * sign-in writes. Outcomes are checked through Firestore, toasts and the activity started.
 */
package com.blogspot.alretro.philosophynet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void tearDown() {
        Support.reset();
    }

    /** Taps the sign-in button and hands back the result that Google sign-in gives. */
    private static startQuiz signIn(Intent result) {
        // The button is the first child of the signin view group. The result comes back as
        // RESULT_OK even for failures, whose outcome travels in the intent extras instead.
        startQuiz activity = Robolectric.buildActivity(startQuiz.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.signin)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        Support.idle();
        return activity;
    }

    private static Intent account(String uid, String name) {
        // The token's photo carries an extra suffix that the stored photo is expected to lack.
        String token = Support.idToken(uid, name, uid + "@mail.example", "https://photos.example/" + uid + "=s96-c");
        GoogleSignInAccount account = GoogleSignInAccount.zaa(uid, token, uid + "@mail.example", name, null, null,
                null, Long.MAX_VALUE / 2000, uid, Collections.<Scope>emptySet());
        // The account goes under the googleSignInAccount extra, where the sign-in result is read
        // from.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    private static PhiloUser stored(String uid) {
        // getResult is read straight after get, so the write made by the sign-in must already be
        // complete.
        return FirebaseFirestore.getInstance().collection("PhiloUser").document(uid).get().getResult().toObject(PhiloUser.class);
    }

    @Test
    public void newUserGetsADocumentAndTheCategories() {
        startQuiz activity = signIn(account("u1", "Asha"));
        PhiloUser user = stored("u1");
        assertEquals("Asha", user.getName());
        assertEquals("u1@mail.example", user.getEmail());
        assertEquals("https://photos.example/u1", user.getPhoto());
        assertEquals("false", user.getPremium());
        assertEquals(Long.valueOf(0), user.getAts());
        assertEquals(Long.valueOf(0), user.getSeconds());
        assertEquals(categories_act.class.getName(), Support.started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserKeepsCountersAndGetsTheNewPhoto() {
        FirebaseFirestore.getInstance().collection("PhiloUser").document("u1").set(
                new PhiloUser("Asha", "u1@mail.example", "old", "true", 70L, 3L, 30L, 20L, 10L, 0L, 900L));
        signIn(account("u1", "Asha"));
        PhiloUser user = stored("u1");
        assertEquals("https://photos.example/u1", user.getPhoto());
        assertEquals(Long.valueOf(70), user.getAts());
        assertEquals(Long.valueOf(900), user.getSeconds());
        assertEquals("true", user.getPremium());
        assertEquals("Welcome Back Asha", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledOrUnreadableSignInToastsAndStays() {
        startQuiz cancelled = signIn(new Intent().putExtra("googleSignInStatus",
                new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign in cancelled")));
        assertEquals("12501: Sign in cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(cancelled.isFinishing());

        GoogleSignInAccount badToken = GoogleSignInAccount.zaa("u1", "not-a-jwt", null, null, null, null,
                null, Long.MAX_VALUE / 2000, "u1", Collections.<Scope>emptySet());
        startQuiz failed = signIn(new Intent().putExtra("googleSignInAccount", badToken));
        assertEquals("The ID token cannot be read", ShadowToast.getTextOfLatestToast());
        assertFalse(failed.isFinishing());
        assertFalse(FirebaseFirestore.getInstance().collection("PhiloUser").document("u1").get().getResult().exists());
    }

    @Test
    public void signedInUserIsSentToMainActivity() {
        Support.signIn("u1", "Asha");
        startQuiz activity = Robolectric.buildActivity(startQuiz.class).setup().get();
        assertEquals(MainActivity.class.getName(), Support.started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoriesShowOneRowPerCategoryAndUpCloses() {
        Map<String, Object> sets = new HashMap<>();
        sets.put("set1", true);
        sets.put("set2", true);
        Map<String, Object> logic = new HashMap<>();
        logic.put("name", "Logic");
        logic.put("url", "https://images.example/logic.png");
        logic.put("sets", sets);
        Map<String, Object> ethics = new HashMap<>();
        ethics.put("name", "Ethics");
        ethics.put("url", "https://images.example/ethics.png");
        Map<String, Object> categories = new HashMap<>();
        categories.put("c1", logic);
        categories.put("c2", ethics);
        FirebaseDatabase.getInstance().getReference().child("Philosophy").setValue(categories);

        ActivityController<categories_act> controller = Robolectric.buildActivity(categories_act.class).setup();
        categories_act activity = controller.get();
        Support.idle();
        // The latest dialog is the loading one; it must exist but be hidden once loading is done.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertFalse(loading.isShowing());

        RecyclerView list = activity.findViewById(R.id.recycleviews);
        assertEquals(2, list.getAdapter().getItemCount());
        String[] names = {"Logic", "Ethics"};
        for (int i = 0; i < names.length; i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            assertEquals(names[i], ((TextView) row.itemView.findViewById(R.id.categoryName)).getText().toString());
        }

        // android.R.id.home is the id the action bar's up button reports.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        activity.onOptionsItemSelected(up);
        assertTrue(activity.isFinishing());
    }
}
