/*
 * Shows a list of shifts, each row with a start (上班) and an end (下班) roll-call section. The look
 * and the listeners of each section follow the bean's begin and end strings, where "1" means not
 * yet called and "2" means called. getView recycles rows through a tagged ViewHolder and fills in
 * the text. The join buttons open MorningShiftActivity or NightShiftActivity with the shift's
 * fields as extras. The one-key buttons open a confirm dialog, and confirming posts a roll-call
 * request through requsetComit. On success requsetComit changes the bean's status in place,
 * restyles the held row and calls notifyDataSetChanged, so later getView calls draw the new state
 * from the same beans.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.ShiftListBean;
import welrelia.com.oa.ui.Fragment.activity.rollcall.MorningShiftActivity;
import welrelia.com.oa.ui.Fragment.activity.rollcall.NightShiftActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 1.设置监听
 * 2.根据班次状态判断是未点名还是已点名
 */

public class RollAdapter extends BaseAdapter {
    /**
     * Used to inflate the dialog, start the shift activities, read preferences and show toasts.
     */
    private Context context;
    /**
     * Held by reference, so setBegin/setEnd on these beans in requsetComit is what getView sees on
     * the next redraw.
     */
    private List<ShiftListBean.DataBean> dataBeanList;


    public RollAdapter(Context context, List<ShiftListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter rather than an exception.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Only new rows are inflated and given a holder as their tag. Recycled rows reuse that
        // tag, so every view state below must be set again on each call.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.roll_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Captured as final so the one-key listeners below can pass this exact bean to
        // showCustomizeDialog.
        final ShiftListBean.DataBean bean = dataBeanList.get(position);
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.tvBanciTime.setText(bean.getName());//时间
        viewHolder.tvBanciName.setText(bean.getP_name());//班级
        // Start not yet called. Shows the one-key button on a white background, and gives the end
        // buttons their inactive shapes with no listener and no clicks. Because rows are recycled,
        // this removes listeners a row may still hold from an earlier begin "2" bean.
        if (bean.getBegin().equals("1")) {
            viewHolder.tvShangbanYijian.setVisibility(View.VISIBLE);
            viewHolder.tvShangbanYidian.setVisibility(View.GONE);
            viewHolder.rlShang.setBackgroundColor(Color.parseColor("#ffffff"));

            //设置下班点名按钮显示 && 是否可以点击
            viewHolder.tvXiabanYijian.setBackgroundResource(R.drawable.dianming_green2_shape);
            viewHolder.tvBanciXiabanJoin.setBackgroundResource(R.drawable.qingjia_shape);
            finalViewHolder.tvXiabanYijian.setOnClickListener(null);
            finalViewHolder.tvBanciXiabanJoin.setOnClickListener(null);
            finalViewHolder.tvXiabanYijian.setClickable(false);
            finalViewHolder.tvBanciXiabanJoin.setClickable(false);

        } else if (bean.getBegin().equals("2")) {//已点名
            // Start already called. Shows the "done" button on a grey background, switches the end
            // buttons to their active shapes and gives them listeners.
            viewHolder.tvShangbanYijian.setVisibility(View.GONE);
            viewHolder.tvShangbanYidian.setVisibility(View.VISIBLE);
            viewHolder.rlShang.setBackgroundColor(Color.parseColor("#F6F6F6"));

            viewHolder.tvXiabanYijian.setBackgroundResource(R.drawable.yijian_shape);
            viewHolder.tvBanciXiabanJoin.setBackgroundResource(R.drawable.in_date_shape);

            // Reads the bean by position when clicked, not at bind time, and passes the end status
            // on to the sign-out screen.
            viewHolder.tvBanciXiabanJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i("点击的", position);
                    ShiftListBean.DataBean bean = dataBeanList.get(position);
                    Intent intent = new Intent(context, NightShiftActivity.class);//跳到签退页面
                    intent.putExtra("shiftName", bean.getName());
                    intent.putExtra("shiftP_Name", bean.getP_name());
                    intent.putExtra("shift_id", bean.getShift_id());
                    intent.putExtra("cid", bean.getCid());
                    intent.putExtra("end", bean.getEnd());
                    context.startActivity(intent);
                }
            });
            // The dialog is given calltype "2", the end roll call.
            viewHolder.tvXiabanYijian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹出一个确认框  确认后提交下班一键点名
                    showCustomizeDialog(bean, "2", finalViewHolder, position);
                }
            });

        }
        // Clickability of the end buttons also depends on begin. For example, begin "2" with end
        // "1" gives true, and begin "1" with end "1" gives false.
        if (bean.getEnd().equals("1")) {//未点名
            viewHolder.tvXiabanYijian.setVisibility(View.VISIBLE);
            viewHolder.tvXiabanYidian.setVisibility(View.GONE);
            viewHolder.rlXiaban.setBackgroundColor(Color.parseColor("#ffffff"));

            finalViewHolder.tvXiabanYijian.setClickable(bean.getBegin().equals("2"));
            finalViewHolder.tvBanciXiabanJoin.setClickable(bean.getBegin().equals("2"));

        } else if (bean.getEnd().equals("2")) {
            // End already called. Both end buttons are made clickable whatever begin is.
            viewHolder.tvXiabanYijian.setVisibility(View.GONE);
            viewHolder.tvXiabanYidian.setVisibility(View.VISIBLE);
            viewHolder.rlXiaban.setBackgroundColor(Color.parseColor("#F6F6F6"));

            finalViewHolder.tvXiabanYijian.setClickable(true);
            finalViewHolder.tvBanciXiabanJoin.setClickable(true);
        }


        //上班报名事件
        viewHolder.tvBanciShangbanJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start join listener is set on every bind and passes the current begin status
                // to MorningShiftActivity.
                LogUtils.i("点击的", position);
                ShiftListBean.DataBean bean = dataBeanList.get(position);
                Intent intent = new Intent(context, MorningShiftActivity.class);
                intent.putExtra("shiftName", bean.getName());
                intent.putExtra("shiftP_Name", bean.getP_name());
                intent.putExtra("shift_id", bean.getShift_id());
                intent.putExtra("cid", bean.getCid());
                intent.putExtra("begin", bean.getBegin());
                context.startActivity(intent);
            }
        });

        //上班一键点名提示事件
        viewHolder.tvShangbanYijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calltype "1" marks this as the start roll call.
                showCustomizeDialog(bean, "1", finalViewHolder, position);

            }
        });


        return convertView;
    }

    /**
     * 提交信息从“未点名”到“签到”
     */
    private void requsetComit(final ShiftListBean.DataBean bean, final String calltype, final ViewHolder finalViewHolder, final int position) {
        //把信息提交到后台  提交班次点名，要用  shiftid calltype ，cid
        String mPotion = PreferenceUtils.getString(context, UserSP.USERID, "");
        // The shift id and cid come from the bean. The user id comes from preferences, with an
        // empty-string default.
        String shiftid = bean.getShift_id();
        String cid = bean.getCid();

        // Every parameter is a URL path segment. The team value is read in two steps: the string
        // stored under Max_organize is itself used as the preference key. access_token is getMD5
        // applied to getTimeMillis().
        String url = "http://oa.example/index.php?s=/App/Work/addCallResult/uid/" + mPotion + "/calltype/" + calltype
                + "/shift_id/" + shiftid + "/cid/" + cid + "/team/" + PreferenceUtils.getString(context, (PreferenceUtils.getString(context, UserSP.Max_organize)))
                + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("地址", url);

        // The only form parameter sent is userarr, set to an empty JSON array.
        OkHttpUtils.post().url(url).addParams("userarr", "[]").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.i("请求数据--", e.toString());
                // The shared map in MyApplication is cleared on both error and response.
                MyApplication.beginChangeMap.clear();
                ShowToast.show(context, "网络连接错误,请检查网络");

            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("请求数据0000", response);
                MyApplication.beginChangeMap.clear();
                Gson gson = new Gson();
                // Only status 1 is acted on. Within it, result 1 is success and result 2 shows a
                // failure toast; any other status or result gives no feedback.
                BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                if (baseBean.getStatus() == 1) {
                    if (baseBean.getResult() == 1) {//1成功  2失败
                        ShowToast.show(context, "一键点名成功");

                        // Repeats the begin "2" branch of getView directly on the held row: the
                        // bean is marked called and the end listeners are attached.
                        if (calltype.equals("1")) {//签到成功
                            bean.setBegin("2");
                            finalViewHolder.tvShangbanYijian.setVisibility(View.GONE);
                            finalViewHolder.tvShangbanYidian.setVisibility(View.VISIBLE);

                            finalViewHolder.tvXiabanYijian.setBackgroundResource(R.drawable.yijian_shape);
                            finalViewHolder.tvBanciXiabanJoin.setBackgroundResource(R.drawable.in_date_shape);

                            finalViewHolder.tvBanciXiabanJoin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtils.i("点击的", position);
                                    ShiftListBean.DataBean bean = dataBeanList.get(position);
                                    Intent intent = new Intent(context, NightShiftActivity.class);//跳到签退页面
                                    intent.putExtra("shiftName", bean.getName());
                                    intent.putExtra("shiftP_Name", bean.getP_name());
                                    intent.putExtra("shift_id", bean.getShift_id());
                                    intent.putExtra("cid", bean.getCid());
                                    intent.putExtra("end", bean.getEnd());
                                    context.startActivity(intent);
                                }
                            });

                            finalViewHolder.tvXiabanYijian.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //弹出一个确认框  确认后提交下班一键点名
                                    showCustomizeDialog(bean, "2", finalViewHolder, position);
                                }
                            });

                        } else if (calltype.equals("2")) {//签退成功

                            // End roll call succeeded, so the bean and the row both show the end
                            // section as done.
                            bean.setEnd("2");
                            finalViewHolder.tvXiabanYijian.setVisibility(View.GONE);
                            finalViewHolder.tvXiabanYidian.setVisibility(View.VISIBLE);

                        }
                        // Redraws every row from the beans. Since the bean's status has already
                        // changed, getView reproduces the new state even if the held holder now
                        // shows another row.
                        notifyDataSetChanged();


                    } else if (baseBean.getResult() == 2) {

                        ShowToast.show(context, "一键点名失败");

                    }

                }
            }
        });
    }

    /**
     * s is the calltype passed through to requsetComit: "1" for start, "2" for end.
     */
    private void showCustomizeDialog(final ShiftListBean.DataBean bean, final String s, final ViewHolder finalViewHolder, final int position) {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(context);
        // 1. 获取要显示的View
        final View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_customize, null);

        // 2. 获取dialog中的控件
        TextView tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        dialogView.findViewById(R.id.tv_wangcheng_sure);
        dialogView.findViewById(R.id.iv_title);
        dialogView.findViewById(R.id.ll_yes_or);
        dialogView.findViewById(R.id.ll_wangcheng);
        tvTitle.setText("是否一键点名");

        // 3. 将View设置给Builder
        customizeDialog.setView(dialogView);
        // 4. 显示dialog
        final AlertDialog dialog = customizeDialog.show();


        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous, so notifyDataSetChanged on the next lines runs
                // before any response arrives. The row only changes after onResponse updates the
                // bean.
                dialog.dismiss();
                requsetComit(bean, s, finalViewHolder, position);//提交信息从“未点名”到“签到”
                notifyDataSetChanged();

            }
        });

    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the ids given in the
     * annotations.
     */
    static class ViewHolder {
        @BindView(R.id.tv_banci_name)
        TextView tvBanciName;
        @BindView(R.id.tv_banci_time)
        TextView tvBanciTime;
        @BindView(R.id.tv_banci_shangban_join)
        Button tvBanciShangbanJoin;
        @BindView(R.id.tv_shangban_yidian)
        Button tvShangbanYidian;
        @BindView(R.id.tv_shangban_yijian)
        Button tvShangbanYijian;
        @BindView(R.id.rl_shang)
        RelativeLayout rlShang;
        @BindView(R.id.tv_banci_xiaban_join)
        Button tvBanciXiabanJoin;
        @BindView(R.id.tv_xiaban_yidian)
        Button tvXiabanYidian;
        @BindView(R.id.tv_xiaban_yijian)
        Button tvXiabanYijian;
        @BindView(R.id.rl_xiaban)
        RelativeLayout rlXiaban;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
