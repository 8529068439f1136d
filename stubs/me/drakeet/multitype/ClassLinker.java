// Stand-in for MultiType 3.x (me.drakeet.multitype), which no registry serves: picks, for one
// item, which of the binders registered for its class shows it.
package me.drakeet.multitype;

import androidx.annotation.NonNull;

public interface ClassLinker<T> {

    @NonNull
    Class<? extends ItemViewBinder<T, ?>> index(int position, @NonNull T item);
}
