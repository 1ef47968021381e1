package welrelia.com.oa.bean;

// Account validity and module powers (App/Index/getUserPower).
public class PawerBean {
    private int isture;
    private int status;
    private String imuid;
    private String type;
    private PowerBean power;

    public int getIsture() {
        return isture;
    }

    public int getStatus() {
        return status;
    }

    public String getImuid() {
        return imuid;
    }

    public String getType() {
        return type;
    }

    public PowerBean getPower() {
        return power;
    }

    public static class PowerBean {
        private String inspection;
        private String location;
        private String workcheck;
        private String work_report;
        private String event_report;
        private String inventory_report;
        private String mileage_report;
        private String notice;
        private String workgroup;
        private String watchshift;

        public String getInspection() {
            return inspection;
        }

        public String getLocation() {
            return location;
        }

        public String getWorkcheck() {
            return workcheck;
        }

        public String getWork_report() {
            return work_report;
        }

        public String getEvent_report() {
            return event_report;
        }

        public String getInventory_report() {
            return inventory_report;
        }

        public String getMileage_report() {
            return mileage_report;
        }

        public String getNotice() {
            return notice;
        }

        public String getWorkgroup() {
            return workgroup;
        }

        public String getWatchshift() {
            return watchshift;
        }
    }
}
