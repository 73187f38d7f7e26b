/*
 * Holds a transparent full-screen FrameLayout laid over the activity's content and places one ad
 * view in it at a chosen gravity. The constructor adds the layer on the UI thread. show empties
 * the layer, makes it visible and adds the view at the position's gravity. hide sets the layer
 * GONE without removing the view.
 */
package com.telsavan.lo;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerController {
    private Activity mActivity;
    private FrameLayout mLayout;
    public BannerController(Activity activity)
    {
        mActivity = activity;
        initAd();
    }


    private void initAd() {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLayout = new FrameLayout(mActivity);
                    mLayout.setBackgroundColor(Color.TRANSPARENT);
                    mLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // addContentView stacks the layer above the existing content instead of
                    // replacing it.
                    mActivity.addContentView(mLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            });
        }
        catch (Exception ignored)
        {
        }
    }

    public void show(final PositionBanner pos, final View adView) {

        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLayout.setVisibility(View.VISIBLE);
                    // Removing all children first keeps a single banner in the layer and detaches
                    // adView before it is re-added with new layout params.
                    mLayout.removeAllViews();
                    int gravity = PositionBanner.convertToGravity(pos);
                    FrameLayout.LayoutParams layoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,gravity);
                    mLayout.addView(adView, layoutParams);
                }
            });
        }
        catch (Exception ignored){}
    }

    public void hide() {
        try
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The ad view stays attached, so a later show with the same view just replaces
                    // it and makes the layer visible again.
                    mLayout.setVisibility(View.GONE);
                }
            });
        }
        catch (Exception ignored){}
    }
}
