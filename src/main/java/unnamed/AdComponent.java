package unnamed;

/** A part of the ad layer (Loadable is one). */
public interface AdComponent {
}
