/*
 * Exercises the photo picker under Robolectric: PhotoBuilder's launch intent,
 * PhotoSelectActivity's image grid, its selection limits, the paths it returns and its thumbnail
 * caching. setUp registers FakeMediaProvider under the MediaStore authority, writes three 800 ×
 * 600 PNG files and inserts their paths through the content resolver, so the activity lists
 * exactly those images in insertion order. pick and confirm drive the grid and the confirm button;
 * confirm also checks that the activity finishes with RESULT_OK before returning its PATHS list.
 */
package com.lz.selectphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.garderio.repairclient.R;
import com.garderio.repairclient.TestSupport;
import com.lz.selectphoto.activity.PhotoSelectActivity;
import com.lz.selectphoto.builder.PhotoBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** PhotoBuilder, PhotoSelectActivity's list, limits, result and its thumbnail cache. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectTest {

    /** Serves MediaStore's image table from the rows the test inserts. */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * Image paths in insertion order; every query returns all of them, one per row.
         */
        private final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor uses the caller's projection but fills each row with a single value, so
            // only a single-column query for the path works; selection, args and sort are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            // The returned id is the new row count, 1 for the first insert.
            return ContentUris.withAppendedId(uri, paths.size());
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Activity host;
    /**
     * Absolute paths in the same order as the provider's rows, so grid position n shows
     * images.get(n).
     */
    private final List<String> images = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // a missing or unreadable file decodes to null, as on a device
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            // Files go in the activity's files directory; each is 800 px wide, so the thumbnail
            // test can see it scaled down to 400 px.
            File file = File.createTempFile("img", ".png", host.getFilesDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            host.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            images.add(file.getAbsolutePath());
        }
    }

    private PhotoSelectActivity start(Intent intent) {
        return Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
    }

    private static void pick(PhotoSelectActivity activity, int position) {
        ((GridView) activity.findViewById(R.id.photo_select_grid)).performItemClick(null, position, position);
    }

    private static ArrayList<String> confirm(PhotoSelectActivity activity) {
        activity.findViewById(R.id.photo_select_confirm).performClick();
        assertTrue(activity.isFinishing());
        // The result checks come first, so a missing result fails here rather than as a
        // NullPointerException on the line below.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringArrayListExtra(PhotoSelectActivity.PATHS);
    }

    @Test
    public void builderStartsRadioSelectionThatReturnsOnePath() {
        // Radio mode limits picking to one image, as the toast below shows, even though 5 is still
        // passed in the intent.
        new PhotoBuilder().setMaxNumber(5).setRadio(true).create(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PhotoSelectActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(PhotoSelectActivity.REQUEST_CODE, started.requestCode);
        assertEquals(5, started.intent.getIntExtra(PhotoSelectActivity.MAX_NUMBER, 0));

        PhotoSelectActivity activity = start(started.intent);
        pick(activity, 2);
        // In radio mode a second pick is refused with the one-image toast, and the first choice
        // stays.
        pick(activity, 0);
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(images.get(2)), confirm(activity));
    }

    @Test
    public void listsImagesLimitsSelectionAndReturnsPaths() {
        // With a limit of 2 the third pick is refused; unpicking 0 frees a slot, so the later pick
        // of 2 succeeds.
        PhotoSelectActivity activity = start(new Intent().putExtra(PhotoSelectActivity.MAX_NUMBER, 2));
        assertEquals(3, ((GridView) activity.findViewById(R.id.photo_select_grid)).getAdapter().getCount());
        pick(activity, 0);
        pick(activity, 1);
        pick(activity, 2);
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        pick(activity, 0);
        pick(activity, 2);
        // Paths come back in the order they were picked, which here is also grid order.
        assertEquals(Arrays.asList(images.get(1), images.get(2)), confirm(activity));
    }

    @Test
    public void thumbnailsAreDecodedSmallThenServedFromDiskCache() {
        assertThumbnails(start(new Intent()));
        for (String path : images) {
            // With the originals deleted, a second activity can only show thumbnails that were
            // stored on disk during the first run.
            assertTrue(new File(path).delete());
        }
        // the originals are gone: only the PNGs DiskCache wrote can answer now
        assertThumbnails(start(new Intent()));
    }

    /** Binds every row and waits for its thumbnail: the 800 px image sampled down to 400 px. */
    private static void assertThumbnails(PhotoSelectActivity activity) {
        GridView grid = (GridView) activity.findViewById(R.id.photo_select_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView builds and binds a fresh row, and that binding is
            // what starts the thumbnail load.
            View item = grid.getAdapter().getView(i, null, grid);
            ImageView image = (ImageView) item.findViewById(R.id.photo_select_image);
            // Thumbnails load asynchronously, so each row waits until its ImageView has a
            // drawable.
            TestSupport.idleUntil(() -> image.getDrawable() != null);
            // 400 is half of the 800 px width, which matches a sample size of 2.
            assertEquals(400, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        }
    }
}
