/*
 * Runs the launcher screen: a one-page pager holding the book fragment above a four-entry grid
 * whose taps open the reader, the page list or the bookmarks. Before opening the reader it writes
 * the static bookIndex, so the reader's starting page comes from shared state, and the intent
 * carries no extras.
 */
package com.ralvalin.urdu.jokes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The launcher: the book's page in a pager, and a grid leading to the reader, the last page read,
 * the page list and the bookmarks.
 */
public class MenuActivity extends AppCompatActivity {

    /**
     * The 1-based page that MainActivity opens.
     */
    public static int bookIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws, so these two
        // calls must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu);

        setPager();
        setCode();
    }

    private void setPager(){
        CustomViewPager pager = findViewById(R.id.pager);
        // Touches go to the page rather than to paging.
        pager.disableScroll(true);
        // getItem ignores position. Since getCount is 1, only position 0 is ever asked for, and
        // only that one fragment reaches the resumed state.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return FragmentViewPager.newInstance("book_data.pdf");
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    private void setCode(){
        // The list order fixes the grid positions that the click handler tests: 0 Read, 1
        // Continue, 2 Pages, 3 Bookmarks. Reordering the entries sends taps to the wrong screen.
        ArrayList<AndroidFlavor> androidFlavor = new ArrayList<AndroidFlavor>();
        androidFlavor.add(new AndroidFlavor("Read", R.drawable.book_logo, "", 0));
        androidFlavor.add(new AndroidFlavor("Continue", R.drawable.book_logo1, "", 0));
        androidFlavor.add(new AndroidFlavor("Pages", R.drawable.book_logo, "", 0));
        androidFlavor.add(new AndroidFlavor("Bookmarks", R.drawable.bookmark_on, "", 0));

        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new GridAdapter(this, androidFlavor));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only positions 2 and 3 change the target, and any position above 2 lands on the
                // bookmarks. For Continue, a saved 9 gives page 10; with nothing saved, the
                // default 0 gives 1, the same as Read.
                Class<?> screen = MainActivity.class;
                if (position == 0)
                    bookIndex = 1;
                else if (position == 1)
                    // MainActivity stores the 0-based page on back.
                    bookIndex = getSharedPreferences("savePage", MODE_PRIVATE).getInt("idName", 0) + 1;
                else if (position == 2)
                    screen = PageSelection.class;
                else
                    screen = BookmarkActivity.class;
                startActivity(new Intent(MenuActivity.this, screen));
            }
        });
    }
}
