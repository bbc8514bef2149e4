/* Stand-in for the Unity Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
