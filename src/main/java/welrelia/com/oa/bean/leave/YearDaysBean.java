package welrelia.com.oa.bean.leave;

// Annual leave days left: App/Leave/getYearDays
public class YearDaysBean {

    private int status;
    private int year_days;
    private int flag;

    public int getStatus() {
        return status;
    }

    public int getYear_days() {
        return year_days;
    }

    public int getFlag() {
        return flag;
    }
}
