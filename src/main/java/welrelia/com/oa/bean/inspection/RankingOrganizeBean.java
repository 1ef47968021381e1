/*
 * Holds a status code and a list of organization ranking entries, each with cc, organize_name and
 * organize as strings, shaped like the sample in the comment below. Its nested OrganizeRankingBean
 * is a separate type from the one in DetailsBean: it has no ratio or score_sum and does not
 * implement Serializable.
 */
package welrelia.com.oa.bean.inspection;

import java.util.List;

public class RankingOrganizeBean {

    /**
     * status : 1
     * organize_ranking : [{"cc":"90.00","organize_name":"...","organize":1}]
     */

    private int status;
    private List<OrganizeRankingBean> organize_ranking;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<OrganizeRankingBean> getOrganize_ranking() {
        return organize_ranking;
    }

    public void setOrganize_ranking(List<OrganizeRankingBean> organize_ranking) {
        this.organize_ranking = organize_ranking;
    }

    public static class OrganizeRankingBean {
        /**
         * cc : 90.00
         * organize_name : organization name
         * organize : 1
         */

        private String cc;
        private String organize_name;
        /**
         * Stored as a String while the sample shows the number 1, so numeric comparisons must
         * parse it first.
         */
        private String organize;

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
    }
}
