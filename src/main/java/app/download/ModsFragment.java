/*
 * Shows ModStore.allMods in a RecyclerView, with a progress bar in the same FrameLayout.
 * BindingFactory inflates fragment_mods on the first getBinding call and the lazy delegate keeps
 * that binding for onCreateView to return. onViewCreated registers a FragmentCallback with this
 * fragment on the store's data, bound to the view lifecycle, and leaves both views' visibility as
 * the layout sets it.
 */
package app.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentModsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import loader.FragmentCallback;
import app.mods.ModStore;

public final class ModsFragment extends Fragment {
    public static final int FLAG_INITIAL = 0;
    /**
     * The first getValue runs BindingFactory, and later calls return the same binding.
     */
    public final Lazy binding$delegate;

    public ModsFragment() {
        super();
        binding$delegate = LazyKt.lazy(new BindingFactory());
    }

    public final FragmentModsBinding getBinding() {
        return (FragmentModsBinding)this.binding$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = this.getBinding().root;
        return ((View)root);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ModStore.allMods.observe(this.getViewLifecycleOwner(), new FragmentCallback(this, 4));
    }

    public final class BindingFactory extends Lambda<FragmentModsBinding> implements Function0<FragmentModsBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public FragmentModsBinding invoke() {
            View rootView = ModsFragment.this.getLayoutInflater().inflate(fla.nidece.moder.house.R.layout.fragment_mods, null, false);
            // viewBindingIdentifier holds the id of the latest lookup, so the exception names
            // progressMods if the first lookup yields null, recyclerMods if only the second does.
            int viewBindingIdentifier = fla.nidece.moder.house.R.id.progressMods;
            var progressMods = (ProgressBar)t.d_2.u(rootView, viewBindingIdentifier);
            if (progressMods != null) {
                viewBindingIdentifier = fla.nidece.moder.house.R.id.recyclerMods;
                var recyclerMods = (RecyclerView)t.d_2.u(rootView, viewBindingIdentifier);
                if (recyclerMods != null) {
                    return new FragmentModsBinding((FrameLayout)rootView, progressMods, recyclerMods);
                }
            }

            // Reached only when a required child view is missing; getResourceName turns the
            // numeric id into a readable name.
            String resourceName = rootView.getResources().getResourceName(viewBindingIdentifier);
            NullPointerException error = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            throw (error);
        }
    }
}
