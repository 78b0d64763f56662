/*
 * Maps post codes 0 to 7 to labelled constants, with wu (code 0, empty label) as the placeholder;
 * validValues lists every constant except that placeholder.
 */
package com.ralbero.sdxf.base.enums;

import java.util.ArrayList;
import java.util.List;

public enum PositionEnum implements BaseEnum {
    wu(0, ""),
    shuji(1, "书记"),
    fushuji(2, "副书记"),
    zuzhi(3, "组织委员"),
    xuanchua(4, "宣传委员"),
    jixian(5, "纪检委员"),
    tongzhan(6, "统战委员"),
    wenti(7, "文体委员")
    ;

    private int code;
    private String desc;


    PositionEnum(int code, String desc) {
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
     * Unknown codes, such as 12, resolve to wu rather than null.
     */
    public static PositionEnum valueOf(int position) {
        for (PositionEnum pe : PositionEnum.values()) {
            if (position == pe.getCode()) {
                return pe;
            }
        }
        return wu;
    }


    /**
     * Builds a new list in declaration order, skipping wu, so it holds the seven constants from
     * shuji to wenti; callers may change it without affecting later calls.
     */
    public static List<PositionEnum> validValues() {
        List<PositionEnum> array = new ArrayList<>();
        for (PositionEnum typeEnum : PositionEnum.values()) {
            if (typeEnum != wu) {
                array.add(typeEnum);
            }
        }
        return array;
    }
}
