package welrelia.com.oa.model;

// Request body item of api/CheckPoint/AddExamine: one checked person (the driver or a passenger) with the car and check data.
public class Covid19InventoryModel {
    private int IsDriver;
    private String Name;
    private int Gender;
    private String IDCard;
    private String IDCardAddress;
    private String Address;
    private String Mobile;
    private String CarNumber;
    private String CarType;
    private String PlateImage;
    private String Images;
    private int HandleResultId;
    private String WhereToGo;
    private int CheckPointId;
    private int Direction;
    private int CompanyId;
    private int CreaterId;

    public void setIsDriver(int isDriver) {
        IsDriver = isDriver;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setIDCard(String iDCard) {
        IDCard = iDCard;
    }

    public void setIDCardAddress(String iDCardAddress) {
        IDCardAddress = iDCardAddress;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public void setPlateImage(String plateImage) {
        PlateImage = plateImage;
    }

    public void setImages(String images) {
        Images = images;
    }

    public void setHandleResultId(int handleResultId) {
        HandleResultId = handleResultId;
    }

    public void setWhereToGo(String whereToGo) {
        WhereToGo = whereToGo;
    }

    public void setCheckPointId(int checkPointId) {
        CheckPointId = checkPointId;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public void setCreaterId(int createrId) {
        CreaterId = createrId;
    }
}
