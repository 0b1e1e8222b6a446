/*
 * On each mod list update, finds the mod whose id equals the dialog's modId argument and shows its
 * links in the dialog's file list. A FileSelectHandler receives the taps.
 */
package observer;

import androidx.lifecycle.Observer;

import java.util.List;

import app.details.FileListAdapter;
import app.download.FileChooserDialog;
import app.download.FileSelectHandler;
import m4.l;
import model.Mod;

/**
 * Lists the files of the dialog's mod (its modId, kept in its arguments) in recyclerViewFiles.
 */
public final class FileListObserver implements Observer<List<Mod>> {
    public final FileChooserDialog dialog;

    public FileListObserver(FileChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(List<Mod> mods) {
        for (Mod mod : mods) {
            // requireArguments throws IllegalStateException when the dialog has no arguments, and
            // getInt gives 0 for a missing key; when no mod matches, the list is left as it was.
            if (mod.id == dialog.requireArguments().getInt("modId")) {
                FileSelectHandler onFileSelect = new FileSelectHandler(dialog);
                dialog.getBinding().recyclerViewFiles.setAdapter(new FileListAdapter(mod.links, (l) onFileSelect::invoke));
            }
        }
    }
}
