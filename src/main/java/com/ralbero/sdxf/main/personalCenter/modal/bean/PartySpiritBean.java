/*
 * Groups a report in nested holders: reportDate and rank at the top, then Stars, StudyLine and
 * Rate. Rate is used once for exam and three more times inside Meet. The nested objects are only
 * stored, so each stays null until its setter runs, and readers must check before reading through
 * them.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean;

public class PartySpiritBean {

    /**
     * Kept as a String; no parsing or format check happens here.
     */
    private String reportDate;
    /**
     * An int, so an absent rank and rank 0 look the same.
     */
    private int rank;
    private Stars stars;
    private StudyLine studyLine;
    /**
     * Reuses Rate, the same pair of takeRate and number that Meet holds three times.
     */
    private Rate exam;
    private Meet meet;

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Stars getStars() {
        return stars;
    }

    public void setStars(Stars stars) {
        this.stars = stars;
    }

    public StudyLine getStudyLine() {
        return studyLine;
    }

    public void setStudyLine(StudyLine studyLine) {
        this.studyLine = studyLine;
    }

    public Rate getExam() {
        return exam;
    }

    public void setExam(Rate exam) {
        this.exam = exam;
    }

    public Meet getMeet() {
        return meet;
    }

    public void setMeet(Meet meet) {
        this.meet = meet;
    }

    /**
     * Five int values with no range checks; unset ones read as 0.
     */
    public static class Stars {

        private int ability;
        private int volume;
        private int degree;
        private int activity;
        private int attent;

        public int getAbility() {
            return ability;
        }

        public void setAbility(int ability) {
            this.ability = ability;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public int getDegree() {
            return degree;
        }

        public void setDegree(int degree) {
            this.degree = degree;
        }

        public int getActivity() {
            return activity;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }

        public int getAttent() {
            return attent;
        }

        public void setAttent(int attent) {
            this.attent = attent;
        }
    }

    /**
     * The three counts are ints, while studyRate is a String, so it is stored and returned as text
     * without conversion.
     */
    public static class StudyLine {

        private int loginItems;
        private int viewItems;
        private int score;
        private String studyRate;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getStudyRate() {
            return studyRate;
        }

        public void setStudyRate(String studyRate) {
            this.studyRate = studyRate;
        }

        public int getViewItems() {
            return viewItems;
        }

        public void setViewItems(int viewItems) {
            this.viewItems = viewItems;
        }

        public int getLoginItems() {
            return loginItems;
        }

        public void setLoginItems(int loginItems) {
            this.loginItems = loginItems;
        }
    }

    /**
     * Shared by exam and by each entry of Meet; both values are ints that default to 0.
     */
    public static class Rate {

        private int takeRate;
        private int number;

        public int getTakeRate() {
            return takeRate;
        }

        public void setTakeRate(int takeRate) {
            this.takeRate = takeRate;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Three independent Rate references. Setting one leaves the others null, and because the
     * setters store references, one Rate object may be assigned to several of them.
     */
    public static class Meet {

        private Rate threeSessions;
        private Rate themeParty;
        private Rate volunteer;

        public Rate getThreeSessions() {
            return threeSessions;
        }

        public void setThreeSessions(Rate threeSessions) {
            this.threeSessions = threeSessions;
        }

        public Rate getThemeParty() {
            return themeParty;
        }

        public void setThemeParty(Rate themeParty) {
            this.themeParty = themeParty;
        }

        public Rate getVolunteer() {
            return volunteer;
        }

        public void setVolunteer(Rate volunteer) {
            this.volunteer = volunteer;
        }
    }
}
