package com.ralbero.sdxf.widget.timepicker.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll wheel over a list of items, shown by their toString(). The current position starts at 0
 * and is kept across setData when still inside the new list (otherwise it moves to the last item).
 * The listener hears every change of the current item the user makes.
 */
public class WheelPicker extends NumberPicker {
    private List mData = new ArrayList();
    private OnItemSelectedListener mListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The wheel is picked by scrolling only, never by typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mListener != null) {
                    mListener.onItemSelected(WheelPicker.this, mData.get(newVal), newVal);
                }
            }
        });
    }

    public void setData(List data) {
        mData = data;
        int position = Math.min(getValue(), Math.max(data.size() - 1, 0));
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(data.get(i));
        }
        // The old labels are cleared first so the range may shrink below their count.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(data.size() - 1, 0));
        setDisplayedValues(labels.length > 0 ? labels : null);
        setValue(position);
    }

    public List getData() {
        return mData;
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
