/*
 * Runs a form that creates or edits an event template stored locally through LitePal. The integer
 * extra "id" picks the mode: -1 creates a new row, and a value above 0 loads that row into the
 * form for update. Any other value, including the -2 default when the extra is absent, leaves the
 * form blank and makes the save button do nothing. The grade comes from a popup that sets both the
 * visible label and gradleInt ("2" important, "1" ordinary). The type comes back from
 * EventTypeActivity as a name and an id. Touching any view that is not an EditText hides the soft
 * keyboard.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import welrelia.com.oa.R;
import welrelia.com.oa.dao.EventModel;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PoppupUtils;
import welrelia.com.oa.utils.ShowToast;

import org.litepal.crud.DataSupport;

public class EventModelActivity extends AppCompatActivity {

    private static String TAG = "EventModelActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ll_event_grade)
    LinearLayout llEventGrade;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_event_type)
    LinearLayout llEventType;
    /**
     * Root view of the grade popup returned by PoppupUtils; popEvent looks up its buttons here, so
     * this must be assigned before popEvent runs.
     */
    private View popupWindowView;
    /**
     * Which grade the popup highlights: true for important, false for ordinary. It starts false to
     * match the ordinary label that initData shows.
     */
    private boolean gradState = false;

    @BindView(R.id.et_title_name)
    EditText etTitleName;
    @BindView(R.id.et_event_cont)
    EditText etEventCont;
    @BindView(R.id.all_ll_model)
    LinearLayout allLlModel;

    private String typeName;//事件类型名称
    private String typeId;//事件类型id
    private int id;//模板事件行id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_model);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // Falls back to -2 when the extra is missing, so neither the create branch nor the edit
        // branch is taken later.
        id = intent.getIntExtra("id",-2);
        // Runs before the row is loaded, so in edit mode the stored grade label replaces the
        // default ordinary text.
        initData();

        // 设置点击空白处 隐藏软件盘
        setTouchListener(allLlModel);
//        id > 0 修改；id == -1 保存
        if(id > 0){
            // Loads the row by primary key. typeId and gradleInt are restored along with the
            // labels because the save checks test those fields, not only the text views.
            EventModel mDest = DataSupport.find(EventModel.class,id);
             etTitleName.setText(mDest.getName());
            etEventCont.setText(mDest.getCont());
             tvGrade.setText(mDest.getGrade());
            tvType.setText(mDest.getType());

            gradleInt = mDest.getGrade_id();
           typeId  = mDest.getType_id();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to Umeng analytics; it must stay paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void initData() {
        tvTitle.setText("模板");
        ivBack.setVisibility(View.VISIBLE);
        tvBaocun.setVisibility(View.VISIBLE);

        // The default grade label matches the initial gradleInt of "1".
        tvGrade.setText("普通");
    }


    /**
     * One handler for the four views wired with click listeners in the binding class; the clicked
     * view's id selects the action.
     */
    @OnClick({R.id.ll_event_grade, R.id.ll_event_type,R.id.rl_back,R.id.rl_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_event_grade:
                //选择事件等级 重要 普通
                popupWindowView = PoppupUtils.showPopupWindow(EventModelActivity.this,
                        R.layout.gradle_pop,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true, getWindowManager(), getWindow(), llEventGrade);
                popEvent();//得到需要点击的View
                break;
            case R.id.ll_event_type:
                Intent intentType = new Intent(EventModelActivity.this, EventTypeActivity.class);
                // Uses request code 1, but onActivityResult checks only the result code, so any
                // result code of 1 is taken as a type choice.
                startActivityForResult(intentType, 1);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select:
                // Create mode. The checks below run in order and stop at the first empty value
                // with a toast and no write. Text is trimmed, so whitespace-only input counts as
                // empty.
                if(id == -1) {
                    EventModel eventModel = new EventModel();//保存到本地数据库
                    if (TextUtils.isEmpty(etTitleName.getText().toString().trim())) {
                        ShowToast.show(this, "模板标题不能为空");
                        return;
                    }
                    // typeId is set only by a returned type choice or a loaded row, so a new
                    // template cannot be saved until a type has been picked.
                    if (TextUtils.isEmpty(typeId)) {
                        ShowToast.show(this, "模板事件类型不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
                        ShowToast.show(this, "模板事件类型不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(tvGrade.getText().toString().trim())) {
                        ShowToast.show(this, "模板事件等级不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(gradleInt)) {
                        ShowToast.show(this, "模板事件等级不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(tvGrade.getText().toString().trim())) {
                        ShowToast.show(this, "模板事件等级不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(etEventCont.getText().toString().trim())) {
                        ShowToast.show(this, "模板内容不能为空");
                        return;

                    }
                    eventModel.setName(etTitleName.getText().toString().trim());
                    eventModel.setCont(etEventCont.getText().toString().trim());
                    eventModel.setType(tvType.getText().toString().trim());
                    eventModel.setType_id(typeId);
                    eventModel.setGrade(tvGrade.getText().toString().trim());
                    eventModel.setGrade_id(gradleInt);

                    eventModel.save();
                    // save() returns whether LitePal stored the row. On success the screen closes;
                    // on failure it shows a toast and stays open with the input intact.
                    if(eventModel.save()){
                        Toast.makeText(this,"保存成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        Toast.makeText(this,"保存失败",Toast.LENGTH_SHORT).show();
                    }
                }else if(id > 0){
                    // Edit mode runs the same checks as create mode, then writes into the existing
                    // row instead of inserting a new one.
                    EventModel eventModel = new EventModel();//保存到本地数据库
                    if (TextUtils.isEmpty(etTitleName.getText().toString().trim())) {
                        ShowToast.show(this, "模板标题不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(typeId)) {
                        ShowToast.show(this, "模板事件类型不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
                        ShowToast.show(this, "模板事件类型不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(tvGrade.getText().toString().trim())) {
                        ShowToast.show(this, "模板事件等级不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(gradleInt)) {
                        ShowToast.show(this, "模板事件等级不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(tvGrade.getText().toString().trim())) {
                        ShowToast.show(this, "模板事件等级不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(etEventCont.getText().toString().trim())) {
                        ShowToast.show(this, "模板内容不能为空");
                        return;
                    }
                    eventModel.setName(etTitleName.getText().toString().trim());
                    eventModel.setCont(etEventCont.getText().toString().trim());
                    eventModel.setType(tvType.getText().toString().trim());
                    eventModel.setType_id(typeId);
                    eventModel.setGrade(tvGrade.getText().toString().trim());
                    eventModel.setGrade_id(gradleInt);

                   // update(id) applies this object's values to the row whose primary key is id.
                   // The screen closes whatever the update returns.
                   eventModel.update(id);
                   finish();
                }
                break;
        }
    }

    /**
     * Wires the popup's dismiss, important and ordinary views. Colour marks the current grade from
     * gradState: #000000 for the selected option and #888888 for the other.
     */
    private void popEvent() {
        TextView tvDismiass = (TextView) popupWindowView.findViewById(R.id.tv_dismiss);
        final TextView btnImportant = (TextView) popupWindowView.findViewById(R.id.tv_important);
        final TextView btnordinary = (TextView) popupWindowView.findViewById(R.id.tv_ordinary);
        if(getGradleState()){
            btnordinary.setTextColor(Color.parseColor("#888888"));
            btnImportant.setTextColor(Color.parseColor("#000000"));
        }else {
            btnordinary.setTextColor(Color.parseColor("#000000"));
            btnImportant.setTextColor(Color.parseColor("#888888"));
        }
        tvDismiass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoppupUtils.popDismiss();
            }
        });
        //重要
        btnImportant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is set first, so the read just below returns true and the important
                // option is coloured as selected.
                setGradle(true);
                boolean gradleState = getGradleState();
                LogUtils.d("gradleState", gradleState);
                tvGrade.setText("重要");
                gradleInt = "2";
                if(gradleState){
                    btnordinary.setTextColor(Color.parseColor("#888888"));
                    btnImportant.setTextColor(Color.parseColor("#000000"));
                }else {
                    btnordinary.setTextColor(Color.parseColor("#000000"));
                    btnImportant.setTextColor(Color.parseColor("#888888"));
                }
                PoppupUtils.popDismiss();
            }
        });

        //普通
        btnordinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ordinary path clears the state and stores grade id "1", mirroring the
                // important path's "2".
                setGradle(false);
                boolean gradleStateo = getGradleState();
                LogUtils.d("gradleState", gradleStateo);

                tvGrade.setText("普通");
                btnordinary.setTextColor(Color.parseColor("#000000"));
                btnImportant.setTextColor(Color.parseColor("#888888"));
                gradleInt = "1";
                if(gradleStateo){
                    btnordinary.setTextColor(Color.parseColor("#888888"));
                    btnImportant.setTextColor(Color.parseColor("#000000"));
                }else {
                    btnordinary.setTextColor(Color.parseColor("#000000"));
                    btnImportant.setTextColor(Color.parseColor("#888888"));
                }

                PoppupUtils.popDismiss();
            }

        });

        // Applies the same colouring from gradState again after the listeners are attached.
        if(getGradleState()){
            btnordinary.setTextColor(Color.parseColor("#888888"));
            btnImportant.setTextColor(Color.parseColor("#000000"));
        }else {
            btnImportant.setTextColor(Color.parseColor("#888888"));
            btnordinary.setTextColor(Color.parseColor("#000000"));
        }
    }
    public void setGradle(boolean b) {
        this.gradState = b;
    }
    public boolean getGradleState() {
        //重要 true  普通 false
        return gradState;
    }


    /**
     * 添加点击任何一个区域 隐藏软件盘
     *
     * @param view 根布局
     */
    protected void setTouchListener(View view) {
        if (view == null) {
            return;
        }
        if (!(view instanceof EditText)) {//判断是否是EditText 若不是则隐藏软件盘
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftInput(view);
                    // Returning false leaves the touch unconsumed, so the view's own click
                    // handling still runs after the keyboard is hidden.
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setTouchListener(innerView);
            }
        }
    }

    /**
     * The passed view only guards against null; the keyboard is hidden through the decor view's
     * window token. HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
     */
    private void hideSoftInput(View token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        获取typeName
        if (resultCode == 1) {
            typeName = data.getStringExtra("typeName");
            typeId = data.getStringExtra("wllid");
            LogUtils.d("事件模板类别", typeName);
            LogUtils.d("事件模板类别--", typeId);
            tvType.setText(typeName);
        }
    }
    /**
     * Grade id saved with the template: "1" for ordinary by default, "2" for important. It is set
     * by the popup or by a loaded row.
     */
    String  gradleInt = "1";
}
