package pe.zalvotro.gister.data.server.model;

import n3.b_2;

import t.d_2;

/**
 * Immutable wrapper around one description string, set once in the constructor.
 */
public final class DescriptionModel {

    @b_2("rendered")
    private final String description;

    public final String getDescription() {
        return this.description;
    }

    public DescriptionModel(String description) {
        d_2.o(description, "description");
        this.description = description;
    }
}
