package welrelia.com.oa.ui.Fragment.activity.communication;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import welrelia.com.oa.Constant.InstituteService;
import welrelia.com.oa.R;

import rx.Observable;

/**
 * 通报详情（type 1：战果通报；2：督察通报；3：每日食谱；4：警营风采；5：学习园地），显示方式同通知公告
 */
public class ZGTBInfoActivity extends NoticeDateActivity {
    private static final String[] TITLES = {"战果通报", "督察通报", "每日食谱", "警营风采", "学习园地"};
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_tv_left2)
    TextView titleTvLeft2;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.title_tv_right2)
    TextView titleTvRight2;
    @BindView(R.id.title_iv_right2)
    ImageView titleIvRight2;
    @BindView(R.id.title_iv_right)
    ImageView titleIvRight;

    private int getType() {
        int type = getIntent().getIntExtra("type", 1);
        return type < 1 || type > 5 ? 1 : type;
    }

    @Override
    protected String getTitleName() {
        return TITLES[getType() - 1];
    }

    @Override
    protected Observable<String> requestDetail(InstituteService service, int noticeId, int userId, int companyId) {
        switch (getType()) {
            case 2:
                return service.getDuChaTongBaoInfo(noticeId, userId, companyId);
            case 3:
                return service.getDailyFoodInfo(noticeId, userId, companyId);
            case 4:
                return service.getCampShowInfo(noticeId, userId, companyId);
            case 5:
                return service.getStudyGardenInfo(noticeId, userId, companyId);
            default:
                return service.getZhanGuoTongBaoInfo(noticeId, userId, companyId);
        }
    }
}
