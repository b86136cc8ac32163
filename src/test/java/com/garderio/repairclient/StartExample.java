/*
 * Starts the stub server, builds and resumes the launcher activity under Robolectric, and reports
 * its first screen in two ways. First it prints the visible non-empty texts of the activity window
 * and then of any showing dialog, in depth-first order. Then it writes a PNG of the activity with
 * the dialog drawn over it. It is run by name and asserts nothing.
 */
package com.garderio.repairclient;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderio.repairclient.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start example, not a test: starts the stub server and the launcher, prints the
 * texts of the first screen (with its dialog) and writes target/start-screen.png.
 * Run: mvn -o -q -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View root = splash.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed or never shown leaves dialogRoot null, so both the text list
        // and the picture cover the activity alone.
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;

        List<String> texts = new ArrayList<>();
        collect(root, texts);
        if (dialogRoot != null) {
            collect(dialogRoot, texts);
        }
        System.out.println("First screen (" + splash.getClass().getSimpleName() + "):");
        for (String text : texts) {
            System.out.println("  " + text);
        }

        int width = root.getWidth();
        int height = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The activity is drawn first; the dim layer and the dialog then go on top of it.
        root.draw(canvas);
        if (dialogRoot != null) {
            // The dialog has a window of its own: dim the screen and draw it centred on top.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            // The dialog keeps its width and is limited to the screen height, then laid out at its
            // origin, so the translate below centres its final size: a 320 px wide dialog on a 360
            // px screen starts at x = 20.
            dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(dialogRoot.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialogRoot.layout(0, 0, dialogRoot.getMeasuredWidth(), dialogRoot.getMeasuredHeight());
            canvas.save();
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        // A build with -Dbuild.dir=... writes the picture there instead of target/.
        File png = new File(System.getProperty("build.dir", "target"), "start-screen.png");
        // mkdirs creates the output folder if needed, and try-with-resources closes the stream
        // even if compress throws.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped with its whole subtree, so only texts that can be seen
        // are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
