package welrelia.com.oa.dao;

import org.litepal.crud.DataSupport;

// LitePal cache row: the last JSON reply (requestJson) received for a URL (httlUrl)
public class RequestCacheBean extends DataSupport {

    private int id;
    private String httlUrl;
    private String requestJson;

    public int getId() {
        return id;
    }

    public void setHttlUrl(String httlUrl) {
        this.httlUrl = httlUrl;
    }

    public String getRequestJson() {
        return requestJson;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }
}
