package welrelia.com.oa.bean;

// Reply of App/Leave/delLeave; the caller reads nothing from it
public class ResultBean {
}
