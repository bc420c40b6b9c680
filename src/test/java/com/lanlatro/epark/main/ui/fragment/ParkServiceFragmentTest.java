/*
 * Exercises the service tab of the main screen and one service screen against the seeded store.
 * open() builds the main screen, switches to tab 1, and waits until its list shows the four seeded
 * services. click() clicks a view, idles the main looper and returns the activity started, or null
 * when none was. The tests check the rows' text, where each row or header button leads, the hint
 * for a closed service, and the goods shown by the car wash screen.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.main.ui.activity.MainActivity;
import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.parking.ui.activity.zz.RefreshCarLifeOneListActivity;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.serve.ui.activity.CarIllegalActivity;
import com.lanlatro.epark.serve.ui.activity.CarInsuranceActivity;
import com.lanlatro.epark.serve.ui.activity.CarWashActivity;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParkServiceFragmentTest {
    @Rule
    public StandIn standIn = new StandIn();

    private MainActivity main;
    private View tab;
    private RecyclerView list;

    /** Opens the service tab of the main screen and waits for its services. */
    private void open() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        // The fragment at index 1 is taken to be the service tab that was just selected.
        tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        list = ((PullToRefreshRecyclerView) tab.findViewById(R.id.ptr_mcoupon)).getRefreshableView();
        StandIn.await(() -> list.getAdapter().getItemCount() == 4);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks a row or a button (letting ButterKnife's debouncer reset) and returns what it started. */
    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void listsTheServicesFromTheServer() throws Exception {
        open();
        assertEquals("洗车", text(StandIn.row(list, 0), R.id.item_car_life_name));
        assertEquals("附近洗车店，在线预约", text(StandIn.row(list, 0), R.id.item_car_life_desc));
        assertEquals("车险", text(StandIn.row(list, 3), R.id.item_car_life_name));
    }

    @Test
    public void rowsOpenTheirServices() throws Exception {
        open();
        assertEquals(CarWashActivity.class.getName(), screen(click(StandIn.row(list, 0))));
        assertEquals(CarIllegalActivity.class.getName(), screen(click(StandIn.row(list, 2))));
        assertEquals(CarInsuranceActivity.class.getName(), screen(click(StandIn.row(list, 3))));
        Intent upkeep = click(StandIn.row(list, 1));
        assertEquals(RefreshCarLifeOneListActivity.class.getName(), screen(upkeep));
        // Upkeep has no screen of its own; it opens the goods list and passes its service entity,
        // id "2".
        assertEquals("2", ((ResCarLifeListInfo) upkeep.getSerializableExtra("entity")).id);
    }

    @Test
    public void aClosedServiceShowsTheHint() throws Exception {
        // A parastate of 0 marks service id "2" closed, so its row starts nothing and shows a
        // toast instead.
        standIn.server.store().find("carLifeServices", "id", "2").addProperty("parastate", 0);
        open();
        assertNull(click(StandIn.row(list, 1)));
        assertEquals("该服务暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerButtonsOpenTheGoodsOfAllServices() throws Exception {
        open();
        for (int id : new int[]{R.id.head_right_search, R.id.head_right_tv}) {
            Intent all = click(tab.findViewById(id));
            assertEquals(RefreshCarLifeOneListActivity.class.getName(), screen(all));
            // Both header buttons open the goods list with no entity, meaning goods of every
            // service.
            assertNull(all.getSerializableExtra("entity"));
        }
    }

    @Test
    public void aServiceScreenShowsItsGoods() throws Exception {
        // The car wash screen is built on its own, with no intent, and loads its three seeded
        // goods by itself.
        CarWashActivity wash = Robolectric.buildActivity(CarWashActivity.class).setup().get();
        RecyclerView goods = wash.findViewById(R.id.car_life_goods_list);
        StandIn.await(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("洗车", text(wash.findViewById(R.id.ll_title), R.id.head_title));
        View first = StandIn.row(goods, 0);
        assertEquals("精致洗车", text(first, R.id.item_car_life_goods_title));
        // The price is shown with a currency sign and two decimals.
        assertEquals("¥25.00", text(first, R.id.item_car_life_goods_price));
        assertEquals("任丘洁车坊", text(first, R.id.item_car_life_goods_shop));
    }
}
