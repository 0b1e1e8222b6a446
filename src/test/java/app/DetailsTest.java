package app;

import static launch.AppLauncher.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import app.details.ModListAdapter;
import app.mods.ModStore;
import databinding.FragmentModDetailsBinding;
import fla.nidece.moder.house.R;
import pe.zalvotro.gister.presentation.MainActivity;
import pe.zalvotro.gister.presentation.fragment.MainFragment;
import pe.zalvotro.gister.presentation.fragment.ModDetailsFragment;

/** Jobs 4 to 6: the mod cards, the details screen and the favourites. */
public class DetailsTest extends AppTestBase {

    @Test
    public void cardAndItsButtonOpenThatModsDetails() throws Exception {
        MainActivity activity = startToMainScreen();
        RecyclerView cards = modCards(activity);
        assertEquals("Alpha", card(cards, 0).binding.textViewModItemTitle.getText().toString());
        ModListAdapter.ModViewHolder beta = card(cards, 1);
        assertEquals("Beta", beta.binding.textViewModItemTitle.getText().toString());
        assertTrue(runUntil(() -> beta.binding.imageViewModItem.getDrawable() != null, 5));

        assertEquals(101, openDetails(activity, 0).getModId());
        activity.onBackPressed();
        assertTrue(runUntil(() -> current(activity) instanceof MainFragment, 5));
        card(modCards(activity), 2).binding.buttonModItem.performClick();
        assertTrue(runUntil(() -> current(activity) instanceof ModDetailsFragment, 5));
        assertEquals(103, ((ModDetailsFragment) current(activity)).getModId());
    }

    @Test
    public void detailsShowTheModWithTheSliderOfItsImagesAndTheBackIconReturns() throws Exception {
        MainActivity activity = startToMainScreen();
        ModDetailsFragment alpha = openDetails(activity, 0);
        FragmentModDetailsBinding view = alpha.getBinding();
        assertEquals("Alpha", view.textViewModTitleHead.getText().toString());
        assertEquals("Alpha", view.textViewModTitleBody.getText().toString());
        assertEquals("First mod.", view.textViewModDescription.getText().toString().trim());
        assertEquals(alpha.getMod().rating / 20f, view.ratingBarMod.getRating(), 0.1f);
        assertEquals(View.VISIBLE, view.cardViewSlider.getVisibility());
        assertEquals(2, view.viewPagerSlider.getAdapter().getItemCount());
        assertEquals(2, view.tabLayoutSlider.getTabCount());
        assertEquals("Download", view.buttonMod.getText().toString());

        view.imageViewIconBack.performClick();
        assertTrue(runUntil(() -> current(activity) instanceof MainFragment, 5));
        FragmentModDetailsBinding beta = openDetails(activity, 1).getBinding();
        assertEquals(View.GONE, beta.cardViewSlider.getVisibility());
        assertEquals(View.GONE, beta.buttonMod.getVisibility());
    }

    @Test
    public void heartTogglesTheFavouriteAndARestartListsIt() throws Exception {
        preferences().edit().clear().commit();
        MainActivity activity = startToMainScreen();
        ModDetailsFragment alpha = openDetails(activity, 0);
        View heart = alpha.getBinding().imageViewIconHearth;
        assertEquals(R.drawable.ic_hearth, heartIcon(alpha));

        heart.performClick();
        assertEquals("101,", preferences().getString("mods", null));
        assertTrue(ModStore.currentMods.d().contains(alpha.getMod()));
        assertEquals(R.drawable.ic_hearth_active, heartIcon(alpha));
        heart.performClick();
        assertEquals("", preferences().getString("mods", null));
        assertFalse(ModStore.currentMods.d().contains(alpha.getMod()));
        assertEquals(R.drawable.ic_hearth, heartIcon(alpha));
        heart.performClick();

        closeLast();
        MainActivity again = startToMainScreen();
        MainFragment main = (MainFragment) current(again);
        RecyclerView favourites = favouriteCards(main);
        assertTrue(runUntil(() -> favourites.getAdapter().getItemCount() == 1, 15));
        assertEquals(List.of("Alpha"), MainScreenTest.titles(ModStore.currentMods.d()));
    }

    private static int heartIcon(ModDetailsFragment details) {
        return shadowOf(details.getBinding().imageViewIconHearth.getDrawable()).getCreatedFromResId();
    }
}
