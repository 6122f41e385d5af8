// Stand-in for Firebase Authentication's signed-in user (com.google.firebase.auth.FirebaseUser);
// see FirebaseAuth.java in this folder.
package com.google.firebase.auth;

public final class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
