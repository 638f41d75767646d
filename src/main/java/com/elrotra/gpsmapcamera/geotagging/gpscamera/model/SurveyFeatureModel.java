/*
 * Immutable pair of a display text and a value string, both fixed in the constructor and annotated
 * not-null; there are no setters, so an instance never changes after creation.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model;

import org.jetbrains.annotations.NotNull;

public final class SurveyFeatureModel {
    @NotNull
    private final String text;
    @NotNull
    private final String value;

    @NotNull
    public final String getText() {
        return this.text;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public SurveyFeatureModel(@NotNull String text, @NotNull String value) {
        super();
        this.text = text;
        this.value = value;
    }
}
