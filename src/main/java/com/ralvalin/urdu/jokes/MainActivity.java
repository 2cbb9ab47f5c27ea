/*
 * Shows the bundled book_data.pdf with a header, a bookmark toggle and a banner ad. The viewer
 * opens at MenuActivity.bookIndex minus one, and each page change updates the header text, a
 * page-change counter, the current page in myPage and the bookmark icon. Tapping the bookmark
 * flips a per-page flag in the bookmarkCheck preferences and, to match, adds or removes the
 * 1-based page number in the comma-separated list in bookmarkPage, which BookmarkActivity reads.
 * Pressing back stores the current page in the savePage preferences.
 */
package com.ralvalin.urdu.jokes;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    public TextView mText;

    public ImageView bookmarkImage;
    private PDFView pdfView;
    private boolean scroll = false;
    private int myPage = 0;
    private AdView adView;

    /**
     * Static, so the count of page-change callbacks keeps growing across MainActivity instances
     * for as long as the process lives.
     */
    public static int pageCounter;
    private int totPage = 250;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        bookmarkImage = findViewById(R.id.bookmark);

        mText = findViewById(R.id.header);
        mText.setText(getResources().getString(R.string.title_header));

        pdfView = findViewById(R.id.pdfView);
        pdfView.setBackgroundColor(Color.WHITE);
        // The asset is opened at bookIndex minus one because bookIndex is 1-based; bookIndex 1
        // opens the first page, index 0.
        pdfView.fromAsset("book_data.pdf")
                .defaultPage(MenuActivity.bookIndex-1)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(100) // in dp
                .pageFitPolicy(FitPolicy.BOTH)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // page is zero-based: index 0 shows the title string, and index 4 shows
                        // the page_text string followed by 5.
                        if (page == 0)
                            mText.setText(getResources().getString(R.string.title_header));
                        else
                            mText.setText(getResources().getString(R.string.page_text) + " " + (page + 1));

                        pageCounter+=1;

                        myPage = page;
                        // myPage is set before isBookmark and before any bookmark tap, since both
                        // look up the flag for this page index.
                        isBookmark(myPage);
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {

                    }
                })
                .load();
        pdfView.jumpTo(MenuActivity.bookIndex-1);

        showBannerAd();
    }

    private void showBannerAd(){
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    public void bookmark_click(View view){
        // findViewById also matches the view it is called on, so when the clicked view itself
        // carries R.id.bookmark, that image is the one updated.
        ImageView bookmark = view.findViewById(R.id.bookmark);
        setBookmark(bookmark);
    }

    private void setBookmark(ImageView img){
        // checkBookmark toggles the stored flag and returns true when the page was not bookmarked
        // before, so the list gains myPage + 1; otherwise it loses it. For myPage 4 the flag key
        // is Bookmark4 and the list entry is 5.
        if (checkBookmark(myPage, img))
            saveBookmark(myPage + 1);
        else
            deleteBookmark(myPage + 1);
    } // -- set bookmark using sharedPrefernce

    private boolean checkBookmark(int pageNo, ImageView imageView){
        SharedPreferences bookmarkCheck = getSharedPreferences("bookmarkCheck", MODE_PRIVATE);
        // A missing key reads as "f", so a page that was never touched counts as not bookmarked.
        String text = bookmarkCheck.getString("Bookmark" + pageNo, "f");

        if (text.equals("f")) {
            SharedPreferences.Editor editor = getSharedPreferences("bookmarkCheck", MODE_PRIVATE).edit();
            editor.putString("Bookmark" + pageNo, "t");
            editor.apply();

            imageView.setImageResource(R.drawable.bookmark_on);
            return true;
        }else {
            SharedPreferences.Editor editor = getSharedPreferences("bookmarkCheck", MODE_PRIVATE).edit();
            editor.putString("Bookmark" + pageNo, "f");
            editor.apply();

            imageView.setImageResource(R.drawable.bookmar_off);
            return false;
        }
    }

    private void isBookmark(int pageNo){
        // Only reads the flag and sets the icon; unlike checkBookmark it writes nothing.
        SharedPreferences bookmarkCheck = getSharedPreferences("bookmarkCheck", MODE_PRIVATE);
        String text = bookmarkCheck.getString("Bookmark" + pageNo, "f");

        if (text.equals("f"))
            bookmarkImage.setImageResource(R.drawable.bookmar_off);
        else
            bookmarkImage.setImageResource(R.drawable.bookmark_on);
    }// -- check if the page is exist in bookmark page

    // --- bookmark list in shared preferences
    private String getBookmarkPage(){
        SharedPreferences bookmarkPage = getSharedPreferences("bookmarkPage", MODE_PRIVATE);
        return bookmarkPage.getString("Bookmark", "");
    } // -- get bookmark page

    private void saveBookmark(int pageNo){
        final String storedPages = getBookmarkPage();
        String tempStr  = "";
        // The split entries are compared exactly, so a page already listed is not added twice. An
        // empty store splits into a single empty entry, which never matches, and the first page is
        // written without a leading comma: "" becomes "5", and "5" becomes "5,12".
        if (!Arrays.asList(storedPages.split(",")).contains("" + pageNo)){
            if (storedPages.equals(""))
                tempStr = "" + pageNo;
            else
                tempStr  = storedPages + "," + pageNo;

            SharedPreferences.Editor editor = getSharedPreferences("bookmarkPage", MODE_PRIVATE).edit();
            editor.putString("Bookmark", tempStr);
            editor.apply();
        }
    }// -- save a bookmark

    private void deleteBookmark(int pageNo){
        final String storedPages = getBookmarkPage();
        String tempStr  = "";

        if (storedPages.contains("" + pageNo)){
            // remove with a String argument drops only the first exact match, and the loop below
            // rejoins the rest with commas, so "5,12,30" without 12 becomes "5,30"; removing the
            // last entry stores an empty string.
            final ArrayList<String> arrayStr = new ArrayList<String>(Arrays.asList(storedPages.split(",")));
            arrayStr.remove( "" + pageNo);
            arrayStr.trimToSize();

            for (int index = 0; index < arrayStr.size(); index++){
                if (tempStr.equals(""))
                    tempStr = arrayStr.get(index);
                else
                    tempStr = tempStr + "," + arrayStr.get(index);
            }

            SharedPreferences.Editor editor = getSharedPreferences("bookmarkPage", MODE_PRIVATE).edit();
            editor.putString("Bookmark", tempStr);
            editor.apply();
        }
    }// -- delete a page from bookmark

    private void savePage(int pageNo){
        SharedPreferences.Editor editor = getSharedPreferences("savePage", MODE_PRIVATE).edit();
        // The stored value is the zero-based myPage, unlike the 1-based numbers kept in the
        // bookmark list.
        editor.putInt("idName", pageNo);
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        savePage(myPage);
        super.onBackPressed();
    }
}
