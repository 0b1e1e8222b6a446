/*
 * Dialog that lists files in a RecyclerView under a heading TextView inside a LinearLayoutCompat.
 * The mod id given to the constructor goes into a field and into the fragment arguments.
 * BindingFactory inflates the layout on the first getBinding call, onCreateView returns its root,
 * and onViewCreated hands ModStore.allMods to a FileListObserver bound to this dialog, tied to the
 * view's lifecycle.
 */
package app.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DialogFilesBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import observer.FileListObserver;
import app.mods.ModStore;

public final class FileChooserDialog extends DialogFragment {
    /**
     * Value passed to the constructor; the same number is stored under "modId" in the arguments
     * bundle.
     */
    public final int modId;
    public final Lazy binding$delegate;
    public static final int DEFAULT_MOD_ID = 0;

    // The system re-creates a fragment through its no-argument constructor and hands it the saved
    // arguments, so modId is kept there too.
    public FileChooserDialog() {
        this(DEFAULT_MOD_ID);
    }

    public FileChooserDialog(int modId) {
        this.modId = modId;
        this.binding$delegate = LazyKt.lazy(new BindingFactory());
        // setArguments must run before the fragment is added and its state saved, which is why the
        // bundle is set here in the constructor.
        Bundle arguments = new Bundle();
        arguments.putInt("modId", modId);
        setArguments(arguments);
    }

    @Override
    public int getTheme() {
        // DialogFragment reads getTheme when it builds the dialog, so each instance's window gets
        // this style.
        return fla.nidece.moder.house.R.style.RoundedCornersDialog;
    }

    public final DialogFilesBinding getBinding() {
        return (DialogFilesBinding) this.binding$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayoutCompat root = this.getBinding().root;
        return ((View) root);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view lifecycle owner ties this observation to the dialog's view rather than to the
        // fragment object.
        ModStore.allMods.observe(this.getViewLifecycleOwner(), new FileListObserver(this));
    }

    public final class BindingFactory extends Lambda<DialogFilesBinding> implements Function0<DialogFilesBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public DialogFilesBinding invoke() {
            View rootView = FileChooserDialog.this.getLayoutInflater().inflate(fla.nidece.moder.house.R.layout.dialog_files, null, false);
            int id = fla.nidece.moder.house.R.id.recyclerViewFiles;
            // missingId tracks the id being checked, so the exception names recyclerViewFiles if
            // the first lookup yields null and textViewChooseFile if only the second does.
            int missingId = id;
            RecyclerView recyclerViewFiles = (RecyclerView) t.d_2.u(rootView, id);
            if (recyclerViewFiles != null) {
                id = fla.nidece.moder.house.R.id.textViewChooseFile;
                missingId = id;
                TextView textViewChooseFile = (TextView) t.d_2.u(rootView, id);
                if (textViewChooseFile != null) {
                    return new DialogFilesBinding((LinearLayoutCompat) rootView, (RecyclerView) recyclerViewFiles, (TextView) textViewChooseFile);
                }
            }

            id = missingId;
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
