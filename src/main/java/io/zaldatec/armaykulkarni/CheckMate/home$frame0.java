package io.zaldatec.armaykulkarni.CheckMate;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class home$frame0 extends ModuleBody {
    /**
     * Shared input for all four contains methods, read at call time rather than when the
     * ModuleMethods are built.
     */
    Object result;
    /**
     * Selectors 1 to 6 must match the case labels in apply0 and match0; the final 0 declares no
     * parameters.
     */
    final ModuleMethod containsHttpsFn = new ModuleMethod(this, 1, null, 0);
    final ModuleMethod containsHttpFn = new ModuleMethod(this, 2, null, 0);
    final ModuleMethod containsComFn = new ModuleMethod(this, 3, null, 0);
    final ModuleMethod containsNetFn = new ModuleMethod(this, 4, null, 0);
    final ModuleMethod checkComNetFn = new ModuleMethod(this, 5, null, 0);
    final ModuleMethod checkHttpComNetFn = new ModuleMethod(this, 6, null, 0);

    Object containsHttps() throws Throwable {
        Object text;
        // a Package value marks an unbound variable
        if (this.result instanceof Package) {
            // The error is signalled before the contains call, and text takes whatever
            // signalRuntimeError returns.
            text = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.resultSymbol), " is not bound in the current context"}), "Unbound Variable");
        } else {
            text = this.result;
        }
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(text, "https://"), home.containsHttpsArgTypes, "contains");
    }

    Object checkHttpComNet() throws Throwable {
        // Passes the procedures themselves, not their results, so neither test runs inside this
        // method.
        return runtime.processOrDelayed$V(this.containsHttpFn, this.checkComNetFn);
    }

    Object containsHttp() throws Throwable {
        Object text;
        if (this.result instanceof Package) {
            // Same unbound-variable handling as containsHttps.
            text = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.resultSymbol), " is not bound in the current context"}), "Unbound Variable");
        } else {
            text = this.result;
        }
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(text, "http://"), home.containsHttpArgTypes, "contains");
    }

    Object checkComNet() throws Throwable {
        // Procedures are passed unevaluated, like in checkHttpComNet.
        return runtime.processOrDelayed$V(this.containsComFn, this.containsNetFn);
    }

    Object containsCom() throws Throwable {
        Object text;
        if (this.result instanceof Package) {
            text = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.resultSymbol), " is not bound in the current context"}), "Unbound Variable");
        } else {
            text = this.result;
        }
        // "example.com/x" matches, and so does a ".com" occurring anywhere in the text, not only
        // at the end.
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(text, ".com"), home.containsComArgTypes, "contains");
    }

    Object containsNet() throws Throwable {
        Object text;
        if (this.result instanceof Package) {
            text = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(home.resultSymbol), " is not bound in the current context"}), "Unbound Variable");
        } else {
            text = this.result;
        }
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(text, ".net"), home.containsNetArgTypes, "contains");
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // The selector fixed when each field was constructed picks the method to run.
        switch (moduleMethod.selector) {
            case 1:
                return containsHttps();
            case 2:
                return containsHttp();
            case 3:
                return containsCom();
            case 4:
                return containsNet();
            case 5:
                return checkComNet();
            case 6:
                return checkHttpComNet();
            default:
                // Any other selector falls through to the ModuleBody default handling.
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Records the matched procedure and resets pc; returning 0 reports that the
                // zero-argument call matched, so the runtime can go on to apply0.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
