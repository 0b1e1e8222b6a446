/*
 * Shows a two-page tabbed screen: a ViewPager2 driven by ModPagerAdapter over ModsFragment and
 * BestModsFragment, and a TabLayout titled from the main and fav strings. The view binding is
 * inflated lazily on the first getBinding call, and onCreateView returns its root. onViewCreated
 * then sets the adapter and attaches a TabLayoutMediator, which uses FavoriteTabBinder over the
 * titles list.
 */
package pe.zalvotro.gister.presentation.fragment;

import app.details.ModPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import databinding.FragmentMainBinding;

import java.util.List;

import m4.a_2;

import app.mods.FavoriteTabBinder;

import n4.e_2;

import app.download.BestModsFragment;
import app.download.ModsFragment;

import t.d_2;

import kotlin.collections.CollectionsKt;

public final class MainFragment extends Fragment {

    public static final int FLAGS;

    /**
     * Holds the FragmentMainBinding once InflateBinding has run; the Kotlin lazy keeps that single
     * instance for the fragment's life.
     */
    public final Lazy binding;

    static {
        FLAGS = 0;
    }

    public MainFragment() {
        // inflates the view binding on first access
        final class InflateBinding extends e_2 implements a_2 {
            @Override
            public Object e() {
                // A null parent with false leaves the root unattached here; the fragment framework
                // attaches the view that onCreateView returns.
                View inflate = MainFragment.this.getLayoutInflater().inflate(fla.nidece.moder.house.R.layout.fragment_main, null, false);
                // i tracks the id being looked up, so the exception names the first missing view:
                // tabLayout if absent, otherwise viewPager.
                int i = fla.nidece.moder.house.R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) d_2.u(inflate, fla.nidece.moder.house.R.id.tabLayout);
                if (tabLayout != null) {
                    i = fla.nidece.moder.house.R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) d_2.u(inflate, fla.nidece.moder.house.R.id.viewPager);
                    if (viewPager != null) {
                        return new FragmentMainBinding((LinearLayoutCompat) inflate, tabLayout, viewPager);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }

            public InflateBinding() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new InflateBinding());
    }

    public final FragmentMainBinding getBinding() {
        return (FragmentMainBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d_2.o(inflater, "inflater");
        LinearLayoutCompat root = getBinding().root;
        d_2.n(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        d_2.o(view, "view");
        // With saving off, the pager does not restore its own state from the saved instance, and
        // the adapter set below starts it fresh each time.
        getBinding().viewPager.setSaveEnabled(false);
        ViewPager2 viewPager2 = getBinding().viewPager;
        // Page order is fixed: ModsFragment is at index 0 and BestModsFragment at 1. The titles
        // below must stay in the same order.
        List fragments = CollectionsKt.listOf(new Fragment[]{new ModsFragment(), new BestModsFragment()});
        FragmentManager childFragmentManager = getChildFragmentManager();
        d_2.n(childFragmentManager, "childFragmentManager");
        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        d_2.n(lifecycle, "lifecycle");
        viewPager2.setAdapter(new ModPagerAdapter(fragments, childFragmentManager, lifecycle));
        List titles = CollectionsKt.listOf(new String[]{getString(fla.nidece.moder.house.R.string.main), getString(fla.nidece.moder.house.R.string.fav)});
        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 viewPager = getBinding().viewPager;
        // attach makes one tab per adapter page and keeps tab selection and paging in step;
        // FavoriteTabBinder gets the titles list to configure each tab.
        new TabLayoutMediator(tabLayout, viewPager, new FavoriteTabBinder(titles)).attach();
    }
}
