/*
 * Exercises the life-tip screens and their neighbours against the stub server. The tab list is
 * tested with paged loading and with a failed page retried across a view rebuild. The detail page
 * is tested with its WebView and its WeChat and QQ share buttons. Two help screens, the image
 * preview for three picture bean types, and the WeChat reply screen that posts a ShareEvent are
 * also covered. Tests that need a session log the demo user in themselves, and restarting the
 * server ends an earlier login.
 */
package com.garderio.repairclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garderio.repairclient.R;
import com.garderio.repairclient.TestSupport;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.base.BaseLoadRecyclerAdapter;
import com.garderio.repairclient.bean.CommentListBean;
import com.garderio.repairclient.bean.OrderInfo;
import com.garderio.repairclient.fragment.NewsListFragment;
import com.garderio.repairclient.view.eventbus.ShareEvent;
import com.garderio.repairclient.wxapi.WXEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Life tips (list, tabs, detail with sharing), help screens, image preview and the
 * WeChat callback screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeShareTest {

    /**
     * The tip page and its share page: the list test expects them as the extras it passes to the
     * detail, and the detail test feeds them back in.
     */
    private static final String TIP_URL = "http://www.service-site.example/life/501.html";
    private static final String SHARE_URL = "http://www.service-site.example/life/share/501.html";

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Called first so clicks bound through ButterKnife work no matter which test ran before.
        TestSupport.enableClicks();
        app = RuntimeEnvironment.getApplication();
        TestSupport.startServer();
    }

    private static void idle() {
        // On the paused Robolectric main looper this runs only tasks already due; no clock time
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to the position and lays it out, as a frame would. */
    private static void scrollTo(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // No frame runs in a test, so this explicit 320×400 measure and layout is what binds the
        // rows around the position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 400);
    }

    private static void showFooter(RecyclerView rv) {
        // Goes to the top first, then to the last row, which is the footer, so the footer gets
        // bound and asks for the next page.
        scrollTo(rv, 0);
        scrollTo(rv, rv.getAdapter().getItemCount() - 1);
    }

    @Test
    public void lifeTabsListTipsInPagesAndOpenTheDetail() throws InterruptedException {
        TestSupport.loginDemo(app);
        LifeCommonActivity a = Robolectric.buildActivity(LifeCommonActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabs);
        // Tabs come from the server asynchronously, so the looper is idled until all three exist.
        TestSupport.idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("生活小常识", text(a, R.id.same_top_title));
        assertEquals("居家维修", tabs.getTabAt(1).getText().toString());

        NewsListFragment list = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The type 11 list is picked by its ctypeId argument, whatever its tab position.
            if (f instanceof NewsListFragment && "11".equals(f.getArguments().getString("ctypeId"))) {
                list = (NewsListFragment) f;
            }
        }
        RecyclerView rv = list.getView().findViewById(R.id.rv_news);
        BaseLoadRecyclerAdapter<?> adapter = (BaseLoadRecyclerAdapter<?>) rv.getAdapter();
        // type 11 has 12 tips: a full first page of 10 keeps the footer loading
        TestSupport.idleUntil(() -> adapter.getItemCount() == 11);
        assertEquals(BaseLoadRecyclerAdapter.STATE_LOADING, adapter.getState());

        // the login lapses: reaching the footer fails with the server's message
        TestSupport.startServer();
        showFooter(rv);
        TestSupport.idleUntil(() -> adapter.getState() == BaseLoadRecyclerAdapter.STATE_ERROR);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The failed page adds no rows: the list still holds 10 tips plus the footer.
        assertEquals(11, adapter.getItemCount());

        // logged in again, the footer loads page 2, the last; its answer waits while the pager
        // re-attaches the tab (as the home page's second tab build does), rebuilding its view:
        // every tip still shows once, in page order
        TestSupport.loginDemo(app);
        showFooter(rv);
        // Sleeping on the test thread gives the request time while the main looper stays paused,
        // so its reply cannot be handled before the detach and attach below.
        Thread.sleep(300);
        a.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        // The attach rebuilt the fragment's view, so the list and its adapter are looked up again.
        RecyclerView shown = list.getView().findViewById(R.id.rv_news);
        BaseLoadRecyclerAdapter<?> rows = (BaseLoadRecyclerAdapter<?>) shown.getAdapter();
        TestSupport.idleUntil(() -> rows.getState() == BaseLoadRecyclerAdapter.STATE_NO_MORE);
        // 12 tips plus the footer: page 2 added just the last 2 tips, and none of them twice.
        assertEquals(13, rows.getItemCount());
        showFooter(shown);
        // Position 12 is the footer, now in the no-more state.
        TextView footer = shown.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.load_more_info);
        assertEquals("没有更多数据咯", footer.getText().toString());

        scrollTo(shown, 0);
        shown.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail intent carries the tip's title, page URL, share URL and id.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(LifeCommonDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("空调多久清洗一次", detail.getStringExtra("title"));
        assertEquals(TIP_URL, detail.getStringExtra("url"));
        assertEquals(SHARE_URL, detail.getStringExtra("shareUrl"));
        assertEquals("501", detail.getStringExtra("lifeId"));
    }

    @Test
    public void lifeTabsShowTheServerErrorMessage() {
        // An unknown token makes the tab request fail; the server's message appears as a toast and
        // no tab is built.
        AccountHelper.saveToken(app, "expired");
        LifeCommonActivity a = Robolectric.buildActivity(LifeCommonActivity.class).setup().get();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) a.findViewById(R.id.tabs)).getTabCount());
    }

    /** Installs a stand-in WeChat package carrying WeChat's signing certificate, as the SDK checks it. */
    private void installWeChat() throws Exception {
        // The certificate is read from the SDK's private static field by reflection, so the
        // package matches the SDK's own value.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        // Registering the package with the shadow package manager makes it visible as installed.
        shadowOf(app.getPackageManager()).installPackage(wx);
    }

    private Dialog share(LifeCommonDetailActivity a, int button) {
        // The title-bar icon opens the share dialog, and idling shows it before the given button
        // is tapped; the newest dialog returned is the one that tap opened.
        a.findViewById(R.id.same_top_icon).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailLoadsTheTipAndSharesToWeChatAndQQ() throws Exception {
        TestSupport.loginDemo(app);
        installWeChat();
        Intent intent = new Intent(app, LifeCommonDetailActivity.class).putExtra("title", "空调多久清洗一次")
                .putExtra("url", TIP_URL).putExtra("shareUrl", SHARE_URL).putExtra("lifeId", "501");
        ActivityController<LifeCommonDetailActivity> c = Robolectric.buildActivity(LifeCommonDetailActivity.class, intent).setup();
        LifeCommonDetailActivity a = c.get();
        assertEquals("空调多久清洗一次", text(a, R.id.same_top_title));
        assertEquals(TIP_URL, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        // The share icon address is fetched in the background and saved under fx_icon in the
        // account preferences; the test waits for it before sharing.
        TestSupport.idleUntil(() -> "http://www.server.example/img/life/501.png".equals(
                app.getSharedPreferences("account", Context.MODE_PRIVATE).getString("fx_icon", null)));
        // Earlier starts are dropped so the next recorded start is the intent sent to WeChat.
        shadowOf(app).clearNextStartedActivities();

        // WeChat friend: the SDK sends the page with the fetched intro; the wait dialog closes as focus leaves
        Dialog wait = share(a, R.id.share_wchat_friend);
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras, the bundle the receiving app reads.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("空调多久清洗一次", req.message.title);
        assertEquals("空调多久清洗一次：师傅教你几招。", req.message.description);
        assertEquals(SHARE_URL, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);
        // pause and resume simulate the switch to WeChat and back.
        c.pause();
        assertFalse(wait.isShowing());
        c.resume();

        wait = share(a, R.id.share_wchat_circle);
        req = new SendMessageToWX.Req(shadowOf(app).getNextStartedActivity().getExtras());
        // The circle button sends the same kind of request to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // where WeChat opens nothing the page stays resumed: the back key closes the wait dialog
        wait.onBackPressed();
        assertFalse(wait.isShowing());
        // The back key closes only the dialog; the detail page stays open.
        assertFalse(a.isFinishing());

        // QQ friend and Qzone: the stand-in answers as without QQ, which closes the wait dialog
        for (int button : new int[]{R.id.share_qq_friend, R.id.share_qq_circle}) {
            wait = share(a, button);
            assertTrue(wait.isShowing());
            // The message is read before idling: the dialog opens with this text, and the pending
            // looper work run by idle() closes it.
            assertEquals("启动QQ中...", shadowOf((ProgressDialog) wait).getMessage().toString());
            idle();
            assertFalse(wait.isShowing());
        }
    }

    @Test
    public void helpScreensShowTheirTitleAndGoBack() {
        // Each help screen shows the same title and finishes from its own back view: ll_back on
        // the centre, iv_back on the info page.
        HelpCenterActivity center = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        assertEquals("帮助中心", text(center, R.id.same_top_title));
        // The centre loads this fixed help page into its WebView.
        assertEquals("http://www.service-site.example/guanyu/kehuapp_h5/bangzzx/help/index.html",
                shadowOf((WebView) center.findViewById(R.id.webview)).getLastLoadedUrl());
        center.findViewById(R.id.ll_back).performClick();
        idle();
        assertTrue(center.isFinishing());

        HelpInfoActivity info = Robolectric.buildActivity(HelpInfoActivity.class).setup().get();
        assertEquals("帮助中心", text(info, R.id.same_top_title));
        info.findViewById(R.id.iv_back).performClick();
        idle();
        assertTrue(info.isFinishing());
    }

    @Test
    public void imagePreviewCountsPicturesAndClosesOnTap() {
        String json = "[{\"pic_path\":\"/p/1.png\"},{\"pic_path\":\"/p/2.png\"},{\"pic_path\":\"/p/3.png\"}]";
        // Each type extra is paired with the bean class the preview expects for it; the null type
        // goes with order pictures.
        Object[][] cases = {{"comment", CommentListBean.CpicsBean.class}, {"commentz", CommentListBean.CpicsAdditional.class},
                {null, OrderInfo.Pic.class}};
        for (Object[] kind : cases) {
            // The same three-picture JSON is parsed into a list of that class through a
            // parameterized Gson type.
            ArrayList<?> pics = new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, (Class<?>) kind[1]).getType());
            Intent intent = new Intent(app, ImagePreviewActivity.class).putExtra("type", (String) kind[0])
                    .putExtra("img_position", 1).putExtra("img_preview", pics);
            ImagePreviewActivity a = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
            ViewPager pager = a.findViewById(R.id.preview_pager);
            // img_position 1 opens on the second picture; the counter shows the position plus one
            // over the total.
            assertEquals(1, pager.getCurrentItem());
            assertEquals("2/3", text(a, R.id.tv_count));
            pager.setCurrentItem(2);
            assertEquals("3/3", text(a, R.id.tv_count));
            // Tapping the first pager child closes the preview.
            pager.getChildAt(0).performClick();
            assertTrue(a.isFinishing());
        }
    }

    /** Collects the ShareEvents posted on the bus. */
    public static class ShareCatcher {
        final List<ShareEvent> events = new ArrayList<>();

        @Subscribe
        public void on(ShareEvent event) {
            // EventBus's default posting mode calls this on the posting thread, inside post
            // itself.
            events.add(event);
        }
    }

    /** An intent as WeChat sends it back: the response bundle plus the SDK's sender fields and checksum. */
    private Intent fromWeChat(BaseResp resp) throws Exception {
        Bundle extras = new Bundle();
        // The response writes its own fields into the extras.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        // The same content, sdkVersion and package values go to this reflective call and into the
        // intent below, so they must change together.
        byte[] checksum = (byte[]) Class.forName("com.tencent.mm.opensdk.channel.a.a")
                .getMethod("a", String.class, int.class, String.class).invoke(null, content, sdkVersion, "com.tencent.mm");
        return new Intent(app, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", checksum);
    }

    private WXEntryActivity wxEntry(Intent intent) {
        // setup() runs creation through resume, so whatever the screen does with the intent on
        // creation has happened when this returns.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void wxEntryPostsShareEventAndFinishes() throws Exception {
        ShareCatcher catcher = new ShareCatcher();
        // The catcher is registered on the shared default bus for the whole test and removed in
        // finally, so a failed assertion leaves no subscriber behind.
        EventBus.getDefault().register(catcher);
        try {
            SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
            ok.errCode = BaseResp.ErrCode.ERR_OK;
            // A successful share posts one share/success event and finishes the screen.
            assertTrue(wxEntry(fromWeChat(ok)).isFinishing());
            assertEquals(1, catcher.events.size());
            assertEquals("share", catcher.events.get(0).getType());
            assertEquals("success", catcher.events.get(0).getResult());

            SendMessageToWX.Resp cancel = new SendMessageToWX.Resp();
            cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            // A cancelled share posts a second event, with result cancel.
            assertTrue(wxEntry(fromWeChat(cancel)).isFinishing());
            assertEquals(2, catcher.events.size());
            assertEquals("cancel", catcher.events.get(1).getResult());

            // as written: ERR_OK of another response type (mini program) posts nothing and stays
            WXLaunchMiniProgram.Resp launched = new WXLaunchMiniProgram.Resp();
            launched.errCode = BaseResp.ErrCode.ERR_OK;
            assertFalse(wxEntry(fromWeChat(launched)).isFinishing());
            // an intent not from WeChat is refused by the SDK and the screen closes
            assertTrue(wxEntry(new Intent(app, WXEntryActivity.class)).isFinishing());
            // Still two: neither the mini program reply nor the foreign intent posted anything.
            assertEquals(2, catcher.events.size());
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }
}
