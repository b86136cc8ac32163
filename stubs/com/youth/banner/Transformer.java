package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

/**
 * Stand-in for the youth banner 1.4 library (com.youth.banner), which no registry serves:
 * the page animations a {@link Banner} can take (only the default slide here).
 */
public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
