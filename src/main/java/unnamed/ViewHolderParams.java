package unnamed;

/** The settings a view holder is made with. */
public class ViewHolderParams {
}
