/*
 * Lists banner placements and maps each to Android Gravity flags for the banner's layout params; a
 * vertical edge is combined with a horizontal side, so TopLeft gives TOP | LEFT.
 */
package com.telsavan.lo;

import android.view.Gravity;

/**
 * Where BannerController places the banner over the content.
 */
public enum PositionBanner {
    Top,
    TopLeft,
    TopRight,
    Center,
    Bottom,
    BottomLeft,
    BottomRight;

    public static int convertToGravity(PositionBanner pos) {
        switch (pos) {
            case Top:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case TopLeft:
                return Gravity.TOP | Gravity.LEFT;
            case TopRight:
                return Gravity.TOP | Gravity.RIGHT;
            case Center:
                return Gravity.CENTER;
            case BottomLeft:
                return Gravity.BOTTOM | Gravity.LEFT;
            case BottomRight:
                return Gravity.BOTTOM | Gravity.RIGHT;
            // Bottom and any value without its own case land here, giving bottom centre; a null
            // argument throws NullPointerException from the switch.
            default:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }
}
