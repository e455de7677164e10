// Stand-in for the androidx.credentials play-services HiddenActivity, whose library is not served here.
package androidx.credentials.playservices;

public class HiddenActivity {
    public static int c;
}
