/*
 * Shows a splash layout with a progress bar. Once the view exists, it launches LoadAppCoroutine on
 * the IO dispatcher, in a scope built from the main dispatcher plus this fragment's job, and
 * onDestroy cancels that job. The binding is inflated lazily on first access. Two class-wide
 * random values are drawn once, when the class is initialized.
 */
package pe.zalvotro.gister.presentation.fragment;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import databinding.FragmentSplashBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.NoSuchElementException;

import m4.a_2;

import n4.e_2;

import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

import random.RandomBase;

import app.download.LoadAppCoroutine;

import t.d_2;


public final class SplashFragment extends Fragment {

    public static final long SPLASH_DELAY_MS;

    public static final int SPLASH_JITTER;

    public final Lazy binding;

    public final CompletableJob job;

    static {
        // LongRange includes both ends, so 5000..5500 spans 501 possible values, drawn through
        // d_2.E with RandomBase.Default.
        LongRange delayRange = new LongRange(5000, 5500L);
        RandomBase.DefaultRandom random = RandomBase.Default;
        long delay;
        try {
            delay = d_2.E(random, delayRange);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the draw is rethrown as NoSuchElementException with
            // the same message; any throw here fails class initialization.
            throw new NoSuchElementException(e.getMessage());
        }
        SPLASH_DELAY_MS = delay;
        // IntRange 50..55 also includes both ends, giving six possible values.
        SPLASH_JITTER = d_2.G(new IntRange(50, 55), random);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d_2.o(inflater, "inflater");
        LinearLayoutCompat root = ((FragmentSplashBinding) this.binding.getValue()).root;
        d_2.n(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        // Cancelling the job before super.onDestroy also cancels the coroutine launched in
        // onViewCreated, because the job is part of that scope.
        this.job.cancel(null);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        d_2.o(view, "view");
        // LoadAppCoroutine gets this fragment, and its context includes job, so onDestroy acts on the
        // work started here.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job)), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadAppCoroutine(this, null));
    }

    public SplashFragment() {
        // inflates the view binding on first access
        final class InflateBinding extends e_2 implements a_2 {
            @Override
            public Object e() {
                View inflate = SplashFragment.this.getLayoutInflater()
                        .inflate(fla.nidece.moder.house.R.layout.fragment_splash, null, false);
                // Only the progress bar is looked up; a layout without it ends in the
                // NullPointerException that names that id.
                ProgressBar progressBarSplash = (ProgressBar) d_2.u(inflate, fla.nidece.moder.house.R.id.progressBarSplash);
                if (progressBarSplash != null) {
                    return new FragmentSplashBinding((LinearLayoutCompat) inflate, progressBarSplash);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(fla.nidece.moder.house.R.id.progressBarSplash)));
            }

            public InflateBinding() {
                super(0);
            }
        }
        // Inflation waits until onCreateView first reads the binding, when the fragment can supply
        // a layout inflater.
        binding = LazyKt.lazy(new InflateBinding());
        // Each fragment instance gets its own job.
        job = d_2.d(null, 1, null);
    }
}
