package com.anjlab.android.iab.v3;

/**
 * Stand-in for the billing library's record of a completed purchase; the project reads none of it.
 */
public class TransactionDetails {
}
