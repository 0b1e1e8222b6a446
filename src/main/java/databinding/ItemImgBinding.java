/*
 * DetailsTest reads root from a slider page to check which bitmap it shows.
 */
package databinding;

import android.widget.ImageView;

/** The one view of item_img. */
public final class ItemImgBinding {
    public final ImageView root;

    public ItemImgBinding(ImageView root) {
        this.root = root;
    }
}
