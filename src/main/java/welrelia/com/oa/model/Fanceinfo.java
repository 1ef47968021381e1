package welrelia.com.oa.model;

import java.util.List;

// Electronic fences of a unit; each point is "lat,lng".
public class Fanceinfo {
    private int result;
    private List<FenceBean> fence;

    public int getResult() {
        return result;
    }

    public List<FenceBean> getFence() {
        return fence;
    }

    public static class FenceBean {
        private List<String> points;

        public List<String> getPoints() {
            return points;
        }
    }
}
