/*
 * Builds a white full-screen layout in code with two tappable price offers stacked in its centre,
 * each wired to a purchase call inherited from BaseActivity. The layout is made once in onCreate.
 * On each resume the activity checks the inherited isPurchased flag and, when it is set, leaves
 * for the game activity.
 */
package c.v.b.n.m.h;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spongebob.spongechaptertwo.spongeisgranny2020.SpongeBob;

/**
 * Screen of a user who owns neither product, built in code. Each offer starts the purchase of its
 * product; the store's purchase screen pauses this activity, so a completed purchase is picked
 * up in onResume and opens the game.
 */
public class NAVActivity extends BaseActivity {

    RelativeLayout rootView;
    TextView txtBuy;
    TextView txtTry;
    /**
     * Folder inside the APK assets that holds the font; joined with the file name it gives
     * bin/Data/Resources/rubik_regular.ttf.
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
            // Any exception in this block, such as a missing font asset, ends the build before
            // setContentView, so no content view is set and txtBuy and txtTry stay null.
            Typeface typeregular = Typeface.createFromAsset(getAssets(),path + "rubik_regular.ttf");
            rootView = new RelativeLayout(context);
            rootView.setBackgroundColor(Color.parseColor("#ffffff"));
            rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

            LinearLayout offers = new LinearLayout(context);
            offers.setOrientation(LinearLayout.VERTICAL);
            offers.setGravity(Gravity.CENTER_HORIZONTAL);
            // Wrapping the column and centring it in the parent keeps both offers together in the
            // middle of the screen on any screen size.
            RelativeLayout.LayoutParams  paramsOffers = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsOffers.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
            offers.setLayoutParams(paramsOffers);

            // Tapping starts the full purchase through the inherited payIAP; its outcome is read
            // back in onResume, not here.
            txtBuy = addOffer(offers, typeregular, "Buy the full game - 19.99");
            txtBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    payIAP();
                }
            });

            txtTry = addOffer(offers, typeregular, "Unlock the game for less - 9.99");
            txtTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    trypayIAP();
                }
            });

            rootView.addView(offers);
            setContentView(rootView);
        }
        catch (Exception ignored) {}
    }

    /**
     * Creates a styled TextView, appends it below any offers already in the column and returns it
     * so the caller can attach a listener; call order fixes screen order, Buy above Try.
     */
    private TextView addOffer(LinearLayout offers, Typeface typeface, String text)
    {
        TextView offer = new TextView(offers.getContext());
        offer.setText(text);
        offer.setTypeface(typeface);
        offer.setTextColor(Color.parseColor("#000000"));
        // Text size in dp scales with density but not with the user's font scale; setPadding takes
        // pixels, so 16 dp is converted first, e.g. 32 px at density 2.0.
        offer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16,getResources().getDisplayMetrics());
        offer.setPadding(padding,padding,padding,padding);
        offers.addView(offer);
        return offer;
    }

    /**
     * Opens the game as IntroActivity does, once a purchase has completed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try
        {
            // Finishing before starting the game removes this screen from the back stack, so Back
            // from the game does not return here.
            if(isPurchased)
            {
                finish();
                Intent intent = new Intent(this, SpongeBob.class);
                // The no-animation flag makes the switch to the game instant, with no transition.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        }
        catch (Exception ignored) {}
    }
}
