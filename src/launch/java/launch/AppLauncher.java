/*
 * Boots MainActivity under Robolectric against a CatalogueServer that serves the JSON file named
 * by the catalogue.data property. It then pumps the main looper with runUntil until navigation
 * reaches MainFragment and the mod list has an adapter. Last, it prints each tab title and each
 * card title. startCatalogue, currentFragment and runUntil are public static because AppTestBase
 * reuses them, so a change to their behaviour changes every test's waits.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import catalogue.CatalogueServer;
import fla.nidece.moder.house.R;
import pe.zalvotro.gister.presentation.MainActivity;
import pe.zalvotro.gister.presentation.fragment.MainFragment;

/**
 * Starts the app in Robolectric as a phone would (App, then MainActivity) against the catalogue
 * stand-in on the data file in -Dcatalogue.data, lets the splash run out, and prints what the main
 * screen shows. A launcher, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The server is started before the activity is built, so it is already listening when the
        // activity starts; without the property the file under stubs is used.
        CatalogueServer catalogue = startCatalogue(System.getProperty("catalogue.data", "stubs/catalogue/data/mods.json"));
        // setup() drives the activity through create, start, postCreate, resume and visible before
        // returning.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait's result is ignored here; if 30 seconds pass first, the cast below meets
        // whatever fragment is showing instead.
        runUntil(() -> currentFragment(activity) instanceof MainFragment, 30);
        MainFragment main = (MainFragment) currentFragment(activity);
        RecyclerView cards = activity.findViewById(R.id.recyclerMods);
        // FragmentCallback sets the adapter only when a mod list arrives, so a non-null adapter
        // marks the list as loaded.
        runUntil(() -> cards.getAdapter() != null, 15);
        TabLayout tabs = main.getBinding().tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        RecyclerView.Adapter adapter = cards.getAdapter();
        // If no adapter arrived within the wait, the count is zero and no card is printed.
        for (int i = 0; i < (adapter == null ? 0 : adapter.getItemCount()); i++) {
            // Holders are created and bound by hand, outside the RecyclerView's layout, so every
            // position is printed even if it would be off screen; view type 0 is used for all.
            RecyclerView.ViewHolder card = adapter.createViewHolder(cards, 0);
            adapter.bindViewHolder(card, i);
            System.out.println("card: " + ((TextView) card.itemView.findViewById(R.id.textViewModItemTitle)).getText());
        }
        catalogue.stop();
    }

    /**
     * A relative path resolves against the working directory; the caller owns the returned server
     * and stops it.
     */
    public static CatalogueServer startCatalogue(String dataFile) throws Exception {
        return CatalogueServer.start(Path.of(dataFile));
    }

    /** The fragment that the navHostFragment shows now. */
    public static Fragment currentFragment(MainActivity activity) {
        // The nav host keeps its destinations as child fragments and marks the one on screen as
        // primary; before any is marked, the result is null.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Runs the main looper, on its clock and in real time for the app's other threads, until the
     * condition holds or the seconds are up.
     */
    public static boolean runUntil(BooleanSupplier condition, int seconds) throws InterruptedException {
        // The deadline uses wall-clock time, not the looper's clock, so idleFor advancing the
        // looper clock cannot shorten the limit; seconds 5 gives a deadline 5000 ms from now.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Runs the main-looper tasks that fall due within the next 10 ms of looper time, so
            // posted and delayed main-thread work moves forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The real sleep gives background threads, such as the network ones, wall time to
            // finish and post back before the condition is checked again.
            Thread.sleep(10);
        }
        return true;
    }
}
