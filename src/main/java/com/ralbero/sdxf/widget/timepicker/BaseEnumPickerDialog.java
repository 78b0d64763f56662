/*
 * Shows a full-screen dialog with one wheel that lists the getDesc() text of each enum in the
 * given order. Confirming reports the enum at the wheel's current position, and cancelling or
 * tapping the blank area reports a cancel; the dialog then dismisses in both cases. The enum list
 * passed to the constructor is used to fill the wheel and to map the selected position back to an
 * enum.
 */
package com.ralbero.sdxf.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.enums.BaseEnum;
import com.ralbero.sdxf.widget.timepicker.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 枚举选择Dialog
 */
public class BaseEnumPickerDialog<T extends BaseEnum> extends Dialog implements View.OnClickListener {
    private List<T> mBaseEnumList;

    public BaseEnumPickerDialog(@NonNull Context context, List<T> baseEnums) {
        super(context);
        mBaseEnumList = baseEnums;
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    private WheelPicker mWheelPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Window features must be requested before setContentView, or Android throws.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_enum_picker, null);
            initView(view);
            setContentView(view);
            // The transparent, match-parent window lets the layout cover the whole screen, and its
            // blank view works as a tappable backdrop.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView(View view) {
        view.findViewById(R.id.view_time_picker_blank).setOnClickListener(this);
        view.findViewById(R.id.tv_time_picker_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_time_picker_commit).setOnClickListener(this);

        mWheelPicker = (WheelPicker) view.findViewById(R.id.wheel);
        List<String> data = new ArrayList<>();
        // Wheel entry i is built from list element i, which lets onClick map the wheel position
        // straight back to the enum.
        for (T baseEnum : mBaseEnumList) {
            data.add(baseEnum.getDesc());
        }
        mWheelPicker.setData(data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time_picker_cancel:
            case R.id.view_time_picker_blank:
                if (mOnClickListener != null) {
                    mOnClickListener.onCancelClick();
                }
                break;
            case R.id.tv_time_picker_commit:
                if (mOnClickListener != null) {
                    // The selection is read at click time, so it reflects the wheel's final
                    // position.
                    BaseEnum baseEnum = mBaseEnumList.get(mWheelPicker.getCurrentItemPosition());
                    mOnClickListener.onCommitClick(baseEnum);
                }
                break;
        }
        // Dismisses after cancel, blank tap or confirm, even when no listener is set.
        dismiss();
    }

    public interface OnClickListener {
        void onCancelClick();

        void onCommitClick(BaseEnum baseEnum);
    }
}
