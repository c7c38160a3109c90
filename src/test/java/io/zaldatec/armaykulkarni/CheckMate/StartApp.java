/*
 * The launcher's class name is the manifest's package plus its android:name. After show prints
 * that screen, the first component in its layout is clicked, and the intent Robolectric recorded
 * is used to build and print the next screen.
 */
package io.zaldatec.armaykulkarni.CheckMate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the app as Android does, under Robolectric: the manifest's launcher activity, then the
 * screen its button opens, printing the texts each screen shows. The README's start command runs
 * it; the test run leaves it out, as its name does not end in Test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        NodeList activities = manifest.getElementsByTagName("activity");
        String launcher = null;
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            // Any activity with a category element counts, and a later one replaces an earlier
            // one.
            if (activity.getElementsByTagName("category").getLength() > 0) {
                launcher = activity.getAttribute("android:name");
            }
        }
        // The package is joined to android:name directly, so the name must begin with a dot, as in
        // ".home"; if no launcher was found this becomes the package plus "null" and Class.forName
        // throws.
        Activity first = Robolectric.buildActivity(Class.forName(manifest.getAttribute("package") + launcher).asSubclass(Activity.class)).setup().get();
        show(first);
        // Child 0 of content is the Form's LinearLayout, and its child 0 is the first component
        // $define added, which for home is the downloads button.
        ViewGroup layout = (ViewGroup) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(0).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        // Passing next keeps the intent the screen was started with.
        show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
    }

    private static void show(Activity screen) {
        System.out.println("Screen " + screen.getClass().getSimpleName() + " (title \"" + screen.getTitle() + "\") shows " + DownloadsTest.texts(screen));
    }
}
