// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), a sign-in service
// that is not served here. No user is signed in until a test's own call to signInForTest.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in a user with this email (null signs out). Only tests call it. */
    public static void signInForTest(String email) {
        currentUser = email == null ? null : new FirebaseUser(email);
    }
}
