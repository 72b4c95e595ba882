package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's error.
 */
public class AdError {
}
