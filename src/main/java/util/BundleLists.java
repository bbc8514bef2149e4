/*
 * The two overloads do the same job for the two Creator interfaces. Each one calls its creator on
 * every Bundle and returns an ImmutableList of the same size and order.
 */
package util;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;

import media.BundleStorable;
import media.Bundleable;

/**
 * Rebuilds a list of values from their Bundles, in order.
 */
public final class BundleLists {
    public static ImmutableList fromBundleList(BundleStorable.Creator creator, List<Bundle> bundles) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // An empty input gives an empty list. ImmutableList rejects null elements, so a creator
        // returning null makes the add fail.
        for (Bundle bundle : bundles) {
            builder.add(creator.fromBundle(bundle));
        }
        return builder.build();
    }

    public static ImmutableList fromBundleList(Bundleable.Creator creator, List<Bundle> bundles) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            builder.add(creator.createFromBundle(bundle));
        }
        return builder.build();
    }
}
