/*
 * A ResultFuture subtype adding no members of its own.
 */
package threads;

import futures.ResultFuture;

public class TaskFuture extends ResultFuture {
}
