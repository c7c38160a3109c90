/*
 * Checks how a downloads screen's events reach its handlers. EventDispatcher offers an event under
 * each registered name, and the screen runs a handler only when that name is bound to the very
 * component. The generic any$ handler learns whether a named one ran. The repl flag is a static
 * runtime field, so leaveTheRepl clears it after each test.
 */
package io.zaldatec.armaykulkarni.CheckMate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import kawa.lib.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    @After
    public void leaveTheRepl() {
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }

    @Test
    public void dispatchEventRunsOnlyTheHandlerOfThatVeryComponent() throws Throwable {
        DownloadsTest.store().edit().putString("downloads", "a").commit();
        downloads screen = DownloadsTest.start();
        // A new Button is not the component bound as clear, so even under clear's name nothing
        // runs and the tag stays.
        assertFalse(screen.dispatchEvent(new Button(screen), "clear", "Click", new Object[0]));
        assertEquals(Boolean.FALSE, screen.dispatchEvent.apply4(new Button(screen), "clear", "Click", new Object[0]));
        assertTrue(DownloadsTest.store().contains("downloads"));
        // An unbound name is unregistered, so binding it afterwards no longer brings the event.
        EventDispatcher.registerEventForDelegation(screen, "ghost", "Click");
        // Besides running exit's own handler, and so answering true, this dispatch meets the
        // unbound ghost name.
        assertTrue(EventDispatcher.dispatchEvent(screen.exit, "Click"));
        screen.addToFormEnvironment(misc.string$To$Symbol("ghost"), screen.exit);
        screen.addToFormEnvironment(misc.string$To$Symbol("ghost$Click"), screen.clear$Click);
        EventDispatcher.dispatchEvent(screen.exit, "Click");
        assertTrue(DownloadsTest.store().contains("downloads"));
        EventDispatcher.registerEventForDelegation(screen, "ghost", "Click");
        // Registered again, ghost now maps to exit, so clear's handler runs and removes the tag.
        EventDispatcher.dispatchEvent(screen.exit, "Click");
        assertFalse(DownloadsTest.store().contains("downloads"));
    }

    @Test
    public void aFailingHandlerGoesToTheErrorDialog() {
        downloads screen = DownloadsTest.start();
        // With Tiny_DB1 pointing at a Label, clear's ClearTag call fails as an unknown method;
        // dispatchEvent shows that in the dialog and answers false.
        screen.addToFormEnvironment(downloads.tinyDb1Symbol, screen.Label1);
        assertFalse(screen.dispatchEvent(screen.clear, "clear", "Click", new Object[0]));
        assertEquals("Unknown method", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void genericHandlersGetTheComponentAndWhetherItWasHandled() throws Throwable {
        downloads screen = DownloadsTest.start();
        List<List<Object>> calls = new ArrayList<>();
        SimpleSymbol name = downloads.symbolAppend(new Object[]{misc.string$To$Symbol("any$"), misc.string$To$Symbol("Button"), misc.string$To$Symbol("$Click")});
        assertEquals("any$Button$Click", name.getName());
        screen.addToFormEnvironment(name, new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                return calls.add(Arrays.asList(args));
            }
        });
        Button other = new Button(screen);
        EventDispatcher.dispatchEvent(screen.exit, "Click");
        EventDispatcher.dispatchEvent(other, "Click", "extra");
        screen.dispatchGenericEvent.apply4(other, "Click", Boolean.FALSE, new Object[0]);
        // exit's own handler ran, so its generic call gets FALSE; other has no named handler, so
        // it gets TRUE plus its extra argument; the direct call passes FALSE through.
        assertEquals(List.of(List.of(screen.exit, Boolean.FALSE), List.of(other, Boolean.TRUE, "extra"), List.of(other, Boolean.FALSE)), calls);
        // The generic handler is named per component class, so a ListView event never reaches
        // any$Button$Click.
        EventDispatcher.dispatchEvent(screen.List_View1, "AfterPicking");
        assertEquals(3, calls.size());
    }

    @Test
    public void theCompanionAddsComponentsToTheCurrentForm() {
        DownloadsTest.store().edit().putString("downloads", "a_b").commit();
        downloads screen = DownloadsTest.start();
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        runtime.$Stthis$Mnform$St = screen;
        // In repl mode run adds its components to the form set as this-form instead of starting a
        // screen, so every component appears twice and clear is rebound to the new button.
        new downloads().run();
        Object clear = screen.lookupInFormEnvironment(downloads.clearSymbol);
        assertNotSame(screen.clear, clear);
        assertEquals(List.of("exit_to_app", "Delete all Downloads", "Your Downloads", "exit_to_app", "Delete all Downloads", "Your Downloads"),
                DownloadsTest.texts(screen));
        DownloadsTest.click(screen, "Delete all Downloads");
        assertFalse(DownloadsTest.store().contains("downloads"));
        // click pressed both delete buttons; the second list, at index 1, belongs to the added set
        // and shows the single empty row.
        assertEquals(List.of(""), DownloadsTest.rows(DownloadsTest.views(screen, ListView.class).get(1)));
    }
}
