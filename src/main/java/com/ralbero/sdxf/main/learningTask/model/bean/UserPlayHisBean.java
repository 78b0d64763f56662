package com.ralbero.sdxf.main.learningTask.model.bean;

/**
 * Play history payload of USER_PLAY_HISTORY as read by LearningTaskModel.getLearningClass;
 * nothing reads its members.
 */
public class UserPlayHisBean {
}
