/*
 * Stores a saved draft as public mutable fields with no methods; Serializable lets the whole
 * object, image list included, go through Java serialization.
 */
package welrelia.com.oa.bean.draft;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.bean.ImageBean;

public class DraftBean implements Serializable {
    public String userId;
    public String userName;
    public String userHeardUrl;
    public String type;
    public String typeID;
    public int upTime;
    public int canceltTime;
    public long draftTime;
    public String draftDesc;
    public String voieoUrl;
    public String voice_times;
    /**
     * Starts as an empty list so a freshly built draft has non-null images; serializing a
     * non-empty list needs ImageBean to be serializable too.
     */
    public List<ImageBean> picktrueLIst = new ArrayList<>();
    public String gradle;
    public String gradleInt;
    public String jingdu;
    public String weidu;
    public String draftAddress;
    public String join_user;
    public String join_userid;


}
