package com.ralbero.sdxf.ui.wheelselect;

/**
 * 滚轮适配器
 */
public interface WheelAdapter {

    /**
     *
     * 获取Item资源项.
     *
     * @param index
     *            索引
     *
     * @return Item资源
     */
    String getItem(int index);

    /**
     *
     * 获取Item Counts
     * <p>
     *
     * @return Item 数
     */
    int getItemsCount();

    /**
     *
     * 获取最大得项目长度。 <br/>
     * usage as an advice for computing the optimal View width
     * <p>
     *
     * @return 项目的长度
     */
    int getMaximumLength();
}
