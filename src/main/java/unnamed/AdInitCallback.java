package unnamed;

/** Told when an ad source has set itself up (AdRequestInfo.init). */
public interface AdInitCallback {
}
