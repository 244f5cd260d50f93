package unnamed;

/** A view holder made by a ViewHolderFactoryHost.ViewHolderCreator. */
public interface ViewHolder {
}
