package welrelia.com.oa.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

// ORMLite cache row: the last reply (request) received for a URL (httpUrl)
@DatabaseTable(tableName = "request")
public class RequestBean {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String httpUrl;
    @DatabaseField
    private String request;

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }
}
