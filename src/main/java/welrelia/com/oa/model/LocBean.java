package welrelia.com.oa.model;

// One member in a cluster of the supervision map's list.
public class LocBean {
    private String name;
    private String addres;
    private String loc_time;
    private String id;
    private String phone;
    private String uid;

    public LocBean(String name, String addres, String loc_time, String id, String phone, String uid) {
        this.name = name;
        this.addres = addres;
        this.loc_time = loc_time;
        this.id = id;
        this.phone = phone;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public String getAddres() {
        return addres;
    }

    public String getLoc_time() {
        return loc_time;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }
}
