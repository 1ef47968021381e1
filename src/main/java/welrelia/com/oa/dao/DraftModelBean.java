package welrelia.com.oa.dao;

import org.litepal.crud.DataSupport;

// LitePal row: an event report saved as a draft (pictures as a comma list of paths)
public class DraftModelBean extends DataSupport {

    private int id;
    private String userName;
    private String userHeardUrl;
    private String picktrueLIstPath;
    private long draftTime;
    private String voice_times;
    private String voieoUrl;
    private String draftAddress;
    private String draftDesc;
    private String jingdu;
    private String weidu;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeardUrl() {
        return userHeardUrl;
    }

    public String getPicktrueLIstPath() {
        return picktrueLIstPath;
    }

    public long getDraftTime() {
        return draftTime;
    }

    public String getVoice_times() {
        return voice_times;
    }

    public String getVoieoUrl() {
        return voieoUrl;
    }

    public String getDraftAddress() {
        return draftAddress;
    }

    public String getDraftDesc() {
        return draftDesc;
    }

    public String getJingdu() {
        return jingdu;
    }

    public String getWeidu() {
        return weidu;
    }
}
