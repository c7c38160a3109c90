/*
 * Routes Kawa procedure calls to the downloads form. Each ModuleMethod built in the downloads
 * constructor carries a selector number and this frame. When such a procedure is invoked, Kawa
 * first calls the matchN method for its argument count and then the matching applyN. The matchN
 * methods type-check the arguments and store them in the CallContext; the applyN methods switch on
 * the same selector and call the form's instance or static method. The form field is the only
 * shared state, so it must be set before any call, and unknown selectors fall through to
 * ModuleBody's defaults.
 */
package io.zaldatec.armaykulkarni.CheckMate;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The form's ModuleMethods all share this one frame, which keeps nothing but the link back to that
 * form.
 */
public class DownloadsFrame extends ModuleBody {
    /**
     * The applyN switches call instance methods through this field. If it were null, every
     * instance-method selector would throw NullPointerException, while the static selectors (17,
     * 19, 21, 22, 24, 25, 27 to 30, 32, 33) would still work.
     */
    downloads form;

    /**
     * Accepts zero-argument calls for selectors 17 to 33, which are the form's property thunks,
     * event handlers and $define. It records the procedure, sets pc to 0 as the argument count and
     * returns 0 to signal a match; there are no arguments to check.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext $ctx) {
        switch (proc.selector) {
            case 17:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 18:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 19:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 20:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 21:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 22:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 23:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 24:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 25:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 26:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 27:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 28:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 29:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 30:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 31:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 32:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 33:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            // Any other selector, such as 1 called with no arguments, is left to ModuleBody to
            // decide.
            default:
                return super.match0(proc, $ctx);
        }
    }

    /**
     * Runs the zero-argument procedure accepted by match0. Static selectors call the form's setter
     * methods, whose result is the value of their last property assignment. Selector 18 runs
     * $define only for its effects and returns Values.empty, Kawa's no-value result.
     */
    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
            case 17:
                // Selector 17 backs the global *the-null-value*, whose value $define obtains by
                // calling this thunk once.
                return downloads.returnNull();
            case 18:
                this.form.$define();
                return Values.empty;
            case 19:
                return downloads.setFormProperties();
            case 20:
                return this.form.downloads$Initialize();
            case 21:
                return downloads.setExitProperties();
            case 22:
                return downloads.setExitPropertiesDeferred();
            case 23:
                return this.form.exit$Click();
            case 24:
                return downloads.setClearProperties();
            case 25:
                return downloads.setClearPropertiesDeferred();
            case 26:
                return this.form.clear$Click();
            case 27:
                return downloads.setLabel1Properties();
            case 28:
                return downloads.setLabel1PropertiesDeferred();
            case 29:
                return downloads.setListView1Properties();
            case 30:
                return downloads.setListView1PropertiesDeferred();
            case 31:
                return this.form.List_View1$AfterPicking();
            case 32:
                return downloads.setTinyDb1Namespace();
            case 33:
                return downloads.setTinyDb1NamespaceDeferred();
            default:
                return super.apply0(proc);
        }
    }

    /**
     * Checks one-argument calls. Selectors 4 and 6 need a Symbol because apply1 casts to it, so
     * any other value is refused here with -786431, the code this frame returns for a bad first
     * argument; this keeps the cast in apply1 from failing. The remaining selectors accept any
     * value.
     */
    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext $ctx) {
        switch (proc.selector) {
            case 1:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 2:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            // Selector 4 also has a case in match2; this one-argument form looks the symbol up
            // with Boolean.FALSE as the default.
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 11:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 12:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 13:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, $ctx);
        }
    }

    /**
     * Performs one-argument calls. Void form methods yield Values.empty, and the boolean from
     * isBoundInFormEnvironment is boxed as Boolean.TRUE or Boolean.FALSE so that Scheme code sees
     * its own truth values. Any Throwable, checked or not, passes out unchanged through rethrow$.
     */
    @Override
    public Object apply1(ModuleMethod proc, Object arg1) {
        try {
            switch (proc.selector) {
                case 1:
                    return this.form.getSimpleName(arg1);
                case 2:
                    this.form.androidLogForm(arg1);
                    return Values.empty;
                case 4:
                    return this.form.lookupInFormEnvironment((Symbol) arg1);
                case 6:
                    return this.form.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
                case 11:
                    this.form.addToFormDoAfterCreation(arg1);
                    return Values.empty;
                case 12:
                    this.form.sendError(arg1);
                    return Values.empty;
                case 13:
                    this.form.processException(arg1);
                    return Values.empty;
                default:
                    return super.apply1(proc, arg1);
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Checks two-argument calls. Selectors 3, 4 and 7 cast their first argument to Symbol in
     * apply2, so that argument is checked here; the second argument, a value or a default, stays
     * unchecked.
     */
    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext $ctx) {
        switch (proc.selector) {
            case 3:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            case 7:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            case 8:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            case 10:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            case 16:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            default:
                return super.match2(proc, arg1, arg2, $ctx);
        }
    }

    /**
     * Performs two-argument calls. For example, selector 16 returns the bound handler, or
     * Boolean.FALSE when none is bound under the full event name.
     */
    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
        try {
            switch (proc.selector) {
                case 3:
                    this.form.addToFormEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                case 4:
                    return this.form.lookupInFormEnvironment((Symbol) arg1, arg2);
                case 7:
                    this.form.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                case 8:
                    this.form.addToEvents(arg1, arg2);
                    return Values.empty;
                case 10:
                    this.form.addToGlobalVars(arg1, arg2);
                    return Values.empty;
                case 16:
                    return this.form.lookupHandler(arg1, arg2);
                default:
                    return super.apply2(proc, arg1, arg2);
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Checks four-argument calls. For selectors 14 and 15 the arguments are tested in order, and
     * the first failure returns a distinct code per position, from -786431 for the first argument
     * to -786428 for the fourth. Values already stored in $ctx before a failure stay there.
     * Selector 9 takes four unchecked values.
     */
    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext $ctx) {
        switch (proc.selector) {
            case 9:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.value3 = arg3;
                $ctx.value4 = arg4;
                $ctx.proc = proc;
                $ctx.pc = 4;
                return 0;
            case 14:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                $ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                $ctx.value3 = arg3;
                // The event arguments must be a Java Object[] rather than a Scheme list, because
                // apply4 passes them straight to dispatchEvent.
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                $ctx.value4 = arg4;
                $ctx.proc = proc;
                $ctx.pc = 4;
                return 0;
            case 15:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                $ctx.value2 = arg2;
                // notAlreadyHandled takes any value; only #f counts as false.
                $ctx.value3 = arg3;
                // This is the same Object[] check as selector 14, written with an early success
                // return.
                if (arg4 instanceof Object[]) {
                    $ctx.value4 = arg4;
                    $ctx.proc = proc;
                    $ctx.pc = 4;
                    return 0;
                }
                return -786428;
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, $ctx);
        }
    }

    /**
     * Performs four-argument calls. Selector 14 boxes dispatchEvent's boolean. Selector 15 turns
     * arg3 into a Java boolean before calling dispatchGenericEvent, so Boolean.TRUE, a number or a
     * string all count as true.
     */
    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            switch (proc.selector) {
                case 9:
                    this.form.addToComponents(arg1, arg2, arg3, arg4);
                    return Values.empty;
                case 14:
                    return this.form.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4) ? Boolean.TRUE : Boolean.FALSE;
                case 15:
                    this.form.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE, (Object[]) arg4);
                    return Values.empty;
                default:
                    return super.apply4(proc, arg1, arg2, arg3, arg4);
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws th unchanged even when it is a checked exception: the cast to the type variable T is
     * unchecked and erased, so no throws clause is needed. It never returns; the RuntimeException
     * return type only lets callers write throw rethrow$(t) so the compiler treats the branch as
     * ended.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
