/*
 * Exposes one static q_2 typed to ModFile, shared by every caller.
 */
package app.mods;

import androidx.lifecycle.q_2;

import model.ModFile;

public final class ModHolder {
	public static final ModHolder INSTANCE = null;
	public static final q_2<ModFile> modsLiveData = new q_2<>();
}
