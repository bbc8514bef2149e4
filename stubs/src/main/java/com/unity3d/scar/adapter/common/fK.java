/* Stand-in for the Unity Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.unity3d.scar.adapter.common;

/** The type of an error a SCAR adapter reports to Unity Ads. */
public interface fK {
}
