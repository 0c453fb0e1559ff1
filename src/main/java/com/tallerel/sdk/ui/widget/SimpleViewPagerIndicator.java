/*
 * Tab strip driven from outside. setTitles builds one TextView tab per title. scroll takes the
 * pager's position and offset, recolors and resizes the tabs, and stores the values dispatchDraw
 * uses to draw a 2dp underline in the selected color. A tap on a tab only reports its index to the
 * listener; moving the pager is left to the caller. Each style setter takes effect only when
 * setTitles, scroll or the next draw reads its field.
 */
package com.tallerel.sdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of tab titles with a line under the selected one, moved along as the pager scrolls. */
public class SimpleViewPagerIndicator extends LinearLayout {

    public interface OnIndicatorItemClickListener {
        void onItemClick(int position);
    }

    private final Paint paint = new Paint();
    private int textDpSize = 14;
    private int textSelectDpSize = 14;
    private int colorTextNormal = 0xff666666;
    private int colorTextSelected = 0xffff0000;
    /**
     * Tab width in pixels; 0 or less makes the tabs share the width equally by weight.
     */
    private int fixTabWidth;
    /**
     * Underline width in pixels; 0 or less uses the full width of the tab.
     */
    private int indicatorWidth;
    /**
     * Position and offset last passed to scroll, kept for dispatchDraw.
     */
    private int position;
    private float offset;
    private OnIndicatorItemClickListener listener;

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setTitles(String[] titles, int[] iconResIds) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // iconResIds needs at least as many entries as titles; an entry of 0 means the tab has
            // no left icon.
            if (iconResIds[i] != 0) {
                tab.setCompoundDrawablesWithIntrinsicBounds(iconResIds[i], 0, 0, 0);
            }
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(index);
                    }
                }
            });
            // fixTabWidth is read only here, so changing it later takes effect only after another
            // setTitles call.
            addView(tab, fixTabWidth > 0 ? new LayoutParams(fixTabWidth, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Selects the first tab and applies the text colors and sizes to the new tabs.
        scroll(0, 0);
    }

    public void scroll(int position, float offset) {
        this.position = position;
        this.offset = offset;
        // The nearer tab is selected: position 1 with offset 0.4 selects tab 1, and with offset
        // 0.6 selects tab 2; Math.round takes 1.5 up to 2.
        int selected = Math.round(position + offset);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == selected ? colorTextSelected : colorTextNormal);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, i == selected ? textSelectDpSize : textDpSize);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // No underline when position is past the last tab, for example before any titles are set.
        if (position >= getChildCount()) {
            return;
        }
        View tab = getChildAt(position);
        int width = indicatorWidth > 0 ? indicatorWidth : tab.getWidth();
        // The line slides by offset times the tab width and is centered in the tab. Example: tab
        // left 100, width 100, offset 0.5 and indicatorWidth 40 give 100 + 50 + 30 = 180, so the
        // line spans 180 to 220.
        float left = tab.getLeft() + offset * tab.getWidth() + (tab.getWidth() - width) / 2f;
        // 2dp in pixels, drawn along the bottom edge.
        float height = 2 * getResources().getDisplayMetrics().density;
        paint.setColor(colorTextSelected);
        canvas.drawRect(left, getHeight() - height, left + width, getHeight(), paint);
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.listener = listener;
    }

    public void setTextDpSize(int textDpSize) {
        this.textDpSize = textDpSize;
    }

    public void setTextSelectDpSize(int textSelectDpSize) {
        this.textSelectDpSize = textSelectDpSize;
    }

    public void setColorTextNormal(int colorTextNormal) {
        this.colorTextNormal = colorTextNormal;
    }

    public void setColorTextSelected(int colorTextSelected) {
        this.colorTextSelected = colorTextSelected;
    }

    public void setFixTabWidth(int fixTabWidth) {
        this.fixTabWidth = fixTabWidth;
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }
}
