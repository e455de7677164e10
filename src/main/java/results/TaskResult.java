/*
 * Class with no fields or methods.
 */
package results;

public class TaskResult {
}
