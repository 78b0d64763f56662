/*
 * Holds two ints for a play record, duation and episodeNum, both marked M in the sample. duation
 * is spelled this way in the field, its getter and its setter alike.
 */
package com.ralbero.sdxf.main.courseCenter.model.bean;

/**
 * 记录内容播放时长
 */
public class UserPlayRecordBean {


    /**
     * duation : M
     * episodeNum : M
     */

    private int duation;
    private int episodeNum;

    public int getDuation() {
        return duation;
    }

    public void setDuation(int duation) {
        this.duation = duation;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public void setEpisodeNum(int episodeNum) {
        this.episodeNum = episodeNum;
    }
}
