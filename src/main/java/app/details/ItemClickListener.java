/*
 * Click listener shared by two screens, with its behavior picked by mode. In mode 0 the owner is a
 * FileListAdapter.FileViewHolder, and the click forwards its adapter position. Any other mode
 * treats the owner as a ModDetailsFragment and toggles that fragment's mod as a favorite.
 * Membership in ModStore decides whether the mod is removed or added. The id list saved under
 * "mods" in the activity's private preferences is rewritten, ModStore's current list is updated,
 * and the fragment then refreshes its favorite icon.
 */
package app.details;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

import app.mods.ModStore;

import pe.zalvotro.gister.presentation.fragment.ModDetailsFragment;

import t.d_2;

import model.Mod;

import storage.Favorites;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    /**
     * Callers pass 0 for a file row holder and any other value for the fragment; the owner's type
     * must match the mode or the cast in onClick throws ClassCastException.
     */
    public ItemClickListener(Object owner, int switchCaseTarget) {
        this.mode = switchCaseTarget;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                FileListAdapter.FileViewHolder this$0 = (FileListAdapter.FileViewHolder) owner;
                d_2.o(this$0, "this$0");
                // Forwards the holder's adapter position as the clicked position.
                this$0.onPositionClick.o(Integer.valueOf(this$0.getAdapterPosition()));
                return;
            default:
                ModDetailsFragment this_createModDetailsActionHandler = (ModDetailsFragment) owner;
                d_2.o(this_createModDetailsActionHandler, "this$0");
                // ModStore membership, not the saved ids, chooses the branch; the saved list is
                // then edited only if it disagrees, so an id already present is not added again.
                if (ModStore.INSTANCE.containsMod(this_createModDetailsActionHandler.getMod())) {
                    Activity activity = this_createModDetailsActionHandler.requireActivity();
                    Mod mod = this_createModDetailsActionHandler.getMod();
                    d_2.o(mod, "mod");
                    int modId = mod.id;
                    // The loaded favorites are treated as a mutable list and edited in place
                    // before being written back.
                    List savedIds = TypeIntrinsics.asMutableList(Favorites.loadFavorites(activity));
                    if (savedIds.contains(Integer.valueOf(modId))) {
                        savedIds.remove(Integer.valueOf(modId));
                        SharedPreferences preferences = activity.getPreferences(Activity.MODE_PRIVATE);
                        // Serializes ids as comma-terminated text, e.g. ids [3, 7] become "3,7,".
                        StringBuilder sb = new StringBuilder();
                        Iterator it = savedIds.iterator();
                        while (it.hasNext()) {
                            sb.append(((Number) it.next()).intValue()).append(",");
                        }
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("mods", sb.toString());
                        // apply() updates the preferences in memory at once and writes to disk in
                        // the background, so the call does not wait for the disk write.
                        edit.apply();
                    }
                    // If currentMods.d() returns null, only the saved ids change.
                    List<Mod> mods = ModStore.currentMods.d();
                    if (mods != null) {
                        // remove(Object) finds the entry through Mod equality.
                        mods.remove(mod);
                    }
                } else {
                    Activity activity2 = this_createModDetailsActionHandler.requireActivity();
                    Mod mod2 = this_createModDetailsActionHandler.getMod();
                    d_2.o(mod2, "mod");
                    int modId2 = mod2.id;
                    List savedIds2 = TypeIntrinsics.asMutableList(Favorites.loadFavorites(activity2));
                    if (!savedIds2.contains(Integer.valueOf(modId2))) {
                        savedIds2.add(Integer.valueOf(modId2));
                        SharedPreferences preferences2 = activity2.getPreferences(Activity.MODE_PRIVATE);
                        StringBuilder sb2 = new StringBuilder();
                        Iterator it2 = savedIds2.iterator();
                        while (it2.hasNext()) {
                            sb2.append(((Number) it2.next()).intValue()).append(",");
                        }
                        SharedPreferences.Editor edit2 = preferences2.edit();
                        edit2.putString("mods", sb2.toString());
                        edit2.apply();
                    }
                    List<Mod> mods2 = ModStore.currentMods.d();
                    if (mods2 != null) {
                        mods2.add(mod2);
                    }
                }
                // Runs after either branch so the icon reflects the toggled state.
                this_createModDetailsActionHandler.updateFavoriteIcon();
                return;
        }
    }
}
