package pe.zalvotro.gister.data.server.model;

import n3.b_2;

import t.d_2;

/**
 * Immutable wrapper around one title string, set once in the constructor.
 */
public final class TitleModel {

    @b_2("rendered")
    private final String title;

    public final String getTitle() {
        return this.title;
    }

    public TitleModel(String title) {
        d_2.o(title, "title");
        this.title = title;
    }
}
