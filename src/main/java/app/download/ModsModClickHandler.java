/*
 * Callback that takes one item, casts it to a Mod and opens its details screen from the owning
 * ModsFragment's activity, then returns Unit.
 */
package app.download;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import model.Mod;
import util.FragmentNavigationKt;

public final class ModsModClickHandler extends Lambda implements Function1 {
    public final ModsFragment fragment;

    public ModsModClickHandler(ModsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item) {
        Mod mod = (Mod) item;
        // requireActivity throws while the fragment is detached, so this must run while it is
        // added.
        FragmentNavigationKt.navigateToModDetails(this.fragment.requireActivity(), mod);
        return Unit.INSTANCE;
    }
}
