/*
 * Checks the rules beneath the catalogue and favourites: how server posts map into mods, that a
 * failed load leaves the mod list untouched, and how saved favourite ids are read and matched
 * against loaded mods. The mapper and the favourites binder are driven directly with built
 * objects. The failure test starts the app with https routed to a port where nothing listens.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import app.mods.FavoriteTabBinder;
import app.mods.ModStore;
import app.mods.ServerModMapper;
import catalogue.CatalogueServer;
import model.Mod;
import pe.zalvotro.gister.data.server.model.DescriptionModel;
import pe.zalvotro.gister.data.server.model.FilesBoxModel;
import pe.zalvotro.gister.data.server.model.ServerFile;
import pe.zalvotro.gister.data.server.model.ServerMod;
import pe.zalvotro.gister.data.server.model.TitleModel;
import pe.zalvotro.gister.presentation.MainActivity;
import storage.Favorites;

/** The rules that the catalogue and the favourites rest on. */
public class RulesTest extends AppTestBase {

    @Test
    public void mapperStripsImagesKeepsTheirUrlsAndFilesAndDrawsARating() {
        // The third image repeats the first, so the expected two-entry list shows that duplicates
        // are dropped and first-seen order is kept.
        String html = "<p>Text <b>here</b></p><img class=\"a\" src=\"https://t.example/1.png\" alt=\"\" />"
                + "<img class=\"a\" src=\"https://t.example/2.png\" alt=\"\" /><img class=\"a\" src=\"https://t.example/1.png\" alt=\"\" />";
        List<ServerMod> serverMods = new ArrayList<>();
        // 200 mods give the rating check many draws, and every one must land in 60 to 100.
        for (int id = 0; id < 200; id++) {
            serverMods.add(new ServerMod(id, new TitleModel("Mod " + id), new DescriptionModel(html), null,
                    new FilesBoxModel(List.of(new ServerFile("f.mcpack", "https://t.example/f.mcpack")))));
        }
        ServerModMapper.INSTANCE.o(serverMods);

        List<Mod> mods = ModStore.allMods.d();
        assertEquals(200, mods.size());
        Mod first = mods.get(0);
        assertEquals("Mod 0", first.title);
        // Tags are stripped from the description, leaving "Text here" once trimmed.
        assertEquals("Text here", first.description.toString().trim());
        assertEquals(List.of("https://t.example/1.png", "https://t.example/2.png"), first.images);
        assertEquals("f.mcpack", first.links.get(0).name);
        assertEquals("https://t.example/f.mcpack", first.links.get(0).link);
        for (Mod mod : mods) {
            assertTrue(mod.rating >= 60 && mod.rating <= 100);
        }
    }

    @Test
    public void failedRequestLeavesTheListAsItWas() throws Exception {
        List<Mod> before = new ArrayList<>();
        // A fresh list is set first, so assertSame can tell whether the failed load replaced it.
        ModStore.allMods.k(before);
        // The socket is closed before the app starts, so nothing listens on that port when the app
        // connects.
        try (ServerSocket closed = new ServerSocket(0)) {
            CatalogueServer.routeHttpsHere(closed.getLocalPort());
        }
        startToMainScreen();
        assertSame(before, ModStore.allMods.d());
    }

    @Test
    public void favouritesAreTheSavedIdsOfTheLoadedMods() throws Exception {
        // The trailing comma adds no extra id, and an empty string gives an empty list.
        preferences().edit().putString("mods", "103,101,").commit();
        List<Integer> saved = Favorites.loadFavorites(Robolectric.buildActivity(MainActivity.class).get());
        assertEquals(List.of(103, 101), saved);
        preferences().edit().putString("mods", "").commit();
        assertTrue(Favorites.loadFavorites(Robolectric.buildActivity(MainActivity.class).get()).isEmpty());

        List<Mod> loaded = new ArrayList<>();
        for (int id = 101; id <= 104; id++) {
            loaded.add(new Mod(id, "Mod " + id, null, null, List.of(), List.of(), 80));
        }
        // Only loaded mods with saved ids are kept, in loaded order: saved 103,101 gives mods 101
        // and 103 (indexes 0 and 2). A saved id with no loaded mod, such as 7, gives an empty
        // list.
        new FavoriteTabBinder(saved).onChanged(loaded);
        assertEquals(List.of(loaded.get(0), loaded.get(2)), ModStore.currentMods.d());
        new FavoriteTabBinder(List.of(7)).onChanged(loaded);
        assertTrue(ModStore.currentMods.d().isEmpty());
    }
}
