// Stands in for the sign-in service's FirebaseAuth: only its auth-state listener list authStateListeners.
package com.google.firebase.auth;

import authlistener.AuthListener;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    /**
     * Public here, while the real FirebaseAuth exposes no listener list.
     */
    public final Object authStateListeners = new CopyOnWriteArrayList<AuthListener>();
}
