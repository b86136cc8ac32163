/*
 * Shows full-size order pictures in a ViewPager. Each page is a bare `ImageView` created in code
 * and loaded with Glide from the host plus `pic_path`. Tapping any page calls
 * `OnFinishClick.finshPage` so the hosting screen can close the preview.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garderio.repairclient.bean.OrderInfo;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

    private Context mContext;
    private List<OrderInfo.Pic> mPicList;
    private OnFinishClick onClick;

    public ImagePreviewAdapter(Context context, List<OrderInfo.Pic> picList, OnFinishClick click) {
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
        // No layout is inflated: the `ImageView` itself is the page and the key returned to the
        // ViewPager, which `destroyItem` removes again.
        ImageView imageView = new ImageView(mContext);
        String imgUrl = mPicList.get(position).getPic_path();
        String url = "http://www.api-host.example" + imgUrl;
        Glide.with(mContext).load(url).into(imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional. With a null listener, taps are simply ignored.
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

    /**
     * Implemented by the screen hosting the preview to close it when a picture is tapped.
     */
    public interface OnFinishClick {
        public void finshPage();
    }
}
