package app.download;

import android.os.Build;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.Pair;
import model.ModFile;
import pe.zalvotro.gister.presentation.fragment.ModDetailsFragment;

public final class ModFileDownloader implements Runnable {
    public final ModFile mod;
    public final String path;
    public final DownloadProgressHandler handler;

    @Override
    public final void run() {
        try {
            String filePath = this.path;
            Handler progressHandler = this.handler;
            String link = this.mod.link;
            // Reset before connecting. The loop below stops as soon as this becomes true.
            ModDetailsFragment.downloadCancelled = false;
            URL url = new URL(link);
            URLConnection connection = url.openConnection();
            connection.connect();
            // From SDK 24 the long form is used, which avoids the int limit near 2 GB. Both forms
            // return -1 when the length is unknown.
            long contentLength = Build.VERSION.SDK_INT >= 24 ? connection.getContentLengthLong() : connection.getContentLength();
            try (InputStream input = url.openStream();
                 FileOutputStream output = new FileOutputStream(new File(filePath))) {
                byte[] buffer = new byte[8192];
                int read = input.read(buffer);
                long downloaded = 0L;
                // A read of 0 is still written. Only -1 ends the loop.
                for (; read >= 0; read = input.read(buffer)) {
                    // Stop when the download has been cancelled.
                    if (ModDetailsFragment.downloadCancelled) {
                        output.close();
                        input.close();
                        break;
                    }
                    output.write(buffer, 0, read);
                    downloaded += (long) read;
                    // what=0 and obj=(bytes so far, total). The total is passed as-is, so it may
                    // be -1, and then the bar stays at 0 until the message below.
                    progressHandler.sendMessage(progressHandler.obtainMessage(0, new Pair<>(downloaded, contentLength)));
                }
                // With no known length no message reaches 100, so a finished download sends its
                // size as the total.
                if (contentLength < 0 && !ModDetailsFragment.downloadCancelled) {
                    progressHandler.sendMessage(progressHandler.obtainMessage(0, new Pair<>(downloaded, downloaded)));
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked ones included, leaves run() unchanged even though Runnable
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    public ModFileDownloader(ModFile mod, String path, DownloadProgressHandler handler) {
        this.mod = mod;
        this.path = path;
        this.handler = handler;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
