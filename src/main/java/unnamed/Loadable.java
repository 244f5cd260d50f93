/*
 * Ad component that can report whether its content has finished loading.
 */
package unnamed;

public interface Loadable extends AdComponent {
     boolean isLoaded();
}
