package unnamed;

/** Options of one ad request (XYAdHandler, the loaders). */
public class AdConfig {
}
