package com.ralbero.sdxf.ui.wheelselect;

/**
 * 滚轮消息
 */
public interface OnWheelChangedListener {
    /**
     * 消息执行方法
     *
     * @param wheel
     *            滚轮
     * @param oldValue
     *            当前值的索引
     * @param newValue
     *            新值的索引
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
