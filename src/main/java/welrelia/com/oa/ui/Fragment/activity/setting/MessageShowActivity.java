/*
 * Lets the user choose which message categories are displayed. initData sets the title bar and
 * loads ten boolean preferences, each defaulting to true, into ten checkboxes. One click handler
 * bound to all ten boxes finds the clicked box by id and stores its current checked state under
 * that box's key. Most keys follow the checkbox names, but chkJingQingShow reads and writes
 * "EventShow".
 */
package welrelia.com.oa.ui.Fragment.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;

import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.PreferenceUtils;

public class MessageShowActivity extends BaseActivity {

    /**
     * Each checkbox is paired with one preference key, which is read in initData and written in
     * onViewClicked.
     */
    @BindView(R.id.chkNoticeShow)
    CheckBox chkNoticeShow;
    @BindView(R.id.chkZhanGuoTongBaoShow)
    CheckBox chkZhanGuoTongBaoShow;
    @BindView(R.id.chkDuChaTongBaoShow)
    CheckBox chkDuChaTongBaoShow;
    @BindView(R.id.chkDailyFoodShow)
    CheckBox chkDailyFoodShow;
    @BindView(R.id.chkCampShowShow)
    CheckBox chkCampShowShow;
    @BindView(R.id.chkWorkNoteShow)
    CheckBox chkWorkNoteShow;
    @BindView(R.id.chkStudyGardenShow)
    CheckBox chkStudyGardenShow;
    @BindView(R.id.chkJingQingShow)
    CheckBox chkJingQingShow;
    @BindView(R.id.chkFenceAlarmShow)
    CheckBox chkFenceAlarmShow;
    @BindView(R.id.chkLeaveShow)
    CheckBox chkLeaveShow;

    /**
     * Adds nothing to the base class's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_message_show;
    }

    @Override
    protected void initData() throws ParseException {
        // Title bar with a back arrow that closes the screen.
        setTitleText("消息显示配置");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each box shows its saved value, or checked when nothing is saved, so on first use all
        // ten are ticked.
        boolean bNoticeShow = PreferenceUtils.getBoolean(this, "NoticeShow", true);
        chkNoticeShow.setChecked(bNoticeShow);

        boolean bZhanGuoTongBaoShow = PreferenceUtils.getBoolean(this, "ZhanGuoTongBaoShow", true);
        chkZhanGuoTongBaoShow.setChecked(bZhanGuoTongBaoShow);

        boolean bDuChaTongBaoShow = PreferenceUtils.getBoolean(this, "DuChaTongBaoShow", true);
        chkDuChaTongBaoShow.setChecked(bDuChaTongBaoShow);

        boolean bDailyFoodShow = PreferenceUtils.getBoolean(this, "DailyFoodShow", true);
        chkDailyFoodShow.setChecked(bDailyFoodShow);

        boolean bCampShowShow = PreferenceUtils.getBoolean(this, "CampShowShow", true);
        chkCampShowShow.setChecked(bCampShowShow);

        boolean bStudyGardenShow = PreferenceUtils.getBoolean(this, "StudyGardenShow", true);
        chkStudyGardenShow.setChecked(bStudyGardenShow);

        // The key "EventShow" differs from the checkbox name and must match the key written in
        // onViewClicked.
        boolean bEventShow = PreferenceUtils.getBoolean(this, "EventShow", true);
        chkJingQingShow.setChecked(bEventShow);

        boolean bFenceShow = PreferenceUtils.getBoolean(this, "FenceAlarmShow", true);
        chkFenceAlarmShow.setChecked(bFenceShow);

        boolean bLeaveShow = PreferenceUtils.getBoolean(this, "LeaveShow", true);
        chkLeaveShow.setChecked(bLeaveShow);

        boolean bWorkNoteShow = PreferenceUtils.getBoolean(this, "WorkNoteShow", true);
        chkWorkNoteShow.setChecked(bWorkNoteShow);


    }

    /**
     * Every box must appear in this id list. A box left out would still toggle on screen, but its
     * new state would never be saved.
     */
    @OnClick({R.id.chkNoticeShow, R.id.chkCampShowShow, R.id.chkStudyGardenShow, R.id.chkDailyFoodShow, R.id.chkZhanGuoTongBaoShow, R.id.chkFenceAlarmShow, R.id.chkWorkNoteShow, R.id.chkJingQingShow, R.id.chkDuChaTongBaoShow, R.id.chkLeaveShow})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id without a case writes nothing.
        switch (view.getId()) {
            case R.id.chkNoticeShow:
                // The checkbox has already toggled when the click listener runs, so isChecked
                // gives the new state the user sees.
                PreferenceUtils.setBoolean(this, "NoticeShow", chkNoticeShow.isChecked());
                break;
            case R.id.chkCampShowShow:
                PreferenceUtils.setBoolean(this, "CampShowShow", chkCampShowShow.isChecked());
                break;
            case R.id.chkStudyGardenShow:
                PreferenceUtils.setBoolean(this, "StudyGardenShow", chkStudyGardenShow.isChecked());
                break;
            case R.id.chkDailyFoodShow:
                PreferenceUtils.setBoolean(this, "DailyFoodShow", chkDailyFoodShow.isChecked());
                break;
            case R.id.chkZhanGuoTongBaoShow:
                PreferenceUtils.setBoolean(this, "ZhanGuoTongBaoShow", chkZhanGuoTongBaoShow.isChecked());
                break;
            case R.id.chkFenceAlarmShow:
                PreferenceUtils.setBoolean(this, "FenceAlarmShow", chkFenceAlarmShow.isChecked());
                break;
            case R.id.chkWorkNoteShow:
                PreferenceUtils.setBoolean(this, "WorkNoteShow", chkWorkNoteShow.isChecked());
                break;
            case R.id.chkJingQingShow:
                // Stored under "EventShow", the same key initData reads for this box.
                PreferenceUtils.setBoolean(this, "EventShow", chkJingQingShow.isChecked());
                break;
            case R.id.chkDuChaTongBaoShow:
                PreferenceUtils.setBoolean(this, "DuChaTongBaoShow", chkDuChaTongBaoShow.isChecked());
                break;
            case R.id.chkLeaveShow:
                // Like the other cases, this writes one key and leaves the other nine unchanged.
                PreferenceUtils.setBoolean(this, "LeaveShow", chkLeaveShow.isChecked());
                break;
        }
    }
}
