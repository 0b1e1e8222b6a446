/*
 * Starts the app against the test catalogue and checks four things: the splash bar, the hand-off
 * to the main screen, the order the catalogue loads in, and the main screen's mod list and
 * favourites tab. Tests read state through the activity's fragments or ModStore's static lists,
 * and titles turns a mod list into titles for comparison.
 */
package app;

import static launch.AppLauncher.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.download.ModsFragment;
import app.mods.ModStore;
import fla.nidece.moder.house.R;
import model.Mod;
import pe.zalvotro.gister.presentation.App;
import pe.zalvotro.gister.presentation.MainActivity;
import pe.zalvotro.gister.presentation.fragment.MainFragment;
import pe.zalvotro.gister.presentation.fragment.SplashFragment;

/** The splash, the catalogue load and the main screen's two tabs. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void splashAdvancesItsBarThenOpensTheMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = start();
        assertTrue(current(activity) instanceof SplashFragment);
        ProgressBar bar = activity.findViewById(R.id.progressBarSplash);
        // Integer division: an SPLASH_JITTER of 50 gives a step of 2, while 51 to 55 give 1, which
        // every progress value divides.
        int step = 100 / SplashFragment.SPLASH_JITTER;
        assertTrue(runUntil(() -> bar.getProgress() > 0, 5));
        assertEquals(0, bar.getProgress() % step);
        // A wider bound than elsewhere, since the splash delay has to pass first.
        assertTrue(runUntil(() -> current(activity) instanceof MainFragment, 30));
        assertTrue(bar.getProgress() >= 100);
        // The splash must be gone from the nav host's child fragments, not just hidden.
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SplashFragment));
    }

    @Test
    public void catalogueIsLoadedInTheIncludeOrder() throws Exception {
        // before is compared by identity, so the wait ends when any new list is set, even one with
        // equal contents.
        List<Mod> before = ModStore.allMods.d();
        start();
        assertTrue(runUntil(() -> ModStore.allMods.d() != before, 15));
        // Titles must follow the include order of the catalogue request, not the order of the data
        // file.
        assertEquals(List.of("Alpha", "Beta", "Gamma"), titles(ModStore.allMods.d()));
    }

    @Test
    public void mainScreenListsEveryModAndTheSavedFavourites() throws Exception {
        // Favourites are saved as comma-terminated ids; 103 alone must leave just Gamma.
        preferences().edit().putString("mods", "103,").commit();
        MainActivity activity = startToMainScreen();
        MainFragment main = (MainFragment) current(activity);
        assertEquals("Mods", main.getBinding().tabLayout.getTabAt(0).getText());
        assertEquals("Favourites", main.getBinding().tabLayout.getTabAt(1).getText());
        ModsFragment mods = (ModsFragment) main.getChildFragmentManager().getFragments().get(0);
        assertTrue(runUntil(() -> mods.getBinding().recyclerMods.getAdapter() != null, 15));
        assertEquals(3, mods.getBinding().recyclerMods.getAdapter().getItemCount());
        // Once the list is filled, the progress view must be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, mods.getBinding().progressMods.getVisibility());

        RecyclerView favourites = favouriteCards(main);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(List.of("Gamma"), titles(ModStore.currentMods.d()));
    }

    static List<String> titles(List<Mod> mods) {
        List<String> titles = new ArrayList<>();
        for (Mod mod : mods) {
            titles.add(mod.title);
        }
        return titles;
    }
}
