/*
 * Passes ViewHolderImpl instances to ViewHolderFactoryHost through its creator interface,
 * forwarding every argument straight to the constructor and keeping no state.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ViewHolderFactory implements ViewHolderFactoryHost.ViewHolderCreator {
    @NonNull
    @Override
    public ViewHolder create(@NonNull ImageLoader imageLoader, @NonNull ViewHolderParams viewHolderParams,
                         @NonNull ViewHolderCallback viewHolderCallback, @NonNull Context context) {
        return new ViewHolderImpl(imageLoader, viewHolderParams, viewHolderCallback, context);
    }
}
