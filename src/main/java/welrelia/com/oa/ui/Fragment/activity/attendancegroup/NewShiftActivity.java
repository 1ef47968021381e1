/*
 * Shows an attendance group's shifts as a multiple-choice list and returns the chosen ones.
 * initData reads the already chosen shifts and the group id from the intent, joins those ids into
 * checkid and starts request(). request() fetches the group's shifts and marks each row by its
 * flag: "1" means unchosen and "2" means chosen. Taps flip a row's flag and keep mapMap, keyed by
 * shift id, in step with the chosen rows, so a reload keeps them. The shift_shap button returns
 * the rows flagged "2" as the "list" extra with result code 1000.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.NewShiftInfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;

public class NewShiftActivity extends BaseActivity {
    @BindView(R.id.new_shift_list)
    ListView newShiftList;
    @BindView(R.id.shift_shap)
    Button shiftShap;
    @BindView(R.id.add_shift)
    TextView addShift;
    private MyAadpter aadpter;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The first resume follows initData, which already calls request(). Every later resume,
        // such as returning from AddShiftActivity after adding or editing, reloads the list.
        if (firstResume) {
            firstResume = false;
        } else {
            request();
        }
    }

    /**
     * Must start true so the first onResume does not send a second request.
     */
    private boolean firstResume = true;
    /**
     * Rows shown by the adapter. request() replaces the contents in place, so the adapter keeps
     * holding this same list object.
     */
    ArrayList<NewShiftInfo.DataBean> list = new ArrayList<>();
    ArrayList<NewShiftInfo.DataBean> oklist = new ArrayList<>();
    /**
     * Maps shift id to row for every chosen row. It carries taps across a reload, because
     * request() refills list with fresh rows from the server.
     */
    HashMap<String, NewShiftInfo.DataBean>   mapMap=new HashMap<>();
    private static String TAG = "NewShiftActivity";
    ArrayList<NewShiftInfo.DataBean> shiftList = new ArrayList<>();
    /**
     * Comma-joined ids of the shifts chosen before this screen opened. request() applies them once
     * and then sets this to null.
     */
    String checkid;
    /**
     * Passed as "type" when adding a shift. Editing from a row passes "2" together with the shift
     * id.
     */
    String opentype = "1";
    String getGid = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_new_shift2;
    }

    @Override
    protected void initData() throws ParseException {
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shiftList = (ArrayList<NewShiftInfo.DataBean>) getIntent().getSerializableExtra("shiftList");
        getGid = getIntent().getStringExtra("gid");

        // Builds checkid from the passed shifts: with ids 3 and 7 it becomes "3,7". A missing or
        // empty extra leaves checkid null, so nothing is preselected.
        if (shiftList != null && shiftList.size() > 0) {

            if (shiftList.size() == 1) {
                checkid = shiftList.get(0).getId();
            } else if (shiftList.size() > 1) {
                checkid = shiftList.get(0).getId();
                for (int i = 1; i < shiftList.size(); i++) {
                    checkid = checkid + "," + shiftList.get(i).getId();
                }
            }
        }

        setTitleText("班次设置");
        addShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewShiftActivity.this, AddShiftActivity.class).putExtra("type", opentype));
            }
        });
        shiftShap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the rows flagged "2" at the moment of the tap into oklist, in list
                // order.
                for (int i = 0;i<list.size();i++){
                    if (list.get(i).getFlag().equals("2")){
                       oklist.add(list.get(i));
                    }
                }
                Intent intent=new Intent();
                intent.putExtra("list",oklist);
                // Code 1000 and the "list" extra are what the calling screen reads back.
                setResult(1000,intent);
                finish();
            }
        });
        // The callback of request() calls aadpter.notifyDataSetChanged(), so this relies on the
        // response arriving after aadpter is set two lines below.
        request();
        aadpter = new MyAadpter(list);
        newShiftList.setAdapter(aadpter);

        newShiftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Only the flag "1" counts as unchosen. Any other flag is treated as chosen and is
               // reset to "1" on tap.
               if (list.get(position).getFlag().equals("1")){
                   list.get(position).setFlag("2");
                   mapMap.put(list.get(position).getId(),list.get(position));
                   LogUtils.d("集合大小"+mapMap.size());
               }else {
                   mapMap.remove(list.get(position).getId());
                   list.get(position).setFlag("1");
                   LogUtils.d("集合大小"+mapMap.size());
               }

               aadpter.notifyDataSetChanged();

            }
        });
    }

    private void request() {
        String path = "";
        StringBuffer stringBuffer = new StringBuffer();
        // Builds key/value path segments after the query mark: the Constant.NEWSHIFT route, user
        // id, group id, team, a time stamp, and an access token that MyApplication.getMD5 makes
        // from a time stamp. The team value is read under a preference key that is itself stored
        // under UserSP.Max_organize.
        path = stringBuffer.append("http://oa-server.example/index.php").append("?")
                .append(Constant.NEWSHIFT).append("/")
                .append("uid/").append(PreferenceUtils.getString(this, UserSP.USERID, "")).append("/")
                .append("gid/").append(getGid).append("/")
                .append("team/").append(PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))).append("/")
                .append("time_stamp/").append(MyApplication.getTimeMillis()).append("/")
                .append("access_token/").append(MyApplication.getMD5(MyApplication.getTimeMillis())).toString();
        LogUtils.i(TAG, "班次信息" + path);
        OkHttpUtils.get().url(path).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors are only logged, leaving the rows and the choices as they were.
                LogUtils.d(TAG, e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, response);
                NewShiftInfo newShiftInfo = MyApplication.getGson().fromJson(response, NewShiftInfo.class);
                // Only status 1 with non-null data changes the list. Any other response leaves the
                // rows and the choices untouched.
                if (newShiftInfo.getStatus() == 1) {
                    if (newShiftInfo.getData() != null) {
                        list.clear();
                        list.addAll(newShiftInfo.getData());
                        // First this restores choices made on this screen: a row whose id is in
                        // mapMap gets flag "2", because the new rows replace the ones that were
                        // tapped.
                        for (int i = 0; i < list.size(); i++) {
                            if (mapMap.containsKey(list.get(i).getId())) {
                                list.get(i).setFlag("2");
                            }
                        }
                        // Then it applies the preselected ids once. For example, checkid "3,7"
                        // flags the rows with ids 3 and 7. Clearing checkid stops a later reload
                        // from re-choosing rows the user has since unchosen.
                        if (!TextUtils.isEmpty(checkid)) {

                            String[] split = checkid.split(",");
                            for (int i = 0; i < list.size(); i++) {
                                for (int ii = 0; ii < split.length; ii++) {
                                    if (list.get(i).getId().equals(split[ii])) {
                                        list.get(i).setFlag("2");
                                    }
                                }
                            }
                            checkid = null;
                            aadpter.notifyDataSetChanged();
                        } else {
                            aadpter.notifyDataSetChanged();
                        }
                        // Rebuilds mapMap from the flags so it holds exactly the rows now flagged
                        // "2", including those set by checkid or already flagged by the server.
                        mapMap.clear();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getFlag().equals("2")) {
                                mapMap.put(list.get(i).getId(), list.get(i));
                            }
                        }

                    }
                }
            }

        });
    }

    /**
     * Renders each row's name, up to three work time parts, and a radio button that is checked for
     * any flag other than "1".
     */
    class MyAadpter extends BaseAdapter {
        ArrayList<NewShiftInfo.DataBean> list;

        public MyAadpter(ArrayList<NewShiftInfo.DataBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call and convertView is not reused.
            convertView = View.inflate(parent.getContext(), R.layout.shift_new_item, null);
            TextView tvname = (TextView) convertView.findViewById(R.id.tv);
            RadioButton button = convertView.findViewById(R.id.r);
            ImageView iv = convertView.findViewById(R.id.iv);
            TextView tv1 = convertView.findViewById(R.id.tv1);
            TextView tv2 = convertView.findViewById(R.id.tv2);
            TextView tv3 = convertView.findViewById(R.id.tv3);
            // work_time is split on commas. One, two or three parts show in tv1 to tv3, and the
            // unused views are hidden. With more than three parts no branch runs, so the views
            // keep the layout's defaults.
            String[] split = list.get(position).getWork_time().split(",");
            int length = split.length;
            LogUtils.d(TAG, "大小" + list.get(position).getWork_time());
            for (int i = 0; i > split.length; i++) {
                LogUtils.d(TAG, "大小" + split[i]);
            }
            if (split.length == 1) {

                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv1.setText(split[0]);

            } else if (split.length == 2) {
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tv1.setText(split[0]);
                tv2.setText(split[1]);
            } else if (length == 3) {
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv1.setText(split[0]);
                tv2.setText(split[1]);
                tv3.setText(split[2]);
            }




            if (list.get(position).getFlag().equals("1")) {
                button.setChecked(false);
            } else {
                button.setChecked(true);
            }
            tvname.setText(list.get(position).getName());
            // The edit icon opens AddShiftActivity with type "2" and this row's id. When this
            // screen returns, onResume reloads the list.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d(TAG, "编辑" + list.get(position).getId());
                    startActivity(new Intent(NewShiftActivity.this, AddShiftActivity.class).putExtra("type", "2").putExtra("id", list.get(position).getId()));
                }
            });

            return convertView;
        }
    }
}
