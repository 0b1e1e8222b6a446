/*
 * Forwards everything to FragmentModsBinding, so code typed on the parent, as in FragmentCallback,
 * reads recyclerMods and progressMods from either binding.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_best, the same layout as fragment_mods. */
public final class FragmentBestBinding extends FragmentModsBinding {

    public FragmentBestBinding(FrameLayout root, ProgressBar progressMods, RecyclerView recyclerMods) {
        super(root, progressMods, recyclerMods);
    }
}
