package com.ralbero.sdxf.ui.wheelselect;

/**
 * 滚动监听器
 */
public interface OnWheelScrollListener {
    /**
     *
     * 滚动开始监听方法
     *
     * @param wheel
     *            滚轮
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束监听方法
     *
     * @param wheel
     *            滚轮
     */
    void onScrollingFinished(WheelView wheel);
}
