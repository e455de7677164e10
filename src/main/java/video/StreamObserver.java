/*
 * Declares only a type parameter and no members.
 */
package video;

public class StreamObserver<T> {
}
