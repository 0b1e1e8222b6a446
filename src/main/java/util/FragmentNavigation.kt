/*
 * Navigates from the current destination to modDetailsFragment, passing the mod's id as the Int
 * argument modId. findNavController throws when the activity has no NavController at
 * navHostFragment.
 */
package util

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import fla.nidece.moder.house.R
import model.Mod

/** Opens the details screen of [mod] in the activity's navHostFragment. */
fun navigateToModDetails(activity: Activity, mod: Mod) {
    Navigation.findNavController(activity, R.id.navHostFragment)
        .navigate(R.id.modDetailsFragment, bundleOf("modId" to mod.id))
}
