// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served by the registry).
// The app only signs the Firebase user out on logout; no Firebase sign-in happens here, so the
// stand-in keeps whether a user is signed in and forgets it on signOut().
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private boolean signedIn;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
        signedIn = false;
    }
}
