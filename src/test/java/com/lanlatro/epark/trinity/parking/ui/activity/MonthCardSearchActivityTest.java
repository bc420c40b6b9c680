/*
 * Robolectric tests of the month card lot search. Setup grants coarse location and gives the
 * network provider a last known position, then waits for the first load of ten rows. The tests
 * check that the nearest lot comes first and opens the transact screen, that a keyword search
 * narrows the list while an empty keyword is refused with a toast, and that pulling up at the end
 * of the list loads one more row. The controller is kept in a field so that @After can destroy the
 * screen.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.pub.renqiu.R;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonthCardSearchActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private ActivityController<MonthCardSearchActivity> controller;
    private MonthCardSearchActivity activity;
    private PullToRefreshRecyclerView ptr;
    private RecyclerView list;
    private EditText search;

    @Before
    public void startNearHuizhandao() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and location are set before setup runs the screen's lifecycle, so they are
        // already in place for the first load.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(38.7125);
        here.setLongitude(116.1002);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // The provider must be enabled as well as holding a last location; a read of the network
        // provider's last known location then returns this point.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        controller = Robolectric.buildActivity(MonthCardSearchActivity.class).setup();
        activity = controller.get();
        ptr = activity.findViewById(R.id.month_card_search_list);
        // Rows are read from the RecyclerView inside the pull-to-refresh wrapper, while touch
        // events go to the wrapper itself.
        list = ptr.getRefreshableView();
        search = activity.findViewById(R.id.month_card_search);
        // The first load stops at ten rows. The paging test expects exactly one more row after a
        // pull.
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
    }

    /** Unregisters the screen from the RxBus, which outlives the test. */
    @After
    public void close() {
        controller.destroy();
    }

    private String name(int position) {
        // Returns the lot-name text of the row at that adapter position.
        View item = StandIn.row(list, position);
        return ((TextView) item.findViewById(R.id.item_month_card_search_name)).getText().toString();
    }

    @Test
    public void nearestLotFirstAndItOpensTransact() {
        // Row 0 is the lot nearest the set position. Clicking it passes that lot as a NearInfo in
        // the data extra, the same extra the transact tests build by hand with comid 20000001.
        assertEquals("会战道停车场", name(0));
        StandIn.row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonthCardTransactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20000001", ((NearInfo) next.getSerializableExtra("data")).getComid());
    }

    @Test
    public void keywordNarrowsAndEmptyOneIsRefused() throws Exception {
        search.setText("渤海");
        // The search runs on the keyboard's search action, not while typing. Only one lot matches
        // this keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("渤海路停车场", name(0));
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty keyword is refused with a toast rather than sent as a search.
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // clearing the box brings back all lots
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void pullingUpLoadsTheNextPage() throws Exception {
        // tall enough that the list cannot scroll, so an upward drag is a pull from the end
        StandIn.layOut(ptr, 8000);
        // All events share one down time and are 10 ms apart at x 500. The two moves take y from
        // 4000 to 3900 and then to 3600, an upward drag of 400 px, and the up at 3600 releases the
        // pull.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {4000, 3900, 3600, 3600};
        for (int i = 0; i < actions.length; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 500, ys[i], 0));
        }
        // Ten rows plus one: the next page holds a single lot.
        StandIn.await(() -> list.getAdapter().getItemCount() == 11);
    }
}
