/*
 * Holds the three views of fragment_main. The tests switch to the favourites page through
 * viewPager, and the launcher reads tab titles from tabLayout.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** The views of fragment_main. */
public final class FragmentMainBinding {
    public final LinearLayoutCompat root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentMainBinding(LinearLayoutCompat root, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
