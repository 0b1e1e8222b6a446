/*
 * Inflates fragment_mod_details and looks each view up by id once, in the private constructor,
 * keeping them as final fields; inflate is the only way to build one. The details screen and
 * DetailsTest read these fields for the titles, rating, image slider, heart icon and download
 * button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import fla.nidece.moder.house.R;

/** The views of fragment_mod_details. */
public final class FragmentModDetailsBinding {
    public final View root;
    public final ImageView imageViewIconBack;
    public final TextView textViewModTitleHead;
    public final ImageView imageViewIconHearth;
    public final ImageView imageViewMod;
    public final TextView textViewModTitleBody;
    public final RatingBar ratingBarMod;
    public final TextView textViewModDescription;
    public final CardView cardViewSlider;
    public final ViewPager2 viewPagerSlider;
    public final TabLayout tabLayoutSlider;
    public final MaterialButton buttonMod;
    public final ProgressBar progressMod;

    /**
     * findViewById gives null when the layout has no view with that id, so a renamed id leaves its
     * field null instead of failing here.
     */
    private FragmentModDetailsBinding(View root) {
        this.root = root;
        imageViewIconBack = root.findViewById(R.id.imageViewIconBack);
        textViewModTitleHead = root.findViewById(R.id.textViewModTitleHead);
        imageViewIconHearth = root.findViewById(R.id.imageViewIconHearth);
        imageViewMod = root.findViewById(R.id.imageViewMod);
        textViewModTitleBody = root.findViewById(R.id.textViewModTitleBody);
        ratingBarMod = root.findViewById(R.id.ratingBarMod);
        textViewModDescription = root.findViewById(R.id.textViewModDescription);
        cardViewSlider = root.findViewById(R.id.cardViewSlider);
        viewPagerSlider = root.findViewById(R.id.viewPagerSlider);
        tabLayoutSlider = root.findViewById(R.id.tabLayoutSlider);
        buttonMod = root.findViewById(R.id.buttonMod);
        progressMod = root.findViewById(R.id.progressMod);
    }

    public static FragmentModDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root, not
        // attached to anything; because there is no parent, the root's XML layout params are not
        // applied.
        return new FragmentModDetailsBinding(inflater.inflate(R.layout.fragment_mod_details, null, false));
    }
}
