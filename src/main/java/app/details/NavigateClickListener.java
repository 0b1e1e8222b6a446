package app.details;

import android.view.View;

import androidx.fragment.app.Fragment;

import fla.nidece.moder.house.R;

import pe.zalvotro.gister.presentation.fragment.ModDetailsFragment;

import t.d_2;

import androidx.navigation.Navigation;

/**
 * Mode 0: the owner is a ModListAdapter.ModViewHolder and the click forwards its position. Any
 * other mode: the owner is a ModDetailsFragment, and the NavController of navHostFragment pops
 * back.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public NavigateClickListener(Object owner, int switchCaseTarget) {
        this.mode = switchCaseTarget;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ModListAdapter.ModViewHolder this$0 = (ModListAdapter.ModViewHolder) owner;
                d_2.o(this$0, "this$0");
                this$0.onPositionClick.o(Integer.valueOf(this$0.getAdapterPosition()));
                return;
            default:
                Fragment this_setupUIComponents = (ModDetailsFragment) owner;
                d_2.o(this_setupUIComponents, "this$0");
                Navigation.findNavController(this_setupUIComponents.requireActivity(), R.id.navHostFragment).popBackStack();
                return;
        }
    }
}
