/*
 * Checks, under Robolectric, how list adapters and CouponDialog render and react to clicks. Each
 * test parses JSON rows with Gson into bean lists, adds them to an adapter and hosts it through
 * ListHost. It then reads text, visibility, text colour and drawable resource ids from the bound
 * rows, and clicks views to check started intents, toasts and callbacks. setUp gives every test a
 * fresh activity, which the helpers share. Row lookups go through ListHost.row, which lays the
 * list out again first, so a change made by a click or setState is rebound before it is read.
 */
package com.garderio.repairclient.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.garderio.repairclient.adapter.ListHost.resId;
import static com.garderio.repairclient.adapter.ListHost.row;
import static com.garderio.repairclient.adapter.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.garderio.repairclient.R;
import com.garderio.repairclient.activity.ImagePreviewActivity;
import com.garderio.repairclient.base.BaseRecyclerAdapter;
import com.garderio.repairclient.bean.CommentListBean;
import com.garderio.repairclient.bean.CouponList;
import com.garderio.repairclient.bean.ExchangeRecord;
import com.garderio.repairclient.bean.OrderInfo;
import com.garderio.repairclient.bean.PointList;
import com.garderio.repairclient.bean.RechargeBean;
import com.garderio.repairclient.bean.SubmitInfo;
import com.garderio.repairclient.bean.TimeLimitBean;
import com.garderio.repairclient.view.LabelsView;
import com.garderio.repairclient.view.dialog.CouponDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The list adapters that have no host screen in this code, and CouponDialog. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // A new activity per test keeps one test's started intents out of the next; ListHost
        // pauses its image requests.
        activity = ListHost.activity();
    }

    private static <T> List<T> list(String json, Class<T> cls) {
        // Generic T is erased at runtime, so TypeToken.getParameterized builds the List-of-cls
        // type that Gson needs. Gson's fromJson parses leniently, which lets the test JSON use
        // unquoted keys and single-quoted strings.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * Fills the adapter before hosting it, so the layout that ListHost.host runs already binds
     * every item and rows can be read at once.
     */
    private <T> RecyclerView show(BaseRecyclerAdapter<T> adapter, List<T> items) {
        adapter.addAll(items);
        return ListHost.host(activity, adapter);
    }

    private int color(View v, int id) {
        // Returns the colour int actually applied, so it can be compared with
        // ContextCompat.getColor for the expected colour resource.
        return ((TextView) v.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void commentShowsTagsStarsRepliesAndOpensPictures() {
        // The first comment has a phone but no nick_name, two tags, two main pictures and one
        // follow-up picture; the second has only a nick_name and a score, so it exercises the
        // empty cases.
        RecyclerView rv = show(new CommentAdapter(activity), list("[{phone:'13800000000',add_time:'2024-03-01 10:00',"
                + "gname:'家电',type_name:'空调',comment_score:4,reply:'谢谢',additional_time:'2024-03-04 09:00',"
                + "tags_comment:[{name:'准时'},{name:'专业'}],cpics:[{reduce_path:'/1.jpg'},{reduce_path:'/2.jpg'}],"
                + "cpicsAdditional:[{reduce_path:'/3.jpg'}]},{nick_name:'小李',comment_score:2}]", CommentListBean.class));
        View v = row(rv, 0);
        // Without a nick_name the name is a fixed prefix followed by the phone in parentheses.
        assertEquals("闪速用户(13800000000)", text(v, R.id.comment_tv_name));
        assertEquals("平台回复：谢谢", text(v, R.id.comment_tv_answer));
        // The follow-up is three days on, at 09:00 against 10:00, so under 72 hours, yet the label
        // says 3 days; the count is therefore not whole elapsed 24-hour periods, which would give
        // 2.
        assertEquals("用户3天后追评", text(v, R.id.tv_time_zhui));
        // A comment_score of 4 selects the four-star image; resId reads the resource the drawable
        // was created from.
        assertEquals(R.mipmap.xingjifour, resId(((ImageView) v.findViewById(R.id.comment_img_xingji)).getDrawable()));
        LabelsView labels = v.findViewById(R.id.labelsView);
        // Each tag name becomes a child of LabelsView in list order, so child 1 is the second tag.
        assertEquals("专业", ((TextView) labels.getChildAt(1)).getText().toString());

        ((RecyclerView) v.findViewById(R.id.rvCommentPic)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the second main picture opens ImagePreviewActivity with index 1, type "comment"
        // and the whole two-picture list.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("comment", preview.getStringExtra("type"));
        assertEquals(1, preview.getIntExtra("img_position", -1));
        assertEquals(2, ((List<?>) preview.getSerializableExtra("img_preview")).size());
        ((RecyclerView) v.findViewById(R.id.rvCommentPic_zhui)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The follow-up gallery sends type "commentz", which tells the preview which list it came
        // from.
        assertEquals("commentz", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        assertEquals("小李", text(row(rv, 1), R.id.comment_tv_name));
        // With no tags or pictures those views are GONE rather than shown empty.
        assertEquals(GONE, row(rv, 1).findViewById(R.id.labelsView).getVisibility());
        assertEquals(GONE, row(rv, 1).findViewById(R.id.rvCommentPic).getVisibility());
    }

    @Test
    public void labelsWrapIntoRowsWithinTheWidth() {
        // Built with null attributes, so only its defaults apply.
        LabelsView labels = new LabelsView(activity, null);
        labels.setLabels(Arrays.asList("准时上门", "专业", "态度很好", "干净整洁", "价格合理"));
        // An AT_MOST width of 60 px is far narrower than the five labels together. The height spec
        // 0 is UNSPECIFIED mode, so the view picks its own height.
        labels.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.AT_MOST), 0);
        labels.layout(0, 0, 60, labels.getMeasuredHeight());
        View last = labels.getChildAt(4);
        // Wrapping moves the last label below the first row while its right edge stays within 60
        // px.
        assertTrue(last.getTop() > 0 && last.getRight() <= 60);
        // The measured height ends exactly at the bottom of the last row, so no extra space is
        // reserved under it.
        assertEquals(labels.getMeasuredHeight(), last.getBottom());
    }

    @Test
    public void couponCardsFollowTypeAndLayout() {
        // The first coupon is an activity gift (tic_type 2) with a fixed worth, a spending
        // threshold and one category (preferential_type 2). The second is a percentage coupon
        // (is_percent 1) with empty times.
        String json = "[{tic_type:'2',worth:20,condition:100,add_time:'2024-03-01 10:00',endTime:'2024-03-31 10:00',"
                + "preferential_type:'2',type_name:'空调'},{tic_type:'1',is_percent:'1',percent:8,add_time:'',endTime:''}]";
        // The "user" mode of CouponAdapter hides the use button and takes the alternative card
        // backgrounds.
        View v = row(show(new CouponAdapter(activity, "user"), list(json, SubmitInfo.UserTic.class)), 0);
        assertEquals("活动赠送", text(v, R.id.tv_type));
        assertEquals("￥20", text(v, R.id.tv_money));
        assertEquals("满100元可用", text(v, R.id.tv_condition));
        // preferential_type 2 limits the coupon to type_name, which is shown with a usable suffix.
        assertEquals("空调可用", text(v, R.id.tv_use_type));
        assertEquals(GONE, v.findViewById(R.id.tv_use).getVisibility());
        assertEquals(R.mipmap.couponyhxd_bg_huodongzs, resId(v.findViewById(R.id.ll_type).getBackground()));

        // From the same data, a null mode shows the use button and uses the plain background.
        RecyclerView rv = show(new CouponAdapter(activity, null), list(json, SubmitInfo.UserTic.class));
        assertEquals(VISIBLE, row(rv, 0).findViewById(R.id.tv_use).getVisibility());
        assertEquals(R.mipmap.coupon_bg_huodongzs, resId(row(rv, 0).findViewById(R.id.ll_type).getBackground()));
        // A percentage coupon shows its percent with a space before the discount mark, not a money
        // amount.
        assertEquals("8 折", text(row(rv, 1), R.id.tv_money));

        // For CouponListAdapter, tic_type 3 gives the first-login label and preferential_type 1
        // means all categories. With an empty add_time, the time line shows only the end date,
        // with its dashes turned into dots.
        v = row(show(new CouponListAdapter(activity), list("[{tic_type:'3',worth:20,condition:100,preferential_type:1,"
                + "add_time:'',endTime:'2024-03-31'}]", CouponList.class)), 0);
        assertEquals("首次登录", text(v, R.id.tv_type));
        assertEquals("全部通用", text(v, R.id.tv_use_type));
        assertEquals("至2024.03.31", text(v, R.id.tv_time));
    }

    @Test
    public void couponDialogListsClaimsAndCloses() {
        CouponDialog dialog = new CouponDialog(activity);
        dialog.setAdapter(list("[{tic_type:'1',worth:20,condition:100,days:7,preferential_type:1},"
                + "{tic_type:'2',is_percent:'1',percent:9,preferential_type:2,type_name:'保洁'},{tic_type:'3'}]", CouponList.class));
        dialog.show();
        RecyclerView rv = dialog.findViewById(R.id.unread_recycler);
        // The list height is fixed at 208 dp, converted with the display density and truncated to
        // an int.
        assertEquals((int) (208 * activity.getResources().getDisplayMetrics().density), rv.getLayoutParams().height);
        View v = row(rv, 0);
        // In the dialog a fixed coupon reads as threshold and worth in one phrase. A percentage
        // coupon has no space before the mark, unlike the adapter above. A tic_type 3 row with no
        // other fields shows the all-platform text.
        assertEquals("满100减20元", text(v, R.id.coupon_info));
        assertEquals("9折", text(row(rv, 1), R.id.coupon_money));
        assertEquals("全场通用", text(row(rv, 2), R.id.coupon_info));
        // Claiming one row relabels only that row's button and toasts a message naming the
        // deduction-voucher page. The bottom button then toasts the coupon-page message and
        // dismisses the dialog.
        v.findViewById(R.id.get_coupon).performClick();
        assertEquals("已领取", text(v, R.id.get_coupon));
        assertEquals("领取成功\n请在我的抵扣券中查看", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.but_dia).performClick();
        assertEquals("领取成功\n请在我的优惠券中查看", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void locationRowsShowPoiTitleAndSnippet() {
        // PoiItem takes id, point, title and snippet; the row shows title and snippet in two views
        // and no coordinates.
        View v = row(show(new LocationAdapter(activity),
                Arrays.asList(new PoiItem("1", new LatLonPoint(19.2, 110.4), "博鳌", "琼海市博鳌镇"))), 0);
        assertEquals("博鳌", text(v, R.id.location_info));
        assertEquals("琼海市博鳌镇", text(v, R.id.location_address));
    }

    @Test
    public void orderLineItemsShowSubtotalAndCount() {
        View v = row(show(new OrderInfoTCAdapter(activity),
                list("[{type_name:'空调',subTotal:160,detail_count:2,type_img:'/1.png'}]", OrderInfo.Details.class)), 0);
        // subTotal is shown with two decimals after the currency sign, and detail_count after "X
        // ".
        assertEquals("小计：￥160.00", text(v, R.id.tv_price));
        assertEquals("X 2", text(v, R.id.tv_num));
    }

    @Test
    public void orderTypeRowsShowTheirNames() {
        // This adapter takes plain strings; position 1 holds the second name.
        RecyclerView rv = show(new OrderTypeAdapter(activity), Arrays.asList("上门维修", "深度清洗"));
        assertEquals("深度清洗", text(row(rv, 1), R.id.order_type_name));
    }

    @Test
    public void pointsHistoryNamesItsNineSources() {
        // One record per from_type 1 to 9, and only the first has a negative score.
        List<PointList> points = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            points.addAll(list("[{from_type:'" + i + "',score:" + (i == 1 ? -3 : 5) + "}]", PointList.class));
        }
        RecyclerView rv = show(new PointListlAdapter(activity), points);
        // Expected names in from_type order, so position i holds source i + 1.
        String[] names = {"订单奖励", "推荐奖励", "被推荐新人奖", "管理员赠送", "兑吧", "签到", "补签", "秒杀", "分享奖励"};
        Set<Integer> icons = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            assertEquals(names[i], text(row(rv, i), R.id.tv_name));
            icons.add(resId(((ImageView) row(rv, i).findViewById(R.id.img)).getDrawable()));
        }
        // Nine distinct drawable ids, so each source has its own icon.
        assertEquals(9, icons.size());
        // A negative score prints with its minus sign; a positive one gets a "+" prefix.
        assertEquals("-3", text(row(rv, 0), R.id.tv_point));
        assertEquals("+5", text(row(rv, 1), R.id.tv_point));
    }

    @Test
    public void rechargeHighlightsTheSelectedPackage() {
        // Only the first package has selected set; the second takes the default.
        RecyclerView rv = show(new RechargeMAdapter(activity), list(
                "[{total_money:100,in_money:95,selected:true},{total_money:50,in_money:48}]", RechargeBean.BalanceBean.class));
        View on = row(rv, 0);
        View off = row(rv, 1);
        assertEquals("100元", text(on, R.id.tv_moneyall));
        // The selected package draws its amount in mostColor over a red outline; the other uses
        // hint_color for its pay text over a gray outline.
        assertEquals(ContextCompat.getColor(activity, R.color.mostColor), color(on, R.id.tv_moneyall));
        assertEquals(ContextCompat.getColor(activity, R.color.hint_color), color(off, R.id.tv_moneypay));
        assertEquals(R.drawable.bg_red_hollow_rectangle, resId(on.findViewById(R.id.ll).getBackground()));
        assertEquals(R.drawable.bg_gray_hollow_rectangle4, resId(off.findViewById(R.id.ll).getBackground()));
    }

    @Test
    public void timeLimitGrabsOnlyWhileOpenAndNotTaken() {
        // The first ticket is open, with num 50 and aready_num 12; the second has is_record 1,
        // marking it as already taken.
        List<TimeLimitBean.TicsBean> tics = list("[{condition:100,worth:20,preferential_type:1,num:50,aready_num:12},"
                + "{preferential_type:2,type_name:'保洁',is_record:1}]", TimeLimitBean.TicsBean.class);
        List<Integer> grabbed = new ArrayList<>();
        // The callback receives the clicked position; "red" is the mode in which grabbing works.
        RecyclerView rv = show(new TimeLimitAdapter(activity, grabbed::add, "red"), tics);
        // Condition and worth print as floats such as "100.0", followed by a trailing space.
        assertEquals("满100.0元减20.0元 ", text(row(rv, 0), R.id.tv_money));
        // Remaining is num minus aready_num: 50 - 12 = 38.
        assertEquals("仅剩 38张", text(row(rv, 0), R.id.tv_num));
        assertEquals("已抢过", text(row(rv, 1), R.id.btn_buy));
        row(rv, 0).findViewById(R.id.btn_buy).performClick();
        row(rv, 1).findViewById(R.id.btn_buy).performClick();
        // Only position 0 reached the callback; the click on the taken row did nothing.
        assertEquals(Arrays.asList(0), grabbed);

        // grabbed carries over and already holds the one entry from above.
        rv = show(new TimeLimitAdapter(activity, grabbed::add, "gray"), tics);
        assertEquals("等待开抢", text(row(rv, 0), R.id.btn_buy));
        // In "gray" mode the button shows the waiting label and a click adds nothing, so the size
        // stays 1.
        row(rv, 0).findViewById(R.id.btn_buy).performClick();
        assertEquals(1, grabbed.size());
    }

    @Test
    public void exchangeRecordsShowSizeTypeAndWholePoints() {
        // tic_size gives the value; tic_type 0 names a coupon and 1 a cash voucher.
        RecyclerView rv = show(new TotalRecordAdapter(activity), list("[{score:120.75,tic_size:10,pay_time:'2024-03-01',"
                + "tic_type:'0',need_score:'300.5'},{score:80,tic_size:5,tic_type:'1',need_score:'40'}]", ExchangeRecord.class));
        assertEquals("10元优惠券", text(row(rv, 0), R.id.total_sale_size));
        // A score of 120.75 shows as 120, so the fraction is cut off rather than rounded (rounding
        // gives 121). need_score "300.5" likewise becomes 300 after "- ".
        assertEquals("120", text(row(rv, 0), R.id.integral_balance));
        assertEquals("- 300", text(row(rv, 0), R.id.total_reduce_size));
        assertEquals("5元现金券", text(row(rv, 1), R.id.total_sale_size));
    }

    @Test
    public void loadMoreFooterShowsEachState() {
        TotalRecordAdapter adapter = new TotalRecordAdapter(activity);
        // One record plus the load-more footer, which sits at position 1.
        RecyclerView rv = show(adapter, list("[{tic_type:'0',need_score:'1'}]", ExchangeRecord.class));
        // The footer starts hidden.
        assertEquals(GONE, row(rv, 1).findViewById(R.id.load_more_item).getVisibility());
        String[] texts = {"加载中...", "没有更多数据咯", "加载失败"}; // STATE_LOADING, STATE_NO_MORE, STATE_ERROR
        for (int state = 0; state < 3; state++) {
            // The loop index is the state value; each of the three states shows the footer with
            // its own text.
            adapter.setState(state, true);
            assertEquals(VISIBLE, row(rv, 1).findViewById(R.id.load_more_item).getVisibility());
            assertEquals(texts[state], text(row(rv, 1), R.id.load_more_info));
        }
        // STATE_HIDE hides the footer again.
        adapter.setState(TotalRecordAdapter.STATE_HIDE, true);
        assertEquals(GONE, row(rv, 1).findViewById(R.id.load_more_item).getVisibility());
    }
}
