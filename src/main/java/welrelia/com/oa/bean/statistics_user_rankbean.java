package welrelia.com.oa.bean;

import java.util.List;

// Event / inventory counts of a unit (three periods) with the top users and departments: api/Statistics/GetEventReport, GetInventoryReport
public class statistics_user_rankbean {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private int result1;
        private int result2;
        private int result3;
        private List<UserRankingsBean> userRankings;
        private List<DeptRankingsBean> deptRankings;

        public int getResult1() {
            return result1;
        }

        public int getResult2() {
            return result2;
        }

        public int getResult3() {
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
            private int count;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }
        }

        public static class DeptRankingsBean {

            private String name;
            private int count;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
