/*
 * Constants for the billing code: the processor's license key and merchant id, plus two product
 * ids.
 */
package c.v.b.n.m.h;

public class Config {

    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    public static final String PRODUCT_ID_IAP = "iap.sponge.19.99";
    public static final String PRODUCT_ID_IAP_2= "iap.sponge.9.99";
    public static final String MERCHANT_ID = null;

}
