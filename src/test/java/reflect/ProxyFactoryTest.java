/*
 * Checks that ProxyFactory.ReflectiveHandler resolves a proxy call by method name on a target
 * whose class comes from a different class loader. A name the target does not declare ends in a
 * RuntimeException. OtherLoader defines this test's nested classes anew, so its Impl implements a
 * Greeter type distinct from the one the test uses. Target still comes from the parent loader,
 * which is why the target can be cast to it.
 */
package reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.InputStream;

import bridge.Target;

public class ProxyFactoryTest {

    public interface Greeter {
        String greet(String name);
    }

    public interface Hidden {
        void ping();
    }

    public static final class Impl implements Greeter, Target {
        @Override public String greet(String name) { return "hi " + name; }
    }

    /**
     * Names outside this test class go to the parent, including bridge.Target. Nested classes of
     * this test are defined here from the parent's class-file bytes, which makes them distinct
     * Class objects.
     */
    private static final class OtherLoader extends ClassLoader {
        OtherLoader() {
            super(ProxyFactoryTest.class.getClassLoader());
        }

        @Override
        protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (!name.startsWith(ProxyFactoryTest.class.getName() + "$")) {
                return super.loadClass(name, resolve);
            }
            // A class already defined by this loader is returned as it is, because defining the
            // same name twice in one loader throws LinkageError.
            Class<?> loaded = findLoadedClass(name);
            // Hidden is never defined here, so asking for it throws ClassNotFoundException; Impl
            // does not implement it.
            if (loaded != null || name.endsWith("$Hidden")) {
                if (loaded == null) throw new ClassNotFoundException(name);
                return loaded;
            }
            // The resource path keeps the '$' of a nested class name and turns the dots into
            // slashes.
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                byte[] bytes = in.readAllBytes();
                return defineClass(name, bytes, 0, bytes.length);
            } catch (java.io.IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    @Test
    public void callsGoByNameToATargetFromAnotherClassLoader() throws Exception {
        // The cast to Target works because both loaders share Target's class; a cast to the test's
        // Greeter would fail.
        Target target = (Target) new OtherLoader().loadClass(Impl.class.getName())
                .getDeclaredConstructor().newInstance();
        ProxyFactory.ReflectiveHandler handler = new ProxyFactory.ReflectiveHandler(target);

        Greeter greeter = ProxyFactory.createProxy(Greeter.class, handler);
        // The call reaches Impl.greet by its name and parameter, because the Greeter types of the
        // two loaders differ.
        assertEquals("hi bo", greeter.greet("bo"));
        // Impl declares no ping, so the reflective lookup fails and comes back wrapped with the
        // message checked below.
        RuntimeException failure = assertThrows(RuntimeException.class, () -> ProxyFactory.createProxy(Hidden.class, handler).ping());
        assertTrue(failure.getMessage().startsWith("Reflection failed for method"));
    }
}
