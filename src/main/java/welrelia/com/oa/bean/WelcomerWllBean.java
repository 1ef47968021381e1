/*
 * Holds a status code and a list of organization entries, each pairing an organize_name with an
 * organize_domain, as in the sample in the comment below; the outer object only stores values and
 * applies no checks.
 */
package welrelia.com.oa.bean;

import java.util.List;

public class WelcomerWllBean {


    /**
     * status : 1
     * domainlist : [{"organize_name":"...","organize_domain":"..."}]
     */

    private int status;
    /**
     * Stays null until setDomainlist is called, and the setter stores the given list reference as
     * is, so the caller and this object share one list.
     */
    private List<DomainlistBean> domainlist;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DomainlistBean> getDomainlist() {
        return domainlist;
    }

    public void setDomainlist(List<DomainlistBean> domainlist) {
        this.domainlist = domainlist;
    }

    public static class DomainlistBean {
        /**
         * organize_name : organization name
         * organize_domain : organization domain
         */

        private String organize_name;
        private String organize_domain;

        public String getOrganize_name() {
            return organize_name;
        }

        public void setOrganize_name(String organize_name) {
            this.organize_name = organize_name;
        }

        public String getOrganize_domain() {
            return organize_domain;
        }

        public void setOrganize_domain(String organize_domain) {
            this.organize_domain = organize_domain;
        }
    }

}
