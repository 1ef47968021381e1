package welrelia.com.oa.bean;

import java.util.List;

// Patrol mileage (metres) of a unit (three periods) with the top users and departments: api/Statistics/GetMileage
public class statistics_usermile_rankBean {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private double result1;
        private double result2;
        private double result3;
        private List<UserRankingsBean> userRankings;
        private List<DeptRankingsBean> deptRankings;

        public double getResult1() {
            return result1;
        }

        public double getResult2() {
            return result2;
        }

        public double getResult3() {
            return result3;
        }

        public List<UserRankingsBean> getUserRankings() {
            return userRankings;
        }

        public List<DeptRankingsBean> getDeptRankings() {
            return deptRankings;
        }

        public static class UserRankingsBean {

            private String name;
            private double mileages;

            public String getName() {
                return name;
            }

            public double getMileages() {
                return mileages;
            }
        }

        public static class DeptRankingsBean {

            private String name;
            private double mileages;

            public String getName() {
                return name;
            }

            public double getMileages() {
                return mileages;
            }
        }
    }
}
