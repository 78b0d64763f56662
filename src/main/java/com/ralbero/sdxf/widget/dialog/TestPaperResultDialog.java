/*
 * Shows a dialog near the top of the screen that cannot be cancelled. It displays a score, result
 * text, right and wrong counts and a maximum score, and it sends clicks on the caller's listed
 * view ids to one listener. The setters only store strings, and onCreate copies them into the
 * TextViews. The setters must therefore be called before the dialog is first shown, because later
 * calls do not update what is displayed.
 */
package com.ralbero.sdxf.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.util.DeviceUtils;

public class TestPaperResultDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int[] listenedItems;//监听的控件id
    private int layoutResID;//布局文件id
    private OnCenterItemClickListener listener;
    private String score;
    private String result;
    private String rightNum;
    private String errorNum;
    private String maxSocre;
    private TextView socreTv;
    private TextView resultTv;
    private TextView rightNumTv;
    private TextView errorNumTv;
    private TextView maxSocreTv;

    /**
     * context must be an Activity, because onCreate casts it. The layout must hold every id in
     * listenedItems plus the five result TextViews.
     */
    public TestPaperResultDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(layoutResID);
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        this.getWindow().getAttributes().gravity = Gravity.TOP;
        // With top gravity, y moves the dialog 75dp, converted to pixels, down from the top edge.
        lp.y = DeviceUtils.dip2px(75, context);//设置dialog 在垂直方向上的位置
        this.getWindow().setAttributes(lp);
        // Neither the back key nor an outside touch closes it, so closing is left to code that
        // holds the dialog, such as the click listener, which receives this dialog.
        this.setCanceledOnTouchOutside(false);// 触摸dialog之外的地方不让dialog消失
        this.setCancelable(false);// 不能取消对话框
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
        socreTv = (TextView) findViewById(R.id.test_score_tv);
        resultTv = (TextView) findViewById(R.id.test_result_tv);
        rightNumTv = (TextView) findViewById(R.id.test_right_result_tv);
        errorNumTv = (TextView) findViewById(R.id.test_error_result_tv);
        maxSocreTv = (TextView) findViewById(R.id.test_max_score_tv);

        // The score gets the 分 (points) unit appended, and the other values are shown as given.
        socreTv.setText(score + "分");
        resultTv.setText(result);
        rightNumTv.setText(rightNum);
        errorNumTv.setText(errorNum);
        maxSocreTv.setText(maxSocre);

    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setResult(String result) {
        this.result = result;

    }

    public void setRghtNum(String rightNum) {
        this.rightNum = rightNum;
    }

    public void setErrorNum(String errorNum) {
        this.errorNum = errorNum;

    }

    public void setMaxSocre(String maxSocre) {
        this.maxSocre = maxSocre;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCenterItemClickListener {
        public void OnCenterItemClick(TestPaperResultDialog dialog, View view);
    }

    @Override
    public void onClick(View view) {
        // setOnCenterItemClickListener must be called before any click, because the listener is
        // invoked without a null check.
        listener.OnCenterItemClick(this, view);
    }
}
