package welrelia.com.oa.bean;

// One user's patrol mileage (metres) in a ranking (a JSON list of these)
public class statistics_usermile_detail_rankBean {

    private int id;
    private String name;
    private double mileages;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getMileages() {
        return mileages;
    }
}
