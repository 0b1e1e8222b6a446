/*
 * Gson fills name and url from the JSON keys given in SerializedName. A direct constructor call
 * rejects a null argument through d_2.o before either field is set.
 */
package pe.zalvotro.gister.data.server.model;

import com.google.gson.annotations.SerializedName;

import t.d_2;

/**
 * One file of a mod as the server sends it: its name and its download URL.
 */
public final class ServerFile {

    @SerializedName("name")
    private final String name;

    @SerializedName("url")
    private final String url;

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public ServerFile(String name, String url) {
        d_2.o(name, "name");
        d_2.o(url, "url");
        this.name = name;
        this.url = url;
    }
}
