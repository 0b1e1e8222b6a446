/*
 * Wraps the list of ServerFile entries that Gson reads from the "download_files" key; ServerMod
 * reaches it through its "meta_box" field.
 */
package pe.zalvotro.gister.data.server.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import t.d_2;

public final class FilesBoxModel {

    @SerializedName("download_files")
    private final List<ServerFile> files;

    public final List<ServerFile> getFiles() {
        return this.files;
    }

    public FilesBoxModel(List<ServerFile> files) {
        d_2.o(files, "files");
        this.files = files;
    }
}
