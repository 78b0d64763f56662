/*
 * Holds plain string constants for content kinds, to be compared by value rather than as an enum.
 */
package com.ralbero.sdxf.base.enums;

public class ContentType {
    public static final String PIC = "Pic";
    public static final String MOVIE = "Movie";
    public static final String SERIES = "Series";
    public static final String COURSE = "News";
}
