package com.telsavan.lo;

/**
 * Unity Ads placement kinds; showUni turns each into its placement name.
 */
public enum uniType {
    video,
    rewardedVideo
}
