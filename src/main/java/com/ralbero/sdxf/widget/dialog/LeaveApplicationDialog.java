/*
 * Shows a dialog anchored to the bottom of the screen from a layout the caller supplies, sends
 * clicks on the caller's listed view ids to one listener, and returns the trimmed text of the
 * reason field. All view setup happens in onCreate, so getReason and the click routing only work
 * once the dialog has been shown.
 */
package com.ralbero.sdxf.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.util.DeviceUtils;

public class LeaveApplicationDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int[] listenedItems;//监听的控件id
    private int layoutResID;//布局文件id
    private OnClickListener listener;
    private EditText reasonEdit;

    /**
     * context must be an Activity, because onCreate casts it. The layout must contain every id in
     * listenedItems and the leave_reason_edit field.
     */
    public LeaveApplicationDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.dialog_custom);

        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(layoutResID);
        reasonEdit = (EditText) findViewById(R.id.leave_reason_edit);
        WindowManager windowManager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        this.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // With bottom gravity, y is an offset upward from the bottom edge, here 142dp converted to
        // pixels for the current density.
        lp.y = DeviceUtils.dip2px(142, context);//设置dialog 在垂直方向上的位置
        this.getWindow().setAttributes(lp);
        this.setCanceledOnTouchOutside(true);// 触摸dialog之外的地方让dialog消失
        this.setCancelable(true);// 能够对话框取消
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }

    }
    public String  getReason(){
        return reasonEdit.getText().toString().trim();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        public void OnClick(LeaveApplicationDialog dialog, View view);
    }

    /**
     * setOnClickListener must be called before any listed view is clicked, because the listener is
     * invoked without a null check.
     */
    @Override
    public void onClick(View view) {
        listener.OnClick(this, view);
    }
}
