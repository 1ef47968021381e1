package welrelia.com.oa.model;

// A person's statistics: events, stop-and-checks, mileage, attendance and team rankings.
public class PersonInfo {
    private UserBean user;
    private String event_count;
    private String event_ranking;
    private String eventjoin_count;
    private String eventjoin_ranking;
    private String int_count;
    private String int_ranking;
    private String intjoin_count;
    private String intjoin_ranking;
    private String mileage;
    private String mileage_ranking;
    private String normal;
    private String normal_str;
    private String late;
    private String late_str;
    private String leave;
    private String leave_str;
    private String kg;
    private String kg_str;

    public UserBean getUser() {
        return user;
    }

    public String getEvent_count() {
        return event_count;
    }

    public String getEvent_ranking() {
        return event_ranking;
    }

    public String getEventjoin_count() {
        return eventjoin_count;
    }

    public String getEventjoin_ranking() {
        return eventjoin_ranking;
    }

    public String getInt_count() {
        return int_count;
    }

    public String getInt_ranking() {
        return int_ranking;
    }

    public String getIntjoin_count() {
        return intjoin_count;
    }

    public String getIntjoin_ranking() {
        return intjoin_ranking;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMileage_ranking() {
        return mileage_ranking;
    }

    public String getNormal() {
        return normal;
    }

    public String getNormal_str() {
        return normal_str;
    }

    public String getLate() {
        return late;
    }

    public String getLate_str() {
        return late_str;
    }

    public String getLeave() {
        return leave;
    }

    public String getLeave_str() {
        return leave_str;
    }

    public String getKg() {
        return kg;
    }

    public String getKg_str() {
        return kg_str;
    }

    public static class UserBean {
        private String name;
        private String organizename;

        public String getName() {
            return name;
        }

        public String getOrganizename() {
            return organizename;
        }
    }
}
