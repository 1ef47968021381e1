package welrelia.com.oa.bean;

// The latest notice of each kind on the home screen (HomeNoticeBean); no caller reads its fields
public class NoticeBean {
}
