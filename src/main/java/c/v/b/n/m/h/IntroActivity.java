/*
 * Start screen built in code: a white full-screen layout with a centered "Tap to Play" label,
 * where a tap anywhere moves on. On tap it asks the inherited billing processor whether either
 * Config product is owned. It opens SpongeBob if so and NAVActivity otherwise, and finishes itself
 * so it does not stay on the back stack.
 */
package c.v.b.n.m.h;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spongebob.spongechaptertwo.spongeisgranny2020.SpongeBob;

import java.util.Random;

public class IntroActivity extends BaseActivity {

    RelativeLayout rootView;
    TextView txtPlay;
    /**
     * Asset folder prefix; the font file name is appended to it.
     */
    String path = "bin/Data/Resources/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(this);
    }

    private void initView(Context context)
    {
        try
        {
            Typeface typeregular = Typeface.createFromAsset(getAssets(),path + "rubik_regular.ttf");
            rootView = new RelativeLayout(context);
            RelativeLayout.LayoutParams  paramsRoot = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            rootView.setBackgroundColor(Color.parseColor("#ffffff"));
            // The listener sits on the root layout, which fills the screen, so a tap anywhere
            // counts, not only a tap on the label.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    nextActivity();
                }
            });
            rootView.setLayoutParams(paramsRoot);


            txtPlay = new TextView(context);
            RelativeLayout.LayoutParams  paramstxtPlay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramstxtPlay.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
            txtPlay.setLayoutParams(paramstxtPlay);
            txtPlay.setText("Tap to Play");
            txtPlay.setTypeface(typeregular);

            // Each creation picks red or black for the label with equal chance.
            if(new Random().nextBoolean())
                txtPlay.setTextColor(Color.parseColor("#FF0000"));
            else
                txtPlay.setTextColor(Color.parseColor("#000000"));

            txtPlay.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
            rootView.addView(txtPlay);

            // An exception anywhere above, such as a missing font asset, is swallowed, and the
            // content view is then never set.
            setContentView(rootView);
        }
        catch (Exception ignored) {}
    }

    private void nextActivity()
    {
        try
        {
            // Owning either product opens the game, and owning neither leads to NAVActivity. Both
            // branches finish this activity first and start the next one without a transition
            // animation.
            if(checkPayIAP(Config.PRODUCT_ID_IAP) || checkPayIAP(Config.PRODUCT_ID_IAP_2))
            {
                finish();
                Intent intent = new Intent(this, SpongeBob.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
            else
            {
                finish();
                Intent intent = new Intent(this, NAVActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Left empty so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
