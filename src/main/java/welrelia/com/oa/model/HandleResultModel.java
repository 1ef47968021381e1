package welrelia.com.oa.model;

import java.io.Serializable;

// A stop-and-check handling result (api/CheckPoint/GetHandleResult).
public class HandleResultModel implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
