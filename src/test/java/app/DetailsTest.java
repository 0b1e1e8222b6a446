/*
 * Drives the app through real clicks against the test catalogue and checks what the cards, the
 * details screen and the favourites show. Images are compared by the colour of one pixel, since
 * each served image is a single colour. The expected ids, titles and image counts come from the
 * test data file.
 */
package app;

import static launch.AppLauncher.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import org.junit.Test;

import java.util.List;

import app.details.ModListAdapter;
import app.download.ImageItemFragment;
import app.mods.ModStore;
import databinding.FragmentModDetailsBinding;
import databinding.ItemImgBinding;
import fla.nidece.moder.house.R;
import pe.zalvotro.gister.presentation.MainActivity;
import pe.zalvotro.gister.presentation.fragment.MainFragment;
import pe.zalvotro.gister.presentation.fragment.ModDetailsFragment;

/** The mod cards, the details screen and the favourites. */
public class DetailsTest extends AppTestBase {

    @Test
    public void cardAndItsButtonOpenThatModsDetails() throws Exception {
        MainActivity activity = startToMainScreen();
        RecyclerView cards = modCards(activity);
        assertEquals("Alpha", card(cards, 0).binding.textViewModItemTitle.getText().toString());
        // Alpha's card must show the served alpha.png, checked by colour through shows.
        assertTrue(shows(card(cards, 0).binding.imageViewModItem, served("alpha.png")));
        ModListAdapter.ModViewHolder beta = card(cards, 1);
        assertEquals("Beta", beta.binding.textViewModItemTitle.getText().toString());
        // Beta's card must show the placeholder_mod_item drawable instead.
        assertTrue(shows(beta.binding.imageViewModItem, BitmapFactory.decodeResource(activity.getResources(), R.drawable.placeholder_mod_item)));

        // Tapping the first card must open details for id 101.
        assertEquals(101, openDetails(activity, 0).getModId());
        activity.onBackPressed();
        assertTrue(runUntil(() -> current(activity) instanceof MainFragment, 5));
        // After returning, modCards is called again so the list of the main screen now showing is
        // used; the third card is opened through its button, not the card, and must also lead to
        // its details, id 103.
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
        // The rating is scaled by 20 onto the bar, so a rating of 80 must show 4 stars, within
        // 0.1.
        assertEquals(alpha.getMod().rating / 20f, view.ratingBarMod.getRating(), 0.1f);
        assertEquals(View.VISIBLE, view.cardViewSlider.getVisibility());
        // Two images give two slider pages, and the tab layout must have one tab per page.
        assertEquals(2, view.viewPagerSlider.getAdapter().getItemCount());
        assertEquals(2, view.tabLayoutSlider.getTabCount());
        assertTrue(runUntil(() -> !alpha.getChildFragmentManager().getFragments().isEmpty(), 5));
        // The details screen's first child fragment is the slider's first page; its image URL and
        // bitmap are checked.
        ImageItemFragment page = (ImageItemFragment) alpha.getChildFragmentManager().getFragments().get(0);
        assertEquals("https://t.example/1.png", page.imageUrl);
        // The page's ItemImgBinding is read through getValue on its binding delegate field.
        assertTrue(shows(((ItemImgBinding) page.binding$delegate.getValue()).root, served("1.png")));
        assertEquals("Download", view.buttonMod.getText().toString());

        // The back icon, not the system back, must return to the main screen.
        view.imageViewIconBack.performClick();
        assertTrue(runUntil(() -> current(activity) instanceof MainFragment, 5));
        FragmentModDetailsBinding beta = openDetails(activity, 1).getBinding();
        // For Beta the slider card and the download button must be GONE, taking no space, not
        // merely invisible.
        assertEquals(View.GONE, beta.cardViewSlider.getVisibility());
        assertEquals(View.GONE, beta.buttonMod.getVisibility());
    }

    @Test
    public void rotatingTheDetailsScreenKeepsItsSliderAndLeavesOneRequestQueue() throws Exception {
        openDetails(startToMainScreen(), 0);
        // recreateLast acts like a rotation; the details screen must come back on its own and
        // reach resumed.
        MainActivity rotated = recreateLast();
        assertTrue(runUntil(() -> current(rotated) instanceof ModDetailsFragment && current(rotated).isResumed(), 5));
        ModDetailsFragment alpha = (ModDetailsFragment) current(rotated);
        assertTrue(runUntil(() -> !alpha.getChildFragmentManager().getFragments().isEmpty(), 5));
        ImageItemFragment page = (ImageItemFragment) alpha.getChildFragmentManager().getFragments().get(0);
        assertTrue(shows(((ItemImgBinding) page.binding$delegate.getValue()).root, served("1.png")));
        // One queue runs a cache dispatcher and four network dispatchers.
        assertTrue(runUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof CacheDispatcher || thread instanceof NetworkDispatcher).count() == 5, 5));
    }

    @Test
    public void heartTogglesTheFavouriteAndARestartListsIt() throws Exception {
        // Clearing the preferences first makes the heart start in its inactive state with no saved
        // favourites.
        preferences().edit().clear().commit();
        MainActivity activity = startToMainScreen();
        ModDetailsFragment alpha = openDetails(activity, 0);
        View heart = alpha.getBinding().imageViewIconHearth;
        assertEquals(R.drawable.ic_hearth, heartIcon(alpha));

        heart.performClick();
        // One tap must save "101," and add Alpha to ModStore.currentMods, and switch the icon to
        // the active heart.
        assertEquals("101,", preferences().getString("mods", null));
        assertTrue(ModStore.currentMods.d().contains(alpha.getMod()));
        assertEquals(R.drawable.ic_hearth_active, heartIcon(alpha));
        heart.performClick();
        // The second tap must leave an empty string under "mods", not remove the key, and take
        // Alpha out of currentMods.
        assertEquals("", preferences().getString("mods", null));
        assertFalse(ModStore.currentMods.d().contains(alpha.getMod()));
        assertEquals(R.drawable.ic_hearth, heartIcon(alpha));
        // The third tap leaves Alpha a favourite for the restart below.
        heart.performClick();

        // The first app is destroyed, so the next start must read the favourites back from
        // preferences.
        closeLast();
        MainActivity again = startToMainScreen();
        MainFragment main = (MainFragment) current(again);
        RecyclerView favourites = favouriteCards(main);
        // The favourites list is polled until it holds exactly one card.
        assertTrue(runUntil(() -> favourites.getAdapter().getItemCount() == 1, 15));
        // After the restart, currentMods must hold only Alpha.
        assertEquals(List.of("Alpha"), MainScreenTest.titles(ModStore.currentMods.d()));
    }

    /** Waits until the view shows a bitmap of that image's colour (the served images are one colour each). */
    private static boolean shows(ImageView view, Bitmap image) throws Exception {
        // The expected colour is the top-left pixel of the decoded file; a file that fails to
        // decode makes this throw.
        int colour = image.getPixel(0, 0);
        // Polls because the image arrives later; only a BitmapDrawable whose top-left pixel has
        // that colour counts.
        return runUntil(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == colour, 5);
    }

    private static Bitmap served(String file) {
        // The path resolves against the working directory, like the catalogue data path in
        // AppTestBase.
        return BitmapFactory.decodeFile("src/test/resources/catalogue/files/" + file);
    }

    private static int heartIcon(ModDetailsFragment details) {
        // Robolectric's shadow records the resource id a drawable was created from, so the icon is
        // compared by id rather than by pixels.
        return shadowOf(details.getBinding().imageViewIconHearth.getDrawable()).getCreatedFromResId();
    }
}
