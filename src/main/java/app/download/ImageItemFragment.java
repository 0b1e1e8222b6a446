/*
 * Displays one image from a URL in a single ImageView. The constructor puts the URL into the
 * fragment arguments, and BindingFactory lazily inflates the item_img layout, whose root is the
 * ImageView itself, for onCreateView to return. onViewCreated builds a Coil request for the URL
 * with a placeholder and enqueues it on the loader for the view's context, so loading does not
 * block the caller.
 */
package app.download;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import databinding.ItemImgBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ImageItemFragment extends Fragment {
    /**
     * Constructor value, null after the no-argument constructor; onViewCreated reads the URL from
     * the arguments bundle instead.
     */
    public final String imageUrl;
    public final Lazy binding$delegate;

    // The system re-creates a fragment through its no-argument constructor and hands it the saved
    // arguments, so the URL is kept there too.
    public ImageItemFragment() {
        this(null);
    }

    public ImageItemFragment(String imgUrl) {
        super();
        this.imageUrl = imgUrl;
        this.binding$delegate = LazyKt.lazy(new BindingFactory());
        Bundle arguments = new Bundle();
        arguments.putString("imageUrl", imgUrl);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView root = ((ItemImgBinding) this.binding$delegate.getValue()).root;
        return (View) root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView $this$load$iv = ((ItemImgBinding) this.binding$delegate.getValue()).root;
        // The bundle, not the field, is the source here, so a re-created fragment still loads its
        // image.
        Object data$iv = requireArguments().getString("imageUrl");
        ImageLoader imageLoader$iv = Coil.imageLoader($this$load$iv.getContext());
        Context context = $this$load$iv.getContext();
        // The request targets the root ImageView and loads the URL through the loader for this
        // view's context.
        ImageRequest.Builder builder$iv = new ImageRequest.Builder(context);
        builder$iv.data(data$iv);
        builder$iv.target($this$load$iv);
        // The placeholder stays in the ImageView until the request completes.
        builder$iv.placeholder(fla.nidece.moder.house.R.drawable.placeholder_mod_item);
        imageLoader$iv.enqueue(builder$iv.build());
    }

    public final class BindingFactory extends Lambda<ItemImgBinding> implements Function0<ItemImgBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public ItemImgBinding invoke() {
            View rootView = ImageItemFragment.this.getLayoutInflater().inflate(fla.nidece.moder.house.R.layout.item_img, null, false);
            // The layout root must be an ImageView, since the cast below throws otherwise; there
            // are no child views to check.
            Objects.requireNonNull(rootView, "rootView");
            return new ItemImgBinding((ImageView) rootView);
        }
    }
}
