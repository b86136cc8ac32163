package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the youth banner 1.4 library (com.youth.banner), which no registry serves:
 * the plain slide, every page drawn where the pager puts it, unfaded.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0);
        page.setAlpha(1f);
    }
}
