/*
 * A signed-in user, known here only by its uid string.
 */
package accounts;

/** A signed-in user. */
public class User {
    public String uid;
}
