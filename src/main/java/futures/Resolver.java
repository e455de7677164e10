/*
 * TimeoutResolver implements it by forwarding its future's outcome into the given completer.
 */
package futures;

/** Hands the completer of a new future to its producer; returns a label for it. */
public interface Resolver {
    Object attachCompleter(Completer completer);
}
