/*
 * Binds organisation-directory rows to list items for a NewCommunicationActivity host. Each row is
 * either an organisation (showtype "1") or a person (showtype "2"), and taps are handled according
 * to the host's showSelect flag and type string. In selection mode, tapping an organisation opens
 * NewThreeFragment in the host's container, and tapping a person toggles them in one static
 * selection map in MyApplication, chosen by type, then redraws the host's strip of chosen people
 * from selectpopMap. In click mode, tapping an organisation opens NewSecondFragment, and tapping a
 * person either opens another screen or hands the person back to the caller through setResult and
 * finish. Selection state lives in static MyApplication structures, the type maps and threeChecked
 * keyed by list position, so it outlives this adapter. During binding, panduanSelectedPer runs
 * before getType, so ids passed in as preselected are already in the map when the row's icon is
 * chosen.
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

import java.io.Serializable;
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

/**
 * List adapter whose behaviour depends on live fields of the host activity (showSelect, type,
 * maillistRes), so it must be created with that activity as its context.
 */
public class NewThreeRightAdapter extends BaseAdapter{
    private Context context;
    /**
     * Rows to show. A null list is allowed and makes getCount report zero.
     */
    private List<TongxunluBean.OrganizeListBean> organizeListBeenList;
    /**
     * Used to swap the directory level shown in the host's new_fl_contans container when an
     * organisation row is tapped.
     */
    private FragmentManager fragmentManager;
    /**
     * Host activity, cast once in the constructor. Its type string picks both the selection map
     * and the click action for person rows.
     */
    private final NewCommunicationActivity newCommunicationActivity;
    private String smid;
    private NewBtnSureRVAdaspter newBtnSureRVAdaspter;
    boolean isChecked = false;

    // 建立默认的选择poplist
    List<TongxunluBean.OrganizeListBean> selectpopMap = new ArrayList<>();
    // 已按默认选中写入过选择集合的用户id
    private final Set<String> preselectedIds = new HashSet<>();

    /**
     * The cast below throws ClassCastException unless context is a NewCommunicationActivity, so
     * only that activity may host this adapter.
     */
    public NewThreeRightAdapter(Context context, List<TongxunluBean.OrganizeListBean> organizeListBeenList, FragmentManager fragmentManager, String smid) {
        this.context = context;
        this.organizeListBeenList = organizeListBeenList;
        this.fragmentManager = fragmentManager;
        this.smid = smid;

        newCommunicationActivity = ((NewCommunicationActivity) context);
    }

    @Override
    public int getCount() {
        // A null row list yields an empty list view instead of failing.
        return organizeListBeenList != null ? organizeListBeenList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Reads the row list directly, so this is only called for positions below getCount.
        return organizeListBeenList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the row list is unchanged.
        return position;
    }

    /**
     * Reuses convertView through the ViewHolder tag. It then attaches a fresh click listener that
     * captures this position, bean and holder, so a recycled view always acts on the row it
     * currently shows. Finally it fills the row by mode and showtype.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.new_one_iteam, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 初始化所有checkbox
        MyApplication.threeChecked.put(position,false);

        // Final so the click listeners below capture this exact row's bean, not whatever the view
        // shows after recycling.
        final TongxunluBean.OrganizeListBean organizeListBean = organizeListBeenList.get(position);
        // 判断显示选择模式还是点击模式
        if (((NewCommunicationActivity) context).showSelect) {
            // Selection-mode listener. Organisation rows drill down, and person rows toggle
            // membership in the type's selection map.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LogUtils.i("点击事件new----", position);
                    // 如果是showType==1
                    if ("1".equals(organizeListBean.getShowtype())) {
                        // Opens the next organisation level. NewThreeFragment receives this row's
                        // id as smid and replaces the container's current fragment. The
                        // transaction is not added to the back stack.
                        FragmentManager fragmentManager1 = fragmentManager;
                        FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                        NewThreeFragment newThreeFragment = new NewThreeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("smid", organizeListBean.getId());
                        newThreeFragment.setArguments(bundle);
                        // 替换FrameLayout；
                        fragmentTransaction.replace(R.id.new_fl_contans, newThreeFragment, "three");
                        fragmentTransaction.commit();
                    } else if ("2".equals(organizeListBean.getShowtype())) {
                        // 已经是好友的用户不能再添加
                        if (newCommunicationActivity.type.equals("addUser") && newCommunicationActivity.maillistRes != null) {
                            // In addUser mode, a person whose id appears in the host's friend list
                            // is refused with a toast, and the handler returns before any check
                            // flag or map is touched.
                            for (int i = 0; i < newCommunicationActivity.maillistRes.size(); i++) {
                                AllFriendBean.MaillistBean maillistBean = newCommunicationActivity.maillistRes.get(i);
                                if (organizeListBean.getId().equals(maillistBean.getId())) {
                                    ShowToast.show(context, "已经是您好友");
                                    return;
                                }
                            }
                        }
                        // The unboxed flag is non-null here because getView put false for this
                        // position when binding it, and getType may have set it to true.
                        if (!MyApplication.threeChecked.get(position)) {
                            // 选中
                            MyApplication.threeChecked.put(position, true);
                            // The icon changes at once, while the map update below keeps the state
                            // when the row is rebound.
                            viewHolder.ivselectOne.setImageResource(R.drawable.selected2x);
                            if (organizeListBean.getShowtype().equals("2")) {
                                // Each type value has its own static map. A type missing from this
                                // chain only flips the icon and the flag and adds nothing. The
                                // same type-to-map pairing appears again in the removal chain,
                                // getType and panduanSelectedPer, so adding a type means adding it
                                // in all four places.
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
                                // A new NewBtnSureRVAdaspter is built over selectpopMap, which
                                // addBean has just refilled from the map. It is set on the host's
                                // RecyclerView, which then scrolls to the last chosen person.
                                RecyclerView rvListView = newCommunicationActivity.getRvListView();
                                NewBtnSureRVAdaspter newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(context, selectpopMap);
                                rvListView.setAdapter(newBtnSureRVAdaspter);
                                newBtnSureRVAdaspter.notifyDataSetChanged();
                                rvListView.scrollToPosition(newBtnSureRVAdaspter.getItemCount() - 1);
                            }
                        } else {
                            // 取消选中
                            MyApplication.threeChecked.put(position, false);
                            viewHolder.ivselectOne.setImageResource(R.drawable.choice2x);
                            if (organizeListBean.getShowtype().equals("2")) {
                                // Mirrors the selection chain. removeBean drops the id from the
                                // same map the add path used for this type and refills
                                // selectpopMap.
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
                                // Redraws the strip after removal so the deselected person
                                // disappears from it.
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


            // 判断显示type，显示数据
            if ("1".equals(organizeListBean.getShowtype())) {
                // Organisation rows show only their name with the organisation icon, and hide the
                // user block and the selection mark, so they cannot look selectable.
                viewHolder.tvNewOrgName.setText(organizeListBean.getName());
                viewHolder.tvNewOrgName.setVisibility(View.VISIBLE);
                viewHolder.rlUser.setVisibility(View.GONE);
                viewHolder.ivselectOne.setVisibility(View.GONE);
                viewHolder.ivNewOne.setBackgroundResource(R.drawable.organization_icon);
            } else if ("2".equals(organizeListBean.getShowtype())) {
                // With an empty avatar URL the default icon is set directly. Otherwise Glide loads
                // a circle-cropped image and falls back to the same icon as placeholder and on
                // error.
                if (TextUtils.isEmpty(organizeListBean.getHead_url())) {
                    viewHolder.ivNewOne.setImageResource(R.drawable.avatar_event_list_icon_2x);
                } else {
                    Glide.with(context).load(organizeListBean.getHead_url())
                            .apply(new RequestOptions().placeholder(R.drawable.avatar_event_list_icon_2x)
                                    .centerCrop()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .circleCrop()
                                    .error(R.drawable.avatar_event_list_icon_2x))
                            .into(viewHolder.ivNewOne);
                }
                viewHolder.tvNewOneName.setText(organizeListBean.getName());
                viewHolder.tvNewOneJob.setText(organizeListBean.getJob());
                viewHolder.rlUser.setVisibility(View.VISIBLE);
                viewHolder.tvNewOrgName.setVisibility(View.GONE);
                viewHolder.ivselectOne.setVisibility(View.VISIBLE);

                // Resets to the unselected icon first, because a recycled view may still show a
                // previous row's selected mark. getType and the addUser check below switch it back
                // on only when this row is chosen.
                viewHolder.ivselectOne.setImageResource(R.drawable.choice2x);


                // Reads the comma-separated preselected ids for this type, either from preferences
                // or from MyApplication fields, and seeds the matching map before getType reads
                // it.
                if (newCommunicationActivity.type.equals("selectEventUser")) {
                    panduanSelectedPer(organizeListBean, PreferenceUtils.getString(context, UserSP.selectEventId));
                }
                if (newCommunicationActivity.type.equals("selectUser")) {

                    panduanSelectedPer(organizeListBean, PreferenceUtils.getString(context, UserSP.selectUserId));
                }
                if (newCommunicationActivity.type.equals("selectTaskUser")) {
                    panduanSelectedPer(organizeListBean, MyApplication.selecttaskUid);
                }
                if (newCommunicationActivity.type.equals("请假筛选")) {
                    panduanSelectedPer(organizeListBean, PreferenceUtils.getString(context, UserSP.selectId));
                }
                if ("考察明细筛选人".equals(newCommunicationActivity.type)) {
                    panduanSelectedPer(organizeListBean, MyApplication.selectKaoqinShaixuanId);
                }
                if ("任务指派人".equals(newCommunicationActivity.type)) {
                    panduanSelectedPer(organizeListBean, MyApplication.selectRenwuZhipaiId);
                }
                if ("任务执行人".equals(newCommunicationActivity.type)) {
                    panduanSelectedPer(organizeListBean, MyApplication.selectRenwuCanyuId);
                }

                if ("selectOtherPerson".equals(newCommunicationActivity.type)) {
                    panduanSelectedPer(organizeListBean, MyApplication.selectOtherPersonId);
                }
                if ("selectNoPerson".equals(newCommunicationActivity.type)) {
                    panduanSelectedPer(organizeListBean, MyApplication.selectNoPersonId);
                }
                if ("selectChargePerson".equals(newCommunicationActivity.type)) {
                    panduanSelectedPer(organizeListBean, MyApplication.selectChargePersonId);
                }


                // 区分是筛选用户还是筛选人
                if ("selectEventUser".equals(newCommunicationActivity.type)) {
                    // Marks this row if its id is in the type's map, and refills selectpopMap from
                    // that map.
                    getType(position, viewHolder, organizeListBean, MyApplication.SelectMap);


                } else if ("selectUser".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.SelectInventoryMap);

                }
                // 区分群聊的时候的页面和创建群聊的时候的页面
                else if ("creatGroup".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.creatGroupMap);


                } else if ("addUser".equals(newCommunicationActivity.type)) {
                    // 添加人员的时候
                    getType(position, viewHolder, organizeListBean, MyApplication.SelectaddUserMap);


                } else if ("请假筛选".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.SelectLeaveMap);

                } else if ("JoinGroup".equals(newCommunicationActivity.type)) {
                    // 加入群的时候过滤数据
                    getType(position, viewHolder, organizeListBean, MyApplication.JoinGroupMap);

                } else if ("UserCreaateGroup".equals(newCommunicationActivity.type)) {
                    // 用户自定义创建群聊
                    getType(position, viewHolder, organizeListBean, MyApplication.JUserCreaateGroupMap);


                } else if ("考察明细筛选人".equals(newCommunicationActivity.type)) {
                    // 考察明细筛选人
                    getType(position, viewHolder, organizeListBean, MyApplication.kaochaMap);

                } else if ("任务指派人".equals(newCommunicationActivity.type)) {
                    // 任务指派人
                    getType(position, viewHolder, organizeListBean, MyApplication.renwuzhipaiMap);

                } else if ("任务执行人".equals(newCommunicationActivity.type)) {
                    // 任务执行人
                    getType(position, viewHolder, organizeListBean, MyApplication.renwuzhixingMap);

                } else if ("selectOtherPerson".equals(newCommunicationActivity.type)) {
                    // 获得其他收稿人
                    getType(position, viewHolder, organizeListBean, MyApplication.selectOtherPersonMap);
                } else if ("selectNoPerson".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.selectNOPersonMap);
                } else if ("selectChargePerson".equals(newCommunicationActivity.type)) {
                    getType(position, viewHolder, organizeListBean, MyApplication.selectChargePersonMap);
                }


                // Runs on every person-row bind, so the strip always matches selectpopMap as
                // getType last built it, including ids seeded by panduanSelectedPer.
                RecyclerView rvListView = newCommunicationActivity.getRvListView();
                NewBtnSureRVAdaspter newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(context, selectpopMap);
                rvListView.setAdapter(newBtnSureRVAdaspter);
                newBtnSureRVAdaspter.notifyDataSetChanged();
                // 滚动到最后一个已选项
                rvListView.scrollToPosition(newBtnSureRVAdaspter.getItemCount() - 1);

                // In addUser mode, existing friends are drawn as selected. The click handler
                // refuses them, so the mark cannot be toggled off.
                if (newCommunicationActivity.type.equals("addUser")) {
                    if (newCommunicationActivity.maillistRes != null) {
                        for (int i = 0; i < newCommunicationActivity.maillistRes.size(); i++) {
                            AllFriendBean.MaillistBean maillistBean = newCommunicationActivity.maillistRes.get(i);
                            if (organizeListBean.getId().equals(maillistBean.getId())) {
                                viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                                viewHolder.ivselectOne.setImageResource(R.drawable.selected2x);

                            }
                        }
                    }
                }

            }

        }

        // 点击模式
        else {
                // Click mode shows the same two row kinds but never shows the selection mark,
                // except for already chosen approvers below.
                if ("1".equals(organizeListBean.getShowtype())) {
                    viewHolder.tvNewOrgName.setText(organizeListBean.getName());
                    viewHolder.tvNewOrgName.setVisibility(View.VISIBLE);
                    viewHolder.rlUser.setVisibility(View.GONE);
                    viewHolder.ivselectOne.setVisibility(View.GONE);
                    viewHolder.ivNewOne.setBackgroundResource(R.drawable.organization_icon);
                } else if ("2".equals(organizeListBean.getShowtype())) {
                    // Avatars here are loaded by Glide with no placeholder or crop options.
                    Glide.with(context).load(organizeListBean.getHead_url()).into(viewHolder.ivNewOne);
                    viewHolder.tvNewOneName.setText(organizeListBean.getName());
                    viewHolder.tvNewOneJob.setText(organizeListBean.getJob());
                    viewHolder.rlUser.setVisibility(View.VISIBLE);
                    viewHolder.tvNewOrgName.setVisibility(View.GONE);
                    viewHolder.ivselectOne.setVisibility(View.GONE);

                    // 过滤已经选择了的用户
                    if (newCommunicationActivity.type.equals("添加审批人")) {
                        // 获得usid
                        if (!TextUtils.isEmpty(MyApplication.selectLeacveId)){
                            // For 添加审批人, ids in the comma-separated selectLeacveId list get a
                            // selected mark, matching the refusal in the click handler below.
                            String[] uids = MyApplication.selectLeacveId.split(",");
                            for (int i = 0; i < uids.length; i++) {
                                if (uids[i].equals(organizeListBean.getId())) {
                                    viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                                    viewHolder.ivselectOne.setImageResource(R.drawable.selected2x);

                                }
                            }
                        }
                    }

                }

           // Click-mode listener. Organisation rows drill down with NewSecondFragment, and person
           // rows are dispatched on the host's type.
           convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LogUtils.i("点击事件new----", position);
                    // 如果是showType==1
                    if ("1".equals(organizeListBean.getShowtype())) {
                        // NewSecondFragment receives the row's getOid value, not getId, as smid.
                        // It also receives MyApplication.organizeListoneList; the Serializable
                        // cast succeeds only if that list object is Serializable at runtime.
                        FragmentManager fragmentManager1 = fragmentManager;
                        FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                        NewSecondFragment newSecondFragment = new NewSecondFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("smid", organizeListBean.getOid());
                        bundle.putSerializable("oneList", (Serializable) MyApplication.organizeListoneList);
                        newSecondFragment.setArguments(bundle);
                        // 替换FrameLayout；
                        fragmentTransaction.replace(R.id.new_fl_contans, newSecondFragment, "Second");
                        fragmentTransaction.commit();
                    } else if ("2".equals(organizeListBean.getShowtype())) {
                        // 过滤已经选择了的用户
                        if (newCommunicationActivity.type.equals("添加审批人")) {
                            // 获得usid
                            if (!TextUtils.isEmpty(MyApplication.selectLeacveId)){
                                // A person already in selectLeacveId cannot be chosen again as
                                // approver. The handler toasts and returns before any navigation.
                                String[] uids = MyApplication.selectLeacveId.split(",");
                                for (int i = 0; i < uids.length; i++) {
                                    if (uids[i].equals(organizeListBean.getId())) {
                                        ShowToast.show(context,"您不能选您选过的人员");
                                        return;

                                    }
                                }
                            }
                        }

                        // Only one branch runs per tap. A type matching none of them makes a
                        // person tap do nothing beyond the checks above.
                        if ("showMessage".equals(newCommunicationActivity.type)) {
                            Intent intent = new Intent(context, PersonalActivity.class);
                            intent.putExtra("id", organizeListBean.getId());
                            intent.putExtra("headimage", organizeListBean.getHead_url());
                            context.startActivity(intent);

                        } else if (newCommunicationActivity.type.equals("selectTaskUser")) {
                            LogUtils.i("点击事件new-dsd---", newCommunicationActivity.type + "-----------");
                            // Task-user selection saves the name and id to preferences, returns
                            // them to the caller with result code 6, and closes the host.
                            Intent intent = new Intent();
                            intent.setClass(context, EventReportActivity.class);
                            intent.putExtra("taskUid", organizeListBean.getId());
                            intent.putExtra("taskName", organizeListBean.getName());
                            PreferenceUtils.setString(context, UserSP.selectTaskName, organizeListBean.getName());
                            PreferenceUtils.setString(context, UserSP.selectTaskId, organizeListBean.getId());

                            // 跳转参数存入
                            newCommunicationActivity.setResult(6, intent);
                            newCommunicationActivity.finish();
                        } else if (newCommunicationActivity.type.equals("检查工作")) {
                            LogUtils.i("点击事件new-dsd---", newCommunicationActivity.type + "-----------");
                            // Calendar.MONTH is zero based, so one is added to give months 1 to
                            // 12. The values are passed as strings without zero padding.
                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            Intent intent = new Intent(context, TrajectoryActivity.class)
                                    .putExtra("uid", organizeListBean.getId())
                                    .putExtra("type", "")
                                    .putExtra("nian", "" + year)
                                    .putExtra("yue", "" + month)
                                    .putExtra("day", "" + day)
                                    .putExtra("online", "1");
                            newCommunicationActivity.startActivity(intent);

                        } else if (newCommunicationActivity.type.equals("轨迹分析")) {
                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            // Builds today's full-day range as two strings. Month and day are not
                            // zero padded, so month 3 appears as "3", not "03", and the range runs
                            // from 00:00:00 to 23:59:59.
                            String time = year + "-" + month + "-" + day + " 00:00:00";
                            String endtime = year + "-" + month + "-" + day + " 23:59:59";
                            Intent intent = new Intent(context, TrajectoryLocationActivity.class)
                                    .putExtra("uid", organizeListBean.getId())
                                    .putExtra("type", "")
                                    .putExtra("time", time)
                                    .putExtra("endtime", endtime)
                                    .putExtra("day", "" + day);
                            newCommunicationActivity.startActivity(intent);
                        } else if (newCommunicationActivity.type.equals("添加审批人")) {
                            // Compares the row id with the logged-in user id from preferences, so
                            // users cannot add themselves as approver.
                            if (organizeListBean.getId().equals(PreferenceUtils.getString(context, UserSP.USERID, ""))) {
                                ShowToast.show(context, "您不能选择自己");
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, LeaveAddApprovalActivity.class);
                            intent.putExtra("selectUid", organizeListBean.getId());
                            intent.putExtra("selectName", organizeListBean.getName());
                            intent.putExtra("selectUrl", organizeListBean.getHead_url());
                            intent.putExtra("selectJob", organizeListBean.getJob());

                            // Returns the approver's id, name, avatar URL and job to the caller
                            // under result code 10, then closes the host.
                            newCommunicationActivity.setResult(10, intent);
                            newCommunicationActivity.finish();


                        } else if ("personal".equals(newCommunicationActivity.type)) {
                            // Opens StatisticsActivity for this person with type "1". The host
                            // stays open.
                            context.startActivity(
                                    new Intent(context, StatisticsActivity.class)
                                            .putExtra("id", organizeListBean.getId())
                                            .putExtra("name", organizeListBean.getName())
                                            .putExtra("type", "1"));
                        }

                    }
                }


            });
        }

            // The same view is returned with its listener and contents set for this position.
            return convertView;


        }

    /**
     * 标记已选中的用户，并用选择集合重建selectpopMap
     */
    private void getType(int position, ViewHolder viewHolder, TongxunluBean.OrganizeListBean organizeListBean, Map<String, TongxunluBean.OrganizeListBean> selectUserMap) {

        // Scans the map's keys for this row's id. On a match it shows the selected mark and sets
        // threeChecked to true for the position, so the next tap deselects. Without a match the
        // flag keeps the false value getView set.
        if (selectUserMap != null) {
            Iterator<String> keyItert = selectUserMap.keySet().iterator();
            while (keyItert.hasNext()) {
                String key = keyItert.next();
                if (organizeListBean.getId().equals(key)) {
                    viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                    viewHolder.ivselectOne.setImageResource(R.drawable.selected2x);
                    MyApplication.threeChecked.put(position,true);

                }
            }
        }

        // Refills selectpopMap with the map's values, in the order its key iterator yields them.
        // The strip adapter therefore always shows the whole current selection for this type, not
        // just rows bound on screen.
        if (selectUserMap != null) {
            selectpopMap.clear();
            Iterator<String> iterator = selectUserMap.keySet().iterator();
            while (iterator.hasNext()) {
                String sum = iterator.next();
                selectpopMap.add(selectUserMap.get(sum));
            }
        }


    }

    /**
     * Removing an id that is absent leaves the map unchanged, and the list is still rebuilt from
     * what remains.
     */
    private void removeBean(TongxunluBean.OrganizeListBean organizeListBean, Map<String, TongxunluBean.OrganizeListBean> selectUserMap) {
        selectUserMap.remove(organizeListBean.getId());
        LogUtils.i("以及选择删除的--ss-", selectUserMap.toString());
        if (selectUserMap != null) {
            selectpopMap.clear();
            Iterator<String> iterator = selectUserMap.keySet().iterator();
            while (iterator.hasNext()) {
                String sum = iterator.next();
                selectpopMap.add(selectUserMap.get(sum));
            }
        }
    }

    /**
     * The map is keyed by person id, so selecting the same person twice replaces the entry instead
     * of duplicating it. selectpopMap is then rebuilt from the map.
     */
    private void addBean(TongxunluBean.OrganizeListBean organizeListBean, Map<String, TongxunluBean.OrganizeListBean> selectUserMap) {
        selectUserMap.put(organizeListBean.getId(), organizeListBean);
        LogUtils.i("以及选择的--ss-", selectUserMap.toString());
        if (selectUserMap != null) {
            selectpopMap.clear();
            Iterator<String> iterator = selectUserMap.keySet().iterator();
            while (iterator.hasNext()) {
                String sum = iterator.next();
                selectpopMap.add(selectUserMap.get(sum));
            }
        }
    }

    /**
     * 判断下拉中是否有已经选中了的状态
     * @param organizeListBean
     * @param selecString     逗号分隔的已选用户id
     */
    private void panduanSelectedPer(TongxunluBean.OrganizeListBean organizeListBean, String selecString) {

        // Example: with "12,34" and a row id of "34", the split gives ["12","34"] and the second
        // element matches. Ids are matched exactly with no trimming, so " 34" would not match. An
        // empty or null string seeds nothing.
        if (!TextUtils.isEmpty(selecString)) {
            String[] uids = selecString.split(",");
            for (int i = 0; i < uids.length; i++) {
                String selectUid = uids[i];

                // preselectedIds.add returns true only the first time an id is seen by this
                // adapter. So each preselected person is written into the map once, and a later
                // deselection is not undone when the row is rebound.
                if (selectUid.equals(organizeListBean.getId()) && preselectedIds.add(organizeListBean.getId())) {
                    // Puts the bean into the map for the host's type, using the same pairing as
                    // the add and remove chains. A type missing from this chain seeds nothing.
                    if (newCommunicationActivity.type.equals("selectEventUser")) {
                        MyApplication.SelectMap.put(organizeListBean.getId(), organizeListBean);
                    } else if (newCommunicationActivity.type.equals("selectUser")) {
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

    /**
     * Holds the child views of new_one_iteam, bound once per inflated view and reused through the
     * view tag.
     */
    static class ViewHolder {
        @BindView(R.id.iv_new_one)
        ImageView ivNewOne;
        @BindView(R.id.tv_new_org_name)
        TextView tvNewOrgName;
        @BindView(R.id.tv_new_one_name)
        TextView tvNewOneName;
        @BindView(R.id.tv_new_one_job)
        TextView tvNewOneJob;
        @BindView(R.id.iv_select_one)
        ImageView ivselectOne;
        @BindView(R.id.rl_new_one)
        RelativeLayout rlNewOne;
        @BindView(R.id.rl_user)
        RelativeLayout rlUser;


        /**
         * ButterKnife fills the annotated fields from the given row view, so each id must exist in
         * the inflated layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
