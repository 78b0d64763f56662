package com.ralbero.sdxf.main.learningTask.model.bean;

/**
 * Grading result (EXAM_CHECK).
 */
public class ExamCheckBean {

    private ExamBean exam;

    public ExamBean getExam() {
        return exam;
    }

    public void setExam(ExamBean exam) {
        this.exam = exam;
    }

    /**
     * ispass is "N" for a failed exam.
     */
    public static class ExamBean {

        private int score;
        private int maxscore;
        private String ispass;
        private int errornum;
        private int bingoNum;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getMaxscore() {
            return maxscore;
        }

        public void setMaxscore(int maxscore) {
            this.maxscore = maxscore;
        }

        public String getIspass() {
            return ispass;
        }

        public void setIspass(String ispass) {
            this.ispass = ispass;
        }

        public int getErrornum() {
            return errornum;
        }

        public void setErrornum(int errornum) {
            this.errornum = errornum;
        }

        public int getBingoNum() {
            return bingoNum;
        }

        public void setBingoNum(int bingoNum) {
            this.bingoNum = bingoNum;
        }
    }
}
