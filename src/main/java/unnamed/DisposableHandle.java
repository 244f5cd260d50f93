/*
 * Declares a single operation for releasing whatever the handle holds.
 */
package unnamed;

public interface DisposableHandle {

    void dispose();
}
