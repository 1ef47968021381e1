/*
 * Binds a list of organization entries: showtype "1" rows are departments and showtype "2" rows
 * are people. What a tap does depends on the host NewCommunicationActivity's showSelect flag and
 * type string. Tapping a department replaces the new_fl_contans container with a NewThreeFragment
 * for that department and records the step in MyApplication.smidMap under this adapter's smid. In
 * selection mode each type string is tied to one MyApplication map of chosen people keyed by id:
 * getView marks rows found in that map and keeps MyApplication.twoChecked in step by position,
 * while taps add or remove people and rebuild selectpopMap for the activity's bottom RecyclerView.
 * Outside selection mode a tap on a person opens a screen or returns a result to the activity,
 * again chosen by type.
 */
package welrelia.com.oa.ui.Fragment.activity.newTongxunlu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.draft.AllFriendBean;
import welrelia.com.oa.ui.Fragment.activity.communication.PersonalActivity;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportActivity;
import welrelia.com.oa.ui.Fragment.activity.inspection.StatisticsActivity;
import welrelia.com.oa.ui.Fragment.activity.leave.LeaveAddApprovalActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryLocationActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class NewSecondRightAdapter extends BaseAdapter {

    private static String TAG = "NewSecondRightAdapter";

    private Context context;
    /**
     * Rows in display order. Each entry's showtype picks the layout and tap behaviour: "1" for a
     * department, "2" for a person. An entry with any other showtype gets no text set and a click
     * listener that does nothing.
     */
    private List<TongxunluBean.OrganizeListBean> organizeListBeenList;
    private FragmentManager fragmentManager;
    /**
     * Id of the organization whose children this list shows; it is used only as the key under
     * which a tapped sub-organization's id is stored in MyApplication.smidMap.
     */
    private String smid;
    /**
     * Passed unchanged to every NewThreeFragment opened from a department row, under the "DbType"
     * argument key.
     */
    private int DbType;
    boolean isChecked = false;
    private NewBtnSureRVAdaspter newBtnSureRVAdaspter;
    /**
     * Flat list of the people in the current type's selection map, refilled by addBean, removeBean
     * and getType. Every NewBtnSureRVAdaspter created here receives this same list object, which
     * is cleared and refilled in place rather than replaced.
     */
    List<TongxunluBean.OrganizeListBean> selectpopMap = new ArrayList<>();
    // 已按默认选中写入过选择集合的用户id
    private final Set<String> preselectedIds = new HashSet<>();

    /**
     * The context, cast once in the constructor. Its showSelect, type, maillistRes and
     * getRvListView drive every branch of getView and of both click handlers.
     */
    private final NewCommunicationActivity newCommunicationActivity;


    /**
     * The context must be a NewCommunicationActivity, or the cast on the last line throws
     * ClassCastException. The list is kept by reference, so later changes to it by the caller are
     * seen by the next getCount and getView calls.
     */
    public NewSecondRightAdapter(Context context, List<TongxunluBean.OrganizeListBean> organizeListBeenList, FragmentManager fragmentManager, String smid, int DbType) {
        this.context = context;
        this.organizeListBeenList = organizeListBeenList;
        this.fragmentManager = fragmentManager;
        this.smid = smid;
        this.DbType = DbType;
        newCommunicationActivity = (NewCommunicationActivity) context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows instead of failing.
        if (organizeListBeenList != null) {
            return organizeListBeenList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return organizeListBeenList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id only identifies a row for as long as the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Standard view recycling: a new row is inflated and gets a ViewHolder, and a reused row
        // takes its holder from the tag. Because rows are reused, each branch below sets the
        // visibilities and icons again; otherwise a previous row's state would show through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.new_one_iteam, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        /**
         *给选中人的状态保存
         *假设有六个 MyApplication.twoChecked = {0=false,1=false,2=false,3=false,4=false,5=false,}
         * */
        MyApplication.twoChecked.put(position,false);
        // The entry is read fresh by position on every bind; this final reference is the one the
        // click listener below captures.
        final TongxunluBean.OrganizeListBean organizeListBean = organizeListBeenList.get(position);
        // showSelect picks one of two layouts. The multi-select layout shows a choice icon on
        // people rows. The browse layout's taps open screens or return results.
        if (newCommunicationActivity.showSelect) {
            // viewHolder is assigned in two branches and so is not effectively final. This copy
            // lets the anonymous click listener change the icon of the row it was attached to.
            final ViewHolder finalViewHolder = viewHolder;
            // Department row: only the name text and the organization icon are shown, and the
            // person block and choice icon are hidden.
            if ("1".equals(organizeListBean.getShowtype())) {
                viewHolder.tvNewOrgName.setText(organizeListBean.getName());
                viewHolder.tvNewOrgName.setVisibility(View.VISIBLE);
                viewHolder.rlUser.setVisibility(View.GONE);
                viewHolder.ivselectOne.setVisibility(View.GONE);
                viewHolder.ivNewOne.setImageResource(R.drawable.organization_icon);
            } else if ("2".equals(organizeListBean.getShowtype())) {
                viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                // With no avatar URL the default avatar is set directly. Otherwise Glide loads the
                // URL cropped to a circle, showing the same default avatar as placeholder and on
                // error.
                if (TextUtils.isEmpty(organizeListBean.getHead_url())) viewHolder.ivNewOne.setImageResource(R.drawable.avatar_event_list_icon_2x);
                else Glide.with(context).load(organizeListBean.getHead_url()).apply(new RequestOptions().placeholder(R.drawable.avatar_event_list_icon_2x).centerCrop().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop().error(R.drawable.avatar_event_list_icon_2x)).into(viewHolder.ivNewOne);
                viewHolder.tvNewOneName.setText(organizeListBean.getName());
                viewHolder.tvNewOneJob.setText(organizeListBean.getJob());
                viewHolder.rlUser.setVisibility(View.VISIBLE);
                viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                // Every person row starts unticked. getType and the addUser check below switch the
                // icon to selected where the entry is already chosen.
                viewHolder.ivselectOne.setImageResource(R.drawable.choice2x);
                viewHolder.tvNewOrgName.setVisibility(View.GONE);
                // Each of these checks reads the comma-separated ids chosen earlier for one type,
                // from preferences or a MyApplication field. panduanSelectedPer then seeds that
                // type's map with the entry if it matches. They run before getType so that a
                // preselected person is already in the map when the row is marked.
                if (newCommunicationActivity.type.equals("selectEventUser")) {
                    String selectEventId = PreferenceUtils.getString(context, UserSP.selectEventId);
                    panduanSelectedPer(organizeListBean,selectEventId);
                }

                if (newCommunicationActivity.type.equals("selectUser")) {
                    String selectUserId = PreferenceUtils.getString(context, UserSP.selectUserId);
                    panduanSelectedPer(organizeListBean,selectUserId);
                }

                if (newCommunicationActivity.type.equals("selectTaskUser")) {
                    String selectTaskUserId = MyApplication.selecttaskUid;
                    panduanSelectedPer(organizeListBean,selectTaskUserId);
                }

                if (newCommunicationActivity.type.equals("请假筛选")) {
                    String selectId = PreferenceUtils.getString(context, UserSP.selectId);
                    panduanSelectedPer(organizeListBean,selectId);
                }
                if ("考察明细筛选人".equals(newCommunicationActivity.type)) {
                    String selectId = MyApplication.selectKaoqinShaixuanId;
                    panduanSelectedPer(organizeListBean,selectId);
                }
                if ("任务指派人".equals(newCommunicationActivity.type)) {
                    String selectId = MyApplication.selectRenwuZhipaiId;
                    panduanSelectedPer(organizeListBean,selectId);
                }
                if ("任务执行人".equals(newCommunicationActivity.type)) {
                    String selectId = MyApplication.selectRenwuCanyuId;
                    panduanSelectedPer(organizeListBean,selectId);
                }
                /*
                 * @Description 选择其他当值人
                 */
                if ("selectOtherPerson".equals(newCommunicationActivity.type)) {
                    String selectId = MyApplication.selectOtherPersonId;
                    panduanSelectedPer(organizeListBean,selectId);
                }
                /*
                 * @Description 选择无值班人员
                 */
                if ("selectNoPerson".equals(newCommunicationActivity.type)) {
                    String selectId = MyApplication.selectNoPersonId;
                    panduanSelectedPer(organizeListBean,selectId);
                }
                /*
                 * @Description 选择当值负责人
                 */
                if ("selectChargePerson".equals(newCommunicationActivity.type)) {
                    String selectId = MyApplication.selectChargePersonId;
                    panduanSelectedPer(organizeListBean,selectId);
                }
                // Each type string uses its own map. getType ticks this row if its id is a key in
                // the map, sets its twoChecked flag to true, and refills selectpopMap from the
                // map. A type that matches none of these branches leaves the row unticked and
                // selectpopMap unchanged.
                if ("selectEventUser".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.SelectMap);

                } else if ("selectUser".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.SelectInventoryMap);
                } else if ("creatGroup".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.creatGroupMap);
                } else if ("addUser".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.SelectaddUserMap);
                } else if ("请假筛选".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.SelectLeaveMap);
                } else if ("JoinGroup".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.JoinGroupMap);
                } else if ("UserCreaateGroup".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.JUserCreaateGroupMap);
                } else if ("考察明细筛选人".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.kaochaMap);
                } else if ("任务指派人".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.renwuzhipaiMap);
                } else if ("任务执行人".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.renwuzhixingMap);
                } else if ("selectOtherPerson".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.selectOtherPersonMap);
                } else if ("selectNoPerson".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.selectNOPersonMap);
                } else if ("selectChargePerson".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.selectChargePersonMap);
                }

                // Each bind of a person row gives the activity's bottom bar a new
                // NewBtnSureRVAdaspter over selectpopMap. The bar is then scrolled to its last
                // entry so the most recently listed person is in view.
                RecyclerView rvListView = newCommunicationActivity.getRvListView();
                NewBtnSureRVAdaspter newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(context, selectpopMap);
                rvListView.setAdapter(newBtnSureRVAdaspter);
                newBtnSureRVAdaspter.notifyDataSetChanged();
                rvListView.scrollToPosition(newBtnSureRVAdaspter.getItemCount() - 1);
                // For addUser, people already in the activity's maillistRes show the selected
                // icon. Marking the icon here neither puts them into SelectaddUserMap nor sets
                // their twoChecked flag.
                if (newCommunicationActivity.type.equals("addUser") && newCommunicationActivity.maillistRes!=null) {
                    for (int i = 0; i < newCommunicationActivity.maillistRes.size(); i++) {
                        AllFriendBean.MaillistBean maillistBean = newCommunicationActivity.maillistRes.get(i);
                        if (organizeListBean.getId().equals(maillistBean.getId())) {
                            viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                            viewHolder.ivselectOne.setImageResource(R.drawable.selected2x);
                        }
                    }
                }

            }

            // The listener is set again on every bind. Otherwise a recycled view would keep the
            // position and entry of the row it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtils.i(TAG, "点击事件new----" + position);
                    LogUtils.i(TAG, "点击事件new-dsd---" + newCommunicationActivity.type);
                    // Opening a department: the child id and DbType go into the new fragment's
                    // arguments, and smidMap maps this list's smid to the child id. The fragment
                    // then replaces new_fl_contans under the tag "three". The transaction is
                    // committed without being added to the back stack.
                    if ("1".equals(organizeListBean.getShowtype())) {
                        FragmentManager fragment = fragmentManager;
                        FragmentTransaction fragmentTransaction = fragment.beginTransaction();
                        NewThreeFragment newThreeFragment = new NewThreeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("smid", organizeListBean.getId());
                        bundle.putInt("DbType", DbType);
                        LogUtils.i(TAG, "smid========" + organizeListBean.getId());
                        newThreeFragment.setArguments(bundle);
                        MyApplication.smidMap.put(smid, organizeListBean.getId());
                        fragmentTransaction.replace(R.id.new_fl_contans, newThreeFragment, "three");
                        fragmentTransaction.commit();
                    } else if ("2".equals(organizeListBean.getShowtype())) {
                        // For addUser an existing friend is refused with a toast, and the return
                        // leaves the tick state and all maps untouched.
                        if (newCommunicationActivity.type.equals("addUser") && newCommunicationActivity.maillistRes!=null) {
                            for (int i = 0; i < newCommunicationActivity.maillistRes.size(); i++) {
                                AllFriendBean.MaillistBean maillistBean = newCommunicationActivity.maillistRes.get(i);
                                if (organizeListBean.getId().equals(maillistBean.getId())) {
                                    ShowToast.show(context, "已经是您好友");
                                    return;
                                }
                            }
                        }

                        /**
                         * 上面方法初始化了点击的状态
                         *假设有六个 MyApplication.twoChecked = {0=false,1=false,2=false,3=false,4=false,5=false}
                         * */
                        if (MyApplication.twoChecked.get(position)) {
                            // Unticking: the flag and icon return to the unselected state. The
                            // person is removed from the map chosen by type, and removeBean also
                            // refills selectpopMap. getView stores a flag for this position before
                            // the listener is attached, so the lookup above has a value to unbox.
                            MyApplication.twoChecked.put(position, false);
                            finalViewHolder.ivselectOne.setImageResource(R.drawable.choice2x);
                            if (organizeListBean.getShowtype().equals("2")) {
                                if (newCommunicationActivity.type.equals("selectEventUser")) {
                                    removeBean(organizeListBean, MyApplication.SelectMap);
                                } else if (newCommunicationActivity.type.equals("selectUser")) {
                                    removeBean(organizeListBean, MyApplication.SelectInventoryMap);
                                } else if ("creatGroup".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.creatGroupMap);
                                } else if ("addUser".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.SelectaddUserMap);
                                } else if ("请假筛选".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.SelectLeaveMap);
                                } else if ("JoinGroup".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.JoinGroupMap);
                                } else if ("UserCreaateGroup".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.JUserCreaateGroupMap);
                                } else if ("考察明细筛选人".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.kaochaMap);
                                } else if ("任务指派人".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.renwuzhipaiMap);
                                } else if ("任务执行人".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.renwuzhixingMap);
                                } else if ("selectOtherPerson".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.selectOtherPersonMap);
                                } else if ("selectNoPerson".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.selectNOPersonMap);
                                } else if ("selectChargePerson".equals(newCommunicationActivity.type)) {
                                    removeBean(organizeListBean, MyApplication.selectChargePersonMap);
                                }

                                // The bottom bar is rebuilt the same way as in getView, so after
                                // the removal it lists exactly the map's remaining people.
                                RecyclerView rvListView = newCommunicationActivity.getRvListView();
                                NewBtnSureRVAdaspter newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(context, selectpopMap);
                                rvListView.setAdapter(newBtnSureRVAdaspter);
                                newBtnSureRVAdaspter.notifyDataSetChanged();
                                rvListView.scrollToPosition(newBtnSureRVAdaspter.getItemCount() - 1);
                            }
                        } else {
                            // Ticking mirrors the branch above. addBean stores the person under
                            // their id, so ticking an id already in the map replaces that entry
                            // instead of adding a duplicate.
                            MyApplication.twoChecked.put(position, true);
                            finalViewHolder.ivselectOne.setImageResource(R.drawable.selected2x);
                            if (organizeListBean.getShowtype().equals("2")) {
                                if (newCommunicationActivity.type.equals("selectEventUser")) {
                                    addBean(organizeListBean, MyApplication.SelectMap);
                                } else if (newCommunicationActivity.type.equals("selectUser")) {
                                    addBean(organizeListBean, MyApplication.SelectInventoryMap);
                                } else if ("creatGroup".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.creatGroupMap);
                                } else if ("addUser".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.SelectaddUserMap);
                                } else if ("请假筛选".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.SelectLeaveMap);
                                } else if ("JoinGroup".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.JoinGroupMap);
                                } else if ("UserCreaateGroup".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.JUserCreaateGroupMap);
                                } else if ("考察明细筛选人".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.kaochaMap);
                                } else if ("任务指派人".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.renwuzhipaiMap);
                                } else if ("任务执行人".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.renwuzhixingMap);
                                } else if ("selectOtherPerson".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.selectOtherPersonMap);
                                } else if ("selectNoPerson".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.selectNOPersonMap);
                                } else if ("selectChargePerson".equals(newCommunicationActivity.type)) {
                                    addBean(organizeListBean, MyApplication.selectChargePersonMap);
                                }

                                // Rebuilt after the addition so the newly chosen person appears in
                                // the bar and is scrolled into view.
                                RecyclerView rvListView = newCommunicationActivity.getRvListView();
                                NewBtnSureRVAdaspter newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(context, selectpopMap);
                                rvListView.setAdapter(newBtnSureRVAdaspter);
                                newBtnSureRVAdaspter.notifyDataSetChanged();
                                rvListView.scrollToPosition(newBtnSureRVAdaspter.getItemCount() - 1);
                            }
                        }
                    }
                }
            });
        } else {
            // Browse mode uses the same row layouts, but the choice icon stays hidden unless the
            // person was already picked as an approver.
            if ("1".equals(organizeListBean.getShowtype())) {
                viewHolder.tvNewOrgName.setText(organizeListBean.getName());
                viewHolder.tvNewOrgName.setVisibility(View.VISIBLE);
                viewHolder.rlUser.setVisibility(View.GONE);
                viewHolder.ivselectOne.setVisibility(View.GONE);
                viewHolder.ivNewOne.setImageResource(R.drawable.organization_icon);
            } else if ("2".equals(organizeListBean.getShowtype())) {
                String HeadUrl = organizeListBean.getHead_url();
                if (TextUtils.isEmpty(HeadUrl))
                    viewHolder.ivNewOne.setImageResource(R.drawable.avatar_event_list_icon_2x);
                else
                    Glide.with(context).load(HeadUrl).apply(new RequestOptions().placeholder(R.drawable.avatar_event_list_icon_2x).centerCrop().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop().error(R.drawable.avatar_event_list_icon_2x)).into(viewHolder.ivNewOne);
                viewHolder.tvNewOneName.setText(organizeListBean.getName());
                viewHolder.tvNewOneJob.setText(organizeListBean.getJob());
                viewHolder.rlUser.setVisibility(View.VISIBLE);
                viewHolder.ivselectOne.setVisibility(View.GONE);
                viewHolder.tvNewOrgName.setVisibility(View.GONE);
                // For 添加审批人, the comma-separated ids in MyApplication.selectLeacveId mark people
                // already picked as approvers. For example, "a,b" splits into "a" and "b", and a
                // row with id "b" shows the selected icon. An empty or null value skips the split
                // entirely.
                if (newCommunicationActivity.type.equals("添加审批人")&&!TextUtils.isEmpty(MyApplication.selectLeacveId)) {
                    String[] split = MyApplication.selectLeacveId.split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].equals(organizeListBean.getId())){
                            viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                            viewHolder.ivselectOne.setImageResource(R.drawable.selected2x);
                        }
                    }
                }

            }

            // Browse-mode tap handler, rebound on every bind for the same recycling reason as in
            // selection mode.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtils.i(TAG, "点击事件new----" + position);
                    // Department taps navigate exactly as in selection mode, recording the step in
                    // smidMap and replacing the container fragment.
                    if ("1".equals(organizeListBean.getShowtype())) {
                        FragmentManager fragment = fragmentManager;
                        FragmentTransaction fragmentTransaction = fragment.beginTransaction();
                        NewThreeFragment newThreeFragment = new NewThreeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("smid", organizeListBean.getId());
                        bundle.putInt("DbType", DbType);
                        LogUtils.i(TAG, "smid=" + organizeListBean.getId());
                        newThreeFragment.setArguments(bundle);
                        MyApplication.smidMap.put(smid, organizeListBean.getId());
                        fragmentTransaction.replace(R.id.new_fl_contans, newThreeFragment, "three");
                        fragmentTransaction.commit();

                    } else if ("2".equals(organizeListBean.getShowtype())) {
                        // The same id list stops an approver from being picked twice; the toast
                        // and return end the tap before the type dispatch below.
                        if (newCommunicationActivity.type.equals("添加审批人")&&!TextUtils.isEmpty(MyApplication.selectLeacveId)) {
                            String[] split = MyApplication.selectLeacveId.split(",");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].equals(organizeListBean.getId())){
                                    ShowToast.show(context, "您不能选您选过的人员");
                                    return;
                                }
                            }


                        }
                        // The type string decides what tapping a person does, and a type that
                        // matches none of these checks makes the tap do nothing. Several
                        // comparisons call equals on type itself, so type must not be null when a
                        // person is tapped.
                        if ("showMessage".equals(newCommunicationActivity.type)) {
                            Intent intent1 = new Intent(context, PersonalActivity.class);
                            intent1.putExtra("id", organizeListBean.getId());
                            intent1.putExtra("headimage", organizeListBean.getHead_url());
                            context.startActivity(intent1);
                        } else if (newCommunicationActivity.type.equals("selectTaskUser")) {
                            LogUtils.i(TAG, "点击事件new-dsd---" + newCommunicationActivity.type);
                            Intent intent = new Intent();
                            intent.setClass(context, EventReportActivity.class);
                            intent.putExtra("taskUid", organizeListBean.getId());
                            intent.putExtra("taskName", organizeListBean.getName());
                            PreferenceUtils.setString(context, UserSP.selectTaskName, organizeListBean.getName());
                            PreferenceUtils.setString(context, UserSP.selectTaskId, organizeListBean.getId());
                            newCommunicationActivity.setResult(6, intent);
                            newCommunicationActivity.finish();
                        } else if (newCommunicationActivity.type.equals("检查工作")) {
                            LogUtils.i(TAG, "点击事件new-dsd---" + newCommunicationActivity.type);
                            // Passes today's date as strings. Calendar.MONTH counts from zero, so
                            // the +1 gives the usual month number; for example, a raw value of 2
                            // becomes "3". The online extra is always "1" from this path.
                            Calendar now = Calendar.getInstance();
                            int nian = now.get(Calendar.YEAR);
                            int yue = now.get(Calendar.MONTH) + 1;
                            int day = now.get(Calendar.DAY_OF_MONTH);
                            Intent trajectoryAct = new Intent(context, TrajectoryActivity.class).
                                    putExtra("uid", organizeListBean.getId()).
                                    putExtra("type", "").
                                    putExtra("nian", "" + nian).
                                    putExtra("yue", "" + yue).
                                    putExtra("day", "" + day).
                                    putExtra("online", "1");
                            newCommunicationActivity.startActivity(trajectoryAct);
                        } else if (newCommunicationActivity.type.equals("轨迹分析")) {
                            Calendar now = Calendar.getInstance();
                            int nian = now.get(Calendar.YEAR);
                            int yue = now.get(Calendar.MONTH) + 1;
                            int day = now.get(Calendar.DAY_OF_MONTH);
                            // Builds a range covering the whole current day. The parts are not
                            // zero-padded: month 3 and day 7 give "-3-7 00:00:00" and "-3-7
                            // 23:59:59" after the year.
                            String time = nian + "-" + yue + "-" + day + " 00:00:00";
                            String endtime = nian + "-" + yue + "-" + day + " 23:59:59";
                            Intent trajectoryAct = new Intent(context, TrajectoryLocationActivity.class).
                                    putExtra("uid", organizeListBean.getId()).
                                    putExtra("type", "").
                                    putExtra("time", time).
                                    putExtra("endtime", endtime).
                                    putExtra("day", "" + day);
                            newCommunicationActivity.startActivity(trajectoryAct);
                        } else if (newCommunicationActivity.type.equals("添加审批人")) {
                            // The logged-in user's id comes from preferences with an empty
                            // default. Picking oneself only shows a toast and keeps the screen
                            // open.
                            if (organizeListBean.getId().equals(PreferenceUtils.getString(context, UserSP.USERID, ""))) {
                                ShowToast.show(context, "您不能选择自己");
                            }else {
                                // For anyone else, the approver's id, name, avatar URL and job go
                                // back with result code 10 and the screen closes.
                                Intent intent1 = new Intent();
                                intent1.setClass(context, LeaveAddApprovalActivity.class);
                                intent1.putExtra("selectUid", organizeListBean.getId());
                                intent1.putExtra("selectName", organizeListBean.getName());
                                intent1.putExtra("selectUrl", organizeListBean.getHead_url());
                                intent1.putExtra("selectJob", organizeListBean.getJob());
                                newCommunicationActivity.setResult(10, intent1);
                                newCommunicationActivity.finish();
                            }

                        } else if ("personal".equals(newCommunicationActivity.type)) {
                            // For personal, a tap opens the statistics screen for the tapped
                            // person with type "1" and leaves this screen open underneath.
                            context.startActivity(new Intent(context, StatisticsActivity.class).putExtra("id", organizeListBean.getId()).putExtra("name", organizeListBean.getName()).putExtra("type", "1"));
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Stores or replaces the entry under the person's id, then rebuilds selectpopMap from all of
     * the map's values in the map's own key iteration order. The map must not be null, because put
     * is called on it before anything else.
     */
    private void addBean(TongxunluBean.OrganizeListBean organizeListBean, Map<String, TongxunluBean.OrganizeListBean> selectMap) {
        selectMap.put(organizeListBean.getId(), organizeListBean);
        LogUtils.i(TAG, "以及选择的-"+selectMap.toString());
        if (selectMap != null) {
            selectpopMap.clear();
            Iterator<String> iterator = selectMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                selectpopMap.add(selectMap.get(next));
            }
        }
    }

    /**
     * Removes by id, so removing someone who is absent leaves the map as it was. selectpopMap is
     * then rebuilt exactly as in addBean, so the bottom bar list always equals the map's values.
     */
    private void removeBean(TongxunluBean.OrganizeListBean organizeListBean, Map<String, TongxunluBean.OrganizeListBean> selectMap) {
        selectMap.remove(organizeListBean.getId());
        LogUtils.i(TAG, "以及选择删除的-"+selectMap.toString());
        if (selectMap != null) {
            selectpopMap.clear();
            Iterator<String> iterator = selectMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                selectpopMap.add(selectMap.get(next));
            }
        }
    }


    /**
     * Called only while binding a person row in selection mode. The first loop ticks the row and
     * sets twoChecked for position when the entry's id is a key in selectMap; a null map leaves
     * the row unticked. The second loop replaces selectpopMap's contents with the map's values, so
     * every bind resyncs the bar list with the shared map.
     */
    private void getType(int position, ViewHolder viewHolder, TongxunluBean.OrganizeListBean organizeListBean, Map<String, TongxunluBean.OrganizeListBean> selectMap) {
        if (selectMap != null) {
            Iterator<String> iterator = selectMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (organizeListBean.getId().equals(next)) {
                    viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                    viewHolder.ivselectOne.setImageResource(R.drawable.selected2x);
                    MyApplication.twoChecked.put(position, true);
                }
            }
        }

        if (selectMap != null) {
            selectpopMap.clear();
            Iterator<String> iterator1 = selectMap.keySet().iterator();
            while (iterator1.hasNext()) {
                String next = iterator1.next();
                selectpopMap.add(selectMap.get(next));
            }
        }
    }

    /*
     *将上次选择的人，默认选中上
     */
    private void panduanSelectedPer(TongxunluBean.OrganizeListBean organizeListBean, String selecString) {
        // Empty or null input does nothing. Otherwise each comma-separated id is compared with the
        // entry's id; for example, "u1,u2" against an entry with id "u2" stores that entry.
        // preselectedIds.add returns false for an id already seeded, so each person is seeded at
        // most once per adapter. A person the user later unticks is therefore not put back when
        // the row scrolls into view again.
        if (!TextUtils.isEmpty(selecString)) {
            String[] selectEventIds = selecString.split(",");
            for (int i = 0; i < selectEventIds.length; i++) {
                String selectUid = selectEventIds[i];
                if (selectUid.equals(organizeListBean.getId()) && preselectedIds.add(organizeListBean.getId())) {
                    {
                        // Each listed type writes the entry, keyed by its id, into the same
                        // MyApplication map that getView passes to getType for that type.
                        if (newCommunicationActivity.type.equals("selectEventUser")){

                        }else if (newCommunicationActivity.type.equals("selectUser")) {
                            MyApplication.SelectInventoryMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("creatGroup".equals(newCommunicationActivity.type)) {
                            MyApplication.creatGroupMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("addUser".equals(newCommunicationActivity.type)) {
                            MyApplication.SelectaddUserMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("请假筛选".equals(newCommunicationActivity.type)) {
                            MyApplication.SelectLeaveMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("JoinGroup".equals(newCommunicationActivity.type)) {
                            MyApplication.JoinGroupMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("UserCreaateGroup".equals(newCommunicationActivity.type)) {
                            MyApplication.JUserCreaateGroupMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("考察明细筛选人".equals(newCommunicationActivity.type)) {
                            MyApplication.kaochaMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("任务指派人".equals(newCommunicationActivity.type)) {
                            MyApplication.renwuzhipaiMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("任务执行人".equals(newCommunicationActivity.type)) {
                            MyApplication.renwuzhixingMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("selectOtherPerson".equals(newCommunicationActivity.type)) {
                            MyApplication.selectOtherPersonMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("selectNoPerson".equals(newCommunicationActivity.type)) {
                            MyApplication.selectNOPersonMap.put(organizeListBean.getId(), organizeListBean);
                        } else if ("selectChargePerson".equals(newCommunicationActivity.type)) {
                            MyApplication.selectChargePersonMap.put(organizeListBean.getId(), organizeListBean);
                        }
                    }
                }
            }
        }
    }


    /**
     * Holds a row's views, which ButterKnife binds once when the row is inflated and which are
     * then kept in the view's tag. The class is static, so it holds no reference to the adapter.
     */
    static
    class ViewHolder {
        @BindView(R.id.tv_new_org_name)
        TextView tvNewOrgName;
        @BindView(R.id.iv_new_one)
        ImageView ivNewOne;
        @BindView(R.id.tv_new_one_name)
        TextView tvNewOneName;
        @BindView(R.id.tv_new_one_job)
        TextView tvNewOneJob;
        @BindView(R.id.rl_new_one)
        RelativeLayout rlNewOne;
        @BindView(R.id.rl_user)
        RelativeLayout rlUser;
        @BindView(R.id.iv_select_one)
        ImageView ivselectOne;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
