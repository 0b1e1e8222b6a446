/*
 * Holds one string that Gson reads from the "rendered" key of a JSON object; ServerMod carries it
 * as its "content" part.
 */
package pe.zalvotro.gister.data.server.model;

import com.google.gson.annotations.SerializedName;

import t.d_2;

public final class DescriptionModel {

    @SerializedName("rendered")
    private final String description;

    public final String getDescription() {
        return this.description;
    }

    public DescriptionModel(String description) {
        d_2.o(description, "description");
        this.description = description;
    }
}
