package welrelia.com.oa.bean;

// One photo of the photo pickers and whether it is ticked
public class SelectBean {

    public String imgUrl;
    public boolean isChecked;
}
