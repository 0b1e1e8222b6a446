/*
 * Binds one list two ways: each tab's title is the list entry at that tab's position, and each
 * observed list of mods is filtered down to the mods whose id the list contains. The filtered
 * result is handed to ModStore.currentMods.
 */
package app.mods;

import androidx.lifecycle.Observer;
import androidx.lifecycle.q_2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

import t.d_2;

import model.Mod;

public final class FavoriteTabBinder implements Observer, TabLayoutMediator.TabConfigurationStrategy {
	public final List favIds;

	public FavoriteTabBinder(List list) {
		this.favIds = list;
	}

	@Override public void onConfigureTab(TabLayout.Tab tab, int position) {
		List tabs = favIds;
		d_2.o(tabs, "$tabs");
		tab.setText((CharSequence) tabs.get(position));
	}

	@Override public void onChanged(Object value) {
		List favIds = this.favIds;
		Iterable mods = (List) value;
		d_2.o(favIds, "$favIds");
		q_2<List<Mod>> currentMods = ModStore.currentMods;
		d_2.n(mods, "mods");
		ArrayList list = new ArrayList<>();
		for (Object mod : mods) {
			Object modRef;
			Object modAlias = modRef = mod;
			// The filter keeps the incoming order, and a mod that appears twice in the input also
			// appears twice in the result.
			if (favIds.contains(((Mod) modRef).id)) {
				list.add(modAlias);
			}
		}
		currentMods.k(TypeIntrinsics.asMutableList(list));
	}
}
