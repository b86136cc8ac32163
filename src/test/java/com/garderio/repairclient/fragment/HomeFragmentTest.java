/*
 * Runs MainActivity against the stub server that TestSupport starts, and checks what the home page
 * shows and where its taps lead. Before each test, setUp enables clicks, starts the server and
 * logs in the demo account, so every activity built afterwards loads its data from that server.
 * waitLoaded idles the main looper until the category dots, the guess-you-like list and the three
 * life tabs are filled. Tests that need a stored city set it through RepairApplication before
 * building the activity. The click helpers return the next Intent started on the application, or
 * null when a tap starts nothing.
 */
package com.garderio.repairclient.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garderio.repairclient.R;
import com.garderio.repairclient.RepairApplication;
import com.garderio.repairclient.TestSupport;
import com.garderio.repairclient.account.AccountHelper;
import com.garderio.repairclient.activity.ActiveActivity;
import com.garderio.repairclient.activity.CityListActivity;
import com.garderio.repairclient.activity.ClassifyActivity;
import com.garderio.repairclient.activity.LifeCommonActivity;
import com.garderio.repairclient.activity.MainActivity;
import com.garderio.repairclient.activity.MessageListActivity;
import com.garderio.repairclient.activity.PointMallActivity;
import com.garderio.repairclient.activity.SearchActivity;
import com.garderio.repairclient.activity.UserOrderActivity;
import com.garderio.repairclient.activity.UserOrderTCActivity;
import com.google.android.material.tabs.TabLayout;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * MainActivity shows HomeFragment fed by the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The Robolectric application; started activities are read from its shadow, and the login
     * token is read through it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server and the demo login must exist before any test builds MainActivity, whose home
        // page then loads from that server.
        TestSupport.enableClicks();
        app = RuntimeEnvironment.getApplication();
        TestSupport.startServer();
        TestSupport.loginDemo(app);
    }

    private MainActivity startHome() {
        // setup() takes the activity through create, start, resume and visible, so the home
        // fragment is attached when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Generic so that callers get the view type they assign to without a cast; a wrong type fails
     * only where the view is used.
     */
    private static <T extends View> T view(MainActivity a, int id) {
        return a.findViewById(id);
    }

    /** Waits for the home data, guess-you-like and the life tabs, the dots telling pages apart. */
    private static void waitLoaded(MainActivity a, int dots) {
        // All three conditions must hold in the same poll because the answers arrive separately;
        // the dot count is a parameter because it depends on the city's catalogue, 2 for the
        // default city and 1 for 海口市.
        TestSupport.idleUntil(() -> ((RadioGroup) view(a, R.id.radioGroup_tabs)).getChildCount() == dots
                && ((RecyclerView) view(a, R.id.rvHomeLike)).getAdapter().getItemCount() > 0
                && ((TabLayout) view(a, R.id.tabs)).getTabCount() == 3);
    }

    /**
     * Counts adapter items rather than laid-out rows, so it works without measuring the list.
     */
    private static int count(MainActivity a, int recyclerId) {
        return ((RecyclerView) view(a, recyclerId)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsDefaultCityAndItsCatalogue() {
        MainActivity a = startHome();
        waitLoaded(a, 2);

        assertEquals("琼海市", ((TextView) view(a, R.id.tvHomeCity)).getText().toString());
        RepairApplication repair = RepairApplication.getInstance();
        assertEquals("460000", repair.getProCode());
        assertEquals("1894", repair.getCityCode());
        // 10 categories: two pages of 8, one numbered dot a page, the first checked
        RadioGroup dots = view(a, R.id.radioGroup_tabs);
        assertEquals("2", ((RadioButton) dots.getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());
        ViewPager head = view(a, R.id.vpHomeHead);
        assertEquals(2, head.getAdapter().getCount());
        // Paging the category pager moves the check to the matching dot, so the dots follow the
        // pager and not just the first page.
        head.setCurrentItem(1);
        assertTrue(((RadioButton) dots.getChildAt(1)).isChecked());
        assertFalse(((RadioButton) dots.getChildAt(0)).isChecked());

        // banner: the two pic_type "0" banners, dots, auto-play at play_time 3 s
        Banner banner = view(a, R.id.mBanner);
        // Child 0 of the banner is its ViewPager and child 1 the indicator row; the test relies on
        // this child order.
        ViewPager bannerPager = (ViewPager) banner.getChildAt(0);
        assertEquals(2, bannerPager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) banner.getChildAt(1)).getChildCount());
        assertEquals(0, bannerPager.getCurrentItem());
        // Advancing the main looper clock by the 3 s play time moves the banner one page on, from
        // 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, bannerPager.getCurrentItem());

        // Each count follows the stub data for the default city: 2 items in the first hot list, 4
        // in the second, 2 discounts and 2 packages.
        assertEquals(2, count(a, R.id.rvHomeHot1));
        assertEquals(4, count(a, R.id.rvHomeHot2));
        assertEquals(2, count(a, R.id.rvHomeDiscount));
        assertEquals(2, count(a, R.id.rvHomePackage));
        // prices as the server gives them
        View offer = row(a, R.id.rvHomeDiscount, 0);
        // The current price is shown as ￥, the amount and /次; the earlier price as the amount
        // followed by 元.
        assertEquals("￥99/次", ((TextView) offer.findViewById(R.id.home_item_now_price)).getText().toString());
        assertEquals("139元", ((TextView) offer.findViewById(R.id.home_item_before_price)).getText().toString());
        assertEquals("399元", ((TextView) row(a, R.id.rvHomePackage, 0).findViewById(R.id.home_item_before_price)).getText().toString());
        assertEquals(4, count(a, R.id.rvHomeLike));
        // All four section headers stay visible when their sections have rows; compare the next
        // test, where empty sections are hidden.
        for (int id : new int[]{R.id.ll_rementj, R.id.ll_youhui, R.id.ll_taocan, R.id.ll_like}) {
            assertEquals(View.VISIBLE, view(a, id).getVisibility());
        }
        assertEquals("生活小常识", ((TextView) view(a, R.id.tv_news_name)).getText().toString());
        TabLayout tabs = view(a, R.id.tabs);
        assertEquals("家电清洗", tabs.getTabAt(0).getText().toString());
        assertEquals("生活妙招", tabs.getTabAt(2).getText().toString());
        // the tab pages belong to the home page, not to the activity
        assertTrue(a.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof NewsListFragment));
    }

    @Test
    public void storedCityIsUsedAndEmptySectionsHide() {
        // Stores the province, city code and name before the activity starts, so the home page is
        // expected to load 海口市 instead of the default city.
        RepairApplication.getInstance().setCity("460000", "0898", "海口市");
        MainActivity a = startHome();
        waitLoaded(a, 1);

        assertEquals("海口市", ((TextView) view(a, R.id.tvHomeCity)).getText().toString());
        assertEquals("0898", RepairApplication.getInstance().getCityCode());
        // This city's stub data leaves the first hot list and the discounts empty, so their views
        // are GONE while the second hot list stays visible.
        assertEquals(View.GONE, view(a, R.id.rvHomeHot1).getVisibility());
        assertEquals(View.VISIBLE, view(a, R.id.rvHomeHot2).getVisibility());
        assertEquals(View.GONE, view(a, R.id.ll_youhui).getVisibility());
        assertEquals(1, count(a, R.id.rvHomePackage));
        // jump_type "3": the points mall, the token sent over https only
        ViewPager bannerPager = (ViewPager) ((Banner) view(a, R.id.mBanner)).getChildAt(0);
        Intent mall = click(bannerPager.getChildAt(0));
        assertEquals(PointMallActivity.class.getName(), mall.getComponent().getClassName());
        assertTrue(mall.getStringExtra("url").startsWith("https://"));
        // The expected token is the one stored by the demo login in setUp, read back with an empty
        // fallback.
        assertTrue(mall.getStringExtra("url").contains("token=" + AccountHelper.getToken(app, "")));
    }

    @Test
    public void answersAfterLeavingTheHomePageAreDropped() throws Exception {
        MainActivity a = startHome();
        waitLoaded(a, 2);
        // The home page is the fragment held in the fl_main container.
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        home.resetDataBylocation(); // asks again; the page goes before the answers come
        // commitNow removes the fragment synchronously, so its views are already released when the
        // answers to the new request arrive.
        a.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // The real sleep gives the server's background answers time to arrive; the idle call then
        // runs whatever they posted to the main thread, and the test passes only if none of those
        // callbacks throws.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle(); // no answer may touch the views the page let go
    }

    @Test
    public void unopenedCityFallsBackToDefaultCity() {
        // The stub server treats 0899 as not opened, so the page is expected to fall back to 琼海市
        // with code 1894.
        RepairApplication.getInstance().setCity("460000", "0899", "三亚市");
        MainActivity a = startHome();
        // Waits only on the dots and tabs, because guess-you-like stays empty here and
        // waitLoaded's item-count condition would never hold.
        TestSupport.idleUntil(() -> ((RadioGroup) view(a, R.id.radioGroup_tabs)).getChildCount() == 2
                && ((TabLayout) view(a, R.id.tabs)).getTabCount() == 3);

        assertEquals("琼海市", ((TextView) view(a, R.id.tvHomeCity)).getText().toString());
        assertEquals("1894", RepairApplication.getInstance().getCityCode());
        // as written, guess-you-like was asked for the unopened city only: none there
        assertEquals(0, count(a, R.id.rvHomeLike));
    }

    @Test
    public void cachedHomeIsShownWhenTmpIsNotZero() {
        RepairApplication.getInstance().setCity("460000", "0898", "海口市");
        // The first run loads 海口市 with one category page and no discounts, which is what the
        // second run must show from its cache.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        waitLoaded(first.get(), 1);
        // The first activity is destroyed so that only the second one holds a home page.
        first.pause().stop().destroy();

        // tmp "1": the cached (海口市) catalogue shows before any request is made
        AccountHelper.saveTmp(app, "1");
        // The stored city now differs from the cached one, so anything shown before resume can
        // only come from the cache.
        RepairApplication.getInstance().setCity("460000", "1894", "琼海市");
        // Stops after start, so the assertions below run before the activity is resumed.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity a = second.get();
        assertEquals(1, ((RadioGroup) view(a, R.id.radioGroup_tabs)).getChildCount());
        assertEquals(View.GONE, view(a, R.id.ll_youhui).getVisibility());

        // Resuming lets the page load 琼海市 from the server, which replaces the single cached page
        // with two and shows the discount section.
        second.resume().visible();
        waitLoaded(a, 2);
        assertEquals(View.VISIBLE, view(a, R.id.ll_youhui).getVisibility());
    }

    @Test
    public void titleBarFadesInOnScroll() {
        MainActivity a = startHome();
        waitLoaded(a, 2);
        View title = view(a, R.id.rl_title);
        View scroll = view(a, R.id.scrollview);
        // The banner height is the scroll distance over which the title fades in; it must be
        // positive, or the halfway scroll below would be zero.
        int bannerHeight = view(a, R.id.mBanner).getHeight();
        assertTrue(bannerHeight > 0);

        scroll.scrollTo(0, bannerHeight / 2);
        int half = ((ColorDrawable) title.getBackground()).getColor();
        // Halfway down the banner the title background is expected at alpha 127, about half of
        // 255.
        assertEquals(127, Color.alpha(half));
        // OR-ing in full alpha removes the fade, so only the RGB part, rgb(255, 127, 90), is
        // compared.
        assertEquals(Color.rgb(255, 127, 90), half | 0xFF000000);
        scroll.scrollTo(0, bannerHeight + 50);
        // Past the banner the background is no longer a plain ColorDrawable, so it is checked by
        // type rather than by colour.
        assertFalse(title.getBackground() instanceof ColorDrawable);
        scroll.scrollTo(0, 0);
        // Back at the top the title is fully transparent.
        assertEquals(0, Color.alpha(((ColorDrawable) title.getBackground()).getColor()));
    }

    private Intent click(View v) {
        v.performClick();
        // Idling runs whatever the click posted before the started activity is read;
        // getNextStartedActivity also consumes that intent, so each call sees only its own tap's
        // intent, or null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The row at the position, its list laid out as a frame would. */
    private static View row(MainActivity a, int recyclerId, int position) {
        RecyclerView rv = view(a, recyclerId);
        rv.scrollToPosition(position);
        // A fixed 320 px width and a height of at most 600 px let the RecyclerView lay out and
        // bind rows without a window; scrollToPosition first brings the wanted row into that
        // layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 320, rv.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and this
        // line would then throw.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent clickItem(MainActivity a, int recyclerId, int position) {
        return click(row(a, recyclerId, position));
    }

    /**
     * Every order screen must get the default province 460000, city 1894 and the parent and child
     * category ids; the -1 default makes a missing id fail the check.
     */
    private static void assertOrder(Intent i, Class<?> target, int parentId, int childId) {
        assertEquals(target.getName(), i.getComponent().getClassName());
        assertEquals("460000", i.getStringExtra("proCode"));
        assertEquals("1894", i.getStringExtra("cityCode"));
        assertEquals(parentId, i.getIntExtra("parent_id", -1));
        assertEquals(childId, i.getIntExtra("child_id", -1));
    }

    @Test
    public void clicksOpenTheirTargetsWithTheirExtras() {
        MainActivity a = startHome();
        waitLoaded(a, 2);
        // Clears intents started while the page loaded, so each click below reads only its own
        // intent.
        shadowOf(app).clearNextStartedActivities();

        // title bar, floats and "more"
        assertEquals(LifeCommonActivity.class.getName(), click(view(a, R.id.imgHomeLifeMore)).getComponent().getClassName());
        assertEquals(MessageListActivity.class.getName(), click(view(a, R.id.ivHomeNews)).getComponent().getClassName());
        assertEquals(MQConversationActivity.class.getName(), click(view(a, R.id.ivHomeCustomerSer)).getComponent().getClassName());
        assertEquals(SearchActivity.class.getName(), click(view(a, R.id.edit_search)).getComponent().getClassName());
        Intent city = click(view(a, R.id.llHomeCity));
        assertEquals(CityListActivity.class.getName(), city.getComponent().getClassName());
        assertEquals("琼海市", city.getStringExtra("city"));
        Intent sign = click(view(a, R.id.fl_sing_in));
        assertEquals(PointMallActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("sign_in", sign.getStringExtra("type"));
        // The sign-in URL must carry cus_id=1 followed by a further parameter.
        assertTrue(sign.getStringExtra("url").contains("cus_id=1&"));
        // The close icon on the sign-in float starts nothing and hides the float.
        assertNull(click(view(a, R.id.img_sing_in)));
        assertEquals(View.GONE, view(a, R.id.fl_sing_in).getVisibility());
        // tv_home_spare1 starts nothing either.
        assertNull(click(view(a, R.id.tv_home_spare1)));

        // banner: jump_type "0" an active page, "1" an order screen
        ViewPager bannerPager = (ViewPager) ((Banner) view(a, R.id.mBanner)).getChildAt(0);
        Intent active = click(bannerPager.getChildAt(0));
        assertEquals(ActiveActivity.class.getName(), active.getComponent().getClassName());
        assertEquals("no", active.getStringExtra("is_splash"));
        assertEquals("http://www.service-site.example/active/spring.html", active.getStringExtra("active_url"));
        // The second banner page opens the order screen for parent 10 and child 101.
        assertOrder(click(bannerPager.getChildAt(1)), UserOrderActivity.class, 10, 101);

        // category pager: a type opens ClassifyActivity; an icon_type "1" one goes to WeChat (absent here)
        RecyclerView page = ((ViewPager) view(a, R.id.vpHomeHead)).getChildAt(0).findViewById(R.id.recycle_view);
        // Tapping row 1 of the first category page is expected to open ClassifyActivity at
        // position 3 with the current city code.
        Intent classify = click(page.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(ClassifyActivity.class.getName(), classify.getComponent().getClassName());
        assertEquals(3, classify.getIntExtra("classify_position", -1));
        assertEquals("1894", classify.getStringExtra("cityCode"));
        assertNull(click(page.findViewHolderForAdapterPosition(3).itemView));

        // sections
        assertOrder(clickItem(a, R.id.rvHomeHot1, 1), UserOrderActivity.class, 11, 111);
        assertOrder(clickItem(a, R.id.rvHomeHot2, 0), UserOrderActivity.class, 10, 102);
        assertOrder(clickItem(a, R.id.rvHomeDiscount, 0), UserOrderActivity.class, 10, 103);
        // In the package list, row 0 opens the package order screen and row 1 the plain one, so
        // the target depends on each row's data, not on which list it is in; the guess-you-like
        // rows below show the same.
        assertOrder(clickItem(a, R.id.rvHomePackage, 0), UserOrderTCActivity.class, 20, 201);
        assertOrder(clickItem(a, R.id.rvHomePackage, 1), UserOrderActivity.class, 20, 202);
        assertOrder(clickItem(a, R.id.rvHomeLike, 0), UserOrderActivity.class, 10, 101);
        assertOrder(clickItem(a, R.id.rvHomeLike, 1), UserOrderTCActivity.class, 11, 111);
    }
}
