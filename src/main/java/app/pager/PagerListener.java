/*
 * Adapter that forwards only ViewPager scroll-state changes to a Kotlin callback. Scroll offsets
 * and page selections are ignored.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;

public final class PagerListener implements ViewPager.OnPageChangeListener {
    public final Function1<Integer, ?> stateCallback;

    public PagerListener(Function1<Integer, ?> stateCallback) {
        this.stateCallback = stateCallback;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The int state is boxed to Integer, and the callback's return value is discarded.
        this.stateCallback.invoke(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
