/*
 * Renders user reviews, each with name, time, address, text, service type, avatar, star image,
 * platform reply, tags and a picture grid. A review may also have a follow-up with its own day
 * note, text, reply and pictures. Each bind builds fresh CommentPicAdapter or CommentPicAdapterZ
 * instances for the two grids. Taps in either grid open ImagePreviewActivity with the full picture
 * list and the tapped index. Blank values are either replaced with empty text or hide their view.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.R;
import com.garderio.repairclient.activity.ImagePreviewActivity;
import com.garderio.repairclient.base.BaseLoadRecyclerAdapter;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.CommentListBean;
import com.garderio.repairclient.utils.StringUtils;
import com.garderio.repairclient.view.LabelsView;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseLoadRecyclerAdapter<CommentListBean> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_user_order_comment, parent, false);
        return new CommentHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommentListBean commentListBean, int position) {
        CommentHolder commentHolder = (CommentHolder) holder;

        // A missing phone becomes empty text so the fallback name never contains null; the
        // fallback, a fixed prefix with the phone in parentheses, is used whenever the nickname is
        // null or empty.
        String newPhone = commentListBean.getPhone() == null ? "" : commentListBean.getPhone();
        String userName = "";
        if (commentListBean.getNick_name() != null && !"".equals(commentListBean.getNick_name())) {
            userName = "" + commentListBean.getNick_name();
        } else {
            userName = "闪速用户(" + newPhone + ")";
        }
        // 用户名
        commentHolder.comment_tv_name.setText(userName);
        // 评论时间
        commentHolder.comment_tv_time.setText(TextUtils.isEmpty(commentListBean.getAdd_time())?"":commentListBean.getAdd_time());
        // 地址
        commentHolder.tv_address.setText(StringUtils.isBlank(commentListBean.getAddr())?"":commentListBean.getAddr());
        // 评论内容
        commentHolder.comment_tv_content.setText(StringUtils.isBlank(commentListBean.getComment_desc())?"":commentListBean.getComment_desc());
        // 服务类型
        String gname = TextUtils.isEmpty(commentListBean.getGname())?"":commentListBean.getGname();
        String pname = TextUtils.isEmpty(commentListBean.getPname())?"":commentListBean.getPname();
        String type_name = TextUtils.isEmpty(commentListBean.getType_name())?"":commentListBean.getType_name();
        // The three service names are joined with hyphens, e.g. A, B and C give A-B-C; missing
        // names leave empty slots, so three missing names show just two hyphens.
        commentHolder.comment_tv_type.setText(gname + "-" + pname + "-" + type_name);
        // 用户头像
        String img_res = "http://www.img-host.example" + commentListBean.getHead();
        Glide.with(mContext)
                .load(img_res)
                .error(R.mipmap.pingluntx_moren)
                .into(commentHolder.comment_user_info_head);

        // 设置评论等级
        double commentScore = commentListBean.getComment_score();
        // The score is a double compared with exact whole values, so only 1 through 5 set a star
        // image; a score such as 4.5 or 0 leaves the image as it was.
        if (commentScore == 1) {
            commentHolder.comment_img_xingji.setImageResource(R.mipmap.xingjione);
        } else if (commentScore == 2) {
            commentHolder.comment_img_xingji.setImageResource(R.mipmap.xingjitwo);
        } else if (commentScore == 3) {
            commentHolder.comment_img_xingji.setImageResource(R.mipmap.xingjithree);
        } else if (commentScore == 4) {
            commentHolder.comment_img_xingji.setImageResource(R.mipmap.xingjifour);
        } else if (commentScore == 5){
            commentHolder.comment_img_xingji.setImageResource(R.mipmap.xingjifive);
        }
        // 设置评论回复
        if (StringUtils.isBlank(commentListBean.getReply())) {
            commentHolder.comment_tv_answer.setVisibility(View.GONE);
        } else {
            // The reply follows a red label inside an HTML string, and Html.fromHtml parses the
            // whole string, so any markup inside the reply text is interpreted too.
            String huifu = "<font color='#ea2518'>平台回复：</font>" + commentListBean.getReply();
            commentHolder.comment_tv_answer.setVisibility(View.VISIBLE);
            commentHolder.comment_tv_answer.setText(Html.fromHtml(huifu));
        }
        // 设置标签
        List<CommentListBean.TagsCommentBean> tags = commentListBean.getTags_comment();
        // Tags are reduced to their names for LabelsView, and selection type NONE keeps them
        // display-only; a null or empty list hides the view.
        if (tags != null && tags.size() > 0) {
            commentHolder.labelsView.setVisibility(View.VISIBLE);
            commentHolder.labelsView.setSelectType(LabelsView.SelectType.NONE);
            List<String> tagNames = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                tagNames.add(tags.get(i).getName());
            }
            commentHolder.labelsView.setLabels(tagNames);
        } else {
            commentHolder.labelsView.setVisibility(View.GONE);
        }

        // Keeps this holder out of RecyclerView's pool of reusable holders; the nested picture
        // adapters below are also created anew on each bind.
        commentHolder.setIsRecyclable(false);
        if (commentListBean.getCpics()!=null && commentListBean.getCpics().size()>0){

            final CommentPicAdapter commentPicAdapter = new CommentPicAdapter(mContext);
            // Pictures are laid out three per row, e.g. five pictures fill one row and two cells
            // of the next.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            commentHolder.rvCommentPic.setLayoutManager(manager);
            commentHolder.rvCommentPic.setVisibility(View.VISIBLE);
            commentPicAdapter.addAll(commentListBean.getCpics());
            commentHolder.rvCommentPic.setAdapter(commentPicAdapter);
            commentPicAdapter.notifyDataSetChanged();
            //监听事件
            commentPicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position, long id) {
                    if (commentListBean.getCpics()!=null && commentListBean.getCpics().size()>0){
                        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                        intent.putExtra("type","comment");
                        intent.putExtra("img_position",position);
                        intent.putExtra("img_preview", (Serializable) commentListBean.getCpics());
                        mContext.startActivity(intent);
                    }
                }
            });
        }else {
            commentHolder.rvCommentPic.setVisibility(View.GONE);
        }

        //======================================以下是追评的数据==============================

        String additionalTime = StringUtils.isBlank(commentListBean.getAdditional_time())?"" : commentListBean.getAdditional_time();//追评时间
        // Blank times are normalised to empty strings before they reach the day calculation.
        String addTime= StringUtils.isBlank(commentListBean.getAdd_time())?"" : commentListBean.getAdd_time(); //评论时间

        if (StringUtils.isBlank(additionalTime)){
            commentHolder.tv_time_zhui.setVisibility(View.GONE);
        }else {
            commentHolder.tv_time_zhui.setVisibility(View.VISIBLE);

            // daysBetween starts at 0, so a ParseException shows the same-day text. For example, a
            // review added on the 3rd and followed up on the 5th gives 2 and shows a follow-up 2
            // days later. A negative result sets no text and leaves whatever the view already
            // shows.
            int daysBetween=0;
            try {
                daysBetween= StringUtils.stringDaysBetween(addTime,additionalTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (daysBetween==0){
                commentHolder.tv_time_zhui.setText("用户当天追评");
            }else if (daysBetween>0){
                commentHolder.tv_time_zhui.setText("用户"+ daysBetween + "天后追评");
            }
        }
        // Follow-up text, reply and pictures are shown or hidden independently, so a follow-up
        // time can appear without follow-up text.
        if (StringUtils.isBlank(commentListBean.getAdditional())){
            commentHolder.tv_content_zhui.setVisibility(View.GONE);
        }else {
            commentHolder.tv_content_zhui.setVisibility(View.VISIBLE);
            commentHolder.tv_content_zhui.setText(commentListBean.getAdditional());
        }
        if (StringUtils.isBlank(commentListBean.getReply_additional())){
            commentHolder.tv_answer_zhui.setVisibility(View.GONE);
        }else {
            // Uses the same red label and HTML parsing as the first reply.
            String pingluan_zhui = "<font color='#ea2518'>平台回复：</font>" + commentListBean.getReply_additional();
            commentHolder.tv_answer_zhui.setVisibility(View.VISIBLE);
            commentHolder.tv_answer_zhui.setText(Html.fromHtml(pingluan_zhui));
        }

        if (commentListBean.getCpicsAdditional()!=null && commentListBean.getCpicsAdditional().size()>0){
            // Mirrors the first picture grid but uses CommentPicAdapterZ and passes type commentz
            // to the preview.
            final CommentPicAdapterZ commentPicAdapter = new CommentPicAdapterZ(mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            commentHolder.rvCommentPic_zhui.setLayoutManager(manager);
            commentHolder.rvCommentPic_zhui.setVisibility(View.VISIBLE);
            commentPicAdapter.addAll(commentListBean.getCpicsAdditional());
            commentHolder.rvCommentPic_zhui.setAdapter(commentPicAdapter);
            commentPicAdapter.notifyDataSetChanged();
            //监听事件
            commentPicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position, long id) {
                    if (commentListBean.getCpicsAdditional()!=null && commentListBean.getCpicsAdditional().size()>0){
                        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                        intent.putExtra("type","commentz");
                        intent.putExtra("img_position",position);
                        intent.putExtra("img_preview", (Serializable) commentListBean.getCpicsAdditional());
                        mContext.startActivity(intent);
                    }
                }
            });
        }else {
            commentHolder.rvCommentPic_zhui.setVisibility(View.GONE);
        }

    }

    private class CommentHolder extends RecyclerView.ViewHolder {

        ImageView comment_user_info_head;//用户头像
        ImageView comment_img_xingji;//评论星级
        TextView comment_tv_name;//用户姓名
        TextView comment_tv_time;//评论时间
        TextView tv_address;//评论地址
        TextView comment_tv_content;//评论内容
        TextView comment_tv_type;//评论类型
        TextView comment_tv_answer;//评论回复
        TextView tv_time_zhui;//追评时间
        TextView tv_content_zhui;//追评内容
        TextView tv_answer_zhui;//追评回复
        RecyclerView rvCommentPic;//评论图片
        RecyclerView rvCommentPic_zhui;//追评图片
        LabelsView labelsView;//标签

        private CommentHolder(View itemView) {
            super(itemView);
            comment_user_info_head = itemView.findViewById(R.id.comment_user_info_head);
            comment_img_xingji = itemView.findViewById(R.id.comment_img_xingji);
            comment_tv_name = itemView.findViewById(R.id.comment_tv_name);
            comment_tv_time = itemView.findViewById(R.id.comment_tv_time);
            tv_address = itemView.findViewById(R.id.tv_address);
            comment_tv_content = itemView.findViewById(R.id.comment_tv_content);
            comment_tv_type = itemView.findViewById(R.id.comment_tv_type);
            comment_tv_answer = itemView.findViewById(R.id.comment_tv_answer);
            tv_time_zhui = itemView.findViewById(R.id.tv_time_zhui);
            tv_content_zhui = itemView.findViewById(R.id.tv_content_zhui);
            tv_answer_zhui = itemView.findViewById(R.id.tv_answer_zhui);
            rvCommentPic = itemView.findViewById(R.id.rvCommentPic);
            rvCommentPic_zhui = itemView.findViewById(R.id.rvCommentPic_zhui);
            labelsView = itemView.findViewById(R.id.labelsView);
        }
    }

    /**
     * Gives every item the same left and right inset of space pixels and no top or bottom inset;
     * both branches on the child position set identical values.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            if (parent.getChildPosition(view) == 0) {
                outRect.top = 0;
                outRect.bottom = 0;
            } else {
                outRect.top = 0;
                outRect.bottom = 0;
            }
        }
    }

}
