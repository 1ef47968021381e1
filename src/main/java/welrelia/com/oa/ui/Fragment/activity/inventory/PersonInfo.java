package welrelia.com.oa.ui.Fragment.activity.inventory;

import java.util.Arrays;
import java.util.List;

// The inspected driver and car, sent as JSON with an inventory report; the car colour travels as its index in COLORS
public class PersonInfo {

    private static final List<String> COLORS =
            Arrays.asList("白色", "黑色", "蓝色", "金色", "橙色", "银色", "绿色", "其他", "红色");

    private String name;
    private int gender;
    private String birthDay;
    private String IDCard;
    private String address;
    private int companyId;
    private String carNumber;
    private String carFrameNumber;
    private String carType;
    private int carColor;

    public static String getCarColor(int color) {
        return color >= 0 && color < COLORS.size() ? COLORS.get(color) : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarFrameNumber(String carFrameNumber) {
        this.carFrameNumber = carFrameNumber;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarColor(String carColor) {
        this.carColor = COLORS.indexOf(carColor);
    }
}
