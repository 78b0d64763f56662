package com.ralbero.sdxf.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Centred dialog showing the given layout; clicks on the listed view ids all go to one
 * OnCenterItemClickListener.
 */
public class SignSuccessDialog extends Dialog implements View.OnClickListener {
    private int[] listenedItems;//监听的控件id
    private int layoutResID;//布局文件id
    private OnCenterItemClickListener listener;

    public SignSuccessDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(layoutResID);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.setCanceledOnTouchOutside(true);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(SignSuccessDialog dialog, View view);
    }

    @Override
    public void onClick(View view) {
        listener.OnCenterItemClick(this, view);
    }
}
