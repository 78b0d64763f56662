/*
 * Maps news-category codes to labelled constants; the codes jump from 0 to 4 through 8, so 1 to 3
 * belong to no constant.
 */
package com.ralbero.sdxf.base.enums;

public enum NewsTypeEnum implements BaseEnum{
    wu(0, ""),
    sanwugongkai(4, "三务公开"),
    zhibutongzhi(5, "支部通知"),
    zhibudongtai(6, "支部动态"),
    meirituijian(7, "每日推荐"),
    qingfengzhuanlan(8, "清风专栏")
    ;

    private int code;
    private String desc;


    NewsTypeEnum(int code, String desc){
        this.code = code;
        this.desc = desc;
    }
    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public int getCode() {
        return code;
    }

    /**
     * Codes 1, 2, 3 and anything above 8 resolve to wu, the empty-label code-0 constant.
     */
    public static NewsTypeEnum valueOf(int position) {
        for (NewsTypeEnum nte : NewsTypeEnum.values()) {
            if (position == nte.getCode()) {
                return nte;
            }
        }
        return wu;
    }
}
