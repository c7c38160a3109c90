/*
 * Defines an App Inventor screen that shows saved downloads in a list and lets the user clear
 * them, open the home screen, or pick one to return to the calling screen. The constructor wires
 * selector-numbered ModuleMethods to a DownloadsFrame, and $define then calls run(). Outside the
 * REPL, run() queues components, event registrations and handler bindings on the form's lists; in
 * the REPL it applies them at once to the live form. After run(), $define registers the queued
 * events, creates each component, evaluates globals, forces deferred form setup, applies component
 * property thunks and calls each component's Initialize. At runtime, dispatchEvent maps a
 * component name and an event name to a handler bound in the form environment and applies it.
 */
package io.zaldatec.armaykulkarni.CheckMate;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListView;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Implements Runnable so that $define can execute the module body through run(), which sets up a
 * CallContext around run(CallContext).
 */
public class downloads extends Form implements Runnable {

    /**
     * run(CallContext) sets this to null and $define sets it to this instance once the body has
     * run, so it refers to the most recently defined form.
     */
    public static downloads downloads;
    /**
     * These unnamed thunks are ModuleMethods reassigned by every constructor call; their selectors
     * lead DownloadsFrame.apply0 to the matching static setter or to returnNull.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod formInitThunk = null;
    static ModuleMethod exitInitThunk = null;
    static ModuleMethod exitInitThunkDeferred = null;
    static ModuleMethod clearInitThunk = null;
    static ModuleMethod clearInitThunkDeferred = null;
    static ModuleMethod label1InitThunk = null;
    static ModuleMethod label1InitThunkDeferred = null;
    static ModuleMethod listView1InitThunk = null;
    static ModuleMethod listView1InitThunkDeferred = null;
    static ModuleMethod tinyDb1InitThunk = null;
    static ModuleMethod tinyDb1InitThunkDeferred = null;
    static final SimpleSymbol anySymbol;
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchGenericEventSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol getSimpleNameSymbol;
    /**
     * Each component has two equal type-name strings, one for the REPL path and one for the queued
     * path in run(CallContext). On the queued path, Invoke.make in $define instantiates the class
     * named by the deferred string.
     */
    static final FString tinyDb1ComponentTypeDeferred;
    static final SimpleSymbol namespaceSymbol;
    static final FString tinyDb1ComponentType;
    static final SimpleSymbol afterPickingSymbol;
    static final SimpleSymbol afterPickingHandlerSymbol;
    static final PairWithPosition closeScreenArgTypes;
    static final SimpleSymbol selectionSymbol;
    static final FString listView1ComponentTypeDeferred;
    static final IntNum searchTextColor;
    static final SimpleSymbol searchTextColorSymbol;
    static final IntNum searchHintColor;
    static final SimpleSymbol searchHintColorSymbol;
    static final SimpleSymbol filterBarHintSymbol;
    static final IntNum listView1BackgroundColor;
    static final FString listView1ComponentType;
    static final FString label1ComponentTypeDeferred;
    static final IntNum label1FontSize;
    static final SimpleSymbol label1Symbol;
    static final FString label1ComponentType;
    static final SimpleSymbol clearClickSymbol;
    static final PairWithPosition makeListArgTypes;
    static final SimpleSymbol textSymbol;
    static final PairWithPosition clearTagArgTypes;
    static final SimpleSymbol clearTagSymbol;
    static final FString clearComponentTypeDeferred;
    static final IntNum fillParentWidth;
    static final SimpleSymbol widthSymbol;
    static final IntNum sharedFontTypeface;
    static final IntNum clearBackgroundColor;
    static final SimpleSymbol clearSymbol;
    static final FString clearComponentType;
    static final SimpleSymbol clickSymbol;
    static final SimpleSymbol exitClickSymbol;
    static final PairWithPosition openScreenArgTypes;
    static final FString exitComponentTypeDeferred;
    static final SimpleSymbol textPropertySymbol;
    static final IntNum buttonShape;
    static final SimpleSymbol shapeSymbol;
    static final IntNum exitFontTypeface;
    static final SimpleSymbol fontTypefaceSymbol;
    static final IntNum exitFontSize;
    static final SimpleSymbol fontSizeSymbol;
    static final IntNum exitBackgroundColor;
    static final SimpleSymbol backgroundColorSymbol;
    static final SimpleSymbol exitSymbol;
    static final FString exitComponentType;
    static final SimpleSymbol initializeSymbol;
    static final SimpleSymbol initializeHandlerSymbol;
    static final SimpleSymbol listSymbol;
    /**
     * Argument-type lists passed with each primitive or component-method call, one type symbol per
     * argument. For example, splitArgTypes is (text text) for the string and separator given to
     * split, and getValueArgTypes is (text any) for the tag and its default.
     */
    static final PairWithPosition splitArgTypes;
    static final PairWithPosition getValueArgTypes;
    static final SimpleSymbol getValueSymbol;
    static final SimpleSymbol tinyDb1Symbol;
    static final SimpleSymbol elementsSymbol;
    static final SimpleSymbol listView1Symbol;
    static final SimpleSymbol titleVisibleSymbol;
    static final SimpleSymbol titleSymbol;
    static final SimpleSymbol booleanSymbol;
    static final SimpleSymbol showOptionsMenuSymbol;
    static final IntNum primaryColorDark;
    static final SimpleSymbol primaryColorDarkSymbol;
    static final SimpleSymbol appNameSymbol;
    static final SimpleSymbol appIdSymbol;
    static final SimpleSymbol numberSymbol;
    static final IntNum formAlignHorizontal;
    static final SimpleSymbol alignHorizontalSymbol;
    static final SimpleSymbol theNullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol downloadsSymbol;
    public Boolean $Stdebug$Mnform$St;
    /**
     * $define fills these component fields through SlotSet using the component symbol's name, so
     * each field name must equal its symbol exactly, as in List_View1 and Tiny_DB1.
     */
    public Label Label1;
    public ListView List_View1;
    public TinyDB Tiny_DB1;
    public Button clear;
    /**
     * run(CallContext) fills these queues by prepending with cons, so $define reverses the
     * component, global and after-creation lists before use to restore declaration order.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public Button exit;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to the form itself, its components and its event-handler procedures.
     * run(CallContext) creates it, and dispatchEvent, lookupHandler and $define read it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds the values of global variables, such as *the-null-value*, which $define computes from
     * their thunks.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure objects that expose form methods to Scheme code. Each is a ModuleMethod on the
     * shared DownloadsFrame with its own selector number.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod downloads$Initialize;
    public final ModuleMethod exit$Click;
    public final ModuleMethod clear$Click;
    public final ModuleMethod List_View1$AfterPicking;

    static {
        try {
            // readResolve returns the interned SimpleSymbol, so each constant is the same object
            // as any other symbol with that name; environment lookups with symbols built
            // elsewhere, for example by string$To$Symbol in dispatchEvent, therefore find these
            // bindings.
            anySymbol = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            tinyDb1ComponentTypeDeferred = new FString("com.google.appinventor.components.runtime.TinyDB");
            namespaceSymbol = (SimpleSymbol) new SimpleSymbol("Namespace").readResolve();
            tinyDb1ComponentType = new FString("com.google.appinventor.components.runtime.TinyDB");
            afterPickingSymbol = (SimpleSymbol) new SimpleSymbol("AfterPicking").readResolve();
            afterPickingHandlerSymbol = (SimpleSymbol) new SimpleSymbol("List_View1$AfterPicking").readResolve();
            closeScreenArgTypes = PairWithPosition.make(anySymbol, LList.Empty, "/tmp/1556008372110_0.2582176710151344-0/youngandroidproject/../src/io/zaldatec/sampleuser/CheckMate/downloads.yail", 335982);
            selectionSymbol = (SimpleSymbol) new SimpleSymbol("Selection").readResolve();
            listView1ComponentTypeDeferred = new FString("com.google.appinventor.components.runtime.ListView");
            // Colours are two-word values so the ARGB bits stay unsigned.
            searchTextColor = IntNum.make(new int[]{-16777216, 0});
            searchTextColorSymbol = (SimpleSymbol) new SimpleSymbol("SearchTextColor").readResolve();
            searchHintColor = IntNum.make(new int[]{-6381922, 0});
            searchHintColorSymbol = (SimpleSymbol) new SimpleSymbol("SearchHintColor").readResolve();
            filterBarHintSymbol = (SimpleSymbol) new SimpleSymbol("FilterBarHint").readResolve();
            listView1BackgroundColor = IntNum.make(new int[]{-1, 0});
            listView1ComponentType = new FString("com.google.appinventor.components.runtime.ListView");
            label1ComponentTypeDeferred = new FString("com.google.appinventor.components.runtime.Label");
            label1FontSize = IntNum.make(32);
            label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            label1ComponentType = new FString("com.google.appinventor.components.runtime.Label");
            clearClickSymbol = (SimpleSymbol) new SimpleSymbol("clear$Click").readResolve();
            makeListArgTypes = PairWithPosition.make(anySymbol, LList.Empty, "/tmp/1556008372110_0.2582176710151344-0/youngandroidproject/../src/io/zaldatec/sampleuser/CheckMate/downloads.yail", 221383);
            textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            clearTagArgTypes = PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1556008372110_0.2582176710151344-0/youngandroidproject/../src/io/zaldatec/sampleuser/CheckMate/downloads.yail", 221266);
            clearTagSymbol = (SimpleSymbol) new SimpleSymbol("ClearTag").readResolve();
            clearComponentTypeDeferred = new FString("com.google.appinventor.components.runtime.Button");
            fillParentWidth = IntNum.make(-2);
            widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            sharedFontTypeface = IntNum.make(4);
            clearBackgroundColor = IntNum.make(new int[]{-834762, 0});
            clearSymbol = (SimpleSymbol) new SimpleSymbol("clear").readResolve();
            clearComponentType = new FString("com.google.appinventor.components.runtime.Button");
            clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            exitClickSymbol = (SimpleSymbol) new SimpleSymbol("exit$Click").readResolve();
            openScreenArgTypes = PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1556008372110_0.2582176710151344-0/youngandroidproject/../src/io/zaldatec/sampleuser/CheckMate/downloads.yail", 151627);
            exitComponentTypeDeferred = new FString("com.google.appinventor.components.runtime.Button");
            textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            buttonShape = IntNum.make(1);
            shapeSymbol = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
            exitFontTypeface = IntNum.make(7);
            fontTypefaceSymbol = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
            exitFontSize = IntNum.make(25);
            fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            exitBackgroundColor = IntNum.make(new int[]{-14575886, 0});
            backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            exitSymbol = (SimpleSymbol) new SimpleSymbol("exit").readResolve();
            exitComponentType = new FString("com.google.appinventor.components.runtime.Button");
            initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            initializeHandlerSymbol = (SimpleSymbol) new SimpleSymbol("downloads$Initialize").readResolve();
            listSymbol = (SimpleSymbol) new SimpleSymbol("list").readResolve();
            splitArgTypes = PairWithPosition.make(textSymbol,
                    PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1556008372110_0.2582176710151344-0/youngandroidproject/../src/io/zaldatec/sampleuser/CheckMate/downloads.yail", 82133),
                    "/tmp/1556008372110_0.2582176710151344-0/youngandroidproject/../src/io/zaldatec/sampleuser/CheckMate/downloads.yail", 82127);
            getValueArgTypes = PairWithPosition.make(textSymbol,
                    PairWithPosition.make(anySymbol, LList.Empty, "/tmp/1556008372110_0.2582176710151344-0/youngandroidproject/../src/io/zaldatec/sampleuser/CheckMate/downloads.yail", 82115),
                    "/tmp/1556008372110_0.2582176710151344-0/youngandroidproject/../src/io/zaldatec/sampleuser/CheckMate/downloads.yail", 82109);
            getValueSymbol = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
            tinyDb1Symbol = (SimpleSymbol) new SimpleSymbol("Tiny_DB1").readResolve();
            elementsSymbol = (SimpleSymbol) new SimpleSymbol("Elements").readResolve();
            listView1Symbol = (SimpleSymbol) new SimpleSymbol("List_View1").readResolve();
            titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            showOptionsMenuSymbol = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            primaryColorDark = IntNum.make(new int[]{-16728877, 0});
            primaryColorDarkSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
            appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            formAlignHorizontal = IntNum.make(3);
            alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            downloadsSymbol = (SimpleSymbol) new SimpleSymbol("downloads").readResolve();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Form properties for the queued path, run when $define forces the Promise that
     * run(CallContext) queued around formInitThunk (selector 19). Each call names the target, the
     * property, the value and the type used to coerce it, and the last call's result is returned.
     * The REPL path sets the same values inline in run(CallContext), so both lists must be kept
     * equal.
     */
    static Object setFormProperties() {
        runtime.setAndCoerceProperty$Ex(downloadsSymbol, alignHorizontalSymbol, formAlignHorizontal, numberSymbol);
        runtime.setAndCoerceProperty$Ex(downloadsSymbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
        runtime.setAndCoerceProperty$Ex(downloadsSymbol, appNameSymbol, "CheckMate", textSymbol);
        runtime.setAndCoerceProperty$Ex(downloadsSymbol, primaryColorDarkSymbol, primaryColorDark, numberSymbol);
        runtime.setAndCoerceProperty$Ex(downloadsSymbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
        runtime.setAndCoerceProperty$Ex(downloadsSymbol, titleSymbol, "downloads", textSymbol);
        return runtime.setAndCoerceProperty$Ex(downloadsSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol);
    }

    /**
     * Handler bound as downloads$Initialize. It reads tag downloads from Tiny_DB1, passing "_" as
     * the value to return when the tag is absent, splits the text on "_", and sets the resulting
     * list as List_View1's Elements; a stored value a_b gives the two elements a and b.
     */
    public Object downloads$Initialize() throws Throwable {
        // Each handler calls setThisForm first, before any component symbol is resolved by the
        // runtime calls that follow.
        runtime.setThisForm();
        // Stored downloads are kept as one "_"-separated string.
        return runtime.setAndCoerceProperty$Ex(listView1Symbol, elementsSymbol,
                runtime.callYailPrimitive(runtime.string$Mnsplit,
                        LList.list2(runtime.callComponentMethod(tinyDb1Symbol, getValueSymbol, LList.list2("downloads", "_"), getValueArgTypes), "_"),
                        splitArgTypes, "split"), listSymbol);
    }

    /**
     * Property thunk for exit on the REPL path (selector 21, passed to addComponentWithinRepl).
     * Its twin setExitPropertiesDeferred (selector 22) sets the same values on the queued path, so
     * the two bodies must stay identical or the two paths give different buttons.
     */
    static Object setExitProperties() {
        runtime.setAndCoerceProperty$Ex(exitSymbol, backgroundColorSymbol, exitBackgroundColor, numberSymbol);
        runtime.setAndCoerceProperty$Ex(exitSymbol, fontSizeSymbol, exitFontSize, numberSymbol);
        runtime.setAndCoerceProperty$Ex(exitSymbol, fontTypefaceSymbol, exitFontTypeface, numberSymbol);
        runtime.setAndCoerceProperty$Ex(exitSymbol, shapeSymbol, buttonShape, numberSymbol);
        return runtime.setAndCoerceProperty$Ex(exitSymbol, textPropertySymbol, "exit_to_app", textSymbol);
    }

    /**
     * Queued twin (selector 22); $define runs it only after every component exists.
     */
    static Object setExitPropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(exitSymbol, backgroundColorSymbol, exitBackgroundColor, numberSymbol);
        runtime.setAndCoerceProperty$Ex(exitSymbol, fontSizeSymbol, exitFontSize, numberSymbol);
        runtime.setAndCoerceProperty$Ex(exitSymbol, fontTypefaceSymbol, exitFontTypeface, numberSymbol);
        runtime.setAndCoerceProperty$Ex(exitSymbol, shapeSymbol, buttonShape, numberSymbol);
        return runtime.setAndCoerceProperty$Ex(exitSymbol, textPropertySymbol, "exit_to_app", textSymbol);
    }

    /**
     * Click handler for exit. It opens the screen named home through the open-another-screen
     * primitive, with openScreenArgTypes (text) describing its single argument.
     */
    public Object exit$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("home"), openScreenArgTypes, "open another screen");
    }

    /**
     * REPL-path property thunk for clear (selector 24). The Width value and the text are what make
     * it a full-width button reading Delete all Downloads.
     */
    static Object setClearProperties() {
        runtime.setAndCoerceProperty$Ex(clearSymbol, backgroundColorSymbol, clearBackgroundColor, numberSymbol);
        runtime.setAndCoerceProperty$Ex(clearSymbol, fontTypefaceSymbol, sharedFontTypeface, numberSymbol);
        runtime.setAndCoerceProperty$Ex(clearSymbol, widthSymbol, fillParentWidth, numberSymbol);
        runtime.setAndCoerceProperty$Ex(clearSymbol, shapeSymbol, buttonShape, numberSymbol);
        return runtime.setAndCoerceProperty$Ex(clearSymbol, textPropertySymbol, "Delete all Downloads", textSymbol);
    }

    /**
     * Queued twin (selector 25) of setClearProperties, run by $define; it must keep the same
     * values.
     */
    static Object setClearPropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(clearSymbol, backgroundColorSymbol, clearBackgroundColor, numberSymbol);
        runtime.setAndCoerceProperty$Ex(clearSymbol, fontTypefaceSymbol, sharedFontTypeface, numberSymbol);
        runtime.setAndCoerceProperty$Ex(clearSymbol, widthSymbol, fillParentWidth, numberSymbol);
        runtime.setAndCoerceProperty$Ex(clearSymbol, shapeSymbol, buttonShape, numberSymbol);
        return runtime.setAndCoerceProperty$Ex(clearSymbol, textPropertySymbol, "Delete all Downloads", textSymbol);
    }

    /**
     * Click handler for clear. It removes tag downloads from Tiny_DB1 first, so that a later
     * Initialize gets the "_" default. It then sets List_View1's Elements to a one-element list
     * whose only item is the empty string. If ClearTag throws, the view keeps its old entries.
     */
    public Object clear$Click() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(tinyDb1Symbol, clearTagSymbol, LList.list1("downloads"), clearTagArgTypes);
        return runtime.setAndCoerceProperty$Ex(listView1Symbol, elementsSymbol,
                runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list1(""), makeListArgTypes, "make a list"), listSymbol);
    }

    /**
     * Font size, typeface and heading text for Label1 on the REPL path (selector 27); the queued
     * twin is selector 28.
     */
    static Object setLabel1Properties() {
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, label1FontSize, numberSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontTypefaceSymbol, sharedFontTypeface, numberSymbol);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Your Downloads", textSymbol);
    }

    static Object setLabel1PropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, label1FontSize, numberSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontTypefaceSymbol, sharedFontTypeface, numberSymbol);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "Your Downloads", textSymbol);
    }

    /**
     * Background, typeface, search colours and filter-bar hint for List_View1 on the REPL path
     * (selector 29); selector 30 is the queued twin with the same values.
     */
    static Object setListView1Properties() {
        runtime.setAndCoerceProperty$Ex(listView1Symbol, backgroundColorSymbol, listView1BackgroundColor, numberSymbol);
        runtime.setAndCoerceProperty$Ex(listView1Symbol, filterBarHintSymbol, "Search Downloads...", textSymbol);
        runtime.setAndCoerceProperty$Ex(listView1Symbol, fontTypefaceSymbol, sharedFontTypeface, numberSymbol);
        runtime.setAndCoerceProperty$Ex(listView1Symbol, searchHintColorSymbol, searchHintColor, numberSymbol);
        return runtime.setAndCoerceProperty$Ex(listView1Symbol, searchTextColorSymbol, searchTextColor, numberSymbol);
    }

    static Object setListView1PropertiesDeferred() {
        runtime.setAndCoerceProperty$Ex(listView1Symbol, backgroundColorSymbol, listView1BackgroundColor, numberSymbol);
        runtime.setAndCoerceProperty$Ex(listView1Symbol, filterBarHintSymbol, "Search Downloads...", textSymbol);
        runtime.setAndCoerceProperty$Ex(listView1Symbol, fontTypefaceSymbol, sharedFontTypeface, numberSymbol);
        runtime.setAndCoerceProperty$Ex(listView1Symbol, searchHintColorSymbol, searchHintColor, numberSymbol);
        return runtime.setAndCoerceProperty$Ex(listView1Symbol, searchTextColorSymbol, searchTextColor, numberSymbol);
    }

    /**
     * Handler for List_View1 AfterPicking. It reads Selection at the moment of the event and
     * closes this screen with that value, which is returned to the screen that opened it.
     */
    public Object List_View1$AfterPicking() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.close$Mnscreen$Mnwith$Mnvalue,
                LList.list1(runtime.get$Mnproperty.apply2(listView1Symbol, selectionSymbol)), closeScreenArgTypes, "close screen with value");
    }

    /**
     * Namespace downloads keeps these tags apart from other TinyDB namespaces. $define applies it
     * in the init-thunk loop, which runs before any component's Initialize is called.
     */
    static Object setTinyDb1Namespace() {
        return runtime.setAndCoerceProperty$Ex(tinyDb1Symbol, namespaceSymbol, "downloads", textSymbol);
    }

    static Object setTinyDb1NamespaceDeferred() {
        return runtime.setAndCoerceProperty$Ex(tinyDb1Symbol, namespaceSymbol, "downloads", textSymbol);
    }

    /**
     * Registers the module, then builds one DownloadsFrame and links it to this form before any
     * ModuleMethod exists, since the frame's apply methods call back through frame.form. Every
     * selector number given here must match a case for the same argument count in DownloadsFrame's
     * matchN and applyN switches.
     */
    public downloads() {
        ModuleInfo.register(this);
        DownloadsFrame frame = new DownloadsFrame();
        frame.form = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
        // Selector 17 wraps returnNull; $define stores it as the value thunk of *the-null-value*.
        nullValueThunk = new ModuleMethod(frame, 17, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime6952551911856831552.scm:615");
        this.$define = new ModuleMethod(frame, 18, "$define", 0);
        formInitThunk = new ModuleMethod(frame, 19, null, 0);
        this.downloads$Initialize = new ModuleMethod(frame, 20, initializeHandlerSymbol, 0);
        exitInitThunk = new ModuleMethod(frame, 21, null, 0);
        exitInitThunkDeferred = new ModuleMethod(frame, 22, null, 0);
        this.exit$Click = new ModuleMethod(frame, 23, exitClickSymbol, 0);
        clearInitThunk = new ModuleMethod(frame, 24, null, 0);
        clearInitThunkDeferred = new ModuleMethod(frame, 25, null, 0);
        this.clear$Click = new ModuleMethod(frame, 26, clearClickSymbol, 0);
        label1InitThunk = new ModuleMethod(frame, 27, null, 0);
        label1InitThunkDeferred = new ModuleMethod(frame, 28, null, 0);
        listView1InitThunk = new ModuleMethod(frame, 29, null, 0);
        listView1InitThunkDeferred = new ModuleMethod(frame, 30, null, 0);
        this.List_View1$AfterPicking = new ModuleMethod(frame, 31, afterPickingHandlerSymbol, 0);
        tinyDb1InitThunk = new ModuleMethod(frame, 32, null, 0);
        tinyDb1InitThunkDeferred = new ModuleMethod(frame, 33, null, 0);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }

    static Object returnNull() {
        return null;
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Returns the runtime class's simple name, for example Button for a Button component;
     * dispatchGenericEvent uses it to build handler names. A null component throws
     * NullPointerException.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    /**
     * Binds the symbol in the form environment, replacing any earlier binding. It requires
     * run(CallContext) to have created form$Mnenvironment.
     */
    public void addToFormEnvironment(Symbol symbol, Object object) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, object}));
        this.form$Mnenvironment.put(symbol, object);
    }

    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Returns the bound value, or the given default when the symbol is unbound or the environment
     * is still null. dispatchGenericEvent relies on the Boolean.FALSE default to notice that no
     * handler exists.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object object) {
        return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol) ? this.form$Mnenvironment.get(symbol) : object;
    }

    /**
     * Unlike the lookup above, this reads the environment directly, so it must only be called
     * after run(CallContext) has created it.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    /**
     * Binds a global variable's computed value, replacing any earlier value for the same symbol.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
        androidLogForm(Format.formatToString(0, new Object[]{"Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, object}));
        this.global$Mnvar$Mnenvironment.put(symbol, object);
    }

    /**
     * Prepends a (component . event) pair; $define reads its car and cdr to register delegation.
     */
    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends the list (container type name init-thunk). $define reads these with car, cadr,
     * caddr and cadddr, so the order here must match those reads.
     */
    public void addToComponents(Object container, Object componentType, Object componentName, Object initializeThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, initializeThunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends (variable value-thunk); $define later calls the thunk and binds the result.
     */
    public void addToGlobalVars(Object var, Object val) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends a thunk or Promise; $define forces each of them in declaration order after
     * reversing the list.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Sends the error's text to RetValManager, or null when the error itself is null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Calls the exception's getMessage through Kawa's named-part lookup and shows the text in an
     * alert with an End Application button. The title is the YailRuntimeError's error type, or
     * Runtime Error for any other exception.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Delivers an event to its handler and returns true only if the handler ran without throwing.
     * For example, a Click from exit finds exit bound to that same Button; lookupHandler builds
     * the full event name, finds the ModuleMethod bound as exit$Click in run(CallContext), and
     * applying it with an empty list reaches DownloadsFrame.apply0 selector 23.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
        // An unbound name means this form has no such component, so delegation for that name and
        // event is removed and later events of that kind are not routed here.
        if (isBoundInFormEnvironment(misc.string$To$Symbol(componentName))) {
            // Identity check: when a different object is registered under the name, the call
            // returns false and the delegation stays in place.
            if (lookupInFormEnvironment(misc.string$To$Symbol(componentName)) == componentObject) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The Object[] is converted to a Scheme list so that apply spreads it into the
                    // handler's separate parameters.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    return true;
                } catch (PermissionException e) {
                    e.printStackTrace();
                    // A PermissionNeeded event raised by the form itself is shown through
                    // processException; any other permission failure is reported through
                    // PermissionDenied with the component, the event and the permission name.
                    if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(e);
                    } else {
                        PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
                    }
                    return false;
                } catch (Throwable ex) {
                    androidLogForm(ex.getMessage());
                    ex.printStackTrace();
                    processException(ex);
                    return false;
                }
            }
            return false;
        }
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        return false;
    }

    @Override
    public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
        // The handler name is any$ plus the class's simple name plus $ plus the event, so a
        // Button's Click looks up any$Button$Click. A Boolean.FALSE result means no such handler
        // is bound, and the event is skipped.
        Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", getSimpleName(componentObject), "$", eventName})));
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, notAlreadyHandled as a Scheme boolean, and
                // then the event's own arguments.
                Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
                e.printStackTrace();
                if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(e);
                } else {
                    PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
                }
            } catch (Throwable ex) {
                androidLogForm(ex.getMessage());
                ex.printStackTrace();
                processException(ex);
            }
        }
    }

    /**
     * Turns null names into null strings before building the full event name, and returns
     * Boolean.FALSE when no handler is bound under it.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    /**
     * Turns what run() queued into a live form, and the order of steps matters. The form is bound
     * under downloads before components are created, because every component's container symbol is
     * downloads and is looked up in the form environment. Properties are applied only after all
     * components exist, and Initialize comes last.
     */
    @Override
    public void $define() {
        try {
            // Scheme must be the default language before run() executes the module body.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception thrown by run() is reported, but setup continues with whatever had
                // been queued before the failure.
                run();
            } catch (Exception ex) {
                androidLogForm(ex.getMessage());
                processException(ex);
            }
            downloads = this;
            addToFormEnvironment(downloadsSymbol, this);
            // This list is not reversed, so events are registered newest first.
            Object events = this.events$Mnto$Mnregister;
            while (events != LList.Empty) {
                Pair pair = (Pair) events;
                Object eventInfo = pair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
                events = pair.getCdr();
            }
            try {
                // Reversed once and reused by the three component loops, so that creation,
                // property setup and Initialize all follow declaration order: exit, clear, Label1,
                // List_View1, Tiny_DB1.
                LList components = lists.reverse(this.components$Mnto$Mncreate);
                // Queued after everything run() added, so after the reversal below it is evaluated
                // last among the globals.
                addToGlobalVars(theNullValueSymbol, nullValueThunk);
                // Create every component and bind it to its field and name.
                Object toCreate = components;
                while (toCreate != LList.Empty) {
                    Pair pair = (Pair) toCreate;
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object container = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                    // Invoke.make builds the class named by the type string with the container as
                    // its constructor argument; every queued container here is the form itself.
                    Object componentObject = Invoke.make.apply2(componentType, container);
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    addToFormEnvironment((Symbol) componentName, componentObject);
                    toCreate = pair.getCdr();
                }
                Object globals = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (globals != LList.Empty) {
                    Pair pair = (Pair) globals;
                    Object varVal = pair.getCar();
                    Object variable = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    // Each value thunk is called now and its result is bound in the global
                    // variable environment.
                    addToGlobalVarEnvironment((Symbol) variable, Scheme.applyToArgs.apply1(valThunk));
                    globals = pair.getCdr();
                }
                Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (afterCreation != LList.Empty) {
                    Pair pair = (Pair) afterCreation;
                    // Forcing runs each Promise once; on the queued path this is the form-property
                    // setup from selector 19.
                    misc.force(pair.getCar());
                    afterCreation = pair.getCdr();
                }
                Object toInitialize = components;
                while (toInitialize != LList.Empty) {
                    Pair pair = (Pair) toInitialize;
                    Object componentInfo = pair.getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // Boolean.FALSE would mark a component without property setup; each entry
                    // queued here has a deferred setter.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    toInitialize = pair.getCdr();
                }
                Object toCall = components;
                while (toCall != LList.Empty) {
                    Pair pair = (Pair) toCall;
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // Reads each component back from the field that SlotSet filled earlier and
                    // calls its Initialize.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    toCall = pair.getCdr();
                }
            } catch (YailRuntimeError ex) {
                processException(ex);
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Joins symbol names into one interned symbol; for example, the symbols exit and $Click give
     * exit$Click. Names are pushed onto the front of a list and then reversed in place to restore
     * argument order before string-append. Any element that is not a Symbol throws
     * ClassCastException.
     */
    public static SimpleSymbol symbolAppend(Object[] values) {
        try {
            Object names = LList.Empty;
            Object rest = LList.makeList(values, 0);
            while (rest != LList.Empty) {
                Pair pair = (Pair) rest;
                rest = pair.getCdr();
                names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
            }
            return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Swaps in a VoidConsumer so that values written by run(CallContext) are discarded, runs the
     * body, and passes the original consumer and any failure to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(instance);
            failure = null;
        } catch (Throwable e) {
            failure = e;
        }
        ModuleBody.runCleanup(instance, failure, consumer);
    }

    /**
     * The module body. It resets the form's state (both environments, all queues and the static
     * downloads field), then declares the form and each component in turn. When
     * $Stthis$Mnis$Mnthe$Mnrepl$St is Boolean.FALSE it only queues work for $define; otherwise it
     * sets properties, binds handlers, registers events and adds components on the current REPL
     * form straight away.
     */
    public final void run(CallContext context) {
        // When entered through run(), this is the VoidConsumer, so the results written on the REPL
        // path below are dropped.
        Consumer result = context.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named downloads and the global one downloads-global-vars, both
        // derived from downloadsSymbol.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(downloadsSymbol));
        FString globalVarsName = strings.stringAppend(new Object[]{misc.symbol$To$String(downloadsSymbol), "-global-vars"});
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        downloads = null;
        this.form$Mnname$Mnsymbol = downloadsSymbol;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // The queued path wraps the form setter in a Promise so that it runs during $define, after
        // the components exist.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            addToFormDoAfterCreation(new Promise(formInitThunk));
        } else {
            runtime.setAndCoerceProperty$Ex(downloadsSymbol, alignHorizontalSymbol, formAlignHorizontal, numberSymbol);
            runtime.setAndCoerceProperty$Ex(downloadsSymbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
            runtime.setAndCoerceProperty$Ex(downloadsSymbol, appNameSymbol, "CheckMate", textSymbol);
            runtime.setAndCoerceProperty$Ex(downloadsSymbol, primaryColorDarkSymbol, primaryColorDark, numberSymbol);
            runtime.setAndCoerceProperty$Ex(downloadsSymbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
            runtime.setAndCoerceProperty$Ex(downloadsSymbol, titleSymbol, "downloads", textSymbol);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(downloadsSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol), result);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Handlers are bound in the environment that dispatchEvent searches: the current REPL
            // form's environment in the REPL, or this form's own environment otherwise.
            runtime.addToCurrentFormEnvironment(initializeHandlerSymbol, this.downloads$Initialize);
        } else {
            addToFormEnvironment(initializeHandlerSymbol, this.downloads$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "downloads", "Initialize");
        } else {
            addToEvents(downloadsSymbol, initializeSymbol);
        }
        // The field is cleared before the component is declared; on the queued path $define fills
        // it.
        this.exit = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The REPL path adds the component immediately with its non-deferred property thunk.
            Values.writeValues(runtime.addComponentWithinRepl(downloadsSymbol, exitComponentType, exitSymbol, exitInitThunk), result);
        } else {
            addToComponents(downloadsSymbol, exitComponentTypeDeferred, exitSymbol, exitInitThunkDeferred);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(exitClickSymbol, this.exit$Click);
        } else {
            addToFormEnvironment(exitClickSymbol, this.exit$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "exit", "Click");
        } else {
            addToEvents(exitSymbol, clickSymbol);
        }
        this.clear = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(downloadsSymbol, clearComponentType, clearSymbol, clearInitThunk), result);
        } else {
            addToComponents(downloadsSymbol, clearComponentTypeDeferred, clearSymbol, clearInitThunkDeferred);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(clearClickSymbol, this.clear$Click);
        } else {
            addToFormEnvironment(clearClickSymbol, this.clear$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "clear", "Click");
        } else {
            addToEvents(clearSymbol, clickSymbol);
        }
        this.Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(downloadsSymbol, label1ComponentType, label1Symbol, label1InitThunk), result);
        } else {
            addToComponents(downloadsSymbol, label1ComponentTypeDeferred, label1Symbol, label1InitThunkDeferred);
        }
        this.List_View1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(downloadsSymbol, listView1ComponentType, listView1Symbol, listView1InitThunk), result);
        } else {
            addToComponents(downloadsSymbol, listView1ComponentTypeDeferred, listView1Symbol, listView1InitThunkDeferred);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(afterPickingHandlerSymbol, this.List_View1$AfterPicking);
        } else {
            addToFormEnvironment(afterPickingHandlerSymbol, this.List_View1$AfterPicking);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "List_View1", "AfterPicking");
        } else {
            addToEvents(listView1Symbol, afterPickingSymbol);
        }
        this.Tiny_DB1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(downloadsSymbol, tinyDb1ComponentType, tinyDb1Symbol, tinyDb1InitThunk), result);
        } else {
            // Tiny_DB1 is queued last, so its Namespace is set after the other components'
            // properties but before any Initialize call.
            addToComponents(downloadsSymbol, tinyDb1ComponentTypeDeferred, tinyDb1Symbol, tinyDb1InitThunkDeferred);
        }
        runtime.initRuntime();
    }
}
