/*
 * A JUnit rule for the UI tests. Before each test it starts ParkingServer on a free port and
 * points ApiConfig.BASE_URL at it. It also stores the member phone that ActivityHelper.checkLogin
 * reads, so pages open signed in. The static helpers give views a fixed size and pump the main
 * looper while waiting for network answers.
 */
package com.lanlatro.epark;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.publics.api.ApiConfig;
import com.lanlatro.epark.publics.http.params.ApiParams;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.ParkingServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server for a test, points the app at it and signs the seed member in. */
public class StandIn extends ExternalResource {
    public static final String MEMBER = "13800000000";
    public ParkingServer server;

    @Override
    protected void before() {
        server = ParkingServer.start(0);
        // BASE_URL is static and set here before any activity is built, so each test must build
        // its activities after this rule has run.
        ApiConfig.BASE_URL = server.url();
        signIn(MEMBER);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void signIn(String phone) {
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiParams.USER_PREFS, Context.MODE_PRIVATE).edit()
                .putString(ApiParams.USER_PHONE, phone).commit();
    }

    /** Lays a view out 1080 pixels wide and `height` tall, as a screen would. */
    public static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** Lays a list out, tall enough for all its rows, and returns the view of one row. */
    public static View row(RecyclerView list, int position) {
        // 4000 pixels is tall enough to bind every row of these short lists; a row left unbound
        // would make findViewHolderForAdapterPosition return null.
        layOut(list, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds (answers arrive from a worker thread). */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked first, so a condition already true returns at once; otherwise
        // it sleeps 5 ms and drains the looper, for up to 10 seconds.
        while (!done.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
