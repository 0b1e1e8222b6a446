/*
 * Holds the root layout and progress bar of fragment_splash, both given by the caller; the class
 * itself inflates and finds nothing.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

/** The views of fragment_splash. */
public final class FragmentSplashBinding {
    public final LinearLayoutCompat root;
    public final ProgressBar progressBarSplash;

    public FragmentSplashBinding(LinearLayoutCompat root, ProgressBar progressBarSplash) {
        this.root = root;
        this.progressBarSplash = progressBarSplash;
    }
}
