package unnamed;

/** Told of a view holder's events. */
public interface ViewHolderCallback {
}
