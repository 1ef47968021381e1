package welrelia.com.oa.bean.inspection;

// A sub-unit of a company: api/Company/GetChild
public class SubUnitInfo {

    /**
     * Both fields stay at their defaults, 0 and null, until set.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
