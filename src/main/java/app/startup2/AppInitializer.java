/*
 * Runs app startup initializers once each and caches what they return. getInstance builds one
 * shared instance. discover then reads a metadata bundle, collects the Initializer classes whose
 * entry value matches the startup marker string, and passes each one to initializeComponent.
 * initializeComponent builds a class with its no-arg constructor, initializes its declared
 * dependencies depth-first, calls create, and stores the result so later requests reuse it. A set
 * of in-progress classes, passed down the recursion, detects dependency cycles.
 */
package app.startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.trace.TraceCompat;

public final class AppInitializer {

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built instance.
     */
    public static volatile AppInitializer sInstance;
    public static final Object LOCK = new Object();

    @NonNull
    public final Context mContext;
    @NonNull
    public final HashSet<Class<? extends Initializer<?>>> mDiscovered;
    @NonNull
    public final HashMap<Class<?>, Object> mInitialized;

    /**
     * Constructs the {@link AppInitializer} instance.
     */
    public AppInitializer(@NonNull Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived singleton
        // holds no shorter-lived context.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * Gets the singleton instance of {@link AppInitializer}.
     */
    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // Double-checked locking: only the first call builds the instance, and later calls ignore
        // their context argument.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Discovers initializers listed in the metadata and calls {@link Initializer#create(Context)} on them.
     */
    public final void discover(@Nullable Bundle metadata) {
        String startup = mContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Only keys whose value equals the startup marker are treated as class names,
                    // and classes that do not implement Initializer are skipped.
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            mDiscovered.add((Class<? extends Initializer<?>>) clazz);
                        }
                    }
                }
                for (Class<? extends Initializer<?>> initializer : mDiscovered) {
                    // All discovered classes share one in-progress set, so a cycle that spans
                    // several of them is still caught.
                    initializeComponent(initializer, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    @NonNull
    public final Object initializeComponent(@NonNull Class<? extends Initializer<?>> component,
                               @NonNull HashSet<Class<?>> initializing) {
        boolean traceEnabled = TraceCompat.isTraceEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // A class that is still in the set is being created higher up this call chain. If A
            // depends on B and B depends on A, then A is added, B is added during recursion, and
            // B's dependency on A lands here.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer<?> instance = component.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies =
                            instance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            if (!mInitialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = instance.create(mContext);
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    // Any failure, including a cycle found in a nested call, surfaces as a
                    // StartupException that wraps the cause.
                    throw new StartupException(throwable);
                }
            } else {
                result = mInitialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
