package welrelia.com.oa.model;

import java.util.List;

// Units a supervisor may view (App/Index/getUnitInfo).
public class UnitInfo {
    private int status;
    private int result;
    private List<UnitBean> unit;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public List<UnitBean> getUnit() {
        return unit;
    }

    public static class UnitBean {
        private String name;
        private String team;

        public String getName() {
            return name;
        }

        public String getTeam() {
            return team;
        }
    }
}
