/*
 * Carries one inventory report as plain fields, each with a getter and a setter that read or
 * replace the value with no checks or conversion.
 */
package welrelia.com.oa.ui.Fragment.activity.inventory;

public class InventoryReport {
    /**
     * The int fields start at 0 and the String fields at null until a setter runs, so a report
     * built without every setter carries those defaults.
     */
    private int CreaterId;
    private int DeptId;
    private int InventoryId;
    private int EventState;
    private int PersonInfoId;
    /**
     * EventImages and Accompanyings each hold one String, stored exactly as the setter receives
     * it.
     */
    private String EventImages;
    private String Accompanyings;
    /**
     * Longitude and latitude are held as text and passed through unparsed, so their format is
     * whatever the caller supplies.
     */
    private String Lng;
    private String Lat;
    /**
     * Address, City, District and Street are separate fields with no link enforced between them;
     * setting one leaves the others as they were.
     */
    private String Address;
    private String City;
    private String District;
    private String Street;
    private String Remark;
    private int CompanyId;

    public int getCreaterId() {
        return CreaterId;
    }

    public void setCreaterId(int createrId) {
        CreaterId = createrId;
    }

    public int getDeptId() {
        return DeptId;
    }

    public void setDeptId(int deptId) {
        DeptId = deptId;
    }

    public int getInventoryId() {
        return InventoryId;
    }

    public void setInventoryId(int inventoryId) {
        InventoryId = inventoryId;
    }

    public int getEventState() {
        return EventState;
    }

    public void setEventState(int eventState) {
        EventState = eventState;
    }

    public int getPersonInfoId() {
        return PersonInfoId;
    }

    public void setPersonInfoId(int personInfoId) {
        PersonInfoId = personInfoId;
    }

    public String getEventImages() {
        return EventImages;
    }

    public void setEventImages(String eventImages) {
        EventImages = eventImages;
    }

    public String getAccompanyings() {
        return Accompanyings;
    }

    public void setAccompanyings(String accompanyings) {
        Accompanyings = accompanyings;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }
}
