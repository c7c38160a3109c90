// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke: calls a Java method or constructor chosen by
// name and arguments, converting numbers to the parameter's type as Kawa does.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
    /** (invoke obj 'name arg ...): the public method of that name that takes the arguments. */
    public static final Procedure invoke = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Object target = args[0];
            String name = args[1].toString();
            Object[] rest = Arrays.copyOfRange(args, 2, args.length);
            // Takes the first public method whose parameters fit, in getMethods order, which Java
            // leaves unspecified; Kawa's invoke picks the most specific overload instead.
            for (Method method : target.getClass().getMethods()) {
                Object[] converted = method.getName().equals(name) ? convert(method.getParameterTypes(), rest) : null;
                if (converted != null) {
                    try {
                        return method.invoke(target, converted);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new NoSuchMethodException(target.getClass().getSimpleName() + "." + name + " with " + rest.length + " arguments");
        }
    };
    /** (make class-name arg ...): a new instance by the public constructor that takes the arguments. */
    public static final Procedure make = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Class<?> type = Class.forName(args[0].toString());
            Object[] rest = Arrays.copyOfRange(args, 1, args.length);
            for (Constructor<?> constructor : type.getConstructors()) {
                Object[] converted = convert(constructor.getParameterTypes(), rest);
                if (converted != null) {
                    try {
                        return constructor.newInstance(converted);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new NoSuchMethodException("new " + type.getName() + " with " + rest.length + " arguments");
        }
    };

    /** The arguments as the parameter types take them, or null if one does not fit. */
    static Object[] convert(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return null;
        }
        Object[] converted = args.clone();
        for (int i = 0; i < args.length; i++) {
            Class<?> type = types[i];
            Object arg = args[i];
            if (type.isPrimitive() && arg instanceof Number) {
                Number number = (Number) arg;
                if (type == int.class) {
                    converted[i] = number.intValue();
                } else if (type == long.class) {
                    converted[i] = number.longValue();
                } else if (type == float.class) {
                    converted[i] = number.floatValue();
                } else if (type == double.class) {
                    converted[i] = number.doubleValue();
                } else {
                    // Other primitive number types, such as short or byte, are refused here,
                    // though Kawa converts to them.
                    return null;
                }
            } else if (type == boolean.class ? !(arg instanceof Boolean) : type.isPrimitive()) {
                return null;
            } else if (type == String.class && arg instanceof CharSequence) {
                converted[i] = arg.toString();
            } else if (!type.isPrimitive() && arg != null && !type.isInstance(arg)) {
                return null;
            }
        }
        return converted;
    }
}
