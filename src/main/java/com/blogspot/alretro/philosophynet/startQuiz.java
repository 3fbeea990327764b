/*
 * Signs a user in with a Google account and then with Firebase Auth, using the account's ID token.
 * The sign-in button opens the Google picker, and its result returns through onActivityResult
 * under RC_SIGN_IN. firebaseAuthWithGoogle then turns the token into a Firebase credential. On
 * success, the user's "PhiloUser" document in Firestore gets the new photo if it exists or is
 * created if not, while the activity moves on to categories_act without waiting for that write. A
 * user already signed in is sent to MainActivity from onStart instead.
 */
package com.blogspot.alretro.philosophynet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class startQuiz extends AppCompatActivity {

    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code that tells this result apart from others in onActivityResult.
     */
    private static final int RC_SIGN_IN =101;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    private FirebaseFirestore firestore;

    /**
     * Runs on each start, so an already signed-in user is sent to MainActivity. This activity is
     * finished, so going back from MainActivity does not return here and open it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // mAuth is assigned in onCreate, which the Android lifecycle always runs before onStart,
        // so it is set here.
        currentUser=mAuth.getCurrentUser();
        if (currentUser!=null){
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_quiz);
        mAuth=FirebaseAuth.getInstance();
        firestore=FirebaseFirestore.getInstance();
        SignInButton signInButton= findViewById(R.id.signin);
        // Must run before any click, since signIn() uses the mGoogleSignInClient built here.
        CreateRequest();
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });

    }

    private void CreateRequest() {
        // Requesting the ID token with the web client id is what gives firebaseAuthWithGoogle a
        // token to use; without requestIdToken, getIdToken() returns null.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this,googleSignInOptions);
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent,RC_SIGN_IN);
    }

    //    Google sign In /
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // Throws ApiException when the picker is cancelled or fails, so the message is
                // shown and no Firebase sign-in starts.
                GoogleSignInAccount account =task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account.getIdToken());
            }catch (ApiException e){
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }
//  GOOGLE sign in /
    private void firebaseAuthWithGoogle(String idToken) {
        // The second argument is the access token, which a Google ID token credential does not
        // need.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken,null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(startQuiz.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d("ContentValues", "signInWithCredential:success");
                            FirebaseUser user = mAuth.getCurrentUser();

                            // Removes every "=s96-c" from the photo URL text. If the account has
                            // no photo, String.valueOf gives the string "null", which is stored as
                            // is.
                            String photo = String.valueOf(user.getPhotoUrl()).replaceAll("=s96-c","");
                            Toast.makeText(startQuiz.this, "Log In Successful", Toast.LENGTH_SHORT).show();
                            String uid =mAuth.getCurrentUser().getUid();
                            // Keyed by the Firebase uid, so each user has at most one profile
                            // document and repeat logins reach the same one.
                            firestore.collection("PhiloUser").document(uid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                    if (task.isSuccessful()){
                                        if (task.getResult().exists()){
                                            // Returning users only get the photo updated, so their
                                            // stored scores and other fields stay as they were.
                                            firestore.collection("PhiloUser").document(uid).update("photo",photo);
                                            Toast.makeText(startQuiz.this, "Welcome Back "+user.getDisplayName(), Toast.LENGTH_SHORT).show();
                                        }else {
                                            // New profiles start with the text "false" and seven
                                            // 0L values; set() writes the whole document.
                                            PhiloUser philoUser =new PhiloUser(user.getDisplayName(),user.getEmail(),photo,"false",0L,0L,0L,0L,0L,0L,0L);
                                            firestore.collection("PhiloUser").document(uid).set(philoUser).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {
                                                    if (task.isSuccessful()){
                                                        Toast.makeText(startQuiz.this, "Data load Successfully", Toast.LENGTH_SHORT).show();
                                                    }else {
                                                        Toast.makeText(startQuiz.this, task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                                    }

                                                }
                                            });
                                        }
                                    }else {
                                        Toast.makeText(startQuiz.this, task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                            // Runs right after the Firestore read starts, not inside its callback,
                            // so navigation does not wait for the profile read or write. Their
                            // toasts may appear over the next screen.
                            startActivity(new Intent(startQuiz.this,categories_act.class));
                            // Finished so that going back from categories_act does not return to
                            // the sign-in screen.
                            finish();

                        }
                        else {
                            // If sign in fails, display a message to the user.
                            Toast.makeText(startQuiz.this, task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            Log.w("ContentValues", "signInWithCredential:failure", task.getException());
                        }
                    }
                });
    }

}
