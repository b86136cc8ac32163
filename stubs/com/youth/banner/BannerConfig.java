package com.youth.banner;

/**
 * Stand-in for the youth banner 1.4 library (com.youth.banner), which no registry serves:
 * the style and gravity values {@link Banner} understands, as in 1.4.
 */
public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
    public static final int TIME = 2000;
}
