/*
 * Base activity for screens that sell products through Google Play billing via the anjlab
 * BillingProcessor library. onCreate builds one BillingProcessor from the Config values and hands
 * it billingHandler. That handler's callbacks set isPurchased after a purchase and show a toast on
 * billing errors. Subclasses call the check methods to ask the processor about a product and the
 * pay methods to start a purchase or subscription flow. All of these go through bp, so
 * super.onCreate must have run first.
 */
package c.v.b.n.m.h;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class BaseActivity extends Activity  {

    private BillingProcessor bp;
    protected Activity mActivity;
    protected boolean isPurchased = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Reset on every creation; only onProductPurchased sets it back to true.
        isPurchased = false;
        initBilling();
    }


    private void initBilling() {
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }

    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {

        @Override
        public void onPurchaseHistoryRestored() {
        }

        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
            try {
                isPurchased = true;
            }
            catch (Exception ignored){}
        }

        @Override
        public void onBillingInitialized() {
        }

        @Override
        public void onBillingError(int errorCode, @Nullable Throwable error) {
            // The toast goes through showToastMsg, which posts it to the UI thread whatever thread
            // this callback arrives on.
            showToastMsg("Buy Error");
        }
    };


    private void showToastMsg(final String msg)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
            }
        });

    }

    public boolean checkPayIAP(String PRODUCT_ID)
    {
        return bp.isPurchased(PRODUCT_ID);
    }


    public boolean checkPaySUB(String PRODUCT_ID)
    {
        return bp.isSubscribed(PRODUCT_ID);
    }

    public void paymentIAP(String PRODUCT_ID)
    {
        bp.purchase(mActivity,PRODUCT_ID);
    }

    public void paymentSUB(String PRODUCT_ID)
    {
        bp.subscribe(mActivity,PRODUCT_ID);
    }

    /**
     * payIAP and trypayIAP differ only in which Config product they start a purchase for.
     */
    public void payIAP()
    {
        paymentIAP(Config.PRODUCT_ID_IAP);
    }

    public void trypayIAP()
    {
        paymentIAP(Config.PRODUCT_ID_IAP_2);
    }
}
