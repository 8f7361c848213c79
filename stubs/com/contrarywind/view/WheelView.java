/*
 * Stand-in for the wheel picker (not served): the platform NumberPicker over the adapter's items.
 * Divider, spacing, visible count and text looks are the platform's own.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.ArrayWheelAdapter;

public class WheelView extends NumberPicker {

    public enum DividerType {WRAP}

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        String[] values = new String[adapter.items.size()];
        for (int i = 0; i < values.length; i++) values[i] = String.valueOf(adapter.items.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /**
     * Empty in this stub, as are the setters below; the library's WheelView draws with this color,
     * spacing, divider type, visible count, text size and typeface.
     */
    public void setDividerColor(int color) {
    }

    public void setTextColorCenter(int color) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setDividerType(DividerType type) {
    }

    public void setItemsVisibleCount(int count) {
    }

    @Override
    public void setTextSize(float size) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
