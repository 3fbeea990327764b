/*
 * Stand-in for Firebase Authentication, which no registry that this build reaches serves: a local
 * sign-in service. It starts signed out; a credential made from a Google ID token signs its user in.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Reads the user from the claims of the credential's ID token (a JWT: header.payload.signature). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            // The signature is never checked here; Firebase verifies the token on its server.
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(payload, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP),
                    StandardCharsets.UTF_8));
            final FirebaseUser user = new FirebaseUser(claims.getString("sub"), claims.optString("name", null),
                    claims.optString("email", null), claims.optString("picture", null));
            currentUser = user;
            return Tasks.forResult(new AuthResult() {
                @Override
                public FirebaseUser getUser() {
                    return user;
                }
            });
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The ID token cannot be read", e));
        }
    }

    public void signOut() {
        currentUser = null;
    }
}
