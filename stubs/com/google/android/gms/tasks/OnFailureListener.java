// Stand-in for the Google Play services OnFailureListener callback.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
