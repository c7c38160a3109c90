// Stand-in for Kawa 1.x's gnu.mapping.CallContext: the per-thread place where a module's match
// methods leave the accepted call, and where results are written.
package gnu.mapping;

import gnu.lists.Consumer;

public class CallContext {
    private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);

    public Procedure proc;
    public int pc;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Object[] values;
    public Consumer consumer;

    public static CallContext getInstance() {
        return current.get();
    }
}
