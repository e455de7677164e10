/*
 * Callback told when the Firebase authentication state changes.
 */
package authlistener;

import com.google.firebase.auth.FirebaseAuth;

public interface AuthListener {
    void onAuthChanged(FirebaseAuth auth);
}
