/*
 * Lets the user pick images from the device's media store in a grid and returns their file paths
 * to the caller. onCreate reads the limit, queries all image paths newest first, then binds the
 * grid. Taps toggle paths in the selected list and redraw the grid, and the confirm button returns
 * that list under PATHS with RESULT_OK. Thumbnails are decoded one at a time on a single
 * background thread and cached through ImageCache under the path's hash. Each one is set on the
 * main thread only if the cell still shows that path.
 */
package com.lz.selectphoto.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.garderio.repairclient.R;
import com.lz.selectphoto.loader.cache.DiskCache;
import com.lz.selectphoto.loader.callback.ImageCache;
import com.lz.selectphoto.loader.utils.CloseUtils;
import com.lz.selectphoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片选择：网格列出设备上的图片，最多选 maxNumber 张（radio 时只选 1 张），确定后把路径通过 PATHS 返回。
 * 缩略图经 DiskCache 缓存。
 */
public class PhotoSelectActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    public static final int REQUEST_CODE = 1001;
    public static final String MAX_NUMBER = "maxNumber";
    public static final String RADIO = "radio";
    public static final String PATHS = "paths";

    private static final int THUMB_SIZE = 200;

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private ImageCache imageCache;
    private int maxNumber;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_select_activity);
        // RADIO wins over MAX_NUMBER; with neither extra the cap is 3.
        maxNumber = getIntent().getBooleanExtra(RADIO, false) ? 1 : getIntent().getIntExtra(MAX_NUMBER, 3);
        imageCache = new DiskCache();
        loadPhotos();
        GridView gridView = (GridView) findViewById(R.id.photo_select_grid);
        adapter = new PhotoAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        findViewById(R.id.photo_select_back).setOnClickListener(this);
        findViewById(R.id.photo_select_confirm).setOnClickListener(this);
    }

    private void loadPhotos() {
        // Reads only the file path column, newest modification first; a null cursor leaves the
        // grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            photos.add(cursor.getString(0));
        }
        CloseUtils.closeQuietly(cursor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        // Removal is checked first, so a selected photo can be unticked even at the cap.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxNumber) {
            // At the cap the tap only shows a toast, with the cap formatted into a string
            // resource, and the grid is not redrawn.
            Toast.makeText(this, String.format(StringUtils.showResValue(this, R.string.photo_select_max), maxNumber),
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.photo_select_confirm) {
            // Every other click, back included, finishes without setResult, so the caller gets
            // RESULT_CANCELED and no paths.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PATHS, selected));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow drops queued thumbnail jobs and interrupts the running one.
        executor.shutdownNow();
    }

    /**
     * 先从缓存取，取不到就解码一张小图放进缓存；回到主线程时 ImageView 仍显示这条路径才设置
     */
    private void loadThumbnail(final ImageView imageView, final String path) {
        // The tag records which path this cell should show; a rebind changes it, and the cleared
        // image hides the old photo in the meantime.
        imageView.setTag(path);
        imageView.setImageDrawable(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String key = String.valueOf(path.hashCode());
                Bitmap bitmap = imageCache.get(key);
                if (bitmap == null) {
                    bitmap = decodeThumbnail(path);
                    // A failed decode gives null, which is never put in the cache.
                    if (bitmap != null) {
                        imageCache.put(key, bitmap);
                    }
                }
                final Bitmap thumbnail = bitmap;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A cell rebound to another path in the meantime has a different tag, so
                        // this late bitmap is dropped.
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(thumbnail);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills in outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while both sides, halved once more, stay at least THUMB_SIZE: a
        // 4000×3000 photo stops at 8, about 500×375, and anything under 400 px on either side
        // keeps 1.
        while (options.outWidth / (sampleSize * 2) >= THUMB_SIZE && options.outHeight / (sampleSize * 2) >= THUMB_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_select_item, parent, false);
            }
            String path = photos.get(position);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.photo_select_image);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.photo_select_check);
            checkBox.setChecked(selected.contains(path));
            // Skipping an unchanged path keeps notifyDataSetChanged after each tap from blanking
            // and reloading every visible thumbnail.
            if (!path.equals(imageView.getTag())) {
                loadThumbnail(imageView, path);
            }
            return convertView;
        }
    }
}
