/*
 * Holds the admin-level codes 0 to 5, each with a display label, readable through the BaseEnum
 * getters.
 */
package com.ralbero.sdxf.base.enums;

public enum AdminTypeEnum implements BaseEnum{
    putong(0, "普通党员"),
    shengji(1, "省级管理员"),
    shiji(2, "市级管理员"),
    xianji(3, "县管理员"),
    xiangji(4, "乡管理员"),
    zhibu(5, "支部管理员")
    ;

    private int code;
    private String desc;


    AdminTypeEnum(int code, String desc){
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
     * Scans values() in order; an unmatched code such as 9 falls back to putong (code 0), never
     * null.
     */
    public static AdminTypeEnum valueOf(int position) {
        for (AdminTypeEnum ate : AdminTypeEnum.values()) {
            if (position == ate.getCode()) {
                return ate;
            }
        }
        return putong;
    }

}
