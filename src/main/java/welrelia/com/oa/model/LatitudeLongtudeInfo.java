package welrelia.com.oa.model;

// A track node's point, parsed from its JSON string.
public class LatitudeLongtudeInfo {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
