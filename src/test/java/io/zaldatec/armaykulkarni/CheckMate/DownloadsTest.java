/*
 * Drives the downloads screen under Robolectric, both as a user and as the runtime would. start
 * builds a fresh activity each time, so $define and Initialize run again and read whatever store
 * holds at that moment. Tests seed the SharedPreferences file, then read back rows, visible texts,
 * and started or result intents. views, texts, rows and click find widgets by walking the real
 * view tree, and elements and assertError read the runtime's lists and error types.
 */
package io.zaldatec.armaykulkarni.CheckMate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.lists.LList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    static downloads start() {
        // setup runs the whole create, start and resume sequence, so the screen's components and
        // its Initialize handler exist when this returns.
        return Robolectric.buildActivity(downloads.class).setup().get();
    }

    /** Where Tiny_DB1 keeps the downloads: namespace "downloads". */
    static SharedPreferences store() {
        // Tests write the downloads as one string joined by "_", so "a_b_c" becomes three rows on
        // the screen.
        return RuntimeEnvironment.getApplication().getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }

    /** The screen's views of a type, in layout order, rows of lists left out. */
    static <T extends View> List<T> views(Activity screen, Class<T> type) {
        List<T> found = new ArrayList<>();
        // android.R.id.content is the frame holding the Form's LinearLayout, so the walk starts
        // above every component.
        List<View> pending = new ArrayList<>(List.of(screen.findViewById(android.R.id.content)));
        while (!pending.isEmpty()) {
            View view = pending.remove(0);
            if (type.isInstance(view)) {
                found.add(type.cast(view));
            }
            // AdapterView is never descended into, so the TextViews that draw list rows never show
            // up in texts or click.
            if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
                // Children are pushed onto the front from last to first, which gives a depth-first
                // walk in layout order: content, then the layout, then the exit button, the clear
                // button, the label and the list.
                for (int i = ((ViewGroup) view).getChildCount(); --i >= 0; ) {
                    pending.add(0, ((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return found;
    }

    /** The texts the screen shows, buttons and labels, in layout order. */
    static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(screen, TextView.class)) {
            // Button is a TextView too, so button texts count; only the view's own visibility flag
            // is checked.
            if (view.getVisibility() == View.VISIBLE) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        return rows;
    }

    static void click(Activity screen, String text) {
        // Clicks every button with that text, not just the first, so when a component set is added
        // twice both buttons fire.
        for (Button button : views(screen, Button.class)) {
            if (button.getText().toString().equals(text)) {
                button.performClick();
            }
        }
    }

    @Test
    public void startShowsTheScreen() {
        downloads screen = start();
        assertEquals(List.of("exit_to_app", "Delete all Downloads", "Your Downloads"), texts(screen));
        assertEquals("downloads", screen.getTitle().toString());
        assertTrue(screen.Tiny_DB1 != null && screen.List_View1 != null);
    }

    @Test
    public void showsTheStoredDownloadsAndNoneWhenNothingIsStored() {
        // With no tag the list has no rows; after "a_b_c" is seeded, a newly started screen shows
        // a, b and c.
        assertEquals(List.of(), rows(views(start(), ListView.class).get(0)));
        store().edit().putString("downloads", "a_b_c").commit();
        assertEquals(List.of("a", "b", "c"), rows(views(start(), ListView.class).get(0)));
    }

    @Test
    public void deleteAllRemovesTheTagAndLeavesOneEmptyRow() {
        store().edit().putString("downloads", "a_b").commit();
        downloads screen = start();
        click(screen, "Delete all Downloads");
        assertFalse(store().contains("downloads"));
        // The screen that cleared the tag shows one empty row, while a screen started after the
        // tag is gone shows none.
        assertEquals(List.of(""), rows(views(screen, ListView.class).get(0)));
        assertEquals(List.of(), rows(views(start(), ListView.class).get(0)));
    }

    @Test
    public void exitOpensHome() {
        downloads screen = start();
        click(screen, "exit_to_app");
        assertEquals("io.zaldatec.armaykulkarni.CheckMate.home", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingARowClosesTheScreenWithItsText() {
        store().edit().putString("downloads", "a_b_c").commit();
        downloads screen = start();
        ListView list = views(screen, ListView.class).get(0);
        // Position 1 picks the second row, "b", which the screen hands back under the extra
        // "result" with RESULT_OK.
        list.performItemClick(null, 1, 1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("b", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void errorsShowTheDialogAndReachTheCompanion() throws Throwable {
        downloads screen = start();
        // A YailRuntimeError's dialog takes its title from the error type and its message from the
        // error text.
        screen.processException(new YailRuntimeError("Cannot find the component", "Problem with application"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Problem with application", shadowOf(dialog).getTitle().toString());
        assertEquals("Cannot find the component", shadowOf(dialog).getMessage().toString());
        // Any other exception goes through the process-exception procedure and gets the generic
        // Runtime Error dialog.
        screen.process$Mnexception.apply1(new IllegalStateException("broken"));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(dialog).getTitle().toString());
        assertEquals("End Application", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The dialog button's listener is delivered through the main looper, so it runs, and
        // finishes the screen, only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        screen.sendError("lost the companion");
        assertEquals("lost the companion", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    }

    @Test
    public void propertyValuesAreCoercedToTheirType() {
        downloads screen = start();
        // The integer 5 is coerced to the text "5", and the string "40" to the number used as font
        // size, which is 40 pixels at Robolectric's default density.
        runtime.setAndCoerceProperty$Ex(downloads.label1Symbol, downloads.textPropertySymbol, gnu.math.IntNum.make(5), downloads.textSymbol);
        runtime.setAndCoerceProperty$Ex(downloads.label1Symbol, downloads.fontSizeSymbol, "40", downloads.numberSymbol);
        // Index 2 is the label, since the two buttons before it are TextViews too.
        TextView label = views(screen, TextView.class).get(2);
        assertEquals("5", label.getText().toString());
        assertEquals(40f, label.getTextSize(), 0.01f);
        runtime.setAndCoerceProperty$Ex(downloads.listView1Symbol, downloads.elementsSymbol, LList.list2("x", "y"), downloads.listSymbol);
        assertEquals(List.of("x", "y"), rows(views(screen, ListView.class).get(0)));
        // A bare string where a list is required, or "big" where a number is, both fail coercion
        // with the same error type.
        assertError("Bad property setting", () -> runtime.setAndCoerceProperty$Ex(downloads.listView1Symbol, downloads.elementsSymbol, "x", downloads.listSymbol));
        assertError("Bad property setting", () -> runtime.setAndCoerceProperty$Ex(downloads.label1Symbol, downloads.fontSizeSymbol, "big", downloads.numberSymbol));
    }

    @Test
    public void splitAndMakeListBuildTheRows() {
        // Inner empty pieces are kept and trailing ones dropped: "a__b_" gives a, "", b, and "_"
        // alone gives no elements.
        assertEquals(List.of("a", "", "b"), elements(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2("a__b_", "_"), downloads.splitArgTypes, "split")));
        assertEquals(List.of(), elements(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2("_", "_"), downloads.splitArgTypes, "split")));
        assertEquals(List.of("", "x"), elements(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list2("", "x"), LList.list2(downloads.anySymbol, downloads.anySymbol), "make a list")));
    }

    @Test
    public void unknownNamesAreRuntimeErrors() {
        start();
        // Label has no Shape property and TinyDB has no Clear method; text names no component in
        // the form environment, as the lookup with a default below shows.
        assertError("Unknown property", () -> runtime.setAndCoerceProperty$Ex(downloads.label1Symbol, downloads.shapeSymbol, gnu.math.IntNum.make(1), downloads.numberSymbol));
        assertError("Unknown method", () -> runtime.callComponentMethod(downloads.tinyDb1Symbol, downloads.clearSymbol, LList.list1("downloads"), downloads.clearTagArgTypes));
        assertError("Problem with application", () -> runtime.callComponentMethod(downloads.textSymbol, downloads.clearTagSymbol, LList.list1("downloads"), downloads.clearTagArgTypes));
    }

    @Test
    public void moduleMethodsCheckTheirArgumentsBeforeTheyRun() throws Throwable {
        downloads screen = start();
        assertEquals(screen.exit, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(downloads.exitSymbol));
        // Given a default, an unbound name answers that default instead of failing.
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(downloads.textSymbol, "none"));
        // A String is not a symbol, so exit passed as text is rejected by type.
        assertThrows("argument 1 to #<procedure lookup-in-form-environment> has the wrong type: exit",
                () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("exit"));
        assertThrows("wrong number of arguments (0) to #<procedure lookup-in-form-environment>",
                () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply0());
    }

    static void assertThrows(String message, org.junit.function.ThrowingRunnable call) {
        // Passes for an IllegalArgumentException or a subclass of it, then compares the message
        // exactly.
        assertEquals(message, org.junit.Assert.assertThrows(IllegalArgumentException.class, call).getMessage());
    }

    static List<Object> elements(Object list) {
        List<Object> elements = new ArrayList<>();
        // Follows cdr links until LList.Empty; a tail that is neither a Pair nor Empty throws
        // ClassCastException.
        for (Object rest = list; rest != LList.Empty; rest = ((gnu.lists.Pair) rest).getCdr()) {
            elements.add(((gnu.lists.Pair) rest).getCar());
        }
        return elements;
    }

    static void assertError(String errorType, Runnable call) {
        try {
            call.run();
        } catch (YailRuntimeError e) {
            // Only YailRuntimeError is caught; any other exception leaves the call and fails the
            // test as thrown.
            assertEquals(errorType, e.getErrorType());
            return;
        }
        throw new AssertionError("no runtime error");
    }
}
