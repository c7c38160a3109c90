package io.zaldatec.armaykulkarni.CheckMate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /** The texts of the TextViews (buttons among them) the screen shows, in layout order. */
    static List<String> texts(android.app.Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void startShowsTheScreen() {
        downloads screen = Robolectric.buildActivity(downloads.class).setup().get();
        assertEquals(List.of("exit_to_app", "Delete all Downloads", "Your Downloads"), texts(screen));
        assertEquals("downloads", screen.getTitle().toString());
        assertTrue(screen.Tiny_DB1 != null && screen.List_View1 != null);
    }
}
