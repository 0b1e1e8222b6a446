/*
 * Immutable model of one mod. The details screen shows rating divided by 20 on its RatingBar, as
 * DetailsTest checks. FileListObserver lists links in the file dialog.
 */
package model;

import android.text.Spanned;

import java.util.List;

/** One mod of the catalogue as the screens show it. */
public final class Mod {
    public final int id;
    public final String title;
    public final Spanned description;
    public final String imageUrl;
    public final List<String> images;
    public final List<ModFile> links;
    public final int rating;

    public Mod(int id, String title, Spanned description, String imageUrl, List<String> images, List<ModFile> links, int rating) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.images = images;
        this.links = links;
        this.rating = rating;
    }
}
