/*
 * Drives several dialogs on a Robolectric activity the way a caller would: each test builds one
 * dialog, sets its texts and callback, then clicks its buttons and checks which callbacks ran and
 * whether the dialog closed. Every callback appends to the shared calls list, so its size and
 * order record which buttons reported back. setUp builds a fresh host activity before each test,
 * and JUnit creates a new test instance per test, so the list starts empty each time.
 */
package com.garderio.repairclient.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garderio.repairclient.R;
import com.garderio.repairclient.view.dialog.OrderDialog;
import com.garderio.repairclient.view.dialog.OrderRefundDialog;
import com.garderio.repairclient.view.dialog.SelectPhotoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The dialogs whose callers are not in this code, as a caller uses them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Host for every dialog; setup() takes it through create, start, resume and visible before any
     * dialog is built on it.
     */
    private AppCompatActivity activity;
    /**
     * Records each callback firing in order, so tests can compare either its size or its exact
     * sequence.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Reads the current text of a TextView in the dialog's layout; the cast throws
     * ClassCastException if the id names another kind of view.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Shows the dialog, clicks the view and checks that the dialog closed. */
    private static void click(Dialog d, int id) {
        // show() comes first so that the isShowing check proves the click itself dismissed the
        // dialog, not that the dialog was never open.
        d.show();
        d.findViewById(id).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void rewardReportsConfirmAndCloseAlike() {
        RewardMDialog d = new RewardMDialog(activity);
        d.setCallback(() -> calls.add("sure"));
        d.setTitle("分享奖励");
        // An empty title after a real one is ignored, as the tv_title assertion shows; the tip is
        // a Spanned, and only its text, without the bold style, is compared.
        d.setTitle("");
        d.setTip(Html.fromHtml("<b>5</b>元"));
        assertEquals("分享奖励", text(d, R.id.tv_title));
        assertEquals("5元", text(d, R.id.tv_money));
        // The close icon and the confirm button fire the same callback here, so the two clicks
        // give two entries.
        click(d, R.id.img_close);
        click(d, R.id.dialog_sure);
        assertEquals(2, calls.size());
    }

    @Test
    public void timeLimitReportsConfirmOnly() {
        TimeLimitDialog d = new TimeLimitDialog(activity);
        d.setCallback(() -> calls.add("sure"));
        d.setTitle("抢券成功");
        d.setTip("已放入您的账户");
        assertEquals("抢券成功", text(d, R.id.tv_status));
        assertEquals("已放入您的账户", text(d, R.id.dialog_tip));
        // Unlike the reward dialog, closing dismisses without a callback, so the list stays empty
        // until the confirm click.
        click(d, R.id.img_close);
        assertTrue(calls.isEmpty());
        click(d, R.id.dialog_sure);
        assertEquals(1, calls.size());
    }

    @Test
    public void sureOrderClosesOnTap() {
        // Tapping the root layout alone must dismiss this dialog; the assertion inside click is
        // the whole check.
        click(new SureOrderDialog(activity), R.id.ll);
    }

    @Test
    public void orderDialogsRunTheirCallbackOnConfirmOnly() {
        OrderDialog d = new OrderDialog(activity);
        d.setTip("确认取消订单？");
        // An empty tip is ignored and the earlier text stays.
        d.setTip("");
        assertEquals("确认取消订单？", text(d, R.id.dialog_tip));
        d.setCallback(() -> calls.add("order"));
        // Cancel only closes: the callback is already set, yet only the confirm click adds
        // "order".
        click(d, R.id.dialog_cancel);
        click(d, R.id.dialog_sure);

        OrderRefundDialog r = new OrderRefundDialog(activity);
        click(r, R.id.dialog_sure); // no callback yet: it only closes
        r.setCallback(() -> calls.add("refund"));
        click(r, R.id.dialog_cancel);
        click(r, R.id.dialog_sure);
        // One entry per dialog proves that cancel ran neither callback and that confirming without
        // a callback did not fail.
        assertEquals(List.of("order", "refund"), calls);
    }

    @Test
    public void selectPhotoHandsItsImageViewToTheChoice() {
        SelectPhotoDialog d = new SelectPhotoDialog(activity);
        ImageView target = new ImageView(activity);
        // The listener later receives this same ImageView instance, which the final list checks by
        // equality.
        d.setImageView(target);
        d.setOnPhotoSelectListener(new SelectPhotoDialog.onPhotoSelect() {
            @Override
            public void onLocal(ImageView iv) {
                calls.add("local");
                calls.add(iv);
            }

            @Override
            public void onCamera(ImageView iv) {
                calls.add("camera");
                calls.add(iv);
            }
        });
        click(d, R.id.photo_local);
        // Once shown, the dialog's window is anchored at the bottom of the screen.
        assertEquals(Gravity.BOTTOM, d.getWindow().getAttributes().gravity);
        click(d, R.id.photo_camera);
        // Cancel dismisses without calling either listener method, so the list ends with the
        // camera pair.
        click(d, R.id.photo_cancel);
        assertEquals(List.of("local", target, "camera", target), calls);
    }

    @Test
    public void splashPlainTipShowsTextAndReportsEachButton() {
        SplashDialog d = new SplashDialog(activity, "");
        d.setCallback(new SplashDialog.OrderCallback() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onSure() {
                calls.add("sure");
            }
        });
        // The tip is parsed as HTML: the tags vanish and only the words remain, as the dialog_tip
        // assertion shows.
        d.setTip("<b>欢迎</b>使用");
        String left = text(d, R.id.dialog_cancel);
        // A blank label is ignored, so the left button keeps the text read into left just above.
        d.setLeftBtnTxt(" ");
        assertEquals("欢迎使用", text(d, R.id.dialog_tip));
        assertEquals(left, text(d, R.id.dialog_cancel));
        click(d, R.id.dialog_cancel);
        click(d, R.id.dialog_sure);
        assertEquals(List.of("cancel", "sure"), calls);
    }

    @Test
    public void inviteDialogTrimsTheCodeAndStaysOpen() {
        LoginYaoQDialog d = new LoginYaoQDialog(activity);
        d.show();
        d.findViewById(R.id.dialog_sure).performClick(); // no callback: nothing at all
        assertNull(ShadowToast.getTextOfLatestToast());
        // The callback receives the entered code; the method reference adds it straight to calls.
        d.setCallback(calls::add);
        ((TextView) d.findViewById(R.id.edit_code)).setText(" DEMO02 ");
        d.findViewById(R.id.dialog_sure).performClick();
        assertEquals(List.of("DEMO02"), calls);
        // The code arrives trimmed and confirming leaves the dialog open, so only the close icon
        // dismisses it.
        assertTrue(d.isShowing());
        click(d, R.id.img_close);
    }
}
