/*
 * Describes one mod as Gson parses it from a server JSON object. It holds a numeric id, a title
 * and a content each nested in a single-field model, an image URL string, and a box of
 * downloadable files. The SerializedName annotations map the JSON keys onto final fields, which
 * getters expose without change.
 */
package pe.zalvotro.gister.data.server.model;

import com.google.gson.annotations.SerializedName;

import t.d_2;

public final class ServerMod {

    @SerializedName("id")
    private final int id;

    @SerializedName("title")
    private final TitleModel titleModel;

    @SerializedName("content")
    private final DescriptionModel descriptionModel;

    /**
     * imageUrl is the only reference passed to the constructor without a d_2.o call.
     */
    @SerializedName("jetpack_featured_media_url")
    private final String imageUrl;

    @SerializedName("meta_box")
    private final FilesBoxModel filesBoxModel;

    public final DescriptionModel getDescriptionModel() {
        return this.descriptionModel;
    }

    public final FilesBoxModel getFilesBoxModel() {
        return this.filesBoxModel;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final TitleModel getTitleModel() {
        return this.titleModel;
    }

    public ServerMod(int id, TitleModel titleModel, DescriptionModel descriptionModel, String imageUrl, FilesBoxModel filesBoxModel) {
        d_2.o(titleModel, "titleModel");
        d_2.o(descriptionModel, "descriptionModel");
        d_2.o(filesBoxModel, "filesBoxModel");
        this.id = id;
        this.titleModel = titleModel;
        this.descriptionModel = descriptionModel;
        this.imageUrl = imageUrl;
        this.filesBoxModel = filesBoxModel;
    }
}
