// Stand-in for HwTxtReader (com.hw.hwreaderui.HwReaderPlayActivity, text reader screen): written from this app's callers, not the real library. A plain scrolling text reader.
package com.hw.hwreaderui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hw.menus.CenterAreaTouchListsner;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the extra "bookname" as the title and the text of the file at the extra "bookpath"
 * (UTF-8) in a scroll view. A tap in the centre area shows or hides the title bar; a tap
 * outside it hides the bar (the library's CenterAreaTouchListsner contract).
 */
public class HwReaderPlayActivity extends Activity implements CenterAreaTouchListsner {
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xF5, 0xEF, 0xDC));

        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        titleView = new TextView(this);
        titleView.setText(getIntent().getStringExtra("bookname"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        titleView.setPadding(pad, pad / 2, pad, pad / 2);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        final ScrollView scrollView = new ScrollView(this);
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        textView.setLineSpacing(0, 1.3f);
        textView.setPadding(pad, pad, pad, pad);
        textView.setText(readText(getIntent().getStringExtra("bookpath")));
        scrollView.addView(textView);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float x = e.getX() / scrollView.getWidth();
                float y = e.getY() / scrollView.getHeight();
                if (x > 1f / 3 && x < 2f / 3 && y > 1f / 3 && y < 2f / 3) {
                    onCenterTouch();
                } else {
                    onOutSideTouch();
                }
                return false;
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });

        setContentView(root);
    }

    @Override
    public void onCenterTouch() {
        titleView.setVisibility(titleView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onOutSideTouch() {
        titleView.setVisibility(View.GONE);
    }

    private static String readText(String path) {
        if (path == null) {
            return "";
        }
        try {
            InputStream in = new FileInputStream(path);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return "无法打开：" + path;
        }
    }
}
