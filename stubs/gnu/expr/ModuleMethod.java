// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a procedure that its module runs by selector.
// Each call is first checked by the module's match method for its argument count, then applied.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
    /** The high half of a match answer that refuses an argument's type; the low half is its position. */
    static final int NO_MATCH_BAD_TYPE = 0xFFF40000;

    public ModuleBody module;
    public int selector;
    protected int numArgs;
    private final Object name;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = CallContext.getInstance();
        int answer;
        switch (args.length) {
            case 0: answer = module.match0(this, ctx); break;
            case 1: answer = module.match1(this, args[0], ctx); break;
            case 2: answer = module.match2(this, args[0], args[1], ctx); break;
            case 3: answer = module.match3(this, args[0], args[1], args[2], ctx); break;
            case 4: answer = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
            default: answer = module.matchN(this, args, ctx);
        }
        if ((answer & 0xFFFF0000) == NO_MATCH_BAD_TYPE) {
            int position = answer & 0xFFFF;
            throw new IllegalArgumentException("argument " + position + " to " + this + " has the wrong type: " + args[position - 1]);
        } else if (answer < 0) {
            throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + this);
        }
        switch (args.length) {
            case 0: return module.apply0(this);
            case 1: return module.apply1(this, args[0]);
            case 2: return module.apply2(this, args[0], args[1]);
            case 3: return module.apply3(this, args[0], args[1], args[2]);
            case 4: return module.apply4(this, args[0], args[1], args[2], args[3]);
            default: return module.applyN(this, args);
        }
    }

    @Override
    public String toString() {
        return "#<procedure " + (name == null ? "selector " + selector : name) + ">";
    }
}
