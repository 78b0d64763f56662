/*
 * Models a nested record made of five sections: basic profile data, paired now/old score fields,
 * monthly participation rows, fee rows, and four parallel lists of scored rows. Each section is a
 * static nested bean of strings or lists of further beans, reached through plain getters and
 * setters. Two getters present a value instead of returning what was stored. getBrithTime passes
 * through the shared getReslut fallback, and getSEX maps a stored code to a label, so for these
 * two the value read back can differ from the value set.
 */
package com.ralbero.sdxf.entity;

import java.util.List;

/**
 * Top-level holder for the five sections. A section that was never set stays null, so callers
 * check each getter before reading into it.
 */
public class DangXingEntity {
    /**
     * The fields are capitalized while the getters imply lowercase property names (getBasic gives
     * basic). Binding by field name therefore sees Basic, while bean introspection sees basic.
     */
    private BasicBean Basic;
    private FiveStarBean FiveStar;
    private ParticipateBean Participate;
    private DueBean Due;
    private FourJudgeBean FourJudge;

    /**
     * Each section getter returns the stored object itself, or null if that section was never set.
     */
    public BasicBean getBasic() {
        return Basic;
    }

    public void setBasic(BasicBean Basic) {
        this.Basic = Basic;
    }

    public FiveStarBean getFiveStar() {
        return FiveStar;
    }

    public void setFiveStar(FiveStarBean FiveStar) {
        this.FiveStar = FiveStar;
    }

    public ParticipateBean getParticipate() {
        return Participate;
    }

    public void setParticipate(ParticipateBean Participate) {
        this.Participate = Participate;
    }

    public DueBean getDue() {
        return Due;
    }

    public void setDue(DueBean Due) {
        this.Due = Due;
    }

    public FourJudgeBean getFourJudge() {
        return FourJudge;
    }

    public void setFourJudge(FourJudgeBean FourJudge) {
        this.FourJudge = FourJudge;
    }


    /**
     * Display fallback: null or zero-length input becomes "--", and anything else is returned
     * unchanged. A blank string is not caught, so getReslut(" ") returns " " while getReslut("")
     * returns "--". It is public and static so the nested classes can call it without an outer
     * instance.
     */
    public static String getReslut(String reslut) {
        if (reslut == null || reslut.length() <= 0)
            return "--";
        else
            return reslut;
    }

    /**
     * Profile section. Only the birth-time getter applies the fallback; the other getters return
     * the stored value, which may be null.
     */
    public static class BasicBean {
        private String brithTime;
        private String organNameEx;
        private String joinTime;
        private String age;
        private List<DyjbqklistBean> dyjbqklist;

        /**
         * Never yields null even when the field is null. As a result, setBrithTime(getBrithTime())
         * on an unset bean stores "--".
         */
        public String getBrithTime() {
            return getReslut(brithTime);
        }

        public void setBrithTime(String brithTime) {
            this.brithTime = brithTime;
        }

        public String getOrganNameEx() {
            return organNameEx;
        }

        public void setOrganNameEx(String organNameEx) {
            this.organNameEx = organNameEx;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public void setJoinTime(String joinTime) {
            this.joinTime = joinTime;
        }

        /**
         * Age is kept as delivered text, and nothing here checks that it is numeric.
         */
        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * Returns the stored list reference rather than a copy, so a caller that edits it changes
         * this bean.
         */
        public List<DyjbqklistBean> getDyjbqklist() {
            return dyjbqklist;
        }

        public void setDyjbqklist(List<DyjbqklistBean> dyjbqklist) {
            this.dyjbqklist = dyjbqklist;
        }

        /**
         * One row of dyjbqklist, static so it can be created without an enclosing BasicBean. Every
         * value, including age and birthday, stays a string, so no parsing happens here.
         */
        public static class DyjbqklistBean {
            private String COMPANY;
            private String BIRTHDAY;
            private String NAME;
            private String ORGANID;
            private String AGE;
            private String SEX;
            private String JD;
            private String COMNAME;

            public String getCOMPANY() {
                return COMPANY;
            }

            public void setCOMPANY(String COMPANY) {
                this.COMPANY = COMPANY;
            }

            public String getBIRTHDAY() {
                return BIRTHDAY;
            }

            public void setBIRTHDAY(String BIRTHDAY) {
                this.BIRTHDAY = BIRTHDAY;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getORGANID() {
                return ORGANID;
            }

            public void setORGANID(String ORGANID) {
                this.ORGANID = ORGANID;
            }

            public String getAGE() {
                return AGE;
            }

            public void setAGE(String AGE) {
                this.AGE = AGE;
            }

            /**
             * Maps the stored code to a label: "0" gives 女, "1" gives 男, and null or any other
             * value gives "--". Calling equals on the literal keeps a null field from throwing.
             * The raw code is never returned, so setSEX(getSEX()) turns "1" into 男, after which
             * this getter returns "--".
             */
            public String getSEX() {
                return "0".equals(SEX) ? "女" : "1".equals(SEX) ? "男" : "--";
            }

            /**
             * Stores the raw code unchanged; translation happens only on read.
             */
            public void setSEX(String SEX) {
                this.SEX = SEX;
            }

            public String getJD() {
                return JD;
            }

            public void setJD(String JD) {
                this.JD = JD;
            }

            public String getCOMNAME() {
                return COMNAME;
            }

            public void setCOMNAME(String COMNAME) {
                this.COMNAME = COMNAME;
            }
        }
    }

    /**
     * Two groups of seven string fields, one prefixed now and one old, with the same seven
     * suffixes in each. The accessors pass values through with no parsing or fallback, so a score
     * that was never set reads as null.
     */
    public static class FiveStarBean {

        private String nowpystar;
        private String nowJbfen;
        private String nowJiafen;
        private String nowndjf;
        private String nowzongfen;
        private String nowkoufen;
        private String nowckstar;
        private String oldpystar;
        private String oldJbfen;
        private String oldJiafen;
        private String oldndjf;
        private String oldzongfen;
        private String oldckstar;

        /**
         * Declared apart from its group, but it pairs with nowkoufen like the other old/now
         * fields.
         */
        private String oldkoufen;

        public String getOldzongfen() {
            return oldzongfen;
        }

        public void setOldzongfen(String oldzongfen) {
            this.oldzongfen = oldzongfen;
        }

        public String getOldkoufen() {
            return oldkoufen;
        }

        public void setOldkoufen(String oldkoufen) {
            this.oldkoufen = oldkoufen;
        }

        public String getOldJiafen() {
            return oldJiafen;
        }

        public void setOldJiafen(String oldJiafen) {
            this.oldJiafen = oldJiafen;
        }

        public String getOldpystar() {
            return oldpystar;
        }

        public void setOldpystar(String oldpystar) {
            this.oldpystar = oldpystar;
        }

        public String getNowckstar() {
            return nowckstar;
        }

        public void setNowckstar(String nowckstar) {
            this.nowckstar = nowckstar;
        }

        public String getNowzongfen() {
            return nowzongfen;
        }

        public void setNowzongfen(String nowzongfen) {
            this.nowzongfen = nowzongfen;
        }

        public String getNowkoufen() {
            return nowkoufen;
        }

        public void setNowkoufen(String nowkoufen) {
            this.nowkoufen = nowkoufen;
        }

        public String getOldckstar() {
            return oldckstar;
        }

        public void setOldckstar(String oldckstar) {
            this.oldckstar = oldckstar;
        }

        public String getOldndjf() {
            return oldndjf;
        }

        public void setOldndjf(String oldndjf) {
            this.oldndjf = oldndjf;
        }

        public String getNowpystar() {
            return nowpystar;
        }

        public void setNowpystar(String nowpystar) {
            this.nowpystar = nowpystar;
        }

        public String getNowJbfen() {
            return nowJbfen;
        }

        public void setNowJbfen(String nowJbfen) {
            this.nowJbfen = nowJbfen;
        }

        public String getOldJbfen() {
            return oldJbfen;
        }

        public void setOldJbfen(String oldJbfen) {
            this.oldJbfen = oldJbfen;
        }

        public String getNowJiafen() {
            return nowJiafen;
        }

        public void setNowJiafen(String nowJiafen) {
            this.nowJiafen = nowJiafen;
        }

        public String getNowndjf() {
            return nowndjf;
        }

        public void setNowndjf(String nowndjf) {
            this.nowndjf = nowndjf;
        }

    }

    /**
     * A month string plus a list of rows, each carrying the single string NUMS. The list is null
     * until set and is returned without copying.
     */
    public static class ParticipateBean {
        private String month;
        private List<ActlistBean> actlist;

        /**
         * Nothing here ties this month value to the rows held in actlist.
         */
        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<ActlistBean> getActlist() {
            return actlist;
        }

        public void setActlist(List<ActlistBean> actlist) {
            this.actlist = actlist;
        }

        public static class ActlistBean {
            private String NUMS;

            /**
             * The row's only value, returned exactly as stored.
             */
            public String getNUMS() {
                return NUMS;
            }

            public void setNUMS(String NUMS) {
                this.NUMS = NUMS;
            }
        }
    }

    /**
     * Same shape as ParticipateBean: a month string plus a list, here of fee rows.
     */
    public static class DueBean {
        private String month;
        private List<DflistBean> dflist;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this bean.
         */
        public List<DflistBean> getDflist() {
            return dflist;
        }

        public void setDflist(List<DflistBean> dflist) {
            this.dflist = dflist;
        }

        /**
         * Twelve fields numbered FEE1 through FEE12, each number used once. The declaration order
         * is irregular but has no effect, since each field has its own accessor pair. The values
         * stay strings, so any totals require parsing by the caller.
         */
        public static class DflistBean {
            private String FEE1;
            private String FEE2;
            private String FEE3;
            private String FEE4;
            private String FEE5;
            private String FEE7;
            private String FEE10;
            private String FEE6;
            private String FEE11;
            private String FEE9;
            private String FEE12;
            private String FEE8;

            /**
             * Plain pass-through: an unset fee reads as null, not "--".
             */
            public String getFEE1() {
                return FEE1;
            }

            public void setFEE1(String FEE1) {
                this.FEE1 = FEE1;
            }

            public String getFEE2() {
                return FEE2;
            }

            public void setFEE2(String FEE2) {
                this.FEE2 = FEE2;
            }

            public String getFEE3() {
                return FEE3;
            }

            public void setFEE3(String FEE3) {
                this.FEE3 = FEE3;
            }

            public String getFEE4() {
                return FEE4;
            }

            public void setFEE4(String FEE4) {
                this.FEE4 = FEE4;
            }

            public String getFEE5() {
                return FEE5;
            }

            public void setFEE5(String FEE5) {
                this.FEE5 = FEE5;
            }

            public String getFEE7() {
                return FEE7;
            }

            public void setFEE7(String FEE7) {
                this.FEE7 = FEE7;
            }

            public String getFEE10() {
                return FEE10;
            }

            public void setFEE10(String FEE10) {
                this.FEE10 = FEE10;
            }

            public String getFEE6() {
                return FEE6;
            }

            public void setFEE6(String FEE6) {
                this.FEE6 = FEE6;
            }

            public String getFEE11() {
                return FEE11;
            }

            public void setFEE11(String FEE11) {
                this.FEE11 = FEE11;
            }

            public String getFEE9() {
                return FEE9;
            }

            public void setFEE9(String FEE9) {
                this.FEE9 = FEE9;
            }

            public String getFEE12() {
                return FEE12;
            }

            public void setFEE12(String FEE12) {
                this.FEE12 = FEE12;
            }

            public String getFEE8() {
                return FEE8;
            }

            public void setFEE8(String FEE8) {
                this.FEE8 = FEE8;
            }

        }
    }

    /**
     * A start time plus four lists whose element classes declare the same six string fields with
     * identical accessors. The classes share no supertype, so code that handles all four must
     * treat each type separately or copy between them field by field.
     */
    public static class FourJudgeBean {
        private String startTime;
        private List<SpsilistBean> spsilist;
        private List<SpyilistBean> spyilist;
        private List<SperlistBean> sperlist;
        private List<SpsanlistBean> spsanlist;

        /**
         * Stored as a string, with no format check or fallback.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * All four list getters return the stored list, or null if unset, never a copy.
         */
        public List<SpsilistBean> getSpsilist() {
            return spsilist;
        }

        public void setSpsilist(List<SpsilistBean> spsilist) {
            this.spsilist = spsilist;
        }

        public List<SpyilistBean> getSpyilist() {
            return spyilist;
        }

        public void setSpyilist(List<SpyilistBean> spyilist) {
            this.spyilist = spyilist;
        }

        public List<SperlistBean> getSperlist() {
            return sperlist;
        }

        public void setSperlist(List<SperlistBean> sperlist) {
            this.sperlist = sperlist;
        }

        public List<SpsanlistBean> getSpsanlist() {
            return spsanlist;
        }

        public void setSpsanlist(List<SpsanlistBean> spsanlist) {
            this.spsanlist = spsanlist;
        }

        /**
         * First of the four identical row shapes. Changing a field here does not change the other
         * three classes.
         */
        public static class SpsilistBean {
            private String KP;
            private String HP;
            private String PYNAME;
            private String ZP;
            private String SCORE;
            private String PY;

            public String getKP() {
                return KP;
            }

            public void setKP(String KP) {
                this.KP = KP;
            }

            public String getHP() {
                return HP;
            }

            public void setHP(String HP) {
                this.HP = HP;
            }

            public String getPYNAME() {
                return PYNAME;
            }

            public void setPYNAME(String PYNAME) {
                this.PYNAME = PYNAME;
            }

            public String getZP() {
                return ZP;
            }

            public void setZP(String ZP) {
                this.ZP = ZP;
            }

            /**
             * SCORE is text, so ranking or summing rows requires the caller to parse it and handle
             * null.
             */
            public String getSCORE() {
                return SCORE;
            }

            public void setSCORE(String SCORE) {
                this.SCORE = SCORE;
            }

            public String getPY() {
                return PY;
            }

            public void setPY(String PY) {
                this.PY = PY;
            }
        }

        /**
         * Same six fields and accessors as SpsilistBean; instances are held in spyilist.
         */
        public static class SpyilistBean {
            private String KP;
            private String HP;
            private String PYNAME;
            private String ZP;
            private String SCORE;
            private String PY;

            public String getKP() {
                return KP;
            }

            public void setKP(String KP) {
                this.KP = KP;
            }

            public String getHP() {
                return HP;
            }

            public void setHP(String HP) {
                this.HP = HP;
            }

            public String getPYNAME() {
                return PYNAME;
            }

            public void setPYNAME(String PYNAME) {
                this.PYNAME = PYNAME;
            }

            public String getZP() {
                return ZP;
            }

            public void setZP(String ZP) {
                this.ZP = ZP;
            }

            public String getSCORE() {
                return SCORE;
            }

            public void setSCORE(String SCORE) {
                this.SCORE = SCORE;
            }

            public String getPY() {
                return PY;
            }

            public void setPY(String PY) {
                this.PY = PY;
            }
        }

        /**
         * Same six fields and accessors as SpsilistBean; instances are held in sperlist.
         */
        public static class SperlistBean {
            private String KP;
            private String HP;
            private String PYNAME;
            private String ZP;
            private String SCORE;
            private String PY;

            public String getKP() {
                return KP;
            }

            public void setKP(String KP) {
                this.KP = KP;
            }

            public String getHP() {
                return HP;
            }

            public void setHP(String HP) {
                this.HP = HP;
            }

            public String getPYNAME() {
                return PYNAME;
            }

            public void setPYNAME(String PYNAME) {
                this.PYNAME = PYNAME;
            }

            public String getZP() {
                return ZP;
            }

            public void setZP(String ZP) {
                this.ZP = ZP;
            }

            public String getSCORE() {
                return SCORE;
            }

            public void setSCORE(String SCORE) {
                this.SCORE = SCORE;
            }

            public String getPY() {
                return PY;
            }

            public void setPY(String PY) {
                this.PY = PY;
            }
        }

        /**
         * Same six fields and accessors as SpsilistBean; instances are held in spsanlist.
         */
        public static class SpsanlistBean {
            private String KP;
            private String HP;
            private String PYNAME;
            private String ZP;
            private String SCORE;
            private String PY;

            public String getKP() {
                return KP;
            }

            public void setKP(String KP) {
                this.KP = KP;
            }

            public String getHP() {
                return HP;
            }

            public void setHP(String HP) {
                this.HP = HP;
            }

            public String getPYNAME() {
                return PYNAME;
            }

            public void setPYNAME(String PYNAME) {
                this.PYNAME = PYNAME;
            }

            public String getZP() {
                return ZP;
            }

            public void setZP(String ZP) {
                this.ZP = ZP;
            }

            /**
             * Like the other three SCORE getters, this returns the raw string, so an empty or
             * missing score is passed through unchanged.
             */
            public String getSCORE() {
                return SCORE;
            }

            public void setSCORE(String SCORE) {
                this.SCORE = SCORE;
            }

            public String getPY() {
                return PY;
            }

            public void setPY(String PY) {
                this.PY = PY;
            }
        }
    }
}
