package welrelia.com.oa.bean;

import java.util.List;

// Units and their team codes (App/Index/getUnitInfo).
public class DuojiBean {
    private int status;
    private List<UnitdataBean> unitdata;

    public int getStatus() {
        return status;
    }

    public List<UnitdataBean> getUnitdata() {
        return unitdata;
    }

    public static class UnitdataBean {
        private String organize_name;
        private String team;

        public String getOrganize_name() {
            return organize_name;
        }

        public String getTeam() {
            return team;
        }
    }
}
