/*
 * Maps message-type codes 0 to 6 to constants with display labels through BaseEnum; wu, code 0,
 * has an empty label and serves as the default.
 */
package com.ralbero.sdxf.base.enums;

public enum MessageTypeEnum implements BaseEnum{
    wu(0, ""),
    system(1, "系统消息"),
    study(2, "学习任务消息"),
    course(3, "课件消息"),
    meet(4, "会议消息"),
    activity(5, "活动消息"),
    partyNotice(6, "通知公告")
    ;

    private int code;
    private String desc;


    MessageTypeEnum(int code, String desc){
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
     * Returns the first constant whose code equals position; any other value, e.g. 8, gives wu
     * instead of null.
     */
    public static MessageTypeEnum valueOf(int position) {
        for (MessageTypeEnum mte : MessageTypeEnum.values()) {
            if (position == mte.getCode()) {
                return mte;
            }
        }
        return wu;
    }
}
