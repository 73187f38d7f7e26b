/*
 * Checks IntroActivity's launch screen and where its tap leads, using the billing stub's
 * boughtInTest set to decide ownership. The set is static and shared by all tests, so the After
 * method clears it to keep one test's purchase from leaking into the next.
 */
package c.v.b.n.m.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.spongebob.spongechaptertwo.spongeisgranny2020.SpongeBob;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @After
    public void forgetPurchases() {
        BillingProcessor.boughtInTest.clear();
    }

    @Test
    public void launchScreenShowsTapToPlayAndIgnoresBack() {
        // setupActivity runs create through resume, so the views checked below exist.
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);

        assertEquals(Color.WHITE, ((ColorDrawable) intro.rootView.getBackground()).getColor());
        assertEquals("Tap to Play", intro.txtPlay.getText().toString());
        int color = intro.txtPlay.getCurrentTextColor();
        // Either red or black is accepted, so the check holds whichever of the two the text shows
        // at that moment.
        assertTrue(color == Color.RED || color == Color.BLACK);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) intro.txtPlay.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);

        // Back must be ignored: the activity is still not finishing afterwards.
        intro.onBackPressed();
        assertFalse(intro.isFinishing());
    }

    @Test
    public void tapOpensNavForNonOwnerAndGameForOwner() {
        assertEquals(NAVActivity.class.getName(), tapAndGetNextScreen());

        // The first call ran with the set empty; owning product two alone is then enough to go
        // straight to the game.
        BillingProcessor.boughtInTest.add(Config.PRODUCT_ID_IAP_2);
        assertEquals(SpongeBob.class.getName(), tapAndGetNextScreen());
    }

    /**
     * Each call builds a fresh activity, so ownership is read anew; the tap must both finish the
     * intro and start one activity, whose class name is returned.
     */
    private static String tapAndGetNextScreen() {
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        intro.rootView.performClick();
        assertTrue(intro.isFinishing());
        Intent next = shadowOf(intro).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
