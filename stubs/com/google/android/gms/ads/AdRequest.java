package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request; the project builds it with no options.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
