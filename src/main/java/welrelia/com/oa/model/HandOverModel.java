package welrelia.com.oa.model;

// Request body of api/CheckPoint/SaveHandOver: a checkpoint's shift hand-over.
public class HandOverModel {
    private String HandOverTime;
    private int CheckPointId;
    private String PreUnit;
    private String PreNumber;
    private String PreName;
    private String PreMobile;
    private String LastUnit;
    private String LastNumber;
    private String LastName;
    private String LastMobile;
    private String Tool;
    private int CompanyId;
    private int CreaterId;

    public void setHandOverTime(String handOverTime) {
        HandOverTime = handOverTime;
    }

    public void setCheckPointId(int checkPointId) {
        CheckPointId = checkPointId;
    }

    public void setPreUnit(String preUnit) {
        PreUnit = preUnit;
    }

    public void setPreNumber(String preNumber) {
        PreNumber = preNumber;
    }

    public void setPreName(String preName) {
        PreName = preName;
    }

    public void setPreMobile(String preMobile) {
        PreMobile = preMobile;
    }

    public void setLastUnit(String lastUnit) {
        LastUnit = lastUnit;
    }

    public void setLastNumber(String lastNumber) {
        LastNumber = lastNumber;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLastMobile(String lastMobile) {
        LastMobile = lastMobile;
    }

    public void setTool(String tool) {
        Tool = tool;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public void setCreaterId(int createrId) {
        CreaterId = createrId;
    }
}
