/*
 * Base for the app tests. Each test gets a new CatalogueServer on the test data file. Every
 * activity started through start is recorded, so closeApp can destroy it before the server stops.
 * The helpers wait with AppLauncher.runUntil and fail through assertTrue on timeout. The main
 * screen's child fragments serve as the mods list first and the favourites list second, once that
 * tab is selected.
 */
package app;

import static launch.AppLauncher.runUntil;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.details.ModListAdapter;
import app.download.BestModsFragment;
import app.download.ModsFragment;
import catalogue.CatalogueServer;
import launch.AppLauncher;
import pe.zalvotro.gister.presentation.MainActivity;
import pe.zalvotro.gister.presentation.fragment.MainFragment;
import pe.zalvotro.gister.presentation.fragment.ModDetailsFragment;

/** Starts the app as the launcher does, against the catalogue stand-in with the tests' data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected CatalogueServer catalogue;
    /**
     * Kept in start order; the last entry is the app that closeLast and recreateLast act on.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void startCatalogue() throws Exception {
        catalogue = AppLauncher.startCatalogue("src/test/resources/catalogue/mods.json");
    }

    @After
    public void closeApp() {
        // Only apps still recorded are torn down, so one already closed by closeLast is not
        // destroyed a second time.
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        catalogue.stop();
    }

    protected MainActivity start() {
        // The controller is recorded only after setup() has brought the activity to resumed and
        // visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the app and lets the splash run out into the main screen. */
    protected MainActivity startToMainScreen() throws Exception {
        MainActivity activity = start();
        assertTrue(runUntil(() -> current(activity) instanceof MainFragment, 30));
        return activity;
    }

    /** Closes the app that was started last, as a user who leaves it. */
    protected void closeLast() {
        // Removing the entry keeps closeApp from destroying it again; with no app started, index
        // -1 throws.
        started.remove(started.size() - 1).pause().stop().destroy();
    }

    /** Recreates the app that was started last, as a rotation does, and gives its new activity. */
    protected MainActivity recreateLast() {
        // The controller stays recorded and now holds the new activity, so closeApp later destroys
        // that one.
        return started.get(started.size() - 1).recreate().get();
    }

    /** The main list's cards, once they are laid out. */
    protected static RecyclerView modCards(MainActivity activity) throws Exception {
        MainFragment main = (MainFragment) current(activity);
        // The pager adds its page fragments to MainFragment's child manager only once it lays them
        // out, so the first page is waited for here.
        assertTrue(runUntil(() -> !main.getChildFragmentManager().getFragments().isEmpty(), 5));
        RecyclerView cards = ((ModsFragment) main.getChildFragmentManager().getFragments().get(0)).getBinding().recyclerMods;
        // Waits for both the adapter and a laid-out position 0, since card reads only view holders
        // that are attached.
        assertTrue(runUntil(() -> cards.getAdapter() != null && cards.findViewHolderForAdapterPosition(0) != null, 15));
        return cards;
    }

    protected static ModListAdapter.ModViewHolder card(RecyclerView cards, int position) {
        // Gives null for a position that has no laid-out holder, so callers first wait through
        // modCards.
        return (ModListAdapter.ModViewHolder) cards.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the card at that position in the main list and waits for the details screen. */
    protected static ModDetailsFragment openDetails(MainActivity activity, int position) throws Exception {
        card(modCards(activity), position).itemView.performClick();
        // Waiting for isResumed as well as the type means the details fragment's view and binding
        // are ready before the test uses them.
        assertTrue(runUntil(() -> current(activity) instanceof ModDetailsFragment && current(activity).isResumed(), 5));
        return (ModDetailsFragment) current(activity);
    }

    /** Selects the fav tab and gives its list once it has an adapter. */
    protected static RecyclerView favouriteCards(MainFragment main) throws Exception {
        // Page 1 is the favourites tab; its fragment exists only after it is selected, hence the
        // wait for a second child fragment.
        main.getBinding().viewPager.setCurrentItem(1);
        assertTrue(runUntil(() -> main.getChildFragmentManager().getFragments().size() == 2, 5));
        RecyclerView favourites = ((BestModsFragment) main.getChildFragmentManager().getFragments().get(1)).getBinding().recyclerMods;
        assertTrue(runUntil(() -> favourites.getAdapter() != null, 15));
        return favourites;
    }

    /** The activity's own preferences, where the favourite ids are saved. */
    protected static SharedPreferences preferences() {
        // Opened by MainActivity's class name, this is the store that Favorites reads through
        // Activity.getPreferences, and the test reaches it without an activity.
        return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.class.getName(), Context.MODE_PRIVATE);
    }

    protected static Fragment current(MainActivity activity) {
        return AppLauncher.currentFragment(activity);
    }
}
