/*
 * Static state shared by the mod classes: allMods receives ServerModMapper's output, currentMods
 * receives FavoriteTabBinder's filtered list, and randomRange bounds each mod's random value.
 */
package app.mods;

import androidx.lifecycle.q_2;

import java.util.List;

import kotlin.ranges.IntRange;

import t.d_2;

import model.Mod;

public final class ModStore {
	public static final ModStore INSTANCE = new ModStore();
	public static final q_2<List<Mod>> allMods = new q_2<>();
	public static final q_2<List<Mod>> currentMods = new q_2<>();
	public static final IntRange randomRange = new IntRange(60, 100);

	public final boolean containsMod(Mod mod) {
		d_2.o(mod, "mod");
		List<Mod> mods = currentMods.d();
		// A null current value yields false instead of throwing.
		return mods != null && mods.contains(mod);
	}
}
