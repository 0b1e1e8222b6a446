/*
 * RecyclerView adapter that shows each ModFile's name in a single-TextView row and reports row
 * clicks as ModFile objects. A click goes from the row's ItemClickListener in mode 0 to the
 * holder's onPositionClick. That callback is a FileItemClickHandler, which looks up the item by
 * position and invokes onItemClick. The adapter keeps the list it is given rather than a copy, so
 * changes to that list show up here.
 */
package app.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c4.g_2;

import fla.nidece.moder.house.R;

import java.util.List;

import m3.SingleViewBinding;

import m4.l;

import t.d_2;

import model.ModFile;

public final class FileListAdapter extends RecyclerView.Adapter {
    public final List<ModFile> items;
    public final l<ModFile, g_2> onItemClick;

    public FileListAdapter(List<ModFile> items, l<? super ModFile, g_2> function1) {
        this.items = items;
        this.onItemClick = (l<ModFile, g_2>) function1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FileViewHolder holder = (FileViewHolder) viewHolder;
        d_2.o(holder, "holder");
        ((TextView) holder.binding.root).setText(items.get(i).name);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        d_2.o(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        d_2.n(inflate, "itemView");
        // Each holder gets its own handler bound to this adapter, so a position resolves against
        // the current items list.
        return new FileViewHolder(inflate, new FileItemClickHandler(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final l<Integer, g_2> onPositionClick;
        public final SingleViewBinding binding;

        public FileViewHolder(View view, l<? super Integer, g_2> function1) {
            super(view);
            this.onPositionClick = (l<Integer, g_2>) function1;
            // The inflated item_file root is cast to TextView, so that layout's root must be a
            // TextView or construction throws ClassCastException.
            TextView textView = (TextView) view;
            this.binding = new SingleViewBinding(textView, 3);
            // Mode 0 makes ItemClickListener forward this holder's adapter position to
            // onPositionClick.
            textView.setOnClickListener(new ItemClickListener(this, 0));
        }
    }
}
