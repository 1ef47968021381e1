/*
 * Holds one result made of a status code, an AllcountBean of counts and sums, two ranking lists
 * (per user and per organization) and the befornum and beforstr strings. The outer class and each
 * nested class implement Serializable, so the whole object graph can be written with Java
 * serialization; if a nested class lacked it, writing a populated instance would throw
 * NotSerializableException. Every class here only stores values through getters and setters and
 * does no parsing or checking.
 */
package welrelia.com.oa.bean.inspection;

import java.io.Serializable;
import java.util.List;

public class DetailsBean implements Serializable {

    /**
     * Kept as an int, so it reads 0 on a new instance until set.
     */
    private int status;
    /**
     * Stays null until set, so readers of getAllcount must handle a missing block.
     */
    private AllcountBean allcount;
    /**
     * Both ranking lists are stored by reference exactly as passed to their setters and are null
     * until set; their order is whatever the caller supplied.
     */
    private List<UserRankingBean> user_ranking;
    private List<OrganizeRankingBean> organize_ranking;
    /**
     * Held as strings, unlike status, so any numeric use of them needs parsing by the caller.
     */
    private String befornum;
    private String beforstr;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBefornum() {
        return befornum;
    }

    public void setBefornum(String befornum) {
        this.befornum = befornum;
    }

    public String getBeforstr() {
        return beforstr;
    }

    public void setBeforstr(String beforstr) {
        this.beforstr = beforstr;
    }

    public AllcountBean getAllcount() {
        return allcount;
    }

    public void setAllcount(AllcountBean allcount) {
        this.allcount = allcount;
    }

    public List<UserRankingBean> getUser_ranking() {
        return user_ranking;
    }

    public void setUser_ranking(List<UserRankingBean> user_ranking) {
        this.user_ranking = user_ranking;
    }

    public List<OrganizeRankingBean> getOrganize_ranking() {
        return organize_ranking;
    }

    public void setOrganize_ranking(List<OrganizeRankingBean> organize_ranking) {
        this.organize_ranking = organize_ranking;
    }
    /**
     * Mixes types: lastweek_str, yesterday_str and lastweek_sum_str are ints that read 0 when
     * unset, while last_week, yesterday_count, today_count, yesterday_sum and today_sum are
     * strings that read null.
     */
    public static class AllcountBean implements Serializable {

        private int lastweek_str;
        private int yesterday_str;
        private String last_week;
        private String yesterday_count;
        private String today_count;
        private String yesterday_sum;
        private int lastweek_sum_str;
        private String today_sum;

        public int getLastweek_sum_str() {
            return lastweek_sum_str;
        }

        public void setLastweek_sum_str(int lastweek_sum_str) {
            this.lastweek_sum_str = lastweek_sum_str;
        }

        public String getYesterday_sum() {
            return yesterday_sum;
        }

        public void setYesterday_sum(String yesterday_sum) {
            this.yesterday_sum = yesterday_sum;
        }

        public String getToday_count() {
            return today_count;
        }

        public String getToday_sum() {
            return today_sum;
        }

        public void setToday_sum(String today_sum) {
            this.today_sum = today_sum;
        }

        public void setToday_count(String today_count) {
            this.today_count = today_count;
        }

        public String getYesterday_count() {
            return yesterday_count;
        }

        public void setYesterday_count(String yesterday_count) {
            this.yesterday_count = yesterday_count;
        }

        public String getLast_week() {
            return last_week;
        }

        public void setLast_week(String last_week) {
            this.last_week = last_week;
        }

        public int getLastweek_str() {
            return lastweek_str;
        }

        public void setLastweek_str(int lastweek_str) {
            this.lastweek_str = lastweek_str;
        }

        public int getYesterday_str() {
            return yesterday_str;
        }

        public void setYesterday_str(int yesterday_str) {
            this.yesterday_str = yesterday_str;
        }
    }

    /**
     * One user entry; uid, cc and score_sum are all strings, so sorting them needs numeric
     * conversion first, since plain string order puts "9" after "10".
     */
    public static class UserRankingBean implements Serializable {

        private String uid;
        private String name;
        private String cc;
        private String score_sum;

        public String getScore_sum() {
            return score_sum;
        }

        public void setScore_sum(String score_sum) {
            this.score_sum = score_sum;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCc() {
            return cc;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One organization entry; ratio is the only int field and reads 0 when unset, while
     * organize_name, cc, organize and score_sum are strings that stay null.
     */
    public static class OrganizeRankingBean implements Serializable {

        private String organize_name;
        private String cc;
        /**
         * Holds whole numbers only, so a fractional value such as 12.5 cannot be stored here.
         */
        private int ratio;
        private String organize;
        private String score_sum;

        public String getScore_sum() {
            return score_sum;
        }

        public void setScore_sum(String score_sum) {
            this.score_sum = score_sum;
        }

        public String getOrganize() {
            return organize;
        }

        public void setOrganize(String organize) {
            this.organize = organize;
        }

        public String getCc() {
            return cc;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public String getOrganize_name() {
            return organize_name;
        }

        public void setOrganize_name(String organize_name) {
            this.organize_name = organize_name;
        }

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }
    }
}
