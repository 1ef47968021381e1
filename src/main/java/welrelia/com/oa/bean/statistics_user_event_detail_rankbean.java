package welrelia.com.oa.bean;

// One user's event / inventory count in a ranking (a JSON list of these): api/Statistics/GetEventUserRankings
public class statistics_user_event_detail_rankbean {

    private int id;
    private String name;
    private int count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
