/*
 * Renders one attendance row per PuchCardInfo.ListBean in a freshly inflated view, with the layout
 * chosen by the entry's clock_status. Status 1 shows only the scheduled time, status 2 shows the
 * recorded punch with its place and a status label, and status 3 shows the punch button plus a
 * check against the allowed places. For status 3 the row compares the position in
 * MyApplication.weidu and MyApplication.jingdu with each place and writes the result into
 * MyApplication.abnormal, so drawing a row also updates that shared flag. Taps on the punch button
 * and on the range text go, with the row position, to the two listeners, which must be set before
 * the user can tap.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;

import java.util.ArrayList;
import java.util.Timer;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.model.PuchCardInfo;
import welrelia.com.oa.utils.LogUtils;

/*
* 打卡记录适配器
 */
public class PunchCardAdapter extends BaseAdapter {


    private static final int msgKey1 = 1;
    /**
     * Held by reference; getCount and getView read it directly, so the caller must call
     * notifyDataSetChanged after changing it.
     */
    ArrayList<PuchCardInfo.ListBean> list;
    Context context;
    /**
     * Null until setOnItemListener is called; the punch-button click uses it without a null check.
     */
    OnItemListener listener;//lly点击事件接口
    /**
     * Null until setOnTextListener is called; the range-text click uses it without a null check.
     */
    OnTextListener onTextListener;//text点击事件接口
    public Timer localTimer;
    /**
     * Place list of the row most recently drawn with clock_status 3; each such getView call
     * overwrites it.
     */
    ArrayList<PuchCardInfo.ListBean.ListLoc> place_lists;
    String format1;
    /**
     * Shown unchanged in the tvcolcltime view of every row.
     */
    String time;
    private TextView tvuptiem;

    public PunchCardAdapter(ArrayList<PuchCardInfo.ListBean> list, Context context, String format1, Timer localTimer, String time) {
        super();
        this.list = list;
        this.context = context;
        this.format1 = format1;
        this.localTimer = localTimer;
        this.time = time;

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row starts
        // from the layout's defaults; the branches below rely on that, e.g. status 4 leaves the
        // label as the layout defines it.
        convertView = View.inflate(context, R.layout.puchcadr_item, null);


        LinearLayout llyup = (LinearLayout) convertView.findViewById(R.id.lly_upend);
        LinearLayout lly = (LinearLayout) convertView.findViewById(R.id.lly_up);
        View v = convertView.findViewById(R.id.view);
        TextView tvtype = (TextView) convertView.findViewById(R.id.tvtype);
        TextView tvaddrss = (TextView) convertView.findViewById(R.id.up_addr);
        TextView btn = (TextView) convertView.findViewById(R.id.btn_studa);
        TextView tvtypeup = (TextView) convertView.findViewById(R.id.tvcolclup);

        TextView tvuptiem = (TextView) convertView.findViewById(R.id.tvcolcltime);
        TextView tvfanwei = (TextView) convertView.findViewById(R.id.tvfanwei);
        LinearLayout lly_all = (LinearLayout) convertView.findViewById(R.id.lly_all);
        TextView textView = (TextView) convertView.findViewById(R.id.shift_tinem);
        TextView tv = (TextView) convertView.findViewById(R.id.shift_tinm);

        tvuptiem.setText(time);

        // The connector view under the last row is hidden.
        if (position == list.size() - 1) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
        // Status 2 puts the punch time on the first line and the shift name with its scheduled
        // time in the second view; a null clock_time prints as an empty time. Every other status
        // shows name and scheduled time on one line and hides the second view.
        if (list.get(position).getClock_status() == 2) {
            tv.setVisibility(View.VISIBLE);
            if (list.get(position).getType() == 1) {
                textView.setText("打卡时间 : " + (list.get(position).getClock_time() == null ? "" : list.get(position).getClock_time()));
                tv.setText("   (" + list.get(position).getName() + ": 上班时间 : " + list.get(position).getWork_time() + ")");
            } else {
                textView.setText("打卡时间 : " + (list.get(position).getClock_time() == null ? "" : list.get(position).getClock_time()));
                tv.setText("   (" + list.get(position).getName() + ": 下班时间 : " + list.get(position).getWork_time() + ")");
            }

        } else {
            tv.setVisibility(View.GONE);
            if (list.get(position).getType() == 1) {
                textView.setText(list.get(position).getName() + "  上班时间 ：" + list.get(position).getWork_time());

            } else {
                textView.setText(list.get(position).getName() + "  下班时间 : " + list.get(position).getWork_time());

            }
        }


        // Icon and row tint depend on type (1 gets the to_work icons, any other value the under
        // icons) and are highlighted only when clock_status is 3; all other statuses get a white
        // row and the disabled icon.
        if (list.get(position).getType() == 1) {
            if (list.get(position).getClock_status() == 3) {
                tvtype.setBackgroundResource(R.drawable.to_work_selected_icon);
                lly_all.setBackgroundColor(Color.rgb(240, 249, 246));
            } else {
                lly_all.setBackgroundColor(Color.rgb(255, 255, 255));
                tvtype.setBackgroundResource(R.drawable.to_work_disabled_icon);
            }
        } else {
            if (list.get(position).getClock_status() == 3) {
                lly_all.setBackgroundColor(Color.rgb(250, 247, 242));
                tvtype.setBackgroundResource(R.drawable.under_selected_icon);
            } else {
                lly_all.setBackgroundColor(Color.rgb(255, 255, 255));
                tvtype.setBackgroundResource(R.drawable.under_disabled_icon);
            }
        }
        // The vertical connector grows with the content shown: 60dp for status 1, 100dp for status
        // 2 and 200dp for status 3. The cast needs the view's parent to be a LinearLayout. A
        // clock_status outside 1 to 3 keeps the layout's connector size and default visibilities.
        if (list.get(position).getClock_status() == 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            params.width = dip2px(context, 2);
            params.height = dip2px(context, 60);
            v.setLayoutParams(params);

            lly.setVisibility(View.GONE);
            tvfanwei.setVisibility(View.GONE);
            llyup.setVisibility(View.GONE);
        } else if (list.get(position).getClock_status() == 2) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            params.width = dip2px(context, 2);
            params.height = dip2px(context, 100);
            v.setLayoutParams(params);

            lly.setVisibility(View.GONE);
            tvfanwei.setVisibility(View.GONE);
            llyup.setVisibility(View.VISIBLE);
            // A null or empty place shows the placeholder text instead.
            if (!TextUtils.isEmpty(list.get(position).getClock_place())) {

                tvaddrss.setText(list.get(position).getClock_place());
            } else {

                tvaddrss.setText("暂无");
            }

            // Maps the status code to a label and background: 1 normal, 2 late, 3 early leave, 5
            // absent, 6 leave, 7 missing punch; 4 and any unlisted code keep the button as
            // inflated.
            if (list.get(position).getStatus() == 1) {
                btn.setText("正常");
                btn.setBackgroundResource(R.drawable.btn_shape_lu);
            } else if (list.get(position).getStatus() == 2) {
                btn.setText("迟到");
                btn.setBackgroundResource(R.drawable.btn_shape_zi);//zi

            } else if (list.get(position).getStatus() == 3) {
                btn.setText("早退");
                btn.setBackgroundResource(R.drawable.btn_shape_zi);//zi

            } else if (list.get(position).getStatus() == 4) {
                // 状态4不显示标签
            } else if (list.get(position).getStatus() == 5) {
                btn.setText("旷工");
                btn.setBackgroundResource(R.drawable.btn_shape_hong);

            } else if (list.get(position).getStatus() == 6) {
                btn.setText("请假");
                btn.setBackgroundResource(R.drawable.btn_shape_lan);

            } else if (list.get(position).getStatus() == 7) {
                btn.setText("缺卡");
                btn.setBackgroundResource(R.drawable.btn_shape_lan);//lan

            }
        } else if (list.get(position).getClock_status() == 3) {
            lly.setVisibility(View.VISIBLE);
            tvfanwei.setVisibility(View.VISIBLE);
            llyup.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            params.width = dip2px(context, 2);
            params.height = dip2px(context, 200);
            v.setLayoutParams(params);
            if (list.get(position).getType() == 1) {
                tvtypeup.setText("上班打卡");
                lly.setBackgroundResource(R.drawable.to_work_yuan2x);
                // getDrawable returns a drawable without bounds, and setCompoundDrawables uses the
                // bounds as they stand, so they are first set to the drawable's minimum size.
                Drawable img = context.getResources().getDrawable(R.drawable.punch_card_icon);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tvtypeup.setCompoundDrawables(null, img, null, null);
            } else {
                lly.setBackgroundResource(R.drawable.off_work_yuan1_icon);
                tvtypeup.setText("下班打卡");
                Drawable img = context.getResources().getDrawable(R.drawable.offwork_iconx_);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tvtypeup.setCompoundDrawables(null, img, null, null);
            }
            // The place check needs a place list and non-empty coordinates in MyApplication;
            // otherwise the range line is hidden and MyApplication.abnormal keeps its value. Both
            // coordinate strings must parse as doubles, and range must be an integer string after
            // trimming, or the parse exception propagates out of getView.
            if (list.get(position).getPlace_list() != null && !TextUtils.isEmpty(MyApplication.weidu) && !TextUtils.isEmpty(MyApplication.jingdu)) {
                tvfanwei.setVisibility(View.VISIBLE);
                String weidu = MyApplication.weidu;
                String jingdu = MyApplication.jingdu;
                LatLng latLng = new LatLng(Double.parseDouble(weidu), Double.parseDouble(jingdu));
                String range = list.get(position).getRange();
                int i = 0;
                place_lists = list.get(position).getPlace_list();
                // Each place is a circle of the row's range around the place's coordinates. The
                // first place containing the current position wins: its name is shown, abnormal
                // becomes 0 and the loop stops. If none contains it, each pass overwrites the
                // text, so the last place is named and abnormal ends as 1. Example: places A, B, C
                // with only B containing the position stop at i = 1 showing B; none containing it
                // ends with i = 3 showing C.
                for (i = 0; i < place_lists.size(); i++) {
                    LogUtils.i("starck", place_lists.size() + "======" + i);
                    String latitude = list.get(position).getPlace_list().get(i).getLatitude();
                    String longitude = list.get(position).getPlace_list().get(i).getLongitude();
                    LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    boolean result = SpatialRelationUtil.isCircleContainsPoint(point, Integer.parseInt(range.trim()), latLng);
                    if (!result) {
                        String aaa = "未进入考勤范围 :" + list.get(position).getPlace_list().get(i).getPlace();
                        // Only the appended phrase is coloured, through Html.fromHtml; the whole
                        // line reports taps through the range listener set below.
                        String htmlText = aaa + "<font color='#3186D7'>  去重新设定</font>";
                        tvfanwei.setText(Html.fromHtml(htmlText));
                        Drawable img = context.getResources().getDrawable(R.drawable.notinscope_icon);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        tvfanwei.setCompoundDrawables(img, null, null, null);
                        MyApplication.abnormal = 1;

                    } else {
                        //已进入考勤范围
                        tvfanwei.setText("已进入考勤范围 :" + list.get(position).getPlace_list().get(i).getPlace());
                        Drawable img = context.getResources().getDrawable(R.drawable.range_icon);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        tvfanwei.setCompoundDrawables(img, null, null, null);

                        MyApplication.abnormal = 0;
                        break;

                    }
                }
                LogUtils.i("starck", "======" + i);

            } else {
                tvfanwei.setVisibility(View.GONE);
            }


        }
        /*
         * 上班回调
         */
        lly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current time in milliseconds goes into the listener's third argument, which
                // the interface names id; position is the final parameter captured for this row.
                long time = System.currentTimeMillis();
                listener.onClick(v, position, time);

            }
        });
        tvfanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the position of the row whose range line was tapped.
                onTextListener.onClick(v, position);
            }
        });

        return convertView;
    }

    /**
     * Converts density-independent pixels to pixels for this screen and truncates the fraction;
     * e.g. 60dp at density 2.0 gives 120, and 1.5dp at density 1.5 gives 2.25, cut to 2.
     */
    private int dip2px(Context context, float dipValue) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
    }


    /**
     * Listview的条目点击事件监听接口
     *
     */
    public interface OnItemListener {
        /**
         * position is the tapped row; id receives the click time from System.currentTimeMillis,
         * not an item id.
         */
        public abstract void onClick(View v, int position, long id);
    }

    /**
     * Text点击事件回调监听
     *
     */
    public interface OnTextListener {
        /**
         * Receives the row position when the range line is tapped.
         */
        public abstract void onClick(View v, int position);
    }

    /**
     * 设置Listview的条目点击事件监听
     *
     * @param onItemListener
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        listener = onItemListener;
    }

    /**
     * 设置Text点击事件监听
     *
     * @param onTextListener
     */
    public void setOnTextListener(OnTextListener onTextListener) {
        this.onTextListener = onTextListener;

    }

}
