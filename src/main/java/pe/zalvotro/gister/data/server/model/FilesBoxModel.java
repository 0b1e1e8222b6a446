package pe.zalvotro.gister.data.server.model;

import java.util.List;

import n3.b_2;

import t.d_2;

/**
 * The list is stored and returned as passed, not copied, so callers share that instance.
 */
public final class FilesBoxModel {

    @b_2("download_files")
    private final List<ServerFile> files;

    public final List<ServerFile> getFiles() {
        return this.files;
    }

    public FilesBoxModel(List<ServerFile> files) {
        d_2.o(files, "files");
        this.files = files;
    }
}
