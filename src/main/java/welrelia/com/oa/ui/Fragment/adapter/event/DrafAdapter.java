/*
 * Lists the saved drafts held in the shared MyApplication.draftBeanList, one row per draft, and
 * handles the actions on each row. getView fills a recycled row with the author, the avatar, an
 * age label measured against the time passed to the constructor, a voice bar sized by clip length,
 * the description, the address, and a three-column picture grid driven by the inner RvAdapter. The
 * row buttons hand a draft back to DraftActivity for editing, remove it from the shared list, open
 * NavigationActivity for its location, or call RecordUtil with its voice URL while an animation
 * shows. The edit action casts the context to DraftActivity, so the adapter must be built with
 * that activity.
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

import welrelia.com.oa.Constant.BaiDuMap;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.ImageBean;
import welrelia.com.oa.bean.draft.DraftBean;
import welrelia.com.oa.ui.Fragment.activity.NavigationActivity;
import welrelia.com.oa.ui.Fragment.activity.event.DraftActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.RecordUtil;

public class DrafAdapter extends BaseAdapter {
    private Context context;
    /**
     * Draft of the row bound most recently. getView overwrites it for every row, so it does not
     * tell which row a later click belongs to.
     */
    private DraftBean draftBean;
    /**
     * Empty-state view, made visible when a delete leaves no drafts.
     */
    private TextView tvShow;
    /**
     * Reference time in milliseconds that every row's age is measured against. Nothing here
     * updates it, so the labels keep the ages as of that moment.
     */
    private long time;

    public DrafAdapter(Context context, long time, TextView tvShow) {
        this.context = context;
        this.time = time;
        this.tvShow = tvShow;
    }

    @Override
    public int getCount() {
        return MyApplication.draftBeanList == null ? 0 : MyApplication.draftBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return MyApplication.draftBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new view gets a holder kept in its tag, and a recycled view hands that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.draft_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        draftBean = MyApplication.draftBeanList.get(position);
        // the listeners below must use this row's draft, not the last one bound
        final DraftBean itemBean = draftBean;
        viewHolder.draftTvUserName.setText(draftBean.userName);
        if (TextUtils.isEmpty(draftBean.userHeardUrl)) {
            //没有头像加载默认图片
            viewHolder.ivUserIcon.setBackgroundResource(R.drawable.touxiang_nan);
        } else {
            Glide.with(context).load(draftBean.userHeardUrl).into(viewHolder.ivUserIcon);
        }

        LogUtils.d("tupiande jiehe =", draftBean.picktrueLIst == null ? 0 : draftBean.picktrueLIst.size());

        // Integer division buckets the age in whole units: under 1000 ms gives the just-now label,
        // then seconds under 60, minutes under 60, hours under 24, and otherwise days. For
        // example, time 100000 and draftTime 10000 give 90000 ms, which is 90 s, not under 60, so
        // the label shows 1 minute.
        long msg = time - draftBean.draftTime;
        if (msg < 1 * 1000) {
            viewHolder.draftTvDraftTime.setText("刚刚");
        } else if (msg / 1000 < 60) {
            viewHolder.draftTvDraftTime.setText(msg / 1000 + "秒前");
        } else if ((msg / 1000) / 60 < 60) {
            viewHolder.draftTvDraftTime.setText((msg / 1000) / 60 + "分钟前");
        } else if (((msg / 1000) / 60) / 60 < 24) {
            viewHolder.draftTvDraftTime.setText(((msg / 1000) / 60) / 60 + "小时前");
        } else {
            viewHolder.draftTvDraftTime.setText((((msg / 1000) / 60) / 60) / 24 + "天前");
        }


        // The voice bar widens with the clip length in seconds, the same value that later sets the
        // playback delay. upTime is checked first, and canceltTime only when upTime is 0.
        if (draftBean.upTime != 0) {
            if (draftBean.upTime <= 1) {
                ViewGroup.LayoutParams layoutParams = viewHolder.draftRlVieoc.getLayoutParams();
                layoutParams.width = 160;
                viewHolder.draftRlVieoc.setLayoutParams(layoutParams);
            } else if (draftBean.upTime > 1) {

                // Width is 160 plus 9 per second above 2, capped at 500. For example, upTime 12
                // gives s = 10 and width 250. From upTime 40 on, 160 + 9*38 = 502 hits the cap.
                // Values of 1 or less, including negatives, take the base 160.
                int s = draftBean.upTime - 2;
                ViewGroup.LayoutParams pp = viewHolder.draftRlVieoc.getLayoutParams();
                if ((160 + s * 9) < 500) {
                    pp.width = (160 + s * 9);
                    viewHolder.draftRlVieoc.setLayoutParams(pp);
                } else if ((160 + s * 9) >= 500) {
                    pp.width = 500;
                    viewHolder.draftRlVieoc.setLayoutParams(pp);
                }
            }
            // Label is the seconds followed by two apostrophes, for example 12''.
            viewHolder.tvStartRecording.setText(draftBean.upTime + "''");
        } else if (draftBean.canceltTime != 0) {

            if (draftBean.canceltTime <= 1) {
                ViewGroup.LayoutParams layoutParams = viewHolder.draftRlVieoc.getLayoutParams();
                layoutParams.width = 160;
                viewHolder.draftRlVieoc.setLayoutParams(layoutParams);
            } else if (draftBean.canceltTime > 1) {
                // Here the offset counts from 1 second rather than 2. canceltTime 12 gives s = 11
                // and width 259, and the 500 cap applies from 39 seconds.
                int s = draftBean.canceltTime - 1;
                ViewGroup.LayoutParams pp = viewHolder.draftRlVieoc.getLayoutParams();
                if ((160 + s * 9) < 500) {
                    pp.width = (160 + s * 9);
                    viewHolder.draftRlVieoc.setLayoutParams(pp);
                } else if ((160 + s * 9) >= 500) {
                    pp.width = 500;
                    viewHolder.draftRlVieoc.setLayoutParams(pp);
                }

                viewHolder.tvStartRecording.setText(draftBean.canceltTime + "''");
            }
        }

        viewHolder.draftTvAddress.setText(draftBean.draftAddress);


        // The description is hidden only when its text equals the empty string.
        if (!"".equals(draftBean.draftDesc)) {
            viewHolder.draftTvDraftDesc.setVisibility(View.VISIBLE);
            viewHolder.draftTvDraftDesc.setText(draftBean.draftDesc);

        } else {
            viewHolder.draftTvDraftDesc.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(draftBean.voieoUrl)) {
            viewHolder.draftRlVieoc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.draftRlVieoc.setVisibility(View.GONE);
        }

        // A null picture list hides the grid. A non-null empty list keeps the grid visible with no
        // cells.
        if (draftBean.picktrueLIst != null) {
            viewHolder.draftGv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.draftGv.setVisibility(View.GONE);
        }
        // A new layout manager and RvAdapter are attached on every bind, because a recycled row's
        // grid may still hold another draft's pictures.
        viewHolder.draftGv.setLayoutManager(new GridLayoutManager(context, 3));
        viewHolder.draftGv.setAdapter(new RvAdapter(draftBean.picktrueLIst));
        viewHolder.draftTvDraftEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the draft by the position captured at bind time and returns it,
                // together with that position, to DraftActivity as the RESULT_SELECTED result
                // before closing the activity.
                DraftBean intentListBean = MyApplication.draftBeanList.get(position);
                Intent intent = new Intent();
                intent.putExtra("draftBean", intentListBean);
                intent.putExtra("adapterPosition", position);
                ((DraftActivity) context).setResult(DraftActivity.RESULT_SELECTED, intent);
                ((DraftActivity) context).finish();
            }
        });
        viewHolder.draftTvDraftDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("点击的第几个", position);
                // Removing shifts every later draft down one index. notifyDataSetChanged rebinds
                // the rows so their listeners capture the new positions.
                MyApplication.draftBeanList.remove(position);//删除元素
                if (MyApplication.draftBeanList.size() == 0) {
                    tvShow.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        });

        viewHolder.draftTvDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads from itemBean, so the coordinates and address belong to this row. jingdu
                // is sent under the longitude key and weidu under the latitude key.
                context.startActivity(new Intent(context, NavigationActivity.class)
                        .putExtra(BaiDuMap.LONGITUDE, Double.valueOf(itemBean.jingdu))
                        .putExtra(BaiDuMap.LATITUDE, Double.valueOf(itemBean.weidu))
                        .putExtra(BaiDuMap.ADDRESS, itemBean.draftAddress)
                        .putExtra(TransfParams.TYPE, "2"));
            }
        });

        final ViewHolder holder1 = viewHolder;

        viewHolder.draftRlVieoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new RecordUtil, passes it this draft's voieoUrl, and swaps
                // the static voice icon for the animation_yunyin drawable, whose animation is then
                // started.
                RecordUtil recordUtil = new RecordUtil();
                holder1.ivVoice.setVisibility(View.GONE);
                holder1.ivVoiceAnimal.setVisibility(View.VISIBLE);
                recordUtil.startPlay(itemBean.voieoUrl, false);
                holder1.ivVoiceAnimal.setImageResource(R.drawable.animation_yunyin);
                final AnimationDrawable drawable = (AnimationDrawable) holder1.ivVoiceAnimal.getDrawable();
                drawable.start();
                // A Handler restores the static icon after the clip length in seconds, for example
                // upTime 5 posts the restore after 5000 ms. upTime takes precedence over
                // canceltTime, and when both are 0 no restore is posted.
                if (itemBean.upTime != 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder1.ivVoiceAnimal.setVisibility(View.GONE);
                            holder1.ivVoice.setVisibility(View.VISIBLE);
                        }
                    }, itemBean.upTime * 1000);
                } else if (itemBean.canceltTime != 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder1.ivVoiceAnimal.setVisibility(View.GONE);
                            holder1.ivVoice.setVisibility(View.VISIBLE);
                        }
                    }, itemBean.canceltTime * 1000);
                }
            }
        });


        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_start_recording)
        TextView tvStartRecording;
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
     * Grid adapter for one draft's pictures. A null list yields zero cells, so onBindViewHolder is
     * never called with a null list.
     */
    class RvAdapter extends RecyclerView.Adapter {
        private List<ImageBean> picktrueLIst;

        public RvAdapter(List<ImageBean> picktrueLIst) {
            this.picktrueLIst = picktrueLIst;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Each cell inflates gv_item, and RvViewHolder keeps that layout's iv_pictures view.
            View inflate = LayoutInflater.from(context).inflate(R.layout.gv_item, parent, false);
            RvViewHolder rViewholder = new RvViewHolder(inflate);
            return rViewholder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            RvViewHolder rvViewholder = (RvViewHolder) holder;
            // Loads this cell's picture, then collects every picture URL of the draft so the
            // viewer opens on the whole set.
            Glide.with(context).load(picktrueLIst.get(position).getImageShowPickerUrl()).into(rvViewholder.ivPictrue);
            final ArrayList<String> pictrues = new ArrayList<>();
            for (ImageBean imageBean : picktrueLIst) {

                pictrues.add(imageBean.getImageShowPickerUrl());
            }
            // The viewer receives the full URL list plus this cell's index as a string, for
            // example "2" for the third cell. The bean extras are null, and task and select are
            // empty.
            rvViewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SwipeActivity.class);
                    intent.putExtra("dataBean", (Serializable) null);
                    intent.putExtra("eventBean", (Serializable) null);
                    intent.putExtra("task", "");
                    intent.putExtra("select", "");
                    intent.putExtra("imagelist", pictrues);
                    intent.putExtra("position", position + "");
                    context.startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return picktrueLIst != null ? picktrueLIst.size() : 0;
        }
    }

    /**
     * Holds the single image view of a grid cell, looked up once when the cell is created.
     */
    class RvViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPictrue;

        public RvViewHolder(View itemView) {
            super(itemView);
            ivPictrue = (ImageView) itemView.findViewById(R.id.iv_pictures);
        }
    }
}
