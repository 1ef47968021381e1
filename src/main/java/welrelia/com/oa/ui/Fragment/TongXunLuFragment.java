/*
 * Shows the company contact list as an alphabetically sectioned ListView, with a sticky letter
 * header, a touchable A–Z/# side bar and a box that searches by name or phone. Contacts come from
 * the list cached in MyApplication or, when that is empty, from a Retrofit request whose result is
 * then cached; either way siteNames is filled and getScoringName starts MyThread. That thread
 * inserts every contact into a SiteBSTree keyed by the first pinyin of the name and reads them
 * back in order. The sorted list is posted to the Handler, which builds the MySectionIndexer and
 * calls setValue to attach the adapter and the scroll, touch, click and text listeners.
 * setControl, run from initData, must come first because it looks up every view those steps use.
 */
package welrelia.com.oa.ui.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.UserInfoActivity;
import welrelia.com.oa.ui.Fragment.activity.base.BaseFragment;
import welrelia.com.oa.ui.Fragment.activity.conversation.IMGroupListActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.ContactAdapter;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.MySectionIndexer;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.PinYinUtil;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.SiteBSTree;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.TongXunLuUserInfoBean;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.StatusBarUtil;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TongXunLuFragment extends BaseFragment {
    private EditText edittext;
    private MySectionIndexer indexer;
    private ListView lv;
    private ProgressDialog dialog;
    private int contactNumber;
    private ContactAdapter adapter;
    private RelativeLayout sectionToastLayout;
    private TextView sectionToastText;
    private LinearLayout titleLayout;
    private LinearLayout alphabetLayout;
    private TextView title;
    /**
     * Holds the 27 side-bar TextViews in the same order as alphabet, so index i here always
     * matches character i there; setControl creates and fills it.
     */
    private List<TextView> alphabetList;
    private View mView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Organization)
    TextView tvOrganization;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private static String TAG = "TongXunLuFragment";
    private RetrofitService restService;
    private Subscription mSubscription;
    /**
     * Message code that MyThread sends and the Handler checks before treating msg.obj as the
     * sorted contact list.
     */
    private final int SUCCESS_BST = 10001;
    // 联系人的所有信息
    private List<TongXunLuUserInfoBean.DataBean> mUserInfoList = new ArrayList<>();
    // 储存名字
    private List<TongXunLuUserInfoBean.DataBean> siteNames = new ArrayList<>();
    // 储存所有的人物信息
    private List<TongXunLuUserInfoBean.DataBean> allPlayerInfos = new ArrayList<>();
    // 用来储存所有的 字母
    private String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    /**
     * Starts at -1 so the first onScroll call always differs from it and resets the floating
     * header.
     */
    private int lastFirstVisibleItem = -1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is kept in mView because setControl and setAlphabetData look up
        // the remaining views from it.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * 列出每个字母以及listView滚动到顶部的效果
     */
    private void setupContactsListView() {
        lv.setAdapter(adapter);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Each call finds the section of the top row, highlights that letter and shows it in
            // the floating header; when the next section starts on the row just below the top one,
            // the header is pushed up so the next section's header appears to slide it away.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 当前第一个可见字母标题的位置
                int section = indexer.getSectionForPosition(firstVisibleItem);

                // 返回字母在listView中第一次找到的位置
                int nextSecPosition = indexer.getPositionForSection(section + 1);
                // 根据分类改变右侧字母的选中状态
                setSortAlphabet(section);
                // 实现效果标题跟着listView的滚动一起滚动
                if (firstVisibleItem != lastFirstVisibleItem) {
                    // The margin is reset only when the top row changes, so a partly pushed header
                    // is not snapped back on every scroll pixel.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    // section indexes alphabet directly, so the indexer's sections must follow the
                    // same 27-character order.
                    title.setText(String.valueOf(alphabet.charAt(section)));
                }
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        if (bottom < titleHeight) {
                            // Example: titleHeight 60 and top row bottom 45 give topMargin -15, so
                            // the header is shifted 15 px upward.
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Re-layout is requested only when the margin actually needs
                            // resetting.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    /**
     * 滚动右侧alphabet
     */
    private void setSortAlphabet(int section) {
        // Walks all 27 letters, so exactly the one at index section is shown white on the frame
        // drawable and every other letter is reset to dark text on white; a section outside 0..26
        // leaves none highlighted.
        for (int i = 0; i < alphabet.length(); i++) {
            TextView tv;
            if (section == i) {
                tv = alphabetList.get(section);
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundResource(R.drawable.text_bg_frame);
            } else {
                tv = alphabetList.get(i);
                tv.setTextColor(Color.parseColor("#303030"));
                tv.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            tv.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 生成右侧的 26个字母的点击触摸
     */
    private void setAlpabetListener() {
        // Maps the touch height to one of 27 equal bands of the bar. Example: bar height 540 and y
        // 110 give z ≈ 0.204, times 27 ≈ 5.5, cast to 5, which is 'F'.
        alphabetLayout.setOnTouchListener(new View.OnTouchListener() {

            // 点击事件
            public boolean onTouch(View v, MotionEvent event) {
                float alphabetHeight = alphabetLayout.getHeight();
                float y = event.getY();
                // y占整个高的比例
                float z = y / alphabetHeight;
                //获取相应的下标
                int sectionPosition = (int) (z / (1 / (float) alphabet.length()));
                // Moving the finger above or below the bar gives a negative y or a y past the
                // height, so the index is clamped to 0..26 before charAt and list access.
                if (sectionPosition < 0) {
                    sectionPosition = 0;
                } else if (sectionPosition > alphabet.length() - 1) {
                    sectionPosition = alphabet.length() - 1;
                }
                String sectionLetter = String.valueOf(alphabet.charAt(sectionPosition));
                int position = indexer.getPositionForSection(sectionPosition);
                int action = event.getAction();
                switch (action) {
                    // Dragging re-highlights the current letter, updates the overlay text and
                    // jumps the list to that section.
                    case MotionEvent.ACTION_MOVE:
                        setSortAlphabet(sectionPosition);
                        sectionToastText.setText(sectionLetter);
                        lv.setSelection(position);
                        break;
                    // A press highlights the touched letter, shows the letter overlay and jumps
                    // the list.
                    case MotionEvent.ACTION_DOWN:
                        alphabetList.get(sectionPosition).setTextColor(Color.parseColor("#ffffff"));
                        alphabetList.get(sectionPosition).setBackgroundResource(R.drawable.text_bg_frame);
                        sectionToastLayout.setVisibility(View.VISIBLE);
                        sectionToastText.setText(sectionLetter);
                        lv.setSelection(position);
                        break;
                    // Any other action, such as lifting the finger, redraws the highlights and
                    // hides the overlay.
                    default:
                        setSortAlphabet(sectionPosition);
                        sectionToastLayout.setVisibility(View.GONE);
                }
                // Returning true consumes ACTION_DOWN, which the platform requires before it sends
                // the following MOVE and UP events to this listener.
                return true;
            }
        });
    }

    /**
     * 生成右侧的A~Z... 26个字母
     */
    private void setAlphabetData() {
        // The add order must match alphabet exactly, with '#' last, because both are read by the
        // same index.
        TextView A = (TextView) mView.findViewById(R.id.contact_A);
        alphabetList.add(A);
        TextView B = (TextView) mView.findViewById(R.id.contact_B);
        alphabetList.add(B);
        TextView C = (TextView) mView.findViewById(R.id.contact_C);
        alphabetList.add(C);
        TextView D = (TextView) mView.findViewById(R.id.contact_D);
        alphabetList.add(D);
        TextView E = (TextView) mView.findViewById(R.id.contact_E);
        alphabetList.add(E);
        TextView F = (TextView) mView.findViewById(R.id.contact_F);
        alphabetList.add(F);
        TextView G = (TextView) mView.findViewById(R.id.contact_G);
        alphabetList.add(G);
        TextView H = (TextView) mView.findViewById(R.id.contact_H);
        alphabetList.add(H);
        TextView I = (TextView) mView.findViewById(R.id.contact_I);
        alphabetList.add(I);
        TextView J = (TextView) mView.findViewById(R.id.contact_J);
        alphabetList.add(J);
        TextView K = (TextView) mView.findViewById(R.id.contact_K);
        alphabetList.add(K);
        TextView L = (TextView) mView.findViewById(R.id.contact_L);
        alphabetList.add(L);
        TextView M = (TextView) mView.findViewById(R.id.contact_M);
        alphabetList.add(M);
        TextView N = (TextView) mView.findViewById(R.id.contact_N);
        alphabetList.add(N);
        TextView O = (TextView) mView.findViewById(R.id.contact_O);
        alphabetList.add(O);
        TextView P = (TextView) mView.findViewById(R.id.contact_P);
        alphabetList.add(P);
        TextView Q = (TextView) mView.findViewById(R.id.contact_Q);
        alphabetList.add(Q);
        // Named R1 because R already names the resource class used throughout this file.
        TextView R1 = (TextView) mView.findViewById(R.id.contact_R);
        alphabetList.add(R1);
        TextView S = (TextView) mView.findViewById(R.id.contact_S);
        alphabetList.add(S);
        TextView T = (TextView) mView.findViewById(R.id.contact_T);
        alphabetList.add(T);
        TextView U = (TextView) mView.findViewById(R.id.contact_U);
        alphabetList.add(U);
        TextView V = (TextView) mView.findViewById(R.id.contact_V);
        alphabetList.add(V);
        TextView W = (TextView) mView.findViewById(R.id.contact_W);
        alphabetList.add(W);
        TextView X = (TextView) mView.findViewById(R.id.contact_X);
        alphabetList.add(X);
        TextView Y = (TextView) mView.findViewById(R.id.contact_Y);
        alphabetList.add(Y);
        TextView Z = (TextView) mView.findViewById(R.id.contact_Z);
        alphabetList.add(Z);
        TextView Sharp = (TextView) mView.findViewById(R.id.contact_sharp);
        alphabetList.add(Sharp);
    }

    /**
     * 在里面初始化加载的方法
     */
    private void setControl() {
        // A fresh list is created before filling so the 27 entries line up with alphabet from
        // index 0.
        alphabetList = new ArrayList<TextView>();
        setAlphabetData();
        titleLayout = (LinearLayout) mView.findViewById(R.id.title_layout1);
        title = (TextView) mView.findViewById(R.id.title);
        sectionToastLayout = (RelativeLayout) mView.findViewById(R.id.section_toast_layout);
        sectionToastText = (TextView) mView.findViewById(R.id.section_toast_text);
        alphabetLayout = (LinearLayout) mView.findViewById(R.id.alphabet_layout);
        lv = (ListView) mView.findViewById(R.id.lv_select_contact);
        edittext = (EditText) mView.findViewById(R.id.edittext);
        // A non-empty cached list skips the network request and goes straight to sorting.
        List<TongXunLuUserInfoBean.DataBean>list=MyApplication.getUserList();
        if(list.size()>0){
            siteNames.clear();
            siteNames.addAll(list);
            getScoringName();
        }else{
            LoadUserList();
        }

    }

    /**
     * Receives the sorted list from the worker thread, so building the indexer and touching views
     * happens on the Handler's looper rather than on MyThread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUCCESS_BST) {
                // 获取联系人总数
                contactNumber = mUserInfoList.size();
                // The indexer is built over the full sorted list and must exist before setValue,
                // which hands it to the adapter and to the scroll and touch listeners.
                indexer = new MySectionIndexer(mUserInfoList, alphabet);
                // 设置适配器到ListView
                setValue((List<TongXunLuUserInfoBean.DataBean>) msg.obj);
            }
        }
    };

    /**
     * Creates a new adapter for the list; the section-dependent scroll and side-bar listeners are
     * attached only when the list is non-empty, while item clicks and search are always wired.
     */
    private void setValue(List<TongXunLuUserInfoBean.DataBean> list) {
        adapter = new ContactAdapter(getActivity(), list, R.layout.contact_item);
        adapter.setIndexer(indexer);
        if (list.size() > 0) {
            setupContactsListView();
            setAlpabetListener();
        }
        // allPlayerInfos tracks whichever list the adapter currently shows.
        allPlayerInfos = (ArrayList<TongXunLuUserInfoBean.DataBean>) list;
        lv.setOnItemClickListener(new MyOnItemClickListener());
        edittext.addTextChangedListener(new MyTextWatcher());
    }

    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Empty text restores the full sorted list and the floating header; any other text shows
         * the trimmed matches and hides the header, since section positions no longer fit a
         * filtered list.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            /*
             * 如果输入框中什么都没有，默认加载有listView,字母排序表和相应的View 如果是有内容的
             * ，则默认刷新listView,去除字母排序表和相应的View
             */
            if (str.equals("")) {
                allPlayerInfos = (ArrayList<TongXunLuUserInfoBean.DataBean>) mUserInfoList;
                adapter.dataChanged(allPlayerInfos);
                // The indexer is set again because its positions are valid only for the full list.
                adapter.setIndexer(indexer);
                titleLayout.setVisibility(View.VISIBLE);
            } else {
                allPlayerInfos = searchItem(str.trim());
                adapter.dataChanged(allPlayerInfos);
                titleLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Reused by every search: searchItem clears and refills this same instance and returns it.
     */
    ArrayList<TongXunLuUserInfoBean.DataBean> mSearchList = new ArrayList<TongXunLuUserInfoBean.DataBean>();
    /**
     * 检索符合条件的姓名
     */
    private ArrayList<TongXunLuUserInfoBean.DataBean> searchItem(String name) {
        mSearchList.clear();
        for (int i = 0; i < mUserInfoList.size(); i++) {
            String FullName = mUserInfoList.get(i).getName();
            String Phone = mUserInfoList.get(i).getPhone();
            if (FullName.contains(name) || Phone.contains(name)) {
                mSearchList.add(mUserInfoList.get(i));
            }
        }
        return mSearchList;
    }

    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * ListView 点击操作，打开联系人详情
         */
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The contact is serialized with the shared Gson and passed as an extra so
            // UserInfoActivity can rebuild it from JSON.
            TongXunLuUserInfoBean.DataBean UserInfo = (TongXunLuUserInfoBean.DataBean) parent.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(),UserInfoActivity.class);
            intent.putExtra(TransfParams.GSON, MyApplication.getGson().toJson(UserInfo));
            startActivity(intent);
        }
    }

    /**
     * 拿到所有联系人的信息
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            SiteBSTree<String> tree = new SiteBSTree<>();

            for (int i = 0; i < siteNames.size(); i++) {
                // 将名字转换成拼音的方法
                tree.insert(PinYinUtil.getFirstPinYin(siteNames.get(i).getName()),
                        MyApplication.getGson().toJson(siteNames.get(i)));
            }
            // 将排序好的数据，赋值
            mUserInfoList = tree.inOrder();
            // The Handler is notified only when the tree produced a list.
            if (mUserInfoList != null) {
                Message msg = new Message();
                msg.obj = mUserInfoList;
                msg.what = SUCCESS_BST;
                handler.sendMessage(msg);
            }
        }

    }

    /**
     *   加载名字的方法
     */
    private void LoadUserList() {
        // The request runs on the io scheduler and its callbacks on the main thread; the
        // Subscription is kept so onDestroyView can cancel it.
        restService = new RetrofitService(Constant.getServerUrl());
        mSubscription = restService.getService().getUserList(MyApplication.getCompanyId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the error is logged and shown, and the list stays empty.
                LogUtils.e(TAG, e.getMessage());
                Toast.makeText(getActivity(),"网络错误",Toast.LENGTH_LONG).show();

            }

            @Override
            public void onNext(String response) {
                TongXunLuUserInfoBean bean;
                // A response that Gson cannot parse is reported and dropped, so nothing is cached.
                try {                    bean = MyApplication.getGson().fromJson(response, TongXunLuUserInfoBean.class);
                } catch (Exception e) {
                    ToastUtils.showLong(getActivity(),"数据错误");
                    return;
                }
                // A count of zero stops here without caching, so the next setControl will request
                // again.
                if (bean.getCount() == 0) {
                    ToastUtils.showLong(getActivity(),"没有记录");
                    return;
                }
                // Caching the data lets later calls to setControl skip the network.
                MyApplication.setUserList(bean.getData());
                siteNames.clear();
                siteNames.addAll(bean.getData());
                getScoringName();
            }
        });

    }

    /**
     * 拿到所有的名字
     */

    public void getScoringName() {
        // Each call starts a new thread; sorting is kept off the main thread.
        Thread mThread = new Thread(new MyThread());
        mThread.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tongxunlu;
    }

    @Override
    public void initData() {
        super.initData();
        // initData calls setControl, so every view lookup and the data load begin here after
        // ButterKnife binding.
        StatusBarUtil.setTransparentForWindow(mActivity, mToolbar);
        /**
         * 放在要加载数据的方法的里面初始化
         */
        setControl();
        mainTitle.setText("通讯录");
        tvBack.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the box on each resume drops any earlier search; once MyTextWatcher is attached
        // this goes through its empty-text branch.
        edittext.setText("");
    }
    @Override
    public void onDestroyView() {
        // Cancelling the request keeps its callbacks from touching the fragment after its view is
        // gone.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
        // Unbinding nulls the ButterKnife fields and removes their click listeners.
        unbinder.unbind();
    }
    @Override
    public void showError(String msg) {

    }



    /**
     * The organization item opens OrganizeActivity with selection and checkboxes off, showing
     * sub-companies only when isAllowMailList() returns 1; the IM group item opens the group list.
     */
    @OnClick({R.id.tv_Organization, R.id.tv_IMGroup})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_Organization:
                intent = new Intent(getActivity(), OrganizeActivity.class);
                intent.putExtra(TransfParams.SHOWSELECT, false);
                intent.putExtra(TransfParams.SHOWCHECKBOX, false);
                intent.putExtra(TransfParams.SHOWSUBCOMPANY, MyApplication.isAllowMailList() == 1 ? true : false);
                startActivity(intent);
                break;
            case R.id.tv_IMGroup:
                intent = new Intent(getActivity(), IMGroupListActivity.class);
                startActivity(intent);
                break;
        }
    }


}
