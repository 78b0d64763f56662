/*
 * Holds one page of an exam listing: the page position, the total counts and the ExamBean entries
 * on that page. It is a plain data holder with no logic of its own, and the Gson annotation on
 * ExamBean shows that its fields are filled from JSON by field name. The only consumer shown,
 * LearningTestPresenter, reads items to decide whether getExam() reaches the view at all.
 */
package com.ralbero.sdxf.main.learningTask.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamListBean {

    private int pageIndex;              //当前页
    private int totalPages;             //总页数
    /**
     * When items is 0, LearningTestPresenter ignores exam and gives the view a new empty list
     * instead, so exam is not read in that case.
     */
    private int items;                  //总条数
    /**
     * Holds the entries of the current page. No constructor sets it, so it stays null if the
     * response has no such key.
     */
    private List<ExamBean> exam;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    /**
     * Returns the stored reference and not a copy, so any change to the returned list also changes
     * this bean's list.
     */
    public List<ExamBean> getExam() {
        return exam;
    }

    public void setExam(List<ExamBean> exam) {
        this.exam = exam;
    }

    /**
     * One exam paper in the listing. Counts and integer scores are ints and default to 0 when
     * absent. fullScore, passScore, credit, orderIndex and the time fields are Strings and stay
     * null when absent.
     */
    public static class ExamBean {
        /**
         * This is a String, unlike the int per-type scores, so it must be parsed before any
         * arithmetic with judgeScore or radioScore.
         */
        private String fullScore;       //总分
        /**
         * startTime, endTime, createTime and updateTime are kept as raw Strings. Nothing in this
         * class parses them, so their format is whatever the JSON carried.
         */
        private String startTime;
        private int judgeScore;         //判断题的分数
        private String credit;          //学分
        /**
         * "class" is a reserved word in Java, so this annotation maps the JSON key "class" onto
         * the field classX.
         */
        @SerializedName("class")
        private String classX;
        /**
         * This is an int while passScore is a String, so a pass check must parse passScore before
         * comparing the two.
         */
        private int userMaxScore;       //当前用户的最大分数
        private int radioScore;         //单选题分数
        private String updateTime;      //修改时间
        private String passScore;       //及格分数
        private int timeLimit;          //考试时长
        private int questionsId;        //试题表ID
        private int checks;
        private String createTime;      //创建时间
        private int createId;
        private int updateId;
        private String paperName;       //考试标题
        private int examId;             //试卷id
        private String endTime;         //到期时间
        private String paperStatus;
        /**
         * This is a String, so sorting on it is textual unless it is parsed first: "10" sorts
         * before "9" as text.
         */
        private String orderIndex;
        private String introduction;//考试简介
        private int joinNum;
        private int checkScore;
        /**
         * No total is derived here. fullScore is stored as sent and is not computed from judge,
         * radio and their scores.
         */
        private int judge;//		判断题数量
        private int radio;//	单选题数量

        public int getCheckScore() {
            return checkScore;
        }

        public void setCheckScore(int checkScore) {
            this.checkScore = checkScore;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public int getRadio() {
            return radio;
        }

        public void setRadio(int radio) {
            this.radio = radio;
        }

        public int getUpdateId() {
            return updateId;
        }

        public void setUpdateId(int updateId) {
            this.updateId = updateId;
        }

        public String getFullScore() {
            return fullScore;
        }

        public void setFullScore(String fullScore) {
            this.fullScore = fullScore;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getJudge() {
            return judge;
        }

        public void setJudge(int judge) {
            this.judge = judge;
        }

        public int getJudgeScore() {
            return judgeScore;
        }

        public void setJudgeScore(int judgeScore) {
            this.judgeScore = judgeScore;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getUserMaxScore() {
            return userMaxScore;
        }

        public void setUserMaxScore(int userMaxScore) {
            this.userMaxScore = userMaxScore;
        }

        public int getRadioScore() {
            return radioScore;
        }

        public void setRadioScore(int radioScore) {
            this.radioScore = radioScore;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getPassScore() {
            return passScore;
        }

        public void setPassScore(String passScore) {
            this.passScore = passScore;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        public int getQuestionsId() {
            return questionsId;
        }

        public void setQuestionsId(int questionsId) {
            this.questionsId = questionsId;
        }

        public int getChecks() {
            return checks;
        }

        public void setChecks(int checks) {
            this.checks = checks;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCreateId() {
            return createId;
        }

        public void setCreateId(int createId) {
            this.createId = createId;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public int getExamId() {
            return examId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getPaperStatus() {
            return paperStatus;
        }

        public void setPaperStatus(String paperStatus) {
            this.paperStatus = paperStatus;
        }

        public String getOrderIndex() {
            return orderIndex;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }
    }
}
