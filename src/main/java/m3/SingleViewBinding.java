/*
 * Keeps a layout's root view and an int kind exactly as given, with no view lookup.
 */
package m3;

import android.view.View;

/** A binding of a layout whose root is its one view, such as item_file. */
public final class SingleViewBinding {
    public final View root;
    public final int kind;

    public SingleViewBinding(View root, int kind) {
        this.root = root;
        this.kind = kind;
    }
}
