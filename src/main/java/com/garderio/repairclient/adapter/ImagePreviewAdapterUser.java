/*
 * Previews the pictures attached to a user comment in a ViewPager. Each page is an `ImageView`
 * built in code and loaded from the host plus `pic_path`. Tapping a picture invokes the `onClick`
 * callback's `finshPage`, so the caller can dismiss the preview.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.bean.CommentListBean;

import java.util.List;

public class ImagePreviewAdapterUser extends PagerAdapter {

    private Context mContext;
    private List<CommentListBean.CpicsBean> mPicList;
    private onClick onClick;

    public ImagePreviewAdapterUser(Context context, List<CommentListBean.CpicsBean> picList, onClick click) {
        this.mContext = context;
        this.mPicList = picList;
        this.onClick = click;
    }

    @Override
    public int getCount() {
        return mPicList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The created `ImageView` serves both as the page view and as the key object, which
        // `isViewFromObject` matches by identity.
        ImageView imageView = new ImageView(mContext);
        String url = "http://www.api-host.example" + mPicList.get(position).getPic_path();
        // `centerCrop` fills the page and crops overflow, rather than scaling the whole picture
        // down to fit.
        Glide.with(mContext).load(url).centerCrop().into(imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null callback is tolerated, in which case tapping does nothing.
                if (onClick != null) {
                    onClick.finshPage();
                }
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface onClick {

        public void finshPage();
    }
}
