/*
 * Lists a fixed set of numbered pages and opens the reader at the tapped one. onCreate sets the
 * header, fills the list with 159 rows for PageSelectionAdapter, and creates a banner and an
 * interstitial ad. A tap stores the page in the static MenuActivity.bookIndex, starts MainActivity
 * and then shows or reloads the interstitial.
 */
package com.ralvalin.urdu.jokes;

import android.content.Intent;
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

public class PageSelection extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.page_selection);

        TextView header = findViewById(R.id.header);
        header.setText("\u0635\u0641\u062d\u0648\u06ba \u06a9\u06cc \u062a\u0631\u062a\u06cc\u0628");

        setCode();

        showBannerAd();
    }

    private void showBannerAd(){
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        adView.loadAd();

        // The interstitial is created here, so showFullScreenAd depends on showBannerAd having run
        // during onCreate.
        initFullAd();
    }

    private void initFullAd() {
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();
    }

    private void showFullScreenAd(){
        // When no ad is ready, a load is started instead so a later tap may show one.
        if (interstitialAd.isAdLoaded())
            interstitialAd.show();
        else
            interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases both ad objects made in showBannerAd before the activity itself is torn down.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    private void setCode(){
        ArrayList<AndroidFlavor> androidFlavor = new ArrayList<AndroidFlavor>();
        // The bound is inclusive, so i runs 0 through 158 and yields 159 rows, each label ending
        // in its own i. The text and image fields stay empty, and only the page label is shown by
        // PageSelectionAdapter.
        for (int i = 0; i <= 158; i++) {
            androidFlavor.add(new AndroidFlavor("", 0, " \u0635\u0641\u062d\u06c1 \u0646\u0645\u0631 " + i, R.drawable.book_logo1));
        }

        PageSelectionAdapter itemsAdapter = new PageSelectionAdapter(this, androidFlavor);
        ListView lst = findViewById(R.id.listview);
        lst.setAdapter(itemsAdapter);
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // bookIndex is 1-based and MainActivity opens bookIndex minus one, so row i opens page i.
                MenuActivity.bookIndex = position + 1;
                startActivity(new Intent(PageSelection.this, MainActivity.class));
                showFullScreenAd();
            }
        });
    }

}
