/*
 * Renders the user's shifts, one row each: the parent shift name, the shift name, a coloured
 * status badge worked out from several status strings, and a nested ListView of call persons. Rows
 * are inflated fresh on every getView, so no badge or adapter carries over from a recycled row.
 * Each row's call persons go to a new ShiftItemAdapater, together with the WindowManager and
 * Window given to this adapter.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.MyShiftBean;

public class MyShiftAdapter extends BaseAdapter {
    private Context context;
    private List<MyShiftBean.DataBean> dataBeanList;
    /**
     * Not used here; it and the window are only passed on to each nested ShiftItemAdapater.
     */
    private WindowManager windowManager;
    private Window window;

    public MyShiftAdapter(Context context, List<MyShiftBean.DataBean> dataBeanList, WindowManager windowManager, Window window) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.windowManager = windowManager;
        this.window = window;

    }

    @Override
    public int getCount() {
        // A null list is reported as an empty adapter.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // a fresh row is always inflated; recycled views are never reused here
        if (true) {
            view = LayoutInflater.from(context).inflate(R.layout.my_shift_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Fetched by index with no bounds check, so the data must match getCount.
        MyShiftBean.DataBean dataBean = dataBeanList.get(position);
        viewHolder.myShilftName.setText(dataBean.getShift_pname());
        viewHolder.myShilftTime.setText(dataBean.getShift_name());

        String callFlag = dataBean.getCall_flag();//打卡情况
        String call_status = dataBean.getCall_status();
        String begin_status = dataBean.getBegin_status();//开始状态1到岗2迟到
        String end_status = dataBean.getEnd_status();//结束状态   1完成 2早退


        String status = dataBean.getStatus();
        // The badge comes from call_flag first. "0" means not clocked. "1" falls through to
        // status: "4" absent, "3" leave, "1" or "2" decided by begin_status and end_status. Any
        // other call_flag leaves the badge as the layout defines it.
        if ("0".equals(callFlag)) {
            viewHolder.tvStatus.setBackgroundResource(R.drawable.weidianming_shape);
            viewHolder.tvStatus.setText("未打卡");
        } else if ("1".equals(callFlag)) {
            if ("4".equals(status)) {
                viewHolder.tvStatus.setBackgroundResource(R.drawable.kuanggong2_shape);
                viewHolder.tvStatus.setText("旷工");
            } else if ("3".equals(status)) {
                viewHolder.tvStatus.setBackgroundResource(R.drawable.qingjia_shape);
                viewHolder.tvStatus.setText("请假");

            } else if ("1".equals(status)) {
                // Within this branch status is always "1", so only begin_status chooses the badge.
                // A begin_status other than "1" or "2" leaves the badge unset.
                if ("1".equals(status)) {
                    if ("1".equals(begin_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.dianming_green2_shape);
                        viewHolder.tvStatus.setText("到岗");
                    } else if ("2".equals(begin_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.chidao2_shape);
                        viewHolder.tvStatus.setText("迟到");

                    }
                } else if ("2".equals(status)) {
                    if ("1".equals(end_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.dianming_green2_shape);
                        viewHolder.tvStatus.setText("完成");
                    } else if ("2".equals(end_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.chidao2_shape);
                        viewHolder.tvStatus.setText("早退");
                    }
                }
            } else if ("2".equals(status)) {
                // Checks begin_status before end_status. For example, begin_status "2" with
                // end_status "1" shows 迟到, while begin_status null with end_status "2" skips three
                // checks and shows 早退.
                if ("1".equals(call_status)) {
                    if ("1".equals(begin_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.dianming_green2_shape);
                        viewHolder.tvStatus.setText("到岗");
                    } else if ("2".equals(begin_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.chidao2_shape);
                        viewHolder.tvStatus.setText("迟到");
                    } else if ("1".equals(end_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.dianming_green2_shape);
                        viewHolder.tvStatus.setText("完成");
                    } else if ("2".equals(end_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.chidao2_shape);
                        viewHolder.tvStatus.setText("早退");
                    }

                } else if ("2".equals(call_status)) {
                    if ("1".equals(begin_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.dianming_green2_shape);
                        viewHolder.tvStatus.setText("到岗");
                    } else if ("2".equals(begin_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.chidao2_shape);
                        viewHolder.tvStatus.setText("迟到");
                    } else if ("1".equals(end_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.dianming_green2_shape);
                        viewHolder.tvStatus.setText("完成");
                    } else if ("2".equals(end_status)) {
                        viewHolder.tvStatus.setBackgroundResource(R.drawable.chidao2_shape);
                        viewHolder.tvStatus.setText("早退");
                    }

                }

            }
        }

        // A new nested adapter is built on every bind. A null list leaves the fresh row's nested
        // ListView with no adapter.
        List<MyShiftBean.DataBean.CallPersonBean> call_personLsit = dataBean.getCall_person();
        if (call_personLsit != null) {
            ShiftItemAdapater itemAdapater = new ShiftItemAdapater(context, call_personLsit, windowManager, window);
            viewHolder.listName.setAdapter(itemAdapater);
            itemAdapater.notifyDataSetChanged();
        }

        return view;
    }

    /**
     * Its fields are filled by ButterKnife.bind through MyShiftAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.my_shilft_name)
        TextView myShilftName;
        @BindView(R.id.my_shilft_time)
        TextView myShilftTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.list_name)
        ListView listName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
