package unnamed;

import android.content.Context;

/** Hosts the maker of view holders (ViewHolderFactory). */
public interface ViewHolderFactoryHost {
    interface ViewHolderCreator {
        ViewHolder create(ImageLoader imageLoader, ViewHolderParams viewHolderParams,
                          ViewHolderCallback viewHolderCallback, Context context);
    }
}
