/*
 * Maps political-status codes 0 to 3 to labelled constants; wu, code 0 with an empty label, is the
 * default.
 */
package com.ralbero.sdxf.base.enums;

public enum PoliticalTypeEnum implements BaseEnum{
    wu(0, ""),
    zhengshi(1, "正式党员"),
    yubei(2, "预备党员"),
    jijifenzi(3, "积极分子")
    ;

    private int code;
    private String desc;


    PoliticalTypeEnum(int code, String desc){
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
     * This int overload sits beside the built-in name-based valueOf(String); here an unknown code
     * such as 4 returns wu.
     */
    public static PoliticalTypeEnum valueOf(int position) {
        for (PoliticalTypeEnum pte : PoliticalTypeEnum.values()) {
            if (position == pte.getCode()) {
                return pte;
            }
        }
        return wu;
    }
}
