/*
 * Feeds a ListView with one row per shift member, showing the member's name and an attendance icon
 * chosen from the member's status string. The begin string picks the mode. "1" makes rows
 * editable, with buttons to switch between late and on duty and an icon that deletes the member.
 * "2" shows status read-only. Any other value sets only the name. Late marks are kept in
 * MyApplication.beginChangeMap, keyed by uid, until the member is set back to on duty. Deletion
 * asks for confirmation, sends an HTTP GET, and on success removes the member and copies the
 * remaining list into MyApplication.sedataList.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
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
import welrelia.com.oa.bean.ShiftBean;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class MoringAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the caller's list itself, not a copy; the click handlers and deleteUser change it in
     * place.
     */
    private List<ShiftBean.DataBean> list;
    /**
     * "1" selects the editable rendering in noDianming and "2" the read-only rendering in
     * yiDiangming; other values leave icon and visibility untouched.
     */
    private String begin;
    /**
     * Reassigned on every getView call. The helpers read this field instead of taking the holder
     * as a parameter, so they must run right after getView sets it.
     */
    private ViewHolder viewHolder;
    /**
     * Used only as the shift_id path segment of the delete request.
     */
    private String shiftId;

    public MoringAdapter(Context context, List<ShiftBean.DataBean> list, String isBegin, String shiftId) {
        this.context = context;
        this.list = list;
        this.begin = isBegin;
        this.shiftId = shiftId;
    }

    @Override
    public int getCount() {
        // A null list is reported as an empty adapter.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row gets a holder stored as its tag; a recycled row reuses the holder from its
        // tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.shift_moring_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ShiftBean.DataBean dataBean = list.get(position);

        // The name is set in every mode; the status part depends on begin.
        viewHolder.tvUserName.setText(dataBean.getName());
        if ("1".equals(begin)) {
            noDianming(position, dataBean);
        } else if ("2".equals(begin)) {
            yiDiangming(position, dataBean);
        }
        return view;
    }

    /**
     * Read-only rendering: the delete icon and the right-hand buttons are hidden for statuses 1 to
     * 4, and each status gets its own icon. Any other status leaves whatever state the reused row
     * already had.
     */
    private void yiDiangming(int position, ShiftBean.DataBean dataBean) {
        if ("1".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.arrive);
            viewHolder.ivDeleteUser.setVisibility(View.GONE);
            viewHolder.rlRightStauts.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
        } else if ("2".equals(dataBean.getStatus())) {
            viewHolder.ivDeleteUser.setVisibility(View.GONE);
            viewHolder.rlRightStauts.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
            viewHolder.ivStaust.setImageResource(R.drawable.delayed);
        } else if ("3".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.fake);

            viewHolder.ivDeleteUser.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setVisibility(View.VISIBLE);
            // For example, leave_type "sick" and explain "cold" produce "sick: cold".
            String desc = dataBean.getLeave_type() + ": " + dataBean.getExplain();
            viewHolder.tvLeaveDesc.setText(desc);
            viewHolder.rlRightStauts.setVisibility(View.GONE);
        } else if ("4".equals(dataBean.getStatus())) {
            viewHolder.ivDeleteUser.setVisibility(View.GONE);
            viewHolder.rlRightStauts.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
            viewHolder.ivStaust.setImageResource(R.drawable.absenteeism);
        }
    }

    /**
     * Listeners are attached again on every bind and capture this position and dataBean, so a
     * recycled row's buttons always act on the item it now shows.
     */
    private void noDianming(final int position, final ShiftBean.DataBean dataBean) {
        viewHolder.tvRightChidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("迟到");
                // setStatus changes the shared object. Removing and reinserting it at the same
                // index keeps the list order and size unchanged before the refresh.
                dataBean.setStatus("2");
                list.remove(position);
                list.add(position, dataBean);
                notifyDataSetChanged();
                // Records the late member under its uid; a second tap just replaces the same
                // entry.
                MyApplication.beginChangeMap.put(dataBean.getUid(), dataBean);
            }
        });
        viewHolder.tvRightDaogang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("到岗");
                dataBean.setStatus("1");
                list.remove(position);
                list.add(position, dataBean);
                notifyDataSetChanged();
                // Switching back to on duty drops any pending late entry for this uid.
                MyApplication.beginChangeMap.remove(dataBean.getUid());
            }
        });

        viewHolder.ivDeleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showCustomizeDialog(position, dataBean);
            }
        });

        // Each state shows only the button that switches to the other state: status 1 shows the
        // late button, status 2 shows the on-duty button. Status 3 (leave) shows no buttons but
        // shows the leave text. Any other status changes nothing here.
        if ("1".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.arrive);
            viewHolder.rlRightStauts.setVisibility(View.VISIBLE);
            viewHolder.tvRightChidao.setVisibility(View.VISIBLE);
            viewHolder.ivDeleteUser.setVisibility(View.VISIBLE);
            viewHolder.tvRightDaogang.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
        } else if ("2".equals(dataBean.getStatus())) {
            viewHolder.rlRightStauts.setVisibility(View.VISIBLE);
            viewHolder.tvRightDaogang.setVisibility(View.VISIBLE);
            viewHolder.tvRightChidao.setVisibility(View.GONE);
            viewHolder.ivDeleteUser.setVisibility(View.VISIBLE);
            viewHolder.tvLeaveDesc.setVisibility(View.GONE);
            viewHolder.ivStaust.setImageResource(R.drawable.delayed);
        } else if ("3".equals(dataBean.getStatus())) {
            viewHolder.ivStaust.setImageResource(R.drawable.fake);
            viewHolder.ivDeleteUser.setVisibility(View.GONE);
            viewHolder.rlRightStauts.setVisibility(View.GONE);
            viewHolder.tvLeaveDesc.setVisibility(View.VISIBLE);
            String desc = dataBean.getLeave_type() + ": " + dataBean.getExplain();
            viewHolder.tvLeaveDesc.setText(desc);
        }

    }

    /**
     * Returns the live list that the handlers change, so edits made through the rows show up in
     * it.
     */
    public List<ShiftBean.DataBean> getList() {
        return list;
    }

    /**
     * Only swaps the reference; the caller has to call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setList(List<ShiftBean.DataBean> list) {
        this.list = list;
    }

    /**
     * Its fields are filled by ButterKnife.bind through MoringAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_staust)
        ImageView ivStaust;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_right_chidao)
        Button tvRightChidao;
        @BindView(R.id.tv_right_daogang)
        Button tvRightDaogang;
        @BindView(R.id.rl_right_stauts)
        RelativeLayout rlRightStauts;
        @BindView(R.id.iv_delete_user)
        ImageView ivDeleteUser;
        @BindView(R.id.rl_zhengchang)
        RelativeLayout rlZhengchang;
        @BindView(R.id.tv_leave_desc)
        TextView tvLeaveDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows a confirmation dialog that cannot be cancelled by touching outside it. Cancel only
     * dismisses it. Confirm starts deleteUser and dismisses at once, so the dialog closes before
     * the request finishes.
     */
    private void showCustomizeDialog(int position, ShiftBean.DataBean dataBean) {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context);
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        View dialog_customize = LayoutInflater.from(context).inflate(R.layout.dialog_customize, null);
        TextView tvDisaiss = (TextView) dialog_customize.findViewById(R.id.tv_dismiss);
        TextView tvSure = (TextView) dialog_customize.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) dialog_customize.findViewById(R.id.tv_dis_title);
        customizeDialog.setView(dialog_customize);

        tvTitle.setText("是否删除");
        final AlertDialog dialog = customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);
        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteUser(dataBean, position);
                dialog.dismiss();

            }
        });
    }


    private void deleteUser(ShiftBean.DataBean dataBean, final int position) {

        // The team segment needs two preference reads. The value stored under UserSP.Max_organize
        // is itself used as the key for the second read. The access token is the MD5 of the
        // timestamp.
        String url = "http://attendance.example/index.php?s=/App/Work/delShiftUser/shift_id/" + shiftId + "/shift_uid/" + dataBean.getUid() +
                "/team/" + PreferenceUtils.getString(context, PreferenceUtils.getString(context, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis()
                + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        // The request runs asynchronously, so the list may have changed by the time a callback
        // arrives.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On any transport failure a toast is shown and the list stays as it was.
                ShowToast.show(context, "网络连接失败,请检查网络");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                // Nothing changes unless status is 1. Then result 1 removes the member, result 2
                // shows a failure toast, and any other result is ignored.
                if (baseBean.getStatus() == 1) {
                    if (baseBean.getResult() == 1) {
                        // Removes by object rather than by index, so the right member goes even if
                        // rows moved while the request was pending.
                        list.remove(dataBean);
                        // The global list is cleared and refilled, so it ends up holding the same
                        // members as this adapter's list.
                        MyApplication.sedataList.clear();
                        MyApplication.sedataList.addAll(list);
                        notifyDataSetChanged();
                    } else if (baseBean.getResult() == 2) {
                        ShowToast.show(context, "删除人失败");

                    }

                }


            }
        });
    }


}
