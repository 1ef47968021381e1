/*
 * Lists the roll-call people of one shift, one row per entry, and opens a popup for a row's person
 * when its contact icon is tapped. The popup offers a chat message, a phone dial or dismissal.
 * getView binds the name and hooks up the icon. The icon's click shows the popup through
 * PoppupUtils and stores its view in popupWindowView, then popEvent wires the popup's three
 * buttons against that stored view. The window manager and window passed in go straight to
 * PoppupUtils for each popup.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rong.imkit.RongIM;

import java.util.List;

import welrelia.com.oa.Constant.ConstantRongIM;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.MyShiftBean;
import welrelia.com.oa.utils.PoppupUtils;

public class ShiftItemAdapater extends BaseAdapter {
    private Context context;
    private List<MyShiftBean.DataBean.CallPersonBean> call_personLsit;
    private WindowManager windowManager;
    private Window window;

    public ShiftItemAdapater(Context context, List<MyShiftBean.DataBean.CallPersonBean> call_personLsit, WindowManager windowManager, Window window) {
        this.context = context;
        this.call_personLsit = call_personLsit;
        this.windowManager = windowManager;
        this.window = window;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view requests no rows.
        return call_personLsit != null ? call_personLsit.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return call_personLsit.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_shift_item_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The holder rides on the row's tag so a recycled convertView reuses its bound views
            // instead of looking them up again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MyShiftBean.DataBean.CallPersonBean callPersonBean = call_personLsit.get(position);
        if (callPersonBean != null) {
            // Only row 0 gets the 点名队长: label, and every later row is padded with spaces instead.
            // Example: entries X and Y show as 点名队长: X, then spaces followed by Y.
            if (position == 0) {
                viewHolder.tvDianmingName.setText("点名队长: " + callPersonBean.getName());
            } else {
                viewHolder.tvDianmingName.setText("                   " + callPersonBean.getName());
            }
        }
        // A final copy lets the anonymous listener capture the holder. The listener is replaced on
        // every bind, so a tap on a recycled row targets the person at its current position.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.tvLixnxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    //显示弹窗view
                    popupWindowView = PoppupUtils.showPopupWindow(context, R.layout.lianxi_pop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true, windowManager, window, finalViewHolder.tvLixnxi);
                    // Must run after the popup is shown, because popEvent reads popupWindowView,
                    // which the line above assigns.
                    popEvent(callPersonBean);
            }
        });
        return convertView;
    }

    /**
     * View of the most recently shown popup. The icon's click listener sets it and popEvent reads
     * it.
     */
    private View popupWindowView;
    /**
     * 弹窗中的事件
     */
    private void popEvent(final MyShiftBean.DataBean.CallPersonBean callPersonBean) {
        TextView tvJingxin = (TextView) popupWindowView.findViewById(R.id.tv_jingxin);
        TextView tvphone = (TextView) popupWindowView.findViewById(R.id.tv_phone);
        TextView tvShiftDismiss = (TextView) popupWindowView.findViewById(R.id.tv_shift_dismiss);
        // Both labels embed the person's name; a name X gives 给X发警信 and 给X打电话.
        tvJingxin.setText("给"+callPersonBean.getName()+"发警信");
        tvphone.setText("给"+callPersonBean.getName()+"打电话");
        tvJingxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When RongIM has no instance the chat is skipped, but the popup still closes. The
                // chat target id is the ConstantRongIM prefix followed by the person's id.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(context, ConstantRongIM.getPreId() + callPersonBean.getId(), callPersonBean.getName());
                }
                PoppupUtils.popDismiss();
            }
        });
        tvShiftDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoppupUtils.popDismiss();
            }
        });
        tvphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoppupUtils.popDismiss();
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does
                // not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + callPersonBean.getPhone());
                intent.setData(data);
                context.startActivity(intent);
            }
        });
    }



    /**
     * Both fields are filled by ButterKnife.bind through ShiftItemAdapater$ViewHolder_ViewBinding,
     * which throws if either view is missing.
     */
    static class ViewHolder {
        @BindView(R.id.tv_dianming_name)
        TextView tvDianmingName;
        @BindView(R.id.tv_lixnxi)
        ImageView tvLixnxi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
