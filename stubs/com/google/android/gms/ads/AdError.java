// Stand-in for the Google Mobile Ads SDK, which is not served here: it serves no ad.
package com.google.android.gms.ads;

/**
 * Has no members, unlike the SDK's AdError, which gives a code, a message and a domain.
 */
public class AdError {
}
