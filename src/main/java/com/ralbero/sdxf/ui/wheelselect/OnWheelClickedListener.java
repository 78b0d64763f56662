package com.ralbero.sdxf.ui.wheelselect;

/**
 * 滚轮点击端听者
 */
public interface OnWheelClickedListener {
    /**
     * 回调方法.
     *
     * @param wheel
     *            滚轮
     * @param itemIndex
     *            当前值 index
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
