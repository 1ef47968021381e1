/*
 * Feeds an AdapterView with cards for locally saved event drafts. Each card shows author, avatar,
 * age, description, address, an optional voice clip and a three-column photo grid. getView fills a
 * recycled ViewHolder from the DraftModelBean at that position. It attaches click handlers that
 * open the edit screen, delete the draft from LitePal storage, start navigation to the draft's
 * coordinates, or play the voice clip with a frame animation. The photo grid is served by the
 * inner RvAdapter, whose items open SwipeActivity on the tapped picture. Ages are measured against
 * the time given to the constructor, not the clock at draw time.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.bean.ImageBean;
import welrelia.com.oa.dao.DraftModelBean;
import welrelia.com.oa.ui.Fragment.activity.NavigationActivity;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.RecordUtil;

import org.litepal.crud.DataSupport;

public class NewDrafAdapter extends BaseAdapter {
    private Context context;
    /**
     * Drafts shown, in display order. It may be null, which makes the count zero. After a delete
     * it is replaced wholesale.
     */
    private List<DraftModelBean> mDestList;
    /**
     * Reference moment, in milliseconds, that every draft's age is measured from. It is never
     * reassigned here, so ages do not advance while this adapter lives.
     */
    private long time;
    private TextView tvShow;
    public NewDrafAdapter(Context context, long time, TextView tvShow, List<DraftModelBean> mDestList) {
        this.context = context;
        this.time = time;
        this.tvShow = tvShow;
        this.mDestList = mDestList;
    }

    @Override
    public int getCount() {
        return mDestList != null ? mDestList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Throws if the list is null or the index is out of range. getCount guards only the null
        // case.
        return mDestList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so a row's id changes when a draft above it is deleted.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        // Only a new row is inflated and bound. A recycled row reuses the holder kept in its tag,
        // so the code below must reset each field it controls on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.draft_item, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final DraftModelBean draftModelBean = mDestList.get(position);
        viewHolder.draftTvUserName.setText(draftModelBean.getUserName());
        //头像
        Glide.with(context).load(draftModelBean.getUserHeardUrl())
                .into(viewHolder.ivUserIcon);
        //图片地址处理
        String picktrueLIstPath = draftModelBean.getPicktrueLIstPath();
        // A fresh list per call is handed to a new RvAdapter below, so rows never share photo
        // data.
        List<ImageBean> picktrueurlList = new ArrayList<>();
        if (!TextUtils.isEmpty(picktrueLIstPath)) {
            // Paths are comma separated. String.split drops trailing empty pieces, so a value like
            // "," yields an empty array and the grid is hidden even though the string was not
            // empty.
            String[] picktrueLIst = picktrueLIstPath.split(",");
            picktrueurlList.clear();
            if (picktrueLIst.length != 0) {
                for (int i = 0; i < picktrueLIst.length; i++) {
                    String imgurl = picktrueLIst[i];
                    ImageBean imageBean = new ImageBean(imgurl);
                    picktrueurlList.add(imageBean);
                }
            }
            if (picktrueLIst.length != 0) {
                viewHolder.draftGv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.draftGv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.draftGv.setVisibility(View.GONE);
        }
        //本地草稿时间处理
        long draftTime = draftModelBean.getDraftTime();
        // Elapsed milliseconds are bucketed with integer division into the largest unit still
        // under its threshold. For example, 999 gives the just-now label. 90,000 gives 90 s, which
        // is not under 60, so it shows 1 minute. 3,599,999 still gives 59 minutes, and 86,400,000
        // gives 1 day. A negative difference falls into the first branch.
        long msg = time - draftTime;
        if (msg < 1000) {
            viewHolder.draftTvDraftTime.setText("刚刚");
        } else if (msg / 1000 < 60) {
            viewHolder.draftTvDraftTime.setText(msg / 1000 + "秒前");
        } else if (msg / 1000 / 60 < 60) {
            viewHolder.draftTvDraftTime.setText(msg / 1000 / 60 + "分钟前");
        } else if (msg / 1000 / 60 / 60 < 24) {
            viewHolder.draftTvDraftTime.setText(msg / 1000 / 60 / 60 + "小时前");
        } else {
            viewHolder.draftTvDraftTime.setText(msg / 1000 / 60 / 60 / 24 + "天前");
        }
        //语音时长
        if (!TextUtils.isEmpty(draftModelBean.getVoice_times())){
            viewHolder.tvStartRecding.setText(draftModelBean.getVoice_times());
        }
        viewHolder.draftTvAddress.setText(draftModelBean.getDraftAddress());
        //草稿描述处理
        if (!TextUtils.isEmpty(draftModelBean.getDraftDesc())) {
            viewHolder.draftTvDraftDesc.setVisibility(View.VISIBLE);
            viewHolder.draftTvDraftDesc.setText(draftModelBean.getDraftDesc());
        } else {
            viewHolder.draftTvDraftDesc.setVisibility(View.GONE);
        }
        //语音服务器地址
        if (!TextUtils.isEmpty(draftModelBean.getVoieoUrl())) {
            viewHolder.draftRlVieoc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.draftRlVieoc.setVisibility(View.GONE);
        }

        // A new layout manager and adapter are set on every bind. This replaces whatever the
        // recycled row's grid showed before.
        viewHolder.draftGv.setLayoutManager(new GridLayoutManager(context, 3));
        viewHolder.draftGv.setAdapter(new RvAdapter(picktrueurlList));

        //编辑事件
        viewHolder.draftTvDraftEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the draft up by the position captured at bind time. EventReportActivity
                // receives the draft's id under EventDraft, plus an empty task extra.
                DraftModelBean draft = mDestList.get(position);
                Intent intent = new Intent(context, EventReportActivity.class);
                intent.putExtra("task", "");
                intent.putExtra("EventDraft", draft.getId());
                context.startActivity(intent);
            }
        });
        //删除事件
        viewHolder.draftTvDraftDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("点击的第几个", position);
                // The position captured at bind time selects the draft. After that id is deleted
                // from the database, the list is replaced by every stored DraftModelBean. From
                // then on the adapter shows the database contents, not the list it was built with.
                DraftModelBean draftModelBean = mDestList.get(position);
                DataSupport.delete(DraftModelBean.class, draftModelBean.getId());
                mDestList = DataSupport.findAll(DraftModelBean.class);
                notifyDataSetChanged();
            }
        });
        //导航
        viewHolder.draftTvDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts only when longitude, latitude and address are all non-empty.
                // Double.valueOf throws NumberFormatException if either coordinate text is not a
                // number.
                if (!TextUtils.isEmpty(draftModelBean.getJingdu()) && !TextUtils.isEmpty(draftModelBean.getWeidu()) && !TextUtils.isEmpty(draftModelBean.getDraftAddress())){
                    //传递需要的参数跳转
                    context.startActivity(new Intent(context, NavigationActivity.class)
                            .putExtra("longitude", Double.valueOf(draftModelBean.getJingdu()))
                            .putExtra("latitude", Double.valueOf(draftModelBean.getWeidu()))
                            .putExtra("address", draftModelBean.getDraftAddress())
                            .putExtra("type", "2"));
                }
            }
        });
        // Final copy, so the click handler and the delayed Runnable can reach this row's views.
        final  ViewHolder holder = viewHolder;
        //语音播放
        viewHolder.draftRlVieoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates its own RecordUtil and starts playback of the voice URL. The
                // static icon is swapped for the animated one while it plays.
                RecordUtil recordUtil = new RecordUtil();
                holder.ivVoice.setVisibility(View.GONE);
                holder.ivVoiceAnimal.setVisibility(View.VISIBLE);
                recordUtil.startPlay(draftModelBean.getVoieoUrl(), false);
                holder.ivVoiceAnimal.setImageResource(R.drawable.animation_yunyin);//装帧动画文件
                // The cast requires the drawable set just above to be an AnimationDrawable.
                // Otherwise a ClassCastException is thrown.
                final AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivVoiceAnimal.getDrawable();
                animationDrawable.start();
                if (!TextUtils.isEmpty(draftModelBean.getVoice_times())){//等待录音大小秒数后，播放结束
                    // Restores the static icon after the recorded length. For example, a
                    // voice_times of "5" posts the reset 5,000 ms later on the thread handling the
                    // click. A non-integer value makes Integer.parseInt throw. When voice_times is
                    // empty, nothing here stops the animation.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.stop();
                            holder.ivVoiceAnimal.setVisibility(View.GONE);
                            holder.ivVoice.setVisibility(View.VISIBLE);
                        }
                    },Integer.parseInt(draftModelBean.getVoice_times())*1000);
                }
            }
        });

        return convertView;
    }

    /**
     * Views of one draft row. The fields are filled by ButterKnife.bind through
     * NewDrafAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.draft_tv_user_name)
        TextView draftTvUserName;
        @BindView(R.id.draft_tv_draft_time)
        TextView draftTvDraftTime;
        @BindView(R.id.draft_tv_draft_edit)
        TextView draftTvDraftEdit;
        @BindView(R.id.draft_tv_draft_del)
        TextView draftTvDraftDel;
        @BindView(R.id.draft_tv_draft_desc)
        TextView draftTvDraftDesc;
        @BindView(R.id.iv_voice_animal)
        ImageView ivVoiceAnimal;
        @BindView(R.id.iv_voice)
        ImageView ivVoice;
        @BindView(R.id.tv_start_recording)
        TextView tvStartRecding;
        @BindView(R.id.draft_rl_vieoc)
        RelativeLayout draftRlVieoc;
        @BindView(R.id.draft_gv)
        RecyclerView draftGv;
        @BindView(R.id.draft_iv_dingwei)
        ImageView draftIvDingwei;
        @BindView(R.id.draft_tv_address)
        TextView draftTvAddress;
        @BindView(R.id.draft_iv_daohang)
        ImageView draftIvDaohang;
        @BindView(R.id.iv_user_icon)
        ImageView ivUserIcon;
        @BindView(R.id.draft_tv_daohang)
        TextView draftTvDaohang;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Feeds one row's photo grid from the ImageBean list built in getView. As an inner class, it
     * uses the outer adapter's context.
     */
    class RvAdapter extends RecyclerView.Adapter {
        private List<ImageBean> picktrueLIst;

        public RvAdapter(List<ImageBean> picktrueLIst) {
            this.picktrueLIst = picktrueLIst;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.gv_item, parent, false);
            RvViewHolder rViewholder = new RvViewHolder(inflate);
            return rViewholder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final RvViewHolder rvViewholder = (RvViewHolder) holder;
            Glide.with(context).load(picktrueLIst.get(position).getImageShowPickerUrl())
                    .into(rvViewholder.ivPictrue);
            //图片点击事件

            final ArrayList<String> pictrues = new ArrayList<>();
            for (ImageBean imageBean : picktrueLIst) {
                pictrues.add(imageBean.getImageShowPickerUrl());
            }
            rvViewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SwipeActivity.class);
                    // Casting null to Serializable picks the Serializable overload of putExtra.
                    // These keys are therefore present, with null values.
                    intent.putExtra("dataBean", (Serializable) null);
                    intent.putExtra("eventBean", (Serializable) null);
                    intent.putExtra("task", "");
                    intent.putExtra("select", "");
                    intent.putExtra("imagelist", pictrues);
                    // The index travels as a string, e.g. "2" for the third picture.
                    intent.putExtra("position", "" + position);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {

            // Null-safe count, though getView always passes a list it has just created.
            return picktrueLIst != null ? picktrueLIst.size() : 0;
        }
    }

    class RvViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivPictrue;

        public RvViewHolder(View itemView) {
            super(itemView);
            // Looks up the picture view in the gv_item layout by id. A missing id leaves the field
            // null.
            ivPictrue = (ImageView) itemView.findViewById(R.id.iv_pictures);
        }
    }
}
