/*
 * Builds dynamic proxies for an interface, forwarding each call by reflection to a target object.
 * Calls are matched to the same-named method found through the target's own class loader.
 */
package reflect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import bridge.Target;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    @Nullable
    public static <T> T createProxy(@NonNull Class<T> instanceClass, @Nullable InvocationHandler invocationHandler) {
        // A null handler yields null rather than a proxy; instanceClass must be an interface, as
        // Proxy.newProxyInstance requires.
        if (invocationHandler == null) return null;
        return instanceClass.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{instanceClass}, invocationHandler));
    }

    @RequiresApi(19)
    public static final class ReflectiveHandler implements InvocationHandler {

        public final Object target;

        public ReflectiveHandler(@NonNull Target target) {
            this.target = target;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object target = this.target;
            ClassLoader targetClassLoader = target.getClass().getClassLoader();
            try {
                // Resolving by name in the target's loader lets an interface from one class loader
                // reach the same-named type in another; getDeclaredMethod finds only methods
                // declared directly on that type.
                Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, targetClassLoader);
                Class<?>[] parameterTypes = method.getParameterTypes();
                Method reflectMethod = declaringClass.getDeclaredMethod(method.getName(), parameterTypes);
                return reflectMethod.invoke(target, args);
            } catch (InvocationTargetException ex) {
                // Unwrapping lets callers see the target method's own exception rather than the
                // reflection wrapper.
                throw ex.getTargetException();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Reflection failed for method " + method, ex);
            }
        }
    }
}
