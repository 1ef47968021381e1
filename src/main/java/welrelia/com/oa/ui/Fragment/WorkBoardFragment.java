/*
 * Builds a work dashboard screen. When its view is created, it reads a per-function flag from
 * PreferenceUtils for each of fifteen labels and turns the enabled ones into a three-column grid
 * of icon tiles. Tapping a tile opens a screen chosen by that tile's label. Each time the fragment
 * resumes, it refreshes a district header and a date line. The view fields are filled by the
 * ButterKnife binding in onCreateView and cleared in onDestroyView, so onResume and the click
 * handlers depend on that binding having run first.
 */
package welrelia.com.oa.ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.model.FunctionModel;
import welrelia.com.oa.ui.Fragment.activity.CeShiActivity;
import welrelia.com.oa.ui.Fragment.activity.HandOverActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.AddNoticeActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.AddZGTBActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.CurrentShiftActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.DailyNoteListActivity;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportExActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.Covid19InventoryActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.InventoryCommitActivity;
import welrelia.com.oa.ui.Fragment.activity.leave.LeaveListActivity;
import welrelia.com.oa.ui.Fragment.activity.punchcard.SignActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.ChinaDate;
import welrelia.com.oa.utils.PreferenceUtils;

public class WorkBoardFragment extends Fragment {
    private final static String TAG = "WorkBoardFragment";
    /**
     * Handle returned by ButterKnife.bind in onCreateView. onDestroyView calls unbind on it to
     * null the three bound views, so it must be set before the view is torn down.
     */
    Unbinder unbinder;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.rv_gridview)
    RecyclerView rvGridview;

    /**
     * Rebuilt on every onCreateView from the flags stored at that moment, so a flag changed later
     * only takes effect once the view is recreated.
     */
    private QuickAdapter<FunctionModel> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_work_board_ex, container, false);
        // Must run before rvGridview is touched below, because the bound fields stay null until
        // the binding assigns them.
        unbinder = ButterKnife.bind(this, view);

        // Three spans per row: with seven enabled tiles the grid shows rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

        rvGridview.setLayoutManager(layoutManager);

        // Each function tile is shown only when its privilege flag is "1"
        List<FunctionModel> list = new ArrayList<>();
        // Each flag is stored under the tile's own label as its key. Because the constant comes
        // first in "1".equals(...), a null result simply hides the tile instead of throwing.
        String privilege = PreferenceUtils.getString(getContext(), "今日值班");
        if ("1".equals(privilege)) {
            // Tiles are appended in the order of these checks, which fixes their position in the
            // grid whatever order the flags were saved in.
            list.add(new FunctionModel(R.drawable.jinrizhiban_icon, "今日值班"));
        }
        privilege = PreferenceUtils.getString(getContext(), "实时督查");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.shishiducha_icon, "实时督查"));
        }
        privilege = PreferenceUtils.getString(getContext(), "值班日志");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.zhibanrizh_icon, "值班日志"));
        }
        privilege = PreferenceUtils.getString(getContext(), "打卡");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.daka_icon, "打卡"));
        }
        privilege = PreferenceUtils.getString(getContext(), "发布通报");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.tongzhigonggao_icon, "发布通报"));
        }
        privilege = PreferenceUtils.getString(getContext(), "盘查");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.pancha_icon, "盘查"));
        }
        privilege = PreferenceUtils.getString(getContext(), "事件上报");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.shijianshangbao_icon, "事件上报"));
        }
        privilege = PreferenceUtils.getString(getContext(), "请假");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.qingjia_icon, "请假"));
        }
        privilege = PreferenceUtils.getString(getContext(), "学习园地");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.renwuzhongxin_icon, "学习园地"));
        }
        privilege = PreferenceUtils.getString(getContext(), "战果通报");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.zhanguotongbao_icon, "战果通报"));
        }
        privilege = PreferenceUtils.getString(getContext(), "督察通报");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.ducha_icon, "督察通报"));
        }
        privilege = PreferenceUtils.getString(getContext(), "每日食谱");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.shipu_icon, "每日食谱"));
        }
        privilege = PreferenceUtils.getString(getContext(), "警营风采");
        if ("1".equals(privilege)) {
            list.add(new FunctionModel(R.drawable.xuexi, "警营风采"));
        }
        privilege = PreferenceUtils.getString(getContext(), "检查口盘查");
        if ("1".equals(privilege)) {
            // Shares its icon with the tile added just above for a different label; the click
            // handler tells them apart by label, not by image.
            list.add(new FunctionModel(R.drawable.pancha_icon, "检查口盘查"));
        }
        privilege = PreferenceUtils.getString(getContext(), "交接班");
        if ("1".equals(privilege)) {
            // Reuses the icon of another tile; as with every tile, its label alone decides which
            // screen opens.
            list.add(new FunctionModel(R.drawable.ducha_icon, "交接班"));
        }

        // getLayoutId returns the same item layout for every view type, and convert fills each
        // tile from its FunctionModel.
        mAdapter = new QuickAdapter<FunctionModel>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_workboard;
            }

            @Override
            public void convert(VH holder,  FunctionModel data,  int position) {
                ImageView imageView = holder.getView(R.id.iv_func);
                // The drawable id stored in the model is applied directly as the icon's
                // background.
                imageView.setBackgroundResource(data.getImage());
                holder.setText(R.id.tv_func, data.getName());
                // A new listener is attached each time a holder is bound, replacing the one from
                // its previous item, so a recycled tile always opens the screen for its current
                // label.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dispatch is by label string, so each case must match the text used when
                        // the tile was added exactly. A label with no matching case does nothing
                        // when tapped.
                        switch (data.getName()) {
                            case "打卡":
                                // intent is declared in this first case and reused by later ones
                                // because all cases share one switch-block scope. Each case
                                // assigns it before using it.
                                Intent intent = new Intent(getActivity(), SignActivity.class);
                                startActivity(intent);
                                break;
                            case "发布通报":
                                startActivity(new Intent(getActivity(), AddNoticeActivity.class));
                                break;
                            case "任务中心":
                                break;
                            case "督察通报":
                                // Five labels open the same AddZGTBActivity, and only the integer
                                // "type" extra, from 1 to 5, tells them apart; this one sends 2.
                                intent = new Intent(getActivity(), AddZGTBActivity.class);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                                break;
                            case "盘查":
                                startActivity(new Intent(getActivity(), InventoryCommitActivity.class));
                                break;
                            case "战果通报":
                                intent = new Intent(getActivity(), AddZGTBActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                break;
                            case "每日食谱":
                                intent = new Intent(getActivity(), AddZGTBActivity.class);
                                intent.putExtra("type", 3);
                                startActivity(intent);
                                break;
                            case "警营风采":
                                intent = new Intent(getActivity(), AddZGTBActivity.class);
                                intent.putExtra("type", 4);
                                startActivity(intent);
                                break;
                            case "学习园地":
                                intent = new Intent(getActivity(), AddZGTBActivity.class);
                                intent.putExtra("type", 5);
                                startActivity(intent);
                                break;
                            case "请假":
                                intent = new Intent(getActivity(), LeaveListActivity.class);
                                startActivity(intent);
                                break;
                            case "实时督查":
                                startActivity(new Intent(getActivity(), CeShiActivity.class));
                                break;
                            case "事件上报":
                                intent = new Intent(getActivity(), EventReportExActivity.class);
                                startActivity(intent);
                                break;
                            case "值班日志":
                                intent = new Intent(getActivity(), DailyNoteListActivity.class);
                                startActivity(intent);
                                break;
                            case "今日值班":
                                intent = new Intent(getActivity(), CurrentShiftActivity.class);
                                startActivity(intent);
                                break;
                            case "检查口盘查":
                                startActivity(new Intent(getActivity(), Covid19InventoryActivity.class));
                                break;
                            case "交接班":
                                startActivity(new Intent(getActivity(), HandOverActivity.class));
                                break;
                        }
                    }
                });
            }
        };

        // Attached only after the list is complete and the adapter is built.
        rvGridview.setAdapter(mAdapter);

        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, so the header reflects a district value updated while another
        // screen was in front.
        String district = MyApplication.district;
        // This one district name is shown as a different name; every other value is displayed
        // unchanged.
        if (district.equals("桥东区")) {
            district = "长安区";
        }
        tvAddress.setText(district);

        Calendar c = Calendar.getInstance();
        // Indexed by DAY_OF_WEEK - 1: Calendar numbers Sunday 1 through Saturday 7, so Sunday maps
        // to index 0 and Saturday to index 6.
        String[] arr = new String[]{ "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
        // Calendar.MONTH is zero-based, hence the +1. For example, Tuesday 5 March gives "3月5日 周二
        // " followed by the text of ChinaDate.today().
        String date = (c.get(Calendar.MONTH)+1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日" +
                " " + arr[c.get(Calendar.DAY_OF_WEEK) - 1] + " " + ChinaDate.today();
        tvDate.setText(date);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tvAddress, tvDate and rvGridview. A second call throws IllegalStateException, so
        // this must run only once per created view.
        unbinder.unbind();
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
