/*
 * A fragment that renders one PDF from the app's assets. newInstance puts the asset file name into
 * the arguments under "text", and onCreateView reads it back and hands it to displayFromAsset. The
 * opening page comes from the static MenuActivity.bookIndex, so whichever screen last set that
 * index decides where the document starts.
 */
package com.ralvalin.urdu.jokes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

public class FragmentViewPager extends Fragment {
    public Integer pageNumber = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        LinearLayout bookView = view.findViewById(R.id.layout);
        // Rotating the container 180 degrees about the Y axis mirrors it horizontally.
        bookView.setRotationY(180.0f);

        // Arguments
        Bundle bundle = getArguments();
        // getArguments is only filled when the fragment is built through newInstance; a fragment
        // created any other way has no bundle here.
        String text = bundle.getString("text");

        displayFromAsset(text, view);

        return view;
    }

    public static FragmentViewPager newInstance(String text) {
        FragmentViewPager fragment = new FragmentViewPager();
        Bundle args = new Bundle();
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    private void displayFromAsset(String assetFileName, View view) {
        PDFView pdfView = view.findViewById(R.id.pdfView);
        pdfView.setBackgroundColor(Color.WHITE);
        // bookIndex is 1-based while the viewer counts pages from zero, so bookIndex 5 opens page
        // index 4; the same index is passed to jumpTo after load is called.
        pdfView.fromAsset(assetFileName)
                .defaultPage(MenuActivity.bookIndex-1)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .spacing(10) // in dp
                .pageFitPolicy(FitPolicy.BOTH)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {

                    }
                })
                .load();
        pdfView.jumpTo(MenuActivity.bookIndex-1);
    }
}
