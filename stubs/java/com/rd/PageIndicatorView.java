// Stand-in for com.romandanylyk:pageindicatorview (not served by any registry): a row of dots, one
// per page, with the ViewPager's current page drawn in the selected colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    private static final int SELECTED_COLOR = Color.parseColor("#ffffff");
    private static final int UNSELECTED_COLOR = Color.parseColor("#33ffffff");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mSelection = position;
            invalidate();
        }
    };
    private ViewPager mViewPager;
    private int mCount;
    private int mSelection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius, spacing and colours are fixed here, and piv_ attributes in attrs such as
        // piv_radius or piv_selectedColor are ignored; the library reads them from XML.
        float density = getResources().getDisplayMetrics().density;
        mRadius = 6 * density;
        mSpacing = 8 * density;
    }

    /** Follows the pager's page changes; the dot count starts at its adapter's page count. */
    public void setViewPager(ViewPager pager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        mSelection = pager.getCurrentItem();
        setCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
    }

    public void setCount(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + mRadius;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(getPaddingLeft() + mRadius + i * (2 * mRadius + mSpacing), y, mRadius, mPaint);
        }
    }
}
