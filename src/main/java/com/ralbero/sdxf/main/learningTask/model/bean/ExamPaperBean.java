package com.ralbero.sdxf.main.learningTask.model.bean;

import java.util.List;

/**
 * Exam paper (EXAM_PAPER); timeLimit is in minutes.
 */
public class ExamPaperBean {

    private int timeLimit;
    private int topicNum;
    private List<QuestionsBean> questions;

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * One question; type is "radio", "judge" or a multiple-choice type, answer holds the
     * correct letters separated by commas.
     */
    public static class QuestionsBean {

        private int detailId;
        private String title;
        private String type;
        private List<ContentBean> content;
        private String answer;
        private String solution;

        public int getDetailId() {
            return detailId;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getSolution() {
            return solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        /**
         * Option texts keyed by their letters "A" to "G"; an empty one is not shown.
         */
        public static class ContentBean {

            private String A;
            private String B;
            private String C;
            private String D;
            private String E;
            private String F;
            private String G;

            public String getA() {
                return A;
            }

            public void setA(String A) {
                this.A = A;
            }

            public String getB() {
                return B;
            }

            public void setB(String B) {
                this.B = B;
            }

            public String getC() {
                return C;
            }

            public void setC(String C) {
                this.C = C;
            }

            public String getD() {
                return D;
            }

            public void setD(String D) {
                this.D = D;
            }

            public String getE() {
                return E;
            }

            public void setE(String E) {
                this.E = E;
            }

            public String getF() {
                return F;
            }

            public void setF(String F) {
                this.F = F;
            }

            public String getG() {
                return G;
            }

            public void setG(String G) {
                this.G = G;
            }
        }
    }
}
