/*
 * Position callback for ModListAdapter rows: it turns the clicked position into the Mod at that
 * index in the adapter's mods list and passes it to onModClick.
 */
package app.details;

import m4.l;

import n4.e_2;

public final class ModItemClickHandler extends e_2 implements l {
    public final ModListAdapter adapter;

    public ModItemClickHandler(ModListAdapter modListAdapter) {
        super(1);
        this.adapter = modListAdapter;
    }

    @Override
    public Object o(Object obj) {
        final int intValue = ((Number) obj).intValue();
        ModListAdapter modListAdapter = this.adapter;
        modListAdapter.onModClick.o(modListAdapter.mods.get(intValue));
        return c4.g_2.a;
    }
}
