/*
 * A ViewPager whose swiping can be switched off: while the disable flag is true, both touch
 * handlers return false without calling ViewPager, so touches are neither intercepted nor consumed
 * and the page stays put.
 */
package com.ralvalin.urdu.jokes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * Starts false, so the pager swipes normally until disableScroll(true) is called.
     */
    private Boolean disable = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!disable)
            return super.onInterceptTouchEvent(event);

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!disable)
            return super.onTouchEvent(event);

        return false;
    }

    /**
     * disabled must not be null, because both touch handlers unbox it.
     */
    public void disableScroll(Boolean disabled){
        disable = disabled;
    }
}
