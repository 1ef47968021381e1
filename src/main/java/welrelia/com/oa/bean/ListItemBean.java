/*
 * Two public String fields, uName and imgUrl, are read and written directly and are null until
 * assigned.
 */
package welrelia.com.oa.bean;

public class ListItemBean {
    public String uName;
    public String imgUrl;

}
