/*
 * Exercises the item grids on the home and mine tabs of the main screen. The setup signs out and
 * builds the screen; click() switches tab, clicks a grid row in that tab's fragment and returns
 * the intent it started. Signed in, each item opens its screen directly; signed out, an item first
 * opens sign-in and, after a successful result is delivered back to the main screen, opens the
 * item's screen.
 */
package com.lanlatro.epark.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.arrears.ui.activity.ArrearsPaymentActivity;
import com.lanlatro.epark.mine.ui.activity.WebViewActivity;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.trinity.parking.ui.activity.MonthCardListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.signin.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandIn standIn = new StandIn();
    private MainActivity main;

    @Before
    public void start() {
        // Signing in with an empty value leaves no member signed in, which the sign-in test needs.
        StandIn.signIn("");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks item `position` of tab `tab` (0 home, 2 mine) and returns what it started. */
    private Intent click(int tab, int position) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(tab).performClick();
        // The fragment list index must match the tab index for this lookup to find the grid of the
        // tab just clicked.
        RecyclerView grid = main.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.item_grid);
        StandIn.row(grid, position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void signedInItemsOpenTheirScreens() {
        // Signing in after the screen is built works because sign-in is checked when an item is
        // clicked.
        StandIn.signIn(StandIn.MEMBER);
        assertEquals(MonthCardListActivity.class.getName(), screen(click(0, 0)));
        assertEquals(ArrearsPaymentActivity.class.getName(), screen(click(0, 1)));
        assertEquals(MonthCardListActivity.class.getName(), screen(click(2, 0)));
        Intent reverseCar = click(2, 1);
        // The reverse car search item starts WebViewActivity; building it from that intent shows
        // the title and the map page it was given.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, reverseCar).setup().get();
        assertEquals("反向寻车", ((TextView) web.findViewById(R.id.head_title)).getText().toString());
        assertEquals("https://map.parking-service.example/build/#/map?mapId=5&type=car",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void notSignedInAnItemOpensSignInThenItsScreen() {
        Intent signInIntent = click(0, 1);
        assertEquals(SignInActivity.class.getName(), screen(signInIntent));
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, signInIntent).setup().get();
        // The sign-in form has no ids, so its field and button are taken by position: child 0 is
        // the phone field, child 1 the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(StandIn.MEMBER);
        form.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        // Delivering the sign-in result back to the main screen is what makes it open the item
        // that was clicked first.
        shadowOf(main).receiveResult(signInIntent, Activity.RESULT_OK, null);
        assertEquals(ArrearsPaymentActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
    }
}
