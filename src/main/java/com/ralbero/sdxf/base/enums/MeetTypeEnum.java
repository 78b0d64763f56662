/*
 * Maps meeting-type codes 0 to 3 to constants with display labels; wu, code 0, carries an empty
 * label.
 */
package com.ralbero.sdxf.base.enums;

public enum MeetTypeEnum implements BaseEnum{
    wu(0, ""),
    zhutidangri(1, "主题党日"),
    sanhuiyike(2, "三会一课"),
    zhiyuanfuwu(3, "志愿服务")
    ;

    private int code;
    private String desc;


    MeetTypeEnum(int code, String desc){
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
     * Unknown codes fall back to wu, so an unmatched 7 yields the empty label rather than null.
     */
    public static MeetTypeEnum valueOf(int position) {
        for (MeetTypeEnum mte : MeetTypeEnum.values()) {
            if (position == mte.getCode()) {
                return mte;
            }
        }
        return wu;
    }
}
