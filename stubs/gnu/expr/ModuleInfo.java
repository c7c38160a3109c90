// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo: where a module instance makes itself known.
package gnu.expr;

import java.util.Map;
import java.util.WeakHashMap;

public class ModuleInfo {
    private static final Map<Class<?>, Object> instances = new WeakHashMap<>();

    /** Records the newest instance of a module's class. */
    public static synchronized void register(Object module) {
        instances.put(module.getClass(), module);
    }
}
