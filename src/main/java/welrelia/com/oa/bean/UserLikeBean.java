package welrelia.com.oa.bean;

// Request body of api/EventReport/UserLikeAdd
public class UserLikeBean {

    private int LikeId;
    private int SendUserId;
    private int AcceptUserId;
    private int CompanyId;
    private int Type;

    public void setLikeId(int likeId) {
        LikeId = likeId;
    }

    public void setSendUserId(int sendUserId) {
        SendUserId = sendUserId;
    }

    public void setAcceptUserId(int acceptUserId) {
        AcceptUserId = acceptUserId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
