/*
 * Tests the settlement adapters directly in a plain RecyclerView. It covers the year adapter,
 * whose rows nest a bill list; the period adapter with its expandable breakdown; recycling of rows
 * after long scrolls; and DefineErrorLayout taking its state layouts from attributes. Beans are
 * parsed from fastjson text with unquoted keys, and beans with missing fields show how rows format
 * absent values. Row content is read through texts, which gives null for hidden views, so one
 * string checks both text and visibility.
 */
package com.norsalia.shop.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.AppTest;
import com.norsalia.shop.activitys.home.SettleDetailAct;
import com.norsalia.shop.beans.BillBean;
import com.norsalia.shop.beans.SettleYearBean;
import com.norsalia.shop.beans.SettlementResult.ResultBean.SettlementBean;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

public class SettleAdaptersTest extends AppTest {
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView rv = new RecyclerView(a);

    /**
     * Idling the main looper after setting the adapter lets the list lay out, so getChildAt
     * returns rows.
     */
    private void show(RecyclerView.Adapter<?> adapter) {
        rv.setLayoutManager(new LinearLayoutManager(a));
        a.setContentView(rv);
        rv.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown texts of the views ids under row, joined by spaces ("null" for a hidden one). */
    private static String texts(View row, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            TextView tv = row.findViewById(id);
            // A hidden view appends null, which StringBuilder writes as "null".
            s.append(s.length() > 0 ? " " : "").append(tv.isShown() ? tv.getText() : null);
        }
        return s.toString();
    }

    private static int arrow(View row) {
        // Returns the resource id the arrow's drawable was created from, as recorded by
        // Robolectric's drawable shadow.
        return shadowOf(((ImageView) row.findViewById(R.id.arrow_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void yearRowsShowBillsWithSignsReasonToggleAndOpenDetail() {
        show(new SettleAdapter(a, JSON.parseArray("[{year:'2026',billList:[{billId:'B001',orderQuantity:'27',totalAmount:'120.50',"
                + "commAmount:'12.00',shopDiscount:'2.00',settleAmount:'111.50',actualAmount:'111.50',shopFreight:'5.00',"
                + "billDescription:'扣除退款'},{billId:'B002',shopFreight:'0.00'}]}]", SettleYearBean.class)));
        assertEquals("2026年 null", texts(rv.getChildAt(0), R.id.year_tv, R.id.date_total_tv)); // no period header
        // Each year row holds its own RecyclerView of bills.
        RecyclerView bills = rv.getChildAt(0).findViewById(R.id.settlement_rv);
        View full = bills.getChildAt(0), empty = bills.getChildAt(1);
        int[] ids = {R.id.total_amount_tv, R.id.common_money_tv, R.id.discount_tv, R.id.jsje_tv, R.id.sjdkje_tv,
                R.id.shop_freight_tv, R.id.reason_tv, R.id.close_tv};
        // Income amounts carry "+" and deductions carry "-". The reason shows together with the
        // "收起原因" toggle.
        assertEquals("共27单 +¥120.50 -¥12.00 -¥2.00 ¥111.50 实际打款金额¥111.50 +¥5.00 扣除退款 收起原因",
                texts(full, R.id.total_num_tv) + " " + texts(full, ids));
        // The bill with no amounts shows "--" after each sign and hides the reason and its toggle.
        assertEquals("+-- --- --- -- 实际打款金额-- null null null", texts(empty, ids));
        // These four breakdown fields stay hidden in year rows.
        assertEquals("null null null null", texts(full, R.id.dispatch_money_tv, R.id.ptbt_tv, R.id.yjje_tv, R.id.tkje_tv));
        // The first tap hides the reason and switches the toggle to "查看原因". The second tap
        // restores both.
        tap(full.findViewById(R.id.close_tv));
        assertEquals("null 查看原因", texts(full, R.id.reason_tv, R.id.close_tv));
        tap(full.findViewById(R.id.close_tv));
        assertEquals("扣除退款 收起原因", texts(full, R.id.reason_tv, R.id.close_tv));
        // The full bill's total area and the empty bill's click area each start the detail screen.
        tap(full.findViewById(R.id.total_ll));
        tap(empty.findViewById(R.id.click_ll));
        for (String billId : new String[]{"B002", "B001"}) { // latest first
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(SettleDetailAct.class.getName(), next.getComponent().getClassName());
            assertEquals(billId, next.getStringExtra("billId"));
        }
        ((SettleListAdapter) bills.getAdapter()).loadMore(JSON.parseArray("[{billId:'B003'}]", BillBean.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, bills.getChildCount());
        // Each bill row's info_ll has exactly one child, including the row that was loaded later.
        for (int i = 0; i < 3; i++) {
            assertEquals(1, ((ViewGroup) bills.getChildAt(i).findViewById(R.id.info_ll)).getChildCount());
        }
    }

    @Test
    public void periodHeaderTogglesBreakdownAndArrow() {
        show(new SettleDetailAdapter(a, JSON.parseArray("[{startYear:'2026',startTime:'12.01',endTime:'12.15',orderQuantity:'27',"
                + "actualAmount:'111.50',totalAmount:'120.50',shopFreight:'5.00',commAmount:'12.00',billDescription:'扣除退款'},"
                + "{startYear:'2026',startTime:'12.16',endTime:'12.31'}]", SettlementBean.class)));
        View row = rv.getChildAt(0);
        // The collapsed header shows the year with its period, the order count and the actual
        // amount, while the breakdown stays hidden.
        assertEquals("2026(12.01-12.15)   共27单 ¥111.50 null", texts(row, R.id.date_total_tv, R.id.total_money_tv, R.id.jsje_tv));
        // A period without values shows 0 orders and "¥0.0".
        assertEquals("2026(12.16-12.31)   共0单 ¥0.0", texts(rv.getChildAt(1), R.id.date_total_tv, R.id.total_money_tv));
        // Tapping the header expands the breakdown and points the arrow down. A second tap
        // collapses it and points the arrow right.
        tap(row.findViewById(R.id.total_ll));
        // In the expanded breakdown the commission shows as negative, the missing refund as "---",
        // and the reason with a "原因：" prefix. Common money, discount and year stay hidden.
        assertEquals("120.50 5.00 -12.00 --- 原因：扣除退款 null null null",
                texts(row, R.id.total_amount_tv, R.id.dispatch_money_tv, R.id.yjje_tv, R.id.tkje_tv, R.id.reason_tv,
                        R.id.common_money_tv, R.id.discount_tv, R.id.year_tv));
        assertEquals(R.drawable.ic_arrow_d, arrow(row));
        tap(row.findViewById(R.id.total_ll));
        assertEquals("null", texts(row, R.id.total_amount_tv));
        assertEquals(R.drawable.ic_arrow_r, arrow(row));
    }

    /** Scrolling a long list down and back rebinds recycled rows: they keep nothing of their old place. */
    @Test
    public void recycledRowsKeepOnlyTheirOwnContent() {
        // Thirty copies of one empty bean give enough rows for scrolling to recycle them.
        show(new SettleDetailAdapter(a, Collections.nCopies(30, new SettlementBean())));
        scrollDownAndBack();
        // After rebinding, info_ll still holds one child, so binding does not keep adding views.
        assertEquals(1, ((ViewGroup) rv.getChildAt(0).findViewById(R.id.info_ll)).getChildCount());
        List<SettleYearBean> year = JSON.parseArray("[{year:'2026',billList:[{},{}]}]", SettleYearBean.class);
        // Ten copies of a year with two empty bills each.
        show(new SettleAdapter(a, Collections.nCopies(10, year.get(0))));
        int height = rv.getChildAt(0).getHeight();
        scrollDownAndBack();
        assertEquals(height, rv.getChildAt(0).getHeight()); // no line gaps added between the bills
    }

    /**
     * Forty steps of 300 px each way, idling after each step, so rows leave the screen, get
     * recycled and come back.
     */
    private void scrollDownAndBack() {
        for (int dy : new int[]{300, -300}) {
            for (int i = 0; i < 40; i++) {
                rv.scrollBy(0, dy);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void errorLayoutTakesItsStateLayoutsFromAttributes() {
        // Each attribute names another state's layout, so every show call can be traced to its
        // attribute. empty gets the network error layout, error gets the empty layout, and loading
        // gets the feedback row.
        DefineErrorLayout layout = new DefineErrorLayout(a, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.emptyLayout, "@layout/view_network_error")
                .addAttribute(R.attr.errorLayout, "@layout/view_empty")
                .addAttribute(R.attr.loadingLayout, "@layout/item_feed_back").build());
        a.setContentView(layout);
        // showError shows the layout that errorLayout names, hence "暂无数据".
        layout.showError();
        assertNotNull(withText(layout, "暂无数据"));
        layout.showEmpty();
        assertNotNull(withText(layout, "重新加载"));
        layout.showLoading();
        assertTrue(layout.findViewById(R.id.order_code_tv).isShown());

        layout = new DefineErrorLayout(a); // the default loading view is not the error view
        a.setContentView(layout);
        layout.showLoading();
        assertNull(withText(layout, "重新加载"));
        // With no attributes, the loading state shows its own "加载中…" view.
        assertNotNull(withText(layout, "加载中…"));
    }
}
