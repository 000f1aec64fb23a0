package compat;

import java.lang.reflect.Method;

/**
 * Calls a method by name on an object, for methods the compile-time platform does not declare.
 */
public final class ReflectionInvoker {

    /**
     * Invokes the first method of the target's class (or its superclasses) with that name and
     * argument count; throws what the lookup or the call throws.
     */
    public static Object invoke(Object target, String name, Object... args) throws ReflectiveOperationException {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
