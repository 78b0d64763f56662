/*
 * Plain data holder pairing a display name with an integer picture id.
 */
package com.ralbero.sdxf.main.personalCenter.dto;

public class WatchHistoryInfo {
    public String name;
    public int picPath;  // 图片的id
}
