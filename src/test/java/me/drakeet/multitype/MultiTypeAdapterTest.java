package me.drakeet.multitype;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home screen's room list and the router's device list map one item class to several
 * binders and let a ClassLinker pick one per item; other classes keep their own binder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiTypeAdapterTest {

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    /** Shows the item's text, prefixed with the binder's tag. */
    static class TagBinder<T> extends ItemViewBinder<T, Holder> {
        private final String tag;

        TagBinder(String tag) {
            this.tag = tag;
        }

        @NonNull
        @Override
        protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(new TextView(parent.getContext()));
        }

        @Override
        protected void onBindViewHolder(@NonNull Holder holder, @NonNull T item) {
            ((TextView) holder.itemView).setText(tag + ":" + item);
        }
    }

    static class HintBinder extends TagBinder<Integer> {
        HintBinder() {
            super("hint");
        }
    }

    static class RowBinder extends TagBinder<Integer> {
        RowBinder() {
            super("row");
        }
    }

    @Test
    public void theLinkerPicksTheBinderOfEachItem() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(Integer.class).to(new HintBinder(), new RowBinder())
                .withClassLinker((position, item) -> item == 3 ? HintBinder.class : RowBinder.class);
        adapter.register(String.class, new TagBinder<String>("text"));
        Items items = new Items();
        items.add(3);
        items.add("a");
        items.add(5);
        adapter.setItems(items);

        assertEquals("hint:3", shown(adapter, 0));
        assertEquals("text:a", shown(adapter, 1));
        assertEquals("row:5", shown(adapter, 2));
    }

    private static String shown(MultiTypeAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }
}
