/*
 * Plain holder of the three views of dialog_files. The caller supplies them already found; the
 * class inflates nothing and looks nothing up.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** The views of dialog_files. */
public final class DialogFilesBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView recyclerViewFiles;
    public final TextView textViewChooseFile;

    public DialogFilesBinding(LinearLayoutCompat root, RecyclerView recyclerViewFiles, TextView textViewChooseFile) {
        this.root = root;
        this.recyclerViewFiles = recyclerViewFiles;
        this.textViewChooseFile = textViewChooseFile;
    }
}
