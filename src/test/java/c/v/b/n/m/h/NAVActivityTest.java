/*
 * Drives NAVActivity against the billing stub, where buying a product not in boughtInTest reports
 * an error and buying one in it completes. Each test builds with setup, taps the offers, then
 * pauses and resumes to imitate returning from the store; After clears the static set.
 */
package c.v.b.n.m.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.spongebob.spongechaptertwo.spongeisgranny2020.SpongeBob;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NAVActivityTest {

    @After
    public void forgetPurchases() {
        BillingProcessor.boughtInTest.clear();
    }

    @Test
    public void unpaidOffersShowBuyErrorAndStay() {
        ActivityController<NAVActivity> controller = Robolectric.buildActivity(NAVActivity.class).setup();
        NAVActivity nav = controller.get();

        nav.txtBuy.performClick();
        nav.txtTry.performClick();
        // Both purchases fail, so two toasts appear and the latest reads Buy Error.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        assertNull(shadowOf(nav).getNextStartedActivity());
    }

    @Test
    public void completedPurchaseOfItsOwnProductOpensGameOnResume() {
        BillingProcessor.boughtInTest.add(Config.PRODUCT_ID_IAP_2);
        ActivityController<NAVActivity> controller = Robolectric.buildActivity(NAVActivity.class).setup();
        NAVActivity nav = controller.get();

        // With only product two owned, Buy still fails and toasts once, while Try completes
        // without a further toast, so the test ties Try to PRODUCT_ID_IAP_2.
        nav.txtBuy.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        nav.txtTry.performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        // The resume after the completed purchase is what opens the game.
        controller.pause().resume();
        assertEquals(SpongeBob.class.getName(), shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
    }
}
