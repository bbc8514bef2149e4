package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import collections.ArrayAsCollection;
import collections.ListBuilder;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class CollectionUtilsKt {
    public static volatile SourceService instance;

    /**
     * Creates the shared instance once, using double-checked locking on the volatile field so
     * racing callers never build two instances.
     */
    public static SharedService getInstance() {
        if (instance == null) {
            synchronized (SharedService.class) {
                if (instance == null) {
                    instance = new SourceService(SourceHolder.getInstance().source, new SourceCache(SourceHolder.getInstance().source));
                }
            }
        }
        return instance;
    }

    public static final List normalizeList(List list) {
        int size = list.size();
        // An empty list becomes the shared EmptyList.INSTANCE value and a one-element list becomes an
        // immutable singleton; larger lists are returned unchanged, not copied.
        return size != 0 ? size != 1 ? list : singletonListOf(list.get(0)) : EmptyList.INSTANCE;
    }

    public static final int getLastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Fails when backing is already set; otherwise runs checkIsMutable and sets isReadOnly, and
     * the same builder is returned.
     */
    public static final ListBuilder seal(ListBuilder builder) {
        if (builder.backing != null) {
            throw new IllegalStateException();
        }
        builder.checkIsMutable();
        builder.isReadOnly = true;
        return builder;
    }

    public static final List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // With no elements this returns EmptyList.INSTANCE rather than a new list.
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    public static final ArrayList arrayListOf(Object... elements) {
        // An empty varargs call gives a fresh empty ArrayList instead of wrapping a zero-length
        // array.
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayAsCollection(elements, true));
    }

    public static final List singletonListOf(Object element) {
        List singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }
}
