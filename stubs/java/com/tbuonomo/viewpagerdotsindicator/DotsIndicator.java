// Stand-in for com.tbuonomo:dotsindicator (not served by any registry): a row of dots, one per
// page of a ViewPager2; the current page's dot is drawn wider and opaque.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends View {

    private static final int DOT_COLOR = Color.DKGRAY;
    private static final float SELECTED_WIDTH_FACTOR = 2.5f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotSize;
    private final float mSpacing;
    private ViewPager2 mPager;
    private int mSelection;
    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mSelection = position;
            invalidate();
        }
    };

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Size, spacing, colour and width factor are fixed here; the library reads dotsSize,
        // dotsSpacing, dotsColor and dotsWidthFactor from XML.
        float density = getResources().getDisplayMetrics().density;
        mDotSize = 8 * density;
        mSpacing = 8 * density;
    }

    /** Shows one dot per page of the pager's adapter (set before this call) and follows its page. */
    public void setViewPager2(ViewPager2 pager) {
        if (mPager != null) {
            mPager.unregisterOnPageChangeCallback(mPageCallback);
        }
        // Dots take no taps in this stub, while in the library a tap on a dot moves the pager to
        // that page.
        mPager = pager;
        mSelection = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(mPageCallback);
        requestLayout();
        invalidate();
    }

    private int count() {
        return mPager == null || mPager.getAdapter() == null ? 0 : mPager.getAdapter().getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        float dots = count == 0 ? 0 : (count - 1 + SELECTED_WIDTH_FACTOR) * mDotSize + (count - 1) * mSpacing;
        int width = (int) dots + getPaddingLeft() + getPaddingRight();
        int height = (int) mDotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = mDotSize / 2;
        for (int i = 0; i < count(); i++) {
            boolean selected = i == mSelection;
            float width = selected ? mDotSize * SELECTED_WIDTH_FACTOR : mDotSize;
            mPaint.setColor(DOT_COLOR);
            mPaint.setAlpha(selected ? 255 : 96);
            canvas.drawRoundRect(left, top, left + width, top + mDotSize, radius, radius, mPaint);
            left += width + mSpacing;
        }
    }
}
