// Stand-in for MultiType 3.x (me.drakeet.multitype), which no registry serves: a RecyclerView
// adapter that shows each item with the ItemViewBinder registered for the item's class; one
// class may map to several binders, one of which a ClassLinker picks per item.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** One registration: an item class, one of its binders, and the linker that chooses among them. */
    private static final class Type {
        final Class<?> itemClass;
        final ItemViewBinder<?, ?> binder;
        final ClassLinker<?> linker;

        Type(Class<?> itemClass, ItemViewBinder<?, ?> binder, ClassLinker<?> linker) {
            this.itemClass = itemClass;
            this.binder = binder;
            this.linker = linker;
        }
    }

    /** A view type is an index into this list. */
    private final List<Type> types = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    public <T> void register(@NonNull Class<? extends T> itemClass, @NonNull ItemViewBinder<T, ?> binder) {
        removeTypes(itemClass);
        addType(itemClass, binder, null);
    }

    /** One class, several binders: continue with to(..) and withClassLinker(..). */
    @NonNull
    public <T> OneToManyFlow<T> register(@NonNull Class<? extends T> itemClass) {
        removeTypes(itemClass);
        return new OneToManyFlow<>(itemClass);
    }

    public final class OneToManyFlow<T> {
        private final Class<? extends T> itemClass;
        private ItemViewBinder<T, ?>[] binders;

        OneToManyFlow(Class<? extends T> itemClass) {
            this.itemClass = itemClass;
        }

        @SafeVarargs
        @NonNull
        public final OneToManyFlow<T> to(@NonNull ItemViewBinder<T, ?>... binders) {
            this.binders = binders;
            return this;
        }

        public void withClassLinker(@NonNull ClassLinker<T> linker) {
            for (ItemViewBinder<T, ?> binder : binders) {
                addType(itemClass, binder, linker);
            }
        }
    }

    private void addType(Class<?> itemClass, ItemViewBinder<?, ?> binder, ClassLinker<?> linker) {
        binder.adapter = this;
        types.add(new Type(itemClass, binder, linker));
    }

    private void removeTypes(Class<?> itemClass) {
        for (int i = types.size() - 1; i >= 0; i--) {
            if (types.get(i).itemClass == itemClass) {
                types.remove(i);
            }
        }
    }

    /** The list is kept, not copied: later changes to it show after a notify call. */
    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    @NonNull
    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int first = firstTypeOf(item.getClass());
        if (first < 0) {
            throw new IllegalStateException("No ItemViewBinder registered for " + item.getClass().getName());
        }
        ClassLinker linker = types.get(first).linker;
        if (linker == null) {
            return first;
        }
        Class<?> binderClass = linker.index(position, item);
        for (int i = first; i < types.size() && types.get(i).itemClass == types.get(first).itemClass; i++) {
            if (types.get(i).binder.getClass() == binderClass) {
                return i;
            }
        }
        throw new IllegalStateException(binderClass.getName() + " is not among the binders registered for "
                + item.getClass().getName());
    }

    /** The registration for the item's own class, else for the nearest registered super type. */
    private int firstTypeOf(Class<?> itemClass) {
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).itemClass == itemClass) {
                return i;
            }
        }
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).itemClass.isAssignableFrom(itemClass)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return types.get(viewType).binder.onCreateViewHolder(inflater, parent);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewBinder binder = types.get(holder.getItemViewType()).binder;
        binder.onBindViewHolder(holder, items.get(position));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ItemViewBinder binder = types.get(holder.getItemViewType()).binder;
        binder.onViewAttachedToWindow(holder);
    }
}
