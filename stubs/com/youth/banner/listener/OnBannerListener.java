package com.youth.banner.listener;

/**
 * Stand-in for the youth banner 1.4 library (com.youth.banner), which no registry serves:
 * told the 0-based position of the banner image that was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
