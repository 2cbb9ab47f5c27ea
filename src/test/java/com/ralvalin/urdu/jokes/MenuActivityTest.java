/*
 * Drives the app from its manifest launcher. It checks the menu grid, the screen each entry
 * starts, the Continue path through the saved page, and the pager's single mirrored book fragment
 * and its touch blocking. Started screens are checked by reading intents back from the activity's
 * queue; only the Continue test goes on to build the reader from one.
 */
package com.ralvalin.urdu.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /** Starts the app as Android does: the manifest's launch intent for the package. */
    static Activity launch() throws Exception {
        // Resolving the class from the manifest makes the tests fail if MenuActivity stops being
        // the launcher. A package with no launch intent gives null here and fails at getComponent.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Taps a grid entry and returns the screen that it starts. */
    private static Intent tap(Activity menu, int position) {
        GridView grid = (GridView) menu.findViewById(R.id.grid);
        // With no view passed, the grid's click listener still gets the position.
        // getNextStartedActivity removes the latest intent, so each tap reads its own.
        grid.performItemClick(null, position, position);
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheMenuAndEachEntryStartsItsScreen() throws Exception {
        Activity menu = launch();
        assertTrue(menu instanceof MenuActivity);

        GridView grid = (GridView) menu.findViewById(R.id.grid);
        String[] entries = new String[grid.getAdapter().getCount()];
        for (int i = 0; i < entries.length; i++) {
            TextView data = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.data);
            entries[i] = data.getText().toString();
            System.out.println("Menu entry: " + entries[i]);
        }
        assertEquals(4, entries.length);

        // A stale 40 shows that Read resets the page. Continue then gives 1, because no page is
        // saved in this test and the default 0 plus one is 1.
        MenuActivity.bookIndex = 40;
        assertEquals(MainActivity.class.getName(), tap(menu, 0).getComponent().getClassName());
        assertEquals(1, MenuActivity.bookIndex);
        assertEquals(MainActivity.class.getName(), tap(menu, 1).getComponent().getClassName());
        assertEquals(1, MenuActivity.bookIndex);
        assertEquals(PageSelection.class.getName(), tap(menu, 2).getComponent().getClassName());
        assertEquals(BookmarkActivity.class.getName(), tap(menu, 3).getComponent().getClassName());
    }

    @Test
    public void continueOpensTheLastPageRead() throws Exception {
        MenuActivity.bookIndex = 1;
        MainActivity reader = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((PDFView) reader.findViewById(R.id.pdfView)).jumpTo(9);
        // Back stores the 0-based page, here 9. Continue turns it into page 10, and a reader built
        // from that intent shows 10.
        reader.onBackPressed();
        assertEquals(9, reader.getSharedPreferences("savePage", 0).getInt("idName", -1));

        Intent next = tap(launch(), 1);
        assertEquals(10, MenuActivity.bookIndex);
        reader = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(reader.getString(R.string.page_text) + " 10", reader.mText.getText().toString());
    }

    @Test
    public void pagerHoldsTheTurnedBookPageAndTakesNoTouchWhenDisabled() throws Exception {
        AppCompatActivity menu = (AppCompatActivity) launch();
        CustomViewPager pager = (CustomViewPager) menu.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());

        List<Fragment> fragments = menu.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof FragmentViewPager);
        // The book fragment's view is turned 180 degrees about the vertical axis.
        assertEquals(180f, fragments.get(0).getView().getRotationY(), 0f);
        assertTrue(fragments.get(0).getView().findViewById(R.id.pdfView) instanceof PDFView);

        long now = SystemClock.uptimeMillis();
        // With scrolling disabled, the pager must neither intercept nor consume a plain down
        // event; once enabled, it consumes it.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        pager.disableScroll(false);
        assertTrue(pager.onTouchEvent(down));
    }
}
