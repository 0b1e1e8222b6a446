/*
 * Drives the mod details button through download, check, install and open. It also tests how a
 * download reacts to leaving the screen, to a response with no length, and to rotation while the
 * file chooser is open. Each test starts the app and opens the first mod's details; most then pick
 * a chooser row through chooseFile. The dialog helper finds the chooser among the current
 * fragment's sibling fragments, and downloads gives the folder where files are expected. Two tests
 * replace the shared catalogue server with one on their own data, so that replacement must happen
 * before the app starts.
 */
package app;

import static launch.AppLauncher.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import app.download.FileChooserDialog;
import app.mods.ModHolder;
import catalogue.CatalogueServer;
import pe.zalvotro.gister.presentation.MainActivity;
import pe.zalvotro.gister.presentation.fragment.MainFragment;
import pe.zalvotro.gister.presentation.fragment.ModDetailsFragment;

/** Downloading a mod's file through the dialog, then checking, installing and opening it. */
public class DownloadTest extends AppTestBase {

    @Test
    public void chosenFileIsDownloadedThenCheckedInstalledAndOpened() throws Exception {
        MainActivity activity = startToMainScreen();
        ModDetailsFragment alpha = openDetails(activity, 0);
        Button button = alpha.getBinding().buttonMod;
        chooseFile(activity, button, 1);
        // The button text is the only visible sign of state; the byte comparison below is valid
        // only after this wait reports Check.
        assertTrue(runUntil(() -> button.getText().toString().equals("Check"), 10));
        // Row 1 of the first mod's chooser must be b.mcpack from the test resources, and the saved
        // copy must match it byte for byte.
        byte[] served = Files.readAllBytes(Path.of("src/test/resources/catalogue/files/b.mcpack"));
        assertArrayEquals(served, Files.readAllBytes(new File(downloads(), "b.mcpack").toPath()));
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        // Loading… must show at once after the click, before any waiting, so the check step sets
        // its text synchronously.
        assertEquals("Loading…", button.getText().toString());
        assertTrue(runUntil(() -> button.getText().toString().equals("Install"), 10));
        button.performClick();
        assertTrue(runUntil(() -> button.getText().toString().equals("Open"), 10));
        button.performClick();
        // The open step is seen only as the next started activity; its data URI carries the
        // downloaded file's path after the import prefix.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("minecraft://?import=" + downloads() + "/b.mcpack", intent.getData().toString());
        // Stripping the prefix and reading that path proves the URI points at the served bytes,
        // not just at a matching name.
        assertArrayEquals(served, Files.readAllBytes(Path.of(intent.getData().toString().substring("minecraft://?import=".length()))));
    }

    @Test
    public void leavingTheDetailsScreenStopsTheDownload() throws Exception {
        // This test needs a file too large to finish before the back press, so it writes its own
        // catalogue with one 200 << 20 byte (200 MiB) file of zeros.
        Path data = Files.createTempDirectory("catalogue");
        Files.writeString(data.resolve("mods.json"), "[{\"id\": 101, \"title\": {\"rendered\": \"Big\"},"
                + " \"content\": {\"rendered\": \"\"}, \"meta_box\": {\"download_files\":"
                + " [{\"name\": \"big.bin\", \"url\": \"https://t.example/files/big.bin\"}]}}]");
        Files.createDirectory(data.resolve("files"));
        Files.write(data.resolve("files/big.bin"), new byte[200 << 20]);
        // The old server is stopped before the new one starts; start also routes https and image
        // fetches to the new port, so the app reaches this data.
        catalogue.stop();
        catalogue = CatalogueServer.start(data.resolve("mods.json"));

        MainActivity activity = startToMainScreen();
        chooseFile(activity, openDetails(activity, 0).getBinding().buttonMod, 0);
        // Leaving the details screen mid-download is the case under test.
        activity.onBackPressed();
        assertTrue(runUntil(() -> current(activity) instanceof MainFragment, 5));
        // The static flag must already be set once the main fragment shows.
        assertTrue(ModDetailsFragment.downloadCancelled);
        File downloaded = new File(downloads(), "big.bin");
        long size;
        // Samples the size across a 300 ms pause until it stops changing, so a write still in
        // progress after the cancel does not skew the size check.
        do {
            size = downloaded.length();
            Thread.sleep(300);
        } while (downloaded.length() != size);
        // The cancel shows as a partial file that still exists with fewer than 200 << 20 bytes,
        // not as a removed file.
        assertTrue(downloaded.exists() && size < 200 << 20);
        // Removes the 200 MiB file so the temp folder does not keep it.
        Files.delete(data.resolve("files/big.bin"));
    }

    @Test
    public void aFileServedWithoutItsLengthStillEndsInCheck() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the download URL below.
        HttpServer unsized = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        unsized.createContext("/", exchange -> {
            // A length of 0 makes the JDK server send a chunked body with no Content-Length, which
            // is the case under test.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[100_000]);
            exchange.close();
        });
        unsized.start();
        Path data = Files.createTempDirectory("catalogue");
        // The file URL is plain http, so it goes straight to this server rather than through the
        // https routing.
        Files.writeString(data.resolve("mods.json"), "[{\"id\": 101, \"title\": {\"rendered\": \"Unsized\"},"
                + " \"content\": {\"rendered\": \"\"}, \"meta_box\": {\"download_files\": [{\"name\": \"u.bin\","
                + " \"url\": \"http://127.0.0.1:" + unsized.getAddress().getPort() + "/u.bin\"}]}}]");
        catalogue.stop();
        catalogue = CatalogueServer.start(data.resolve("mods.json"));

        MainActivity activity = startToMainScreen();
        Button button = openDetails(activity, 0).getBinding().buttonMod;
        chooseFile(activity, button, 0);
        assertTrue(runUntil(() -> button.getText().toString().equals("Check"), 10));
        // Even without a declared length, the download must reach Check and keep all 100,000
        // bytes.
        assertEquals(100_000, new File(downloads(), "u.bin").length());
        unsized.stop(0);
    }

    @Test
    public void rotatingTheOpenFileChooserKeepsItsFiles() throws Exception {
        MainActivity activity = startToMainScreen();
        // The chooser is opened but no row is clicked, so the dialog is still up when the activity
        // is recreated.
        openDetails(activity, 0).getBinding().buttonMod.performClick();
        assertTrue(runUntil(() -> dialog(activity) != null, 5));
        MainActivity rotated = recreateLast();
        // After recreation the dialog must be back, and its list must have an adapter again before
        // the counts are compared.
        assertTrue(runUntil(() -> current(rotated) instanceof ModDetailsFragment && dialog(rotated) != null
                && dialog(rotated).getBinding().recyclerViewFiles.getAdapter() != null, 5));
        // One row per link of the mod, so the rebuilt list is neither empty nor duplicated.
        assertEquals(((ModDetailsFragment) current(rotated)).getMod().links.size(),
                dialog(rotated).getBinding().recyclerViewFiles.getAdapter().getItemCount());
    }

    /** Opens the file chooser with the details screen's button and clicks the file at that row. */
    private static void chooseFile(MainActivity activity, Button button, int row) throws Exception {
        // This precondition holds only for a mod whose file has not been fetched yet in this test.
        assertEquals("Download", button.getText().toString());
        button.performClick();
        // Waiting for more than row children makes sure the wanted row has a view holder;
        // otherwise findViewHolderForAdapterPosition could give null.
        assertTrue(runUntil(() -> dialog(activity) != null && dialog(activity).getBinding().recyclerViewFiles.getChildCount() > row, 5));
        RecyclerView files = dialog(activity).getBinding().recyclerViewFiles;
        files.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The dialog must close itself after the click before the caller goes on.
        assertTrue(runUntil(() -> dialog(activity) == null, 5));
        assertTrue(ModHolder.modsLiveData.d() != null);
    }

    /**
     * Returns the first FileChooserDialog among the fragments of the manager that holds the
     * current fragment, or null; the waits rely on null meaning no dialog.
     */
    private static FileChooserDialog dialog(MainActivity activity) {
        for (Fragment fragment : current(activity).getParentFragmentManager().getFragments()) {
            if (fragment instanceof FileChooserDialog) {
                return (FileChooserDialog) fragment;
            }
        }
        return null;
    }

    /**
     * The public Downloads folder plus mod_files; under Robolectric this is a host folder, so
     * java.nio can read the files directly.
     */
    private static String downloads() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "mod_files").getPath();
    }
}
