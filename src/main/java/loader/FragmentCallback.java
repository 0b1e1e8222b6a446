/*
 * Observer of a mod list that puts a ModListAdapter into one fragment's recyclerMods and hides its
 * progress bar. kind decides both how fragment is cast and which click handler is used. A kind of
 * 4 with a fragment that is not a ModsFragment therefore throws ClassCastException on the first
 * update.
 */
package loader;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.List;

import app.details.ModListAdapter;
import app.download.BestModClickHandler;
import app.download.BestModsFragment;
import app.download.ModsFragment;
import app.download.ModsModClickHandler;
import databinding.FragmentModsBinding;
import kotlin.jvm.functions.Function1;
import m4.l;
import model.Mod;

/**
 * Shows a mod list in a fragment's recyclerMods. Kind 4 is ModsFragment, any other kind
 * BestModsFragment; a card click goes to that fragment's click handler.
 */
public final class FragmentCallback implements Observer<List<Mod>> {
    public final Fragment fragment;
    public final int kind;

    public FragmentCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<Mod> mods) {
        FragmentModsBinding binding;
        Function1 onModClick;
        if (kind == 4) {
            binding = ((ModsFragment) fragment).getBinding();
            onModClick = new ModsModClickHandler((ModsFragment) fragment);
        } else {
            binding = ((BestModsFragment) fragment).getBinding();
            onModClick = new BestModClickHandler((BestModsFragment) fragment);
        }
        // The click handler reaches ModListAdapter as an m4.l through a method reference; every
        // change sets a new adapter, replacing the previous one.
        binding.recyclerMods.setAdapter(new ModListAdapter(mods, (l) onModClick::invoke));
        // The bar is hidden only after the adapter is set, so it stays up until a list arrives,
        // even an empty one.
        binding.progressMods.setVisibility(View.INVISIBLE);
    }
}
