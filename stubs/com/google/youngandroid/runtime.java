// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime), served by no
// registry: the calls that compiled screens make to reach their components and primitives, with
// only the members this project calls. Components are found by name in *this-form*'s environment,
// properties and methods are called by name, and values are coerced to the type symbols the
// screens give (number, text, boolean, list, any).
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();
    /** The screen whose environment names its components and handlers. */
    public static Object $Stthis$Mnform$St;
    /** #t while the companion (REPL) adds code to the current form, else #f. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

    public static final ModuleMethod string$Mnsplit = new ModuleMethod($instance, 1, "string-split", 8194);
    public static final ModuleMethod string$Mncontains = new ModuleMethod($instance, 2, "string-contains", 8194);
    public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 3, "make-yail-list", -4096);
    public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 4, "open-another-screen", 4097);
    public static final ModuleMethod close$Mnscreen$Mnwith$Mnvalue = new ModuleMethod($instance, 5, "close-screen-with-value", 4097);
    public static final ModuleMethod get$Mnproperty = new ModuleMethod($instance, 6, "get-property", 8194);

    /** A coercion that cannot be made. */
    private static final Object NOT_COERCIBLE = new Object();

    @Override
    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        switch (proc.selector) {
            case 1:
                // Empty pieces at the end are dropped, so "a_b_c" gives (a b c) and "_" gives ().
                return LList.makeList(args[0].toString().split(Pattern.quote(args[1].toString())), 0);
            case 2:
                return args[0].toString().contains(args[1].toString()) ? Boolean.TRUE : Boolean.FALSE;
            case 3:
                return LList.makeList(args, 0);
            case 4:
                ((Form) $Stthis$Mnform$St).openAnotherScreen(args[0].toString());
                return null;
            case 5:
                ((Form) $Stthis$Mnform$St).closeScreenWithValue(getDisplayRepresentation(args[0]).toString());
                return null;
            case 6:
                return invokeNamed(lookupComponent(args[0]), args[1], new Object[0], "Unknown property");
            default:
                return super.applyN(proc, args);
        }
    }

    /** The runtime's definitions are Java statics here, so its module body has nothing left to run. */
    @Override
    public void run() {
    }

    /** Points *this-form* at the screen in front, which the setup in $define goes on to fill. */
    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        Object coerced = coerce(value, type);
        if (coerced == NOT_COERCIBLE) {
            return signalRuntimeError("Property setter " + component + "." + property + " was expecting a " + type + ", not " + getDisplayRepresentation(value), "Bad property setting");
        }
        return invokeNamed(lookupComponent(component), property, new Object[]{coerced}, "Unknown property");
    }

    public static Object callComponentMethod(Object component, Object method, Object args, Object argTypes) {
        Object[] coerced = coerceArgs(component + "." + method, args, argTypes);
        return invokeNamed(lookupComponent(component), method, coerced, "Unknown method");
    }

    public static Object callYailPrimitive(Object proc, Object args, Object argTypes, Object codeBlocksName) {
        Object[] coerced = coerceArgs(codeBlocksName, args, argTypes);
        try {
            return ((Procedure) proc).applyN(coerced);
        } catch (Throwable e) {
            throw runtime.<RuntimeException>rethrow(e);
        }
    }

    /** (or a b ...): runs each thunk in turn and answers the first value that is not #f, else #f. */
    public static Object processOrDelayed$V(Object... thunks) {
        try {
            for (Object thunk : thunks) {
                Object value = ((Procedure) thunk).apply0();
                if (value != Boolean.FALSE) {
                    return value;
                }
            }
            return Boolean.FALSE;
        } catch (Throwable e) {
            throw runtime.<RuntimeException>rethrow(e);
        }
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static Object getDisplayRepresentation(Object value) {
        // Plain String.valueOf, so 3.0 shows as "3.0"; App Inventor's runtime shows a whole-valued
        // number without its fraction, as "3".
        return String.valueOf(value);
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        invokeNamed($Stthis$Mnform$St, "addToFormEnvironment", new Object[]{name, value}, "Unknown method");
    }

    /** Creates a component in the named container, binds it in the current form and sets its properties. */
    public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initPropsThunk) {
        try {
            Object component = Invoke.make.apply2(componentType, lookupComponent(containerName));
            addToCurrentFormEnvironment((Symbol) componentName, component);
            if (initPropsThunk != Boolean.FALSE) {
                ((Procedure) initPropsThunk).apply0();
            }
            return component;
        } catch (Throwable e) {
            throw runtime.<RuntimeException>rethrow(e);
        }
    }

    /** The component bound under name in *this-form*'s environment. */
    private static Object lookupComponent(Object name) {
        Object component = invokeNamed($Stthis$Mnform$St, "lookupInFormEnvironment", new Object[]{name}, "Unknown method");
        return component == Boolean.FALSE ? signalRuntimeError("Cannot find the component " + name, "Problem with application") : component;
    }

    /** Calls target's public method of that name; a missing one is a runtime error of errorType. */
    private static Object invokeNamed(Object target, Object name, Object[] args, String errorType) {
        try {
            return ((Procedure) GetNamedPart.getNamedPart.apply2(target, name)).applyN(args);
        } catch (NoSuchMethodException e) {
            return signalRuntimeError(e.getMessage(), errorType);
        } catch (Throwable e) {
            throw runtime.<RuntimeException>rethrow(e);
        }
    }

    /** The arguments, each coerced to its type; one that cannot be is a runtime error. */
    private static Object[] coerceArgs(Object name, Object args, Object argTypes) {
        List<Object> coerced = new ArrayList<>();
        for (Object rest = args, types = argTypes; rest != LList.Empty; rest = ((Pair) rest).getCdr(), types = ((Pair) types).getCdr()) {
            Object value = coerce(((Pair) rest).getCar(), ((Pair) types).getCar());
            if (value == NOT_COERCIBLE) {
                signalRuntimeError("The operation " + name + " cannot accept the arguments " + args, "Bad arguments to " + name);
            }
            coerced.add(value);
        }
        return coerced.toArray();
    }

    /** value as the type symbol names it: a number, a text, a boolean, a list, or anything. */
    static Object coerce(Object value, Object type) {
        switch (type.toString()) {
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    return value instanceof CharSequence ? Double.valueOf(value.toString().trim()) : NOT_COERCIBLE;
                } catch (NumberFormatException e) {
                    return NOT_COERCIBLE;
                }
            case "text":
                return value == null ? NOT_COERCIBLE : getDisplayRepresentation(value).toString();
            case "boolean":
                return value instanceof Boolean ? value : NOT_COERCIBLE;
            case "list":
                return value instanceof LList ? value : NOT_COERCIBLE;
            default:
                return value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
