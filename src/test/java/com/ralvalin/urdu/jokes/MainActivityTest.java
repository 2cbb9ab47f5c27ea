/*
 * Tests the reader's header text and its bookmark icon, which must keep two preference files in
 * step: a per-page flag and a comma-separated page list.
 */
package com.ralvalin.urdu.jokes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity reader;
    private PDFView pdfView;
    private ImageView bookmark;

    @Before
    public void openReader() {
        // bookIndex is static and outlives each test, so it is reset to open the reader on its
        // first page.
        MenuActivity.bookIndex = 1;
        reader = Robolectric.buildActivity(MainActivity.class).setup().get();
        pdfView = (PDFView) reader.findViewById(R.id.pdfView);
        bookmark = (ImageView) reader.findViewById(R.id.bookmark);
    }

    private String pages() {
        return reader.getSharedPreferences("bookmarkPage", 0).getString("Bookmark", null);
    }

    private int icon() {
        // Reads which drawable resource the icon was created from, through the Robolectric shadow.
        return shadowOf(bookmark.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void headerShowsTheTitleThenThePageNumber() {
        assertEquals(reader.getString(R.string.title_header), reader.mText.getText().toString());
        // jumpTo takes a 0-based page while the header shows it 1-based, so page 4 reads as 5.
        pdfView.jumpTo(4);
        assertEquals(reader.getString(R.string.page_text) + " 5", reader.mText.getText().toString());
    }

    @Test
    public void bookmarkIconTogglesThePageInBothFilesAndFollowsThePage() {
        SharedPreferences check = reader.getSharedPreferences("bookmarkCheck", 0);
        // The flag file keys on the 0-based page (Bookmark4 holding "t" or "f"), while the list
        // stores it 1-based ("5"). Jumping away and back must reload the icon for each page.
        pdfView.jumpTo(4);
        bookmark.performClick();
        assertEquals("t", check.getString("Bookmark4", null));
        assertEquals("5", pages());
        assertEquals(R.drawable.bookmark_on, icon());

        pdfView.jumpTo(5);
        assertEquals(R.drawable.bookmar_off, icon());
        pdfView.jumpTo(4);
        assertEquals(R.drawable.bookmark_on, icon());

        bookmark.performClick();
        assertEquals("f", check.getString("Bookmark4", null));
        assertEquals("", pages());
        assertEquals(R.drawable.bookmar_off, icon());
    }

    @Test
    public void bookmarkListMatchesWholeEntries() {
        pdfView.jumpTo(11);
        bookmark.performClick();
        pdfView.jumpTo(0);
        bookmark.performClick();
        // "12" blocks neither adding nor removing page 1.
        assertEquals("12,1", pages());
        // The third tap, still on page 1, removes only that entry.
        bookmark.performClick();
        assertEquals("12", pages());
    }
}
