package com.ralbero.sdxf.activity.book;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 把文本文件按屏幕宽高分页，画到Canvas上，并前后翻页
 */
public class BookPageFactory {

    private int mWidth;
    private int mHeight;
    private int marginWidth = 15;
    private int marginHeight = 20;
    private int mFontSize = 24;
    private int mLineSpace = 8;
    private int mBackColor = 0xFFF5EED9;
    private int mTextColor = Color.BLACK;

    private Paint mPaint;
    /**
     * 按宽度折好的所有行
     */
    private List<String> mLines = new ArrayList<String>();
    private int mLineCount;
    private int mPage = 0;

    private boolean m_isfirstPage = true;
    private boolean m_islastPage = false;

    public BookPageFactory(int w, int h) {
        mWidth = w;
        mHeight = h;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mFontSize);
        mPaint.setColor(mTextColor);
        mLineCount = Math.max(1, (mHeight - marginHeight * 2) / (mFontSize + mLineSpace) - 1);
    }

    public void openbook(String strFilePath) throws IOException {
        InputStream in = new FileInputStream(strFilePath);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        String text = new String(out.toByteArray(), "UTF-8");

        mLines.clear();
        mPage = 0;
        int visibleWidth = mWidth - marginWidth * 2;
        for (String paragraph : text.replace("\r\n", "\n").split("\n", -1)) {
            if (paragraph.length() == 0) {
                mLines.add("");
                continue;
            }
            while (paragraph.length() > 0) {
                int count = mPaint.breakText(paragraph, true, visibleWidth, null);
                if (count <= 0) {
                    count = 1;
                }
                mLines.add(paragraph.substring(0, count));
                paragraph = paragraph.substring(count);
            }
        }
    }

    public void onDraw(Canvas c) {
        c.drawColor(mBackColor);
        int y = marginHeight;
        int start = mPage * mLineCount;
        int end = Math.min(mLines.size(), start + mLineCount);
        for (int i = start; i < end; i++) {
            y += mFontSize + mLineSpace;
            c.drawText(mLines.get(i), marginWidth, y, mPaint);
        }
        int pageTotal = Math.max(1, (mLines.size() + mLineCount - 1) / mLineCount);
        String percent = (mPage + 1) + "/" + pageTotal;
        c.drawText(percent, mWidth - marginWidth - mPaint.measureText(percent), mHeight - marginHeight, mPaint);
    }

    public void prePage() throws IOException {
        if (mPage <= 0) {
            m_isfirstPage = true;
            return;
        }
        m_isfirstPage = false;
        mPage--;
    }

    public void nextPage() throws IOException {
        if ((mPage + 1) * mLineCount >= mLines.size()) {
            m_islastPage = true;
            return;
        }
        m_islastPage = false;
        mPage++;
    }

    public boolean isfirstPage() {
        return m_isfirstPage;
    }

    public boolean islastPage() {
        return m_islastPage;
    }
}
