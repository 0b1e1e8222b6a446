/*
 * Shows ModStore.currentMods in a RecyclerView, with a progress bar in the same FrameLayout. The
 * first getBinding call runs BindingFactory, which inflates the layout and checks that both child
 * views exist, and onCreateView returns the binding's root. onViewCreated then registers a
 * FragmentCallback with this fragment on the store's data and swaps visibility from the progress
 * bar to the list.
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

import databinding.FragmentBestBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import loader.FragmentCallback;
import app.mods.ModStore;

public final class BestModsFragment extends Fragment {
    public static final int FLAG_INITIAL = 0;
    /**
     * Kotlin Lazy: the first getValue runs BindingFactory, and later calls return that same
     * binding, so the layout is inflated once per fragment instance.
     */
    public final Lazy binding$delegate;

    public BestModsFragment() {
        super();
        binding$delegate = LazyKt.lazy(new BindingFactory());
    }

    public final FragmentBestBinding getBinding() {
        return (FragmentBestBinding) this.binding$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = this.getBinding().root;
        return ((View) root);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ModStore.currentMods.observe(this.getViewLifecycleOwner(), new FragmentCallback(this, 2));
        // The list is shown at once, without waiting
        // for the first update.
        this.getBinding().progressMods.setVisibility(View.INVISIBLE);
        this.getBinding().recyclerMods.setVisibility(View.VISIBLE);
    }

    public final class BindingFactory extends Lambda<FragmentBestBinding> implements Function0<FragmentBestBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public FragmentBestBinding invoke() {
            // With a null parent and attachToRoot false the root comes back detached, and the
            // fragment system attaches the view returned by onCreateView.
            View rootView = BestModsFragment.this.getLayoutInflater().inflate(fla.nidece.moder.house.R.layout.fragment_best, null, false);
            int id = fla.nidece.moder.house.R.id.progressMods;
            // missingId holds the id being checked, so the exception names the absent view:
            // progressMods if the first lookup yields null, recyclerMods if only the second does.
            int missingId = id;
            ProgressBar progressMods = (ProgressBar) t.d_2.u(rootView, id);
            if (progressMods != null) {
                id = fla.nidece.moder.house.R.id.recyclerMods;
                missingId = id;
                RecyclerView recyclerMods = (RecyclerView) t.d_2.u(rootView, id);
                if (recyclerMods != null) {
                    return new FragmentBestBinding((FrameLayout) rootView, (ProgressBar) progressMods, (RecyclerView) recyclerMods);
                }
            }

            id = missingId;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
