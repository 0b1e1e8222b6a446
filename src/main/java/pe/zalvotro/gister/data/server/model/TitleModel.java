/*
 * Holds the title string that Gson reads from the "rendered" key of the nested object under
 * ServerMod's "title" field.
 */
package pe.zalvotro.gister.data.server.model;

import com.google.gson.annotations.SerializedName;

import t.d_2;

public final class TitleModel {

    @SerializedName("rendered")
    private final String title;

    public final String getTitle() {
        return this.title;
    }

    public TitleModel(String title) {
        d_2.o(title, "title");
        this.title = title;
    }
}
