/*
 * RecyclerView adapter for Mod cards, each showing a title and an image loaded with Coil, with
 * clicks reported as Mod objects. onCreateViewHolder inflates item_mod and gives each holder a
 * ModItemClickHandler. The holder binds four child views by id. The card gets a
 * ButtonClickListener, and the button gets a NavigateClickListener in mode 0, which forwards the
 * adapter position to that handler. The handler then looks up the Mod and calls onModClick.
 * onBindViewHolder fills in the title and queues an image request, either for the mod's URL or for
 * a local placeholder.
 */
package app.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import fla.nidece.moder.house.R;

import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import m4.l;

import t.d_2;

import t5.ItemModBinding;

import model.Mod;

/**
 * The adapter keeps the given mods list rather than a copy, so positions always index into the
 * caller's current list.
 */
public final class ModListAdapter extends RecyclerView.Adapter {
    public final List<Mod> mods;
    public final l<Mod, c4.g_2> onModClick;

    public ModListAdapter(List<Mod> list, l<? super Mod, c4.g_2> function1) {
        this.mods = list;
        this.onModClick = (l<Mod, c4.g_2>) function1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        d_2.o(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mod, parent, false);
        d_2.n(inflate, "itemView");
        // One handler per holder, bound to this adapter, so a position resolves against the
        // current mods list.
        final ModItemClickHandler onPositionClick = new ModItemClickHandler(this);
        return new ModViewHolder(inflate, onPositionClick);
    }

    public final class ModViewHolder extends RecyclerView.ViewHolder {
        public final l<Integer, c4.g_2> onPositionClick;
        public final ItemModBinding binding;

        public ModViewHolder(View view, l<? super Integer, c4.g_2> function1) {
            super(view);
            this.onPositionClick = (l<Integer, c4.g_2>) function1;
            // i tracks the id being looked up, so the exception below names the first view that
            // was not found.
            int i = R.id.buttonModItem;
            MaterialButton materialButton = (MaterialButton) d_2.u(view, R.id.buttonModItem);
            if (materialButton != null) {
                i = R.id.guideline;
                Guideline guideline = (Guideline) d_2.u(view, R.id.guideline);
                if (guideline != null) {
                    i = R.id.imageViewModItem;
                    ImageView imageView = (ImageView) d_2.u(view, R.id.imageViewModItem);
                    if (imageView != null) {
                        i = R.id.textViewModItemTitle;
                        TextView textView = (TextView) d_2.u(view, R.id.textViewModItemTitle);
                        if (textView != null) {
                            // The root is cast to CardView, so item_mod's root must be a CardView
                            // or construction throws ClassCastException.
                            this.binding = new ItemModBinding((CardView) view, materialButton, guideline, imageView, textView);
                            view.setOnClickListener(new ButtonClickListener(this, 0));
                            // Mode 0 makes NavigateClickListener forward this holder's adapter
                            // position through onPositionClick.
                            materialButton.setOnClickListener(new NavigateClickListener(this, 0));
                            return;
                        }
                    }
                }
            }
            // Reached only when a lookup finds nothing; e.g. if buttonModItem exists but guideline
            // does not, i holds the guideline id and the message names that resource.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns ModViewHolder instances.
        ModViewHolder holder = (ModViewHolder) viewHolder;
        d_2.o(holder, "holder");
        final Mod mod = this.mods.get(i);
        ItemModBinding binding = holder.binding;
        binding.textViewModItemTitle.setText(mod.title);
        String str = mod.imageUrl;
        // A null or empty imageUrl loads the placeholder drawable itself as the image; a non-empty
        // URL loads remotely, with the placeholder shown until it finishes.
        if (str == null || str.length() == 0) {
            ImageView imageView = binding.imageViewModItem;
            d_2.n(imageView, "binding.imageViewModItem");
            Context context = imageView.getContext();
            d_2.n(context, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
            ImageLoader imageLoader = Coil.imageLoader(context);
            Integer valueOf = Integer.valueOf(R.drawable.placeholder_mod_item);
            Context context2 = imageView.getContext();
            d_2.n(context2, "context");
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
            imageRequestBuilder.data(valueOf);
            // With the ImageView as target, the queued request sets the drawable when it
            // completes, and enqueue returns without waiting.
            imageRequestBuilder.target(imageView);
            imageLoader.enqueue(imageRequestBuilder.build());
        } else {
            ImageView imageView2 = binding.imageViewModItem;
            d_2.n(imageView2, "binding.imageViewModItem");
            String imageUrl = mod.imageUrl;
            Context context3 = imageView2.getContext();
            d_2.n(context3, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
            ImageLoader imageLoader2 = Coil.imageLoader(context3);
            Context context4 = imageView2.getContext();
            d_2.n(context4, "context");
            ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(context4);
            imageRequestBuilder2.data(imageUrl);
            imageRequestBuilder2.target(imageView2);
            // Only the URL branch sets a placeholder, because the other branch already loads that
            // drawable as its data.
            imageRequestBuilder2.placeholder(R.drawable.placeholder_mod_item);
            imageLoader2.enqueue(imageRequestBuilder2.build());
        }
    }

    @Override
    public int getItemCount() {
        return this.mods.size();
    }
}
