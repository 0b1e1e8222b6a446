/*
 * Supplies a DiskBasedCache directory: a "volley" folder under the context's cache directory,
 * built as a File on the first get call and then reused; the folder is not created on disk here.
 */
package app.volley;

import android.content.Context;

import java.io.File;

import com.android.volley.toolbox.DiskBasedCache;

public class VolleyCacheDirProvider implements DiskBasedCache.FileSupplier {
    public final Context context;
    public File cacheDir;

    public VolleyCacheDirProvider(Context context) {
        this.context = context;
        this.cacheDir = null;
    }

    @Override
    public File get() {
        if (this.cacheDir == null) {
            this.cacheDir = new File(context.getCacheDir(), "volley");
        }

        File dir = this.cacheDir;

        return dir;
    }
}
