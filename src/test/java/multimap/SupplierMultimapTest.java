/*
 * Checks that a multimap backed by a TreeMap gives navigable map and key-set views that reflect
 * later changes to the backing map, and that asMap returns the same view each time.
 */
package multimap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.TreeMap;

public class SupplierMultimapTest {

    @Test
    public void aTreeMapBackedMultimapGivesLiveNavigableViews() {
        TreeMap<String, Collection<Integer>> backing = new TreeMap<>();
        SupplierMultimap<String, Integer> multimap = new SupplierMultimap<>(backing, new ListSupplier());
        // The factory supplies the per-key collections; here it yields a List.
        List<Integer> values = multimap.factory.get();
        values.add(1);
        backing.put("b", values);
        backing.put("a", new ArrayList<>(Arrays.asList(2, 3)));

        NavigableMap<String, Collection<Integer>> asMap = (NavigableMap) multimap.asMap();
        assertSame(asMap, multimap.asMap());
        assertEquals("a", asMap.firstKey());
        NavigableSet<String> keys = (NavigableSet) multimap.keySet();

        // Key c is added to the backing map after the views were taken, yet it shows up in both.
        backing.put("c", multimap.factory.get());
        assertEquals("c", keys.last());
        assertEquals("b", asMap.lowerKey("c"));
    }
}
