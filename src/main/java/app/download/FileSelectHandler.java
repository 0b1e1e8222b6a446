/*
 * Callback run with a chosen ModFile: hands the file to ModHolder.modsLiveData.k, then dismisses
 * the owning FileChooserDialog and returns Unit.
 */
package app.download;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import model.ModFile;
import app.mods.ModHolder;

public final class FileSelectHandler extends Lambda implements Function1 {
    public final FileChooserDialog dialog;

    public FileSelectHandler(FileChooserDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object item) {
        ModFile file = (ModFile) item;
        ModHolder.modsLiveData.k(file);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
