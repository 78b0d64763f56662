// Stand-in for com.infrastructure (ui: title bar with back, title and right action): written from this app's callers, not the real library.
package com.infrastructure.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Children in order: 0 = back ("返回", finishes the hosting activity), 1 = centred title, 2 = right
 * action (text from setRightText, click from setRigntOnClickListener). The title may be given in the
 * layout with android:text, the right action's label with the plain attribute rightText.
 */
public class TitleBar extends RelativeLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final TextView back;
    private final TextView title;
    private final TextView right;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#D81E06"));
        }
        int pad = dp(12);
        setMinimumHeight(dp(48));

        back = text(16);
        back.setText("返回");
        back.setPadding(pad, 0, pad, 0);
        LayoutParams lpBack = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lpBack.addRule(ALIGN_PARENT_LEFT);
        addView(back, lpBack);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        title = text(18);
        title.setSingleLine(true);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(title, lpTitle);

        right = text(16);
        right.setPadding(pad, 0, pad, 0);
        right.setMinWidth(dp(48));
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lpRight.addRule(ALIGN_PARENT_RIGHT);
        addView(right, lpRight);

        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            setTitle(res != 0 ? context.getString(res) : attrs.getAttributeValue(ANDROID_NS, "text"));
            setRightText(attrs.getAttributeValue(null, "rightText"));
        }
    }

    private TextView text(int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRightText(String text) {
        right.setText(text);
    }

    public void setRigntOnClickListener(OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
