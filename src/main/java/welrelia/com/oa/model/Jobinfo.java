package welrelia.com.oa.model;

import com.google.gson.annotations.SerializedName;

// Work-check dashboard of a unit for a day.
public class Jobinfo {
    private String personcount;
    private WorkcountBean workcount;
    private int noshift;
    private int nomal;
    private String beforstr;
    private String event_count;
    private int event_str;
    private String inventory_count;
    private int inventory_str;
    private double mileage;
    private int mileage_str;

    public String getPersoncount() {
        return personcount;
    }

    public WorkcountBean getWorkcount() {
        return workcount;
    }

    public int getNoshift() {
        return noshift;
    }

    public int getNomal() {
        return nomal;
    }

    public String getBeforstr() {
        return beforstr;
    }

    public String getEvent_count() {
        return event_count;
    }

    public int getEvent_str() {
        return event_str;
    }

    public String getInventory_count() {
        return inventory_count;
    }

    public int getInventory_str() {
        return inventory_str;
    }

    public double getMileage() {
        return mileage;
    }

    public int getMileage_str() {
        return mileage_str;
    }

    public static class WorkcountBean {
        @SerializedName("2")
        private int _$2;
        @SerializedName("3")
        private int _$3;
        @SerializedName("4")
        private int _$4;
        @SerializedName("5")
        private int _$5;

        public int get_$2() {
            return _$2;
        }

        public int get_$3() {
            return _$3;
        }

        public int get_$4() {
            return _$4;
        }

        public int get_$5() {
            return _$5;
        }
    }
}
