/*
 * Holder for the root, progress bar and list of fragment_mods. It is not final so that
 * FragmentBestBinding can extend it. FragmentCallback fills recyclerMods and hides progressMods
 * when a list arrives.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_mods. */
public class FragmentModsBinding {
    public final FrameLayout root;
    public final ProgressBar progressMods;
    public final RecyclerView recyclerMods;

    public FragmentModsBinding(FrameLayout root, ProgressBar progressMods, RecyclerView recyclerMods) {
        this.root = root;
        this.progressMods = progressMods;
        this.recyclerMods = recyclerMods;
    }
}
