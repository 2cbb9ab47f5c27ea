/*
 * Checks the page list and bookmarks screens through Robolectric: row count, row text and colours,
 * the page a tap leaves in MenuActivity.bookIndex, and the screen it starts. It also checks that
 * each of the three screens carries an ad view in its banner container. The helpers build rows
 * straight from the adapter, so they test adapter output rather than what the ListView has laid
 * out.
 */
package com.ralvalin.urdu.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * A fresh row is built with no view to reuse. The cast fails with ClassCastException if the
     * row background is not a plain colour drawable.
     */
    private static int background(ListView list, int position) {
        return ((ColorDrawable) list.getAdapter().getView(position, null, list).getBackground()).getColor();
    }

    private static String text(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.version_name)).getText().toString();
    }

    @Test
    public void pageListTapOpensTheReaderAtTheRow() {
        PageSelection pages = Robolectric.buildActivity(PageSelection.class).setup().get();
        ListView list = (ListView) pages.findViewById(R.id.listview);
        // Rows alternate between white and the pale yellow, starting with white at index 0.
        assertEquals(159, list.getAdapter().getCount());
        assertEquals(Color.WHITE, background(list, 0));
        assertEquals(Color.parseColor("#ece999"), background(list, 1));
        assertEquals(Color.WHITE, background(list, 2));

        // Row 0 must set page 1, so a row's page is its index plus one.
        shadowOf(list).performItemClick(0);
        assertEquals(1, MenuActivity.bookIndex);
        assertEquals(MainActivity.class.getName(),
                shadowOf(pages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookmarksListTapOpensThePageAndIsRebuiltOnReturn() {
        ActivityController<BookmarkActivity> controller = Robolectric.buildActivity(BookmarkActivity.class);
        // Written through get() before setup(), so onCreate already finds the comma-separated list
        // "3,12".
        controller.get().getSharedPreferences("bookmarkPage", 0).edit().putString("Bookmark", "3,12").commit();
        BookmarkActivity bookmarks = controller.setup().get();
        ListView list = (ListView) bookmarks.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Page 3", text(list, 0));
        assertEquals("Page 12", text(list, 1));

        // Row 1 holds "12", and the tap must set exactly that page.
        shadowOf(list).performItemClick(1);
        assertEquals(12, MenuActivity.bookIndex);
        assertEquals(MainActivity.class.getName(),
                shadowOf(bookmarks).getNextStartedActivity().getComponent().getClassName());

        // Emptying the list and cycling through restart checks that the screen rebuilds on return
        // and hides the list when no bookmark is left.
        bookmarks.getSharedPreferences("bookmarkPage", 0).edit().putString("Bookmark", "").commit();
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void eachScreenHoldsABanner() {
        for (Class<? extends Activity> screen : new Class[] {MainActivity.class, PageSelection.class, BookmarkActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            LinearLayout banner = (LinearLayout) activity.findViewById(R.id.banner_container);
            assertTrue(screen.getName(), banner.getChildAt(0) instanceof AdView);
        }
    }
}
