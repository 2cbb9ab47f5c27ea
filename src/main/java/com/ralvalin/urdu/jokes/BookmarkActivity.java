/*
 * Shows the saved bookmark pages as a list and opens the reader at a tapped page. On every onStart
 * it reads the comma-separated page list that MainActivity writes to the bookmarkPage preferences
 * and turns it into rows for PageSelectionAdapter. A tap stores the page in the static
 * MenuActivity.bookIndex before starting MainActivity. A banner and an interstitial ad are created
 * in onCreate and destroyed in onDestroy.
 */
package com.ralvalin.urdu.jokes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public class BookmarkActivity extends AppCompatActivity {

    private AdView adView;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.page_selection);

        showBannerAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilding in onStart rather than onCreate lets bookmarks added or removed in
        // MainActivity show up when the user comes back to this screen.
        setCode();
    }

    private void showBannerAd(){
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        adView.loadAd();

        // The interstitial is created here, so showFullScreenAd relies on showBannerAd having run
        // in onCreate.
        initFullAd();
    }

    private void initFullAd() {
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();
    }

    private void showFullScreenAd(){
        // If the ad is not ready yet, a new load is started so a later tap can show it.
        if (interstitialAd.isAdLoaded())
            interstitialAd.show();
        else
            interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    private String[] getDbPage(){
        SharedPreferences bookmarkPage = getSharedPreferences("bookmarkPage", MODE_PRIVATE);
        String text = bookmarkPage.getString("Bookmark", "");

        // An empty stored string means no bookmarks, and returning null makes setCode hide the
        // list; otherwise "3,17" splits into {"3", "17"}.
        if (text.equals(""))
            return null;

        return text.split(",");
    }

    private void setCode(){
       final String[] pages;
        ArrayList<AndroidFlavor> androidFlavor = new ArrayList<AndroidFlavor>();
        TextView header = findViewById(R.id.header);
        header.setText("Bookmarks");

         pages = getDbPage();

         if (pages == null){
             ListView lst = findViewById(R.id.listview);
             lst.setVisibility(View.GONE);
         }else {
             for (int i = 0; i < pages.length; i++) {
                 androidFlavor.add(new AndroidFlavor("", 0, "Page " + pages[i], R.drawable.book_logo));
             }

             PageSelectionAdapter itemsAdapter = new PageSelectionAdapter(this, androidFlavor);
             ListView lst = findViewById(R.id.listview);
             lst.setAdapter(itemsAdapter);
             lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                 @Override
                 public void onItemClick(AdapterView<?> parent, View view,
                                         int position, long id) {
                     // Stored entries are 1-based page numbers, so "17" sets bookIndex 17 and
                     // MainActivity opens zero-based page 16.
                     MenuActivity.bookIndex = Integer.parseInt(pages[position]);
                     startActivity(new Intent(BookmarkActivity.this, MainActivity.class));
                     showFullScreenAd();
                 }
             });
         }
    }
}
