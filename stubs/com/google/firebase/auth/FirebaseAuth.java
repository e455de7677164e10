// Stands in for the sign-in service's FirebaseAuth: only its auth-state listener list c.
package com.google.firebase.auth;

import authlistener.AuthListener;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public final Object c = new CopyOnWriteArrayList<AuthListener>();
}
