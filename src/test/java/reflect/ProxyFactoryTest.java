package reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.InputStream;

import bridge.Target;

public class ProxyFactoryTest {

    public interface Greeter {
        String greet(String name);

        void fail();
    }

    /** Not visible from the target's class loader. */
    public interface Hidden {
        void ping();
    }

    public static final class Impl implements Greeter, Target {
        @Override
        public String greet(String name) {
            return "hi " + name;
        }

        @Override
        public void fail() {
            throw new IllegalArgumentException("own");
        }
    }

    /** Loads this test's nested classes itself (its own Greeter and Impl) and hides Hidden. */
    private static final class OtherLoader extends ClassLoader {
        OtherLoader() {
            super(ProxyFactoryTest.class.getClassLoader());
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (!name.startsWith(ProxyFactoryTest.class.getName() + "$")) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) {
                    return loaded;
                }
                if (name.endsWith("$Hidden")) {
                    throw new ClassNotFoundException(name);
                }
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        }
    }

    @Test
    public void callsGoByNameToATargetFromAnotherClassLoader() throws Exception {
        assertNull(ProxyFactory.createProxy(Greeter.class, null));
        Class<?> implClass = new OtherLoader().loadClass(Impl.class.getName());
        assertNotSame(Impl.class, implClass);
        Target target = (Target) implClass.getDeclaredConstructor().newInstance();
        ProxyFactory.ReflectiveHandler handler = new ProxyFactory.ReflectiveHandler(target);

        Greeter greeter = ProxyFactory.createProxy(Greeter.class, handler);
        assertEquals("hi bo", greeter.greet("bo"));
        try {
            greeter.fail();
            throw new AssertionError("expected the target's own exception");
        } catch (IllegalArgumentException expected) {
            assertEquals("own", expected.getMessage());
        }
        try {
            ProxyFactory.createProxy(Hidden.class, handler).ping();
            throw new AssertionError("expected RuntimeException");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().startsWith("Reflection failed for method"));
        }
    }
}
