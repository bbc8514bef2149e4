/*
 * Tests AppInitializer discovering startup components from meta-data. Entries whose value is
 * "androidx.startup" and whose class is an Initializer are created, each dependency before the
 * component that lists it. Each result is cached in mInitialized, so a later initializeComponent
 * returns it without calling create again. A self-dependency is refused as a cycle and an unknown
 * class name as a ClassNotFoundException, both wrapped in StartupException.
 */
package app.startup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static so the nested initializer classes, which hold no reference to the test instance, can
     * append to it; the counting test clears it first.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("base");
            return "base";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    /**
     * Feature lists Base as a dependency, so discovery must create Base before Feature even though
     * the bundle names both.
     */
    public static class Feature implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("feature");
            return "feature";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Base.class);
        }
    }

    /**
     * Loop names itself as its own dependency, the smallest possible cycle.
     */
    public static class Loop implements Initializer<String> {
        @Override
        public String create(Context context) {
            return "loop";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Loop.class);
        }
    }

    /**
     * Builds an initializer on the test application and runs discovery over the given bundle,
     * letting any failure reach the caller.
     */
    private static AppInitializer discover(Bundle metadata) {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        initializer.discover(metadata);
        return initializer;
    }

    @Test
    public void runsDeclaredInitializersOnceDependenciesFirstAndCachesThem() {
        created.clear();
        Bundle metadata = new Bundle();
        metadata.putString(Feature.class.getName(), "androidx.startup");
        metadata.putString(Base.class.getName(), "androidx.startup");
        // String is not an Initializer and the last key has a different value, so neither entry is
        // created and neither makes discovery fail.
        metadata.putString(String.class.getName(), "androidx.startup");
        metadata.putString("not.an.Initializer", "other");

        AppInitializer initializer = discover(metadata);

        // Two creates with base first show that Feature's dependency ran before it, and that Base,
        // reached both as a dependency and from its own key, ran only once.
        assertEquals(2, created.size());
        assertEquals("base", created.get(0));
        assertEquals("feature", initializer.mInitialized.get(Feature.class));
        // Asking again for Base with a fresh empty set returns the cached object and leaves the
        // create count at 2.
        assertSame(initializer.mInitialized.get(Base.class),
                initializer.initializeComponent(Base.class, new java.util.HashSet<>()));
        assertEquals(2, created.size());
    }

    @Test
    public void aCycleOrAnUnknownClassIsRefused() {
        Bundle cycle = new Bundle();
        cycle.putString(Loop.class.getName(), "androidx.startup");
        try {
            discover(cycle);
            fail();
        } catch (StartupException e) {
            // The StartupException wraps the cycle error, whose message reports the cycle.
            assertTrue(e.getCause().getMessage().contains("Cycle detected"));
        }
        Bundle unknown = new Bundle();
        // A key that names no loadable class makes discovery fail with ClassNotFoundException as
        // the cause.
        unknown.putString("no.such.Initializer", "androidx.startup");
        try {
            discover(unknown);
            fail();
        } catch (StartupException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }
}
