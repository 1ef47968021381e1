package welrelia.com.oa.bean;

import java.util.List;

public class TrackDetailBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int UserId;
        private String UserName;
        private String Mobile;
        private String EntityName;
        private List<TrackNodeListBean> TrackNodeList;

        public int getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getEntityName() {
            return EntityName;
        }

        public List<TrackNodeListBean> getTrackNodeList() {
            return TrackNodeList;
        }

        public static class TrackNodeListBean {

            private int LinkId;
            private int NodeType;
            private String NodeContent;
            private String NodeTime;
            private String Point;

            public int getLinkId() {
                return LinkId;
            }

            public int getNodeType() {
                return NodeType;
            }

            public String getNodeContent() {
                return NodeContent;
            }

            public String getNodeTime() {
                return NodeTime;
            }

            public String getPoint() {
                return Point;
            }
        }
    }
}
