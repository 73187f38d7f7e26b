package com.spongebob.spongechaptertwo.spongeisgranny2020;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telsavan.lo.AULController;
import com.telsavan.lo.PositionBanner;

/**
 * Stand-in for the Unity game's activity: the engine is not rebuilt. A plain placeholder screen
 * that uses the ad plug-in as the game's scripts do: it makes an AULController, forwards the
 * lifecycle to it, shows a banner, and asks for an ad on each tap.
 */
public class SpongeBob extends Activity {

    private AULController ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView screen = new TextView(this);
        screen.setText("Game");
        screen.setGravity(Gravity.CENTER);
        screen.setBackgroundColor(Color.DKGRAY);
        screen.setTextColor(Color.WHITE);
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ads.showAdsControl();
            }
        });
        setContentView(screen);
        ads = new AULController(this);
        ads.showBanner(PositionBanner.Bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ads.onResume();
    }

    @Override
    protected void onPause() {
        ads.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ads.onDestroy();
        super.onDestroy();
    }
}
