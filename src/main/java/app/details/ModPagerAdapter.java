/*
 * ViewPager2 adapter that serves pages from a fixed list of fragments created in advance, one page
 * per list entry and in list order.
 */
package app.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class ModPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public ModPagerAdapter(List<? extends Fragment> list, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // The list is kept by reference, so its size and order decide the page count and
        // positions.
        this.fragments = (List<Fragment>) list;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance for the position instead of building a new fragment.
        return this.fragments.get(position);
    }
}
