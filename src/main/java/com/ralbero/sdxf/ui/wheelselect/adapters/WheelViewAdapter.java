package com.ralbero.sdxf.ui.wheelselect.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚动轮适配器
 */
public interface WheelViewAdapter {
    /**
     * 获取Items的 View.
     *
     * @param index
     *            item索引
     * @param convertView
     *            缓存的item或null
     * @param parent
     *            滚动轮父类
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取Items的 counts.
     *
     * @return item的个数.
     */
    int getItemsCount();

    /**
     * 获取空值的View.
     * <p>
     * 如果不实现，返回Item，如果它不是空的.
     * <p>
     * "参数"和"返回值"参见 getItem().
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个DataSetObserver 监听
     *
     * 当数据集改变时、或者invalidated，则调用此监听事件
     * <p>
     *
     * @param observer
     *            要注册的 the {@link DataSetObserver} .
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销一个DataSetObserver 监听
     * <p>
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
