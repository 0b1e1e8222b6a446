/*
 * Holds the five views of item_mod. The launcher and DetailsTest read the card title from
 * textViewModItemTitle and its picture from imageViewModItem. Clicking buttonModItem opens the
 * same details screen as clicking the card.
 */
package t5;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

/** The views of item_mod. */
public final class ItemModBinding {
    public final CardView root;
    public final MaterialButton buttonModItem;
    public final Guideline guideline;
    public final ImageView imageViewModItem;
    public final TextView textViewModItemTitle;

    public ItemModBinding(CardView root, MaterialButton buttonModItem, Guideline guideline, ImageView imageViewModItem, TextView textViewModItemTitle) {
        this.root = root;
        this.buttonModItem = buttonModItem;
        this.guideline = guideline;
        this.imageViewModItem = imageViewModItem;
        this.textViewModItemTitle = textViewModItemTitle;
    }
}
