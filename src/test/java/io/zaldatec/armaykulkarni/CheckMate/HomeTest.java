/*
 * Follows a pick from the downloads screen back into home and checks the Boolean that home's
 * OtherScreenClosed handler answers.
 */
package io.zaldatec.armaykulkarni.CheckMate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** home, keeping what its OtherScreenClosed handler answers. */
    public static class Probe extends home {
        Object answer;

        @Override
        public Object home$OtherScreenClosed(Object otherScreenName, Object result) {
            // Keeps the answer so the test can read it after Robolectric delivers the result.
            return answer = super.home$OtherScreenClosed(otherScreenName, result);
        }
    }

    @Test
    public void aPickedDownloadComesBackAndIsCheckedForALink() {
        DownloadsTest.store().edit().putString("downloads", "notes.txt_https://x.org").commit();
        Probe home = Robolectric.buildActivity(Probe.class).setup().get();
        DownloadsTest.click(home, "downloads");
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("io.zaldatec.armaykulkarni.CheckMate.downloads", opened.getComponent().getClassName());
        downloads screen = Robolectric.buildActivity(downloads.class, opened).setup().get();
        DownloadsTest.views(screen, ListView.class).get(0).performItemClick(null, 1, 1);
        // receiveResult finds the request code from the intent home started, so onActivityResult
        // sees OPEN_SCREEN_REQUEST and fires OtherScreenClosed.
        shadowOf(home).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(Boolean.TRUE, home.answer);
    }

    @Test
    public void onlyTextsWithALinkMarkAreLinks() {
        home home = Robolectric.buildActivity(home.class).setup().get();
        for (String link : List.of("https://x.org", "http://a.b", "shop.com", "site.net")) {
            assertEquals(link, Boolean.TRUE, home.home$OtherScreenClosed("downloads", link));
        }
        // Neither a plain name nor the empty text, which the stub Form passes when no result came
        // back, counts as a link.
        assertEquals(Boolean.FALSE, home.home$OtherScreenClosed("downloads", "notes.txt"));
        assertEquals(Boolean.FALSE, home.home$OtherScreenClosed("downloads", ""));
    }
}
