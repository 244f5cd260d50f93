package unnamed;

import android.content.Context;

/** The view holder ViewHolderFactory makes: keeps its image loader, settings, callback and context. */
public class ViewHolderImpl implements ViewHolder {
    final ImageLoader imageLoader;
    final ViewHolderParams params;
    final ViewHolderCallback callback;
    final Context context;

    public ViewHolderImpl(ImageLoader imageLoader, ViewHolderParams params, ViewHolderCallback callback,
                          Context context) {
        this.imageLoader = imageLoader;
        this.params = params;
        this.callback = callback;
        this.context = context;
    }
}
