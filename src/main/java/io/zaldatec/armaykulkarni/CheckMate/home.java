/*
 * Builds the home screen and routes its two events. $define runs from Form.onCreate: it adds one
 * button and registers that button's Click and the form's OtherScreenClosed with EventDispatcher.
 * dispatchEvent matches the component object and event name. A Click goes to open$Click, which
 * opens the downloads screen. OtherScreenClosed goes to home$OtherScreenClosed, which runs a fresh
 * home$frame0's link checks on the returned text and answers a Boolean.
 */
package io.zaldatec.armaykulkarni.CheckMate;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.lists.PairWithPosition;
import gnu.mapping.SimpleSymbol;

/**
 * The app's first screen. It holds only what home$frame0 reads and what joins it to downloads: a
 * button that opens downloads, and the OtherScreenClosed handler that tells whether the text a
 * closed screen hands back looks like a link.
 */
public class home extends Form {
    static final String SOURCE = "home.yail";
    static final SimpleSymbol textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
    /** The variable named in home$frame0's unbound-variable message. */
    static final SimpleSymbol resultSymbol = (SimpleSymbol) new SimpleSymbol("result").readResolve();
    // Argument-type lists (text text) of the four contains calls in home$frame0.
    static final PairWithPosition containsHttpsArgTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, SOURCE, 348), SOURCE, 348);
    static final PairWithPosition containsHttpArgTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, SOURCE, 349), SOURCE, 349);
    static final PairWithPosition containsComArgTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, SOURCE, 350), SOURCE, 350);
    static final PairWithPosition containsNetArgTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, SOURCE, 351), SOURCE, 351);
    static final PairWithPosition openScreenArgTypes = PairWithPosition.make(textSymbol, LList.Empty, SOURCE, 1);
    public Button open;

    @Override
    public void $define() {
        // The Button constructor adds its view to this form's layout, which Form.onCreate creates
        // before calling $define.
        open = new Button(this);
        open.Text("downloads");
        // EventDispatcher offers an event only under registered names, so without these lines
        // neither handler would run; dispatchEvent below never compares the names themselves.
        EventDispatcher.registerEventForDelegation(this, "open", "Click");
        EventDispatcher.registerEventForDelegation(this, "home", "OtherScreenClosed");
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // Matched by identity: another Button's Click, under whatever name it arrives, falls
        // through to false.
        if (component == open && eventName.equals("Click")) {
            open$Click();
            return true;
        } else if (component == this && eventName.equals("OtherScreenClosed")) {
            home$OtherScreenClosed(args[0], args[1]);
            return true;
        }
        // False tells EventDispatcher that no named handler ran, so the generic handler is told
        // the event was not handled.
        return false;
    }

    /** home binds no any-component handlers. */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    }

    public Object open$Click() {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("downloads"), openScreenArgTypes, "open another screen");
    }

    /** True when the text handed back contains "https://", "http://", ".com" or ".net". */
    public Object home$OtherScreenClosed(Object otherScreenName, Object result) {
        runtime.setThisForm();
        // A new frame for each call keeps one closing's text from reaching the next, and result
        // has to be set before the checks run, since they read it from this frame.
        home$frame0 frame = new home$frame0();
        frame.result = result;
        // runtime's or gets the checks as procedures and evaluates them in turn; for example
        // "shop.com" answers Boolean.TRUE and "notes.txt" answers Boolean.FALSE.
        return runtime.processOrDelayed$V(frame.containsHttpsFn, frame.checkHttpComNetFn);
    }
}
