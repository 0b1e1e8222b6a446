/*
 * Immutable name and link pair; FileListObserver passes a mod's ModFiles to FileListAdapter.
 */
package model;

/** One downloadable file of a mod: its name and its download link. */
public final class ModFile {
    public final String name;
    public final String link;

    public ModFile(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
