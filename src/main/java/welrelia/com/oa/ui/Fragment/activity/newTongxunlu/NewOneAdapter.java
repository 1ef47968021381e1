/*
 * Binds one level of an organization and contact list to rows: organization entries show a name
 * and a fixed icon, and people show an avatar, name and job. Behaviour switches on the hosting
 * NewCommunicationActivity's showSelect flag. Tapping an organization row in either mode swaps the
 * new_fl_contans container to a NewSecondFragment for that entry. In selection mode a person tap
 * toggles the person in one of MyApplication's shared maps, chosen by the activity's type string,
 * and refreshes a chip strip built from selectpopMap. Before rows are marked, ids chosen elsewhere
 * are seeded into that map once per adapter. Outside selection mode a person tap opens another
 * screen or returns the person to the caller, again by type.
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
 * The context passed in must be a NewCommunicationActivity. The constructor casts it, and every
 * bind and click reads its showSelect, type, maillistRes and RecyclerView.
 */
public class NewOneAdapter  extends BaseAdapter {
    /**
     * Rows of the current level. A null list makes getCount report zero, but getItem and getView
     * index the list directly.
     */
    private List<TongxunluBean.OrganizeListBean> organizeListBeenList;
    private Context context;
    private FragmentManager fragmentManager;
    private boolean isChecked=false;
    /**
     * Host activity, taken from the context by a cast. Its type string selects which shared map
     * and which click action apply to person rows.
     */
    private final NewCommunicationActivity newCommunicationActivity;
    /**
     * Flat list of the people in the current type's map. It is rebuilt from the map's values after
     * every add, remove or marked bind, and each new chip adapter is built over it, so its order
     * follows the map's key iteration.
     */
    List<TongxunluBean.OrganizeListBean> selectpopMap = new ArrayList();
    /**
     * Forwarded unchanged to NewSecondFragment as the "DbType" argument when an organization row
     * is opened.
     */
    private int DbType;
    /**
     * Ids this adapter has already seeded into a shared map through panduanSelectedPer. It stops a
     * preselected person whom the user later deselects from being put back when the row is bound
     * again.
     */
    private final Set<String> seededIds = new HashSet<String>();
    /**
     * Stores the collaborators and resets shared list state. It must run with the host activity as
     * context because of the cast below.
     */
    public NewOneAdapter(Context context, List<TongxunluBean.OrganizeListBean> organizeListBeenList, FragmentManager fragmentManager, int DbType) {
        this.context = context;
        this.organizeListBeenList = organizeListBeenList;
        this.fragmentManager = fragmentManager;
        this.DbType = DbType;
        // Empties MyApplication.organizeListoneList each time an adapter is created. That list is
        // what the click handlers later put into the fragment arguments as "oneList".
        MyApplication.organizeListoneList.clear();
        // Throws ClassCastException if the adapter is built with any other Context, such as an
        // application context.
        newCommunicationActivity = (NewCommunicationActivity) context;
    }

    @Override
    public int getCount() {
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
        // Ids are plain positions, so they do not stay attached to a person when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row keeps its ViewHolder in the view tag, so ButterKnife binding runs only
        // once for each inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.new_one_iteam, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Resets this position's checked flag on every bind. In selection mode getType sets it
        // back to true when the person is a key of the type's map, so the flag follows the shared
        // map rather than a recycled row. The click listener reads this flag to choose between
        // adding and removing.
        MyApplication.oneChecked.put(position, false);
        // The bean is captured as final because both anonymous click listeners below read it.
        final TongxunluBean.OrganizeListBean organizeListBean = organizeListBeenList.get(position);
        // Selection mode: person rows carry a tick icon and taps edit the shared selection. The
        // else branch at the bottom handles browse mode.
        if (newCommunicationActivity.showSelect) {
            // Showtype "1" marks an organization row. Only the name text and the organization icon
            // are shown, and the selection icon is hidden.
            if ("1".equals(organizeListBean.getShowtype())) {
                viewHolder.tvNewOrgName.setText(organizeListBean.getName());
                viewHolder.tvNewOrgName.setVisibility(View.VISIBLE);
                viewHolder.rlUser.setVisibility(View.GONE);
                viewHolder.ivNewOne.setImageResource(R.drawable.organization_icon);
                viewHolder.ivselectOne.setVisibility(View.GONE);

            } else if ("2".equals(organizeListBean.getShowtype())) {
                // An empty or null head_url shows the default avatar directly. Otherwise Glide
                // loads the URL circle-cropped, using the same drawable as placeholder and error
                // image.
                if (TextUtils.isEmpty(organizeListBean.getHead_url())) {
                    viewHolder.ivNewOne.setImageResource(R.drawable.avatar_event_list_icon_2x);
                } else {
                    Glide.with(context).load(organizeListBean.getHead_url())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.avatar_event_list_icon_2x)
                                    .centerCrop()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .circleCrop()
                                    .error(R.drawable.avatar_event_list_icon_2x)).into(viewHolder.ivNewOne);
                }
                viewHolder.tvNewOneName.setText(organizeListBean.getName());
                viewHolder.tvNewOneJob.setText(organizeListBean.getJob());
                viewHolder.rlUser.setVisibility(View.VISIBLE);
                viewHolder.tvNewOrgName.setVisibility(View.GONE);
                viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                // Every person row starts unticked. The seeding and getType calls below may switch
                // it to the selected icon.
                viewHolder.ivselectOne.setImageResource(R.drawable.choice2x);

                // Seeding must run before the getType chain, so that people chosen outside this
                // screen are already in the map when the row is marked. Each type reads its
                // comma-separated id string from its own source: preferences for some types and
                // MyApplication fields for others.
                if (newCommunicationActivity.type.equals("selectEventUser")) {
                    String selectEventID = PreferenceUtils.getString(context, UserSP.selectEventId);
                    panduanSelectedPer(organizeListBean, selectEventID);
                }
                if (newCommunicationActivity.type.equals("selectUser")) {
                    String selectInventoryUserID = PreferenceUtils.getString(context, UserSP.selectUserId);
                    panduanSelectedPer(organizeListBean, selectInventoryUserID);
                }
                if (newCommunicationActivity.type.equals("selectTaskUser")) {
                    panduanSelectedPer(organizeListBean, MyApplication.selecttaskUid);
                }
                if (newCommunicationActivity.type.equals("请假筛选")) {
                    String selectInventoryUserID = PreferenceUtils.getString(context, UserSP.selectId);
                    panduanSelectedPer(organizeListBean, selectInventoryUserID);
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
                    LogUtils.i("其他参与人员--ada",MyApplication.selectOtherPersonId+"====");
                    LogUtils.i("其他参与人员--ada",MyApplication.selectOtherPersonMap.size()+"====");
                panduanSelectedPer(organizeListBean, MyApplication.selectOtherPersonId);
                }

                if ("selectNoPerson".equals(newCommunicationActivity.type)) {
                    panduanSelectedPer(organizeListBean, MyApplication.selectNoPersonId);
                }

                if ("selectChargePerson".equals(newCommunicationActivity.type)) {
                    panduanSelectedPer(organizeListBean, MyApplication.selectChargePersonId);
                }

                // Exactly one map is picked by type. getType ticks the row if its id is a key,
                // sets oneChecked, and rebuilds selectpopMap from that map. A type with no branch
                // here leaves the row unticked and selectpopMap as it was.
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

                // Each person-row bind sets a new NewBtnSureRVAdaspter over selectpopMap on the
                // activity's RecyclerView. The strip therefore shows whatever the most recently
                // bound row's map held.
                RecyclerView rvListView =  newCommunicationActivity.getRvListView();
                NewBtnSureRVAdaspter newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(context, selectpopMap);
                rvListView.setAdapter(newBtnSureRVAdaspter);
                newBtnSureRVAdaspter.notifyDataSetChanged();
                // Scrolls the strip to its last chip, so the newest entry in the map's iteration
                // order is visible.
                rvListView.scrollToPosition(newBtnSureRVAdaspter.getItemCount() - 1);


                // In addUser mode, people already in the activity's maillistRes friend list are
                // drawn with the selected icon regardless of the map. The click handler refuses
                // them with a toast.
                if (newCommunicationActivity.type.equals("addUser")&&newCommunicationActivity.maillistRes!=null) {
                    for (int i = 0; i < newCommunicationActivity.maillistRes.size(); i++) {
                        AllFriendBean.MaillistBean maillistBean = newCommunicationActivity.maillistRes.get(i);
                        if (organizeListBean.getId().equals(maillistBean.getId())) {
                            viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                            viewHolder.ivselectOne.setImageResource(R.drawable.selected2x);
                        }

                    }
                }
            }
            // The holder is copied into a final local because viewHolder is reassigned above, and
            // the anonymous listener can only capture effectively final locals.
            final ViewHolder finalViewHolder1 = viewHolder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Organization tap drills down. A NewSecondFragment gets the entry's oid as
                    // "smid", the shared oneList and DbType, and replaces the content of
                    // new_fl_contans under tag "Second". No back stack entry is added here.
                    if ("1".equals(organizeListBean.getShowtype())) {
                        FragmentManager manager = fragmentManager;
                        FragmentTransaction transaction = manager.beginTransaction();
                        NewSecondFragment newSecondFragment = new NewSecondFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("smid", organizeListBean.getOid());
                        bundle.putSerializable("oneList", (Serializable) MyApplication.organizeListoneList);
                        bundle.putInt("DbType", DbType);
                        newSecondFragment.setArguments(bundle);
                        transaction.replace(R.id.new_fl_contans, newSecondFragment, "Second");
                        transaction.commit();
                    } else if ("2".equals(organizeListBean.getShowtype())) {

                        // Existing friends cannot be toggled in addUser mode. The toast and early
                        // return leave oneChecked, the map and the icon untouched.
                        if (newCommunicationActivity.type.equals("addUser")&&newCommunicationActivity.maillistRes!=null) {
                            for (int i = 0; i < newCommunicationActivity.maillistRes.size(); i++) {
                                AllFriendBean.MaillistBean maillistBean = newCommunicationActivity.maillistRes.get(i);
                                if (organizeListBean.getId().equals(maillistBean.getId())) {
                               ShowToast.show(context,"已经是您好友");
                                    return;

                                }

                            }
                        }
                        // The flag written during bind picks the direction. Example: a row bound
                        // while its id was a map key has oneChecked true, so this tap sets it
                        // false, shows choice2x and removes the person from the type's map.
                        if (MyApplication.oneChecked.get(position)) {
                            MyApplication.oneChecked.put(position, false);
                            finalViewHolder1.ivselectOne.setImageResource(R.drawable.choice2x);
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
                                // After removal the chip strip is rebuilt from scratch with a new
                                // adapter, the same way as during bind.
                                RecyclerView rvListView =  newCommunicationActivity.getRvListView();
                                NewBtnSureRVAdaspter newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(context, selectpopMap);
                                rvListView.setAdapter(newBtnSureRVAdaspter);
                                newBtnSureRVAdaspter.notifyDataSetChanged();
                                rvListView.scrollToPosition(newBtnSureRVAdaspter.getItemCount() - 1);
                            }

                        } else {
                            // Unticked row: the flag is set, the selected icon is shown, and the
                            // person is put into the type's map under their id. Adding the same id
                            // twice only replaces the entry.
                            MyApplication.oneChecked.put(position, true);
                            finalViewHolder1.ivselectOne.setImageResource(R.drawable.selected2x);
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
                                // The new chip adapter sees selectpopMap as rebuilt by addBean, so
                                // the new person appears and the strip scrolls to the end.
                                RecyclerView rvListView =  newCommunicationActivity.getRvListView();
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
            // Browse mode: person rows show no tick by default, and a tap acts on one person
            // instead of toggling a selection.
            if ("1".equals(organizeListBean.getShowtype())) {
                viewHolder.tvNewOrgName.setText(organizeListBean.getName());
                viewHolder.tvNewOrgName.setVisibility(View.VISIBLE);
                viewHolder.rlUser.setVisibility(View.GONE);
                viewHolder.ivNewOne.setImageResource(R.drawable.organization_icon);
                viewHolder.ivselectOne.setVisibility(View.GONE);

            } else if ("2".equals(organizeListBean.getShowtype())) {
                // Unlike selection mode there is no placeholder, crop or empty-url fallback; Glide
                // is given head_url as it is.
                Glide.with(context).load(organizeListBean.getHead_url()).into(viewHolder.ivNewOne);
                viewHolder.tvNewOneName.setText(organizeListBean.getName());
                viewHolder.tvNewOneJob.setText(organizeListBean.getJob());
                viewHolder.rlUser.setVisibility(View.VISIBLE);
                viewHolder.tvNewOrgName.setVisibility(View.GONE);
                viewHolder.ivselectOne.setVisibility(View.GONE);

                // When an approver is being picked, people whose ids appear in the comma-separated
                // selectLeacveId are shown with the selected icon. The click handler refuses them.
                if (newCommunicationActivity.type.equals("添加审批人")&& !TextUtils.isEmpty(MyApplication.selectLeacveId)) {
                    String[] split = MyApplication.selectLeacveId.split(",");
                    for (int i = 0; i < split.length; i++) {

                        if (split[i].equals(organizeListBean.getId())) {

                            viewHolder.ivselectOne.setVisibility(View.VISIBLE);
                            viewHolder.ivselectOne.setImageResource(R.drawable.selected2x);

                        }
                    }
                }
            }
            // Browse-mode listener. Organization taps navigate as in selection mode. Person taps
            // are first checked against selectLeacveId, then dispatched on the activity's type.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i("点击事件new----",position);
                    LogUtils.i("点击事件new-dsd---",newCommunicationActivity.type+"-----------");
                    if ("1".equals(organizeListBean.getShowtype())) {
                        FragmentManager manager = fragmentManager;
                        FragmentTransaction transaction = manager.beginTransaction();
                        NewSecondFragment newSecondFragment = new NewSecondFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("smid", organizeListBean.getOid());
                        bundle.putSerializable("oneList", (Serializable) MyApplication.organizeListoneList);
                        bundle.putInt("DbType", DbType);
                        newSecondFragment.setArguments(bundle);
                        transaction.replace(R.id.new_fl_contans, newSecondFragment, "Second");
                        transaction.commit();
                    } else if ("2".equals(organizeListBean.getShowtype())) {


                        // Example: with selectLeacveId "7,9", tapping person "9" splits into "7"
                        // and "9", matches the second piece, and shows the toast without returning
                        // any result.
                        if (newCommunicationActivity.type.equals("添加审批人")&& !TextUtils.isEmpty(MyApplication.selectLeacveId)) {
                            String[] split = MyApplication.selectLeacveId.split(",");
                            for (int i = 0; i < split.length; i++) {

                                if (split[i].equals(organizeListBean.getId())) {
                                    ShowToast.show(context, "您不能选您选过的人员");
                                    return;
                                }
                            }
                        }
                        // showMessage opens PersonalActivity for the person, passing their id and
                        // avatar URL.
                        if ("showMessage".equals(newCommunicationActivity.type)) {
                            Intent intent = new Intent(context, PersonalActivity.class);
                            intent.putExtra("id", organizeListBean.getId());
                            intent.putExtra("headimage", organizeListBean.getHead_url());
                            context.startActivity(intent);
                        } else if(newCommunicationActivity.type.equals("selectTaskUser")){
                            LogUtils.i("点击事件new-dsd---",newCommunicationActivity.type+"-----------");
                            // The intent serves only as result data. setResult hands it to
                            // whichever activity started NewCommunicationActivity, so the
                            // EventReportActivity class set on it launches nothing here. The
                            // chosen name and id are also saved to preferences before the result
                            // is sent.
                            Intent intent=new Intent();
                            intent.setClass(context, EventReportActivity.class);

                            intent.putExtra("taskUid",organizeListBean.getId());
                            intent.putExtra("taskName",organizeListBean.getName());
                            PreferenceUtils.setString(context,UserSP.selectTaskName,organizeListBean.getName());

                            PreferenceUtils.setString(context,UserSP.selectTaskId,organizeListBean.getId());
                            //selectType 6 代表选择，在指定任务人员时
                            newCommunicationActivity.setResult(6,intent);
                            // Finishing right after setResult delivers code 6 and the taskUid and
                            // taskName extras to the caller.
                            newCommunicationActivity.finish();
                        } else if(newCommunicationActivity.type.equals("检查工作")){
                            LogUtils.i("点击事件new-dsd---",newCommunicationActivity.type+"-----------");
                            // Calendar.MONTH is zero-based, so one is added; for example, month
                            // index 2 is sent as "3". Year, month and day go as unpadded strings,
                            // together with uid, an empty type and online "1".
                            Calendar calendar = Calendar.getInstance();
                            int nian = calendar.get(Calendar.YEAR);
                            int yue = calendar.get(Calendar.MONTH) + 1;
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            Intent intent=new Intent(context, TrajectoryActivity.class)
                                    .putExtra("uid",organizeListBean.getId())
                                    .putExtra("type","")
                                    .putExtra("nian",nian+"")
                                    .putExtra("yue",yue+"")
                                    .putExtra("day",day+"")
                                    .putExtra("online","1");
                            // Started from the host activity, which stays open underneath, unlike
                            // the result-returning branches.
                            newCommunicationActivity.startActivity(intent);
                        } else if(newCommunicationActivity.type.equals("轨迹分析")){
                            Calendar calendar = Calendar.getInstance();
                            int nian = calendar.get(Calendar.YEAR);
                            int yue = calendar.get(Calendar.MONTH) + 1;
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            // Builds a whole-day range for today with no zero padding. For
                            // example, month index 2 and day 5 give "-3-5 00:00:00" and "-3-5
                            // 23:59:59" after the year.
                            String time = nian + "-" + yue + "-" + day+" 00:00:00";
                            String endtime = nian + "-" + yue + "-" + day+" 23:59:59";
                            Intent intent=new Intent(context, TrajectoryLocationActivity.class)
                                    .putExtra("uid",organizeListBean.getId())
                                    .putExtra("type","")
                                    .putExtra("time",time)

                                    .putExtra("endtime",endtime)
                                    .putExtra("day",day+"");

                            newCommunicationActivity.startActivity(intent);
                        } else if(newCommunicationActivity.type.equals("添加审批人")){

                            // Compares against the current user id converted to a string, so the
                            // user cannot name themself as approver. This runs only after the
                            // already-chosen check above has passed.
                            if (organizeListBean.getId().equals(MyApplication.getCurrentUserId()+"")) {
                                ShowToast.show(context,"您不能选择自己");
                                return;
                            }
                            Intent intent=new Intent();
                            intent.setClass(context, LeaveAddApprovalActivity.class);
                            intent.putExtra("selectUid",organizeListBean.getId());
                            intent.putExtra("selectName",organizeListBean.getName());
                            intent.putExtra("selectUrl",organizeListBean.getHead_url());
                            intent.putExtra("selectJob",organizeListBean.getJob());
                            // Result code 10 carries the person's uid, name, head URL and job back
                            // to the caller, and this screen then closes.
                            newCommunicationActivity.setResult(10,intent);
                            newCommunicationActivity.finish();
                        }
                        else if ("personal".equals(newCommunicationActivity.type) ) {
                            // personal opens StatisticsActivity with the id, name and a fixed type
                            // "1". A type matched by none of these branches makes a person tap do
                            // nothing.
                            context.startActivity(new Intent(context, StatisticsActivity.class)
                                    .putExtra("id", organizeListBean.getId())
                                    .putExtra("name", organizeListBean.getName())
                                    .putExtra("type", "1"));
                        }

                    }
                }
            });
        }


        return convertView;
    }

    //添加bean到集合中
    private void addBean(TongxunluBean.OrganizeListBean organizeListBean, Map<String, TongxunluBean.OrganizeListBean> selectMap) {
        // Puts the person under their id, replacing any earlier entry, then rebuilds selectpopMap
        // from every value in the map. Callers create the new chip adapter only after this, so the
        // strip includes the addition.
        selectMap.put(organizeListBean.getId(), organizeListBean);
        if (selectMap != null) {
            selectpopMap.clear();
            Iterator<String> iterator = selectMap.keySet().iterator();
            while (iterator.hasNext()) {
                String uId = iterator.next();
                selectpopMap.add(selectMap.get(uId));
            }
        }
    }

    //从集合中移除bean
    private void removeBean(TongxunluBean.OrganizeListBean organizeListBean, Map<String, TongxunluBean.OrganizeListBean> selectMap) {
        // Removing an id that is absent leaves the map unchanged. selectpopMap is still rebuilt
        // from the remaining values; for example, an emptied map leaves it empty.
        selectMap.remove(organizeListBean.getId());
        if (selectMap != null) {
            selectpopMap.clear();
            Iterator<String> iterator = selectMap.keySet().iterator();
            while (iterator.hasNext()) {
                String uId = iterator.next();
                selectpopMap.add(selectMap.get(uId));
            }
        }
    }

    /**
     * Holds the row's views, looked up once by ButterKnife when the row is inflated and reused
     * afterwards through the view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.iv_select_one)
        ImageView ivselectOne;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 标记已选中的人员，并用集合内容刷新已选列表
     */
    private void getType(int position, ViewHolder viewHolder, TongxunluBean.OrganizeListBean organizeListBean, Map<String, TongxunluBean.OrganizeListBean> selectMap) {
        // Ticks the row and sets oneChecked for this position when the person's id is among the
        // map's keys. It scans all keys, which gives the same outcome as a containsKey lookup.
        if (selectMap != null) {
            Iterator<String> iterator = selectMap.keySet().iterator();
            while (iterator.hasNext()) {
                String uId = iterator.next();
                if (organizeListBean.getId().equals(uId)) {
                    viewHolder.ivselectOne.setImageResource(R.drawable.selected2x);
                    MyApplication.oneChecked.put(position, true);
                }
            }
        }

        // The map's values replace selectpopMap's contents, so after each bind the chip list
        // mirrors the whole shared map, including people from other organization levels.
        if (selectMap != null) {
            selectpopMap.clear();
            Iterator<String> iterator = selectMap.keySet().iterator();
            while (iterator.hasNext()) {
                String uId = iterator.next();
                selectpopMap.add(selectMap.get(uId));
            }
        }
    }

    /**
     * 若该人员在逗号分隔的已选id中且尚未存入过，按当前类型存入对应集合
     */
    private void panduanSelectedPer(TongxunluBean.OrganizeListBean organizeListBean, String selecString) {
        // An empty or null id string seeds nothing. Otherwise it is split on commas, e.g. "12,34"
        // into "12" and "34", and each piece is compared with the row's id.
        if (!TextUtils.isEmpty(selecString)) {
            String[] split = selecString.split(",");
            for (int i = 0; i < split.length; i++) {
                String selectUid = split[i];
                // seededIds.add returns false for an id already recorded, so each id is put into a
                // map at most once per adapter. Example: "34" is seeded on first bind. If the user
                // then untaps it, removeBean drops it, and later binds find "34" already in
                // seededIds and leave it out.
                if (selectUid.equals(organizeListBean.getId()) && seededIds.add(organizeListBean.getId())) {
                    // The target map is picked by the same type strings as in getView. A type
                    // without a branch here still records the id in seededIds but puts it into no
                    // map.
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

                        LogUtils.i("其他参与人员00",MyApplication.selectOtherPersonId+"====");
                        LogUtils.i("其他参与人员==00",MyApplication.selectOtherPersonMap.size()+"====");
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
