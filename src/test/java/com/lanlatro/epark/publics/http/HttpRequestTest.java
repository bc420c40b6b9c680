/*
 * Sends a real signed request for the month card list through the HTTP layer to the seeded server
 * and checks both ways it can end. requestCards() builds the parameters, signs them, applies the
 * schedulers and subscribes with a subscriber that stores either the parsed list or the failure
 * message. It then waits until one of the two fields is set, so a test sees the outcome of the
 * call.
 */
package com.lanlatro.epark.publics.http;

import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.http.request.HttpRequest;
import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.StandIn;
import com.lanlatro.epark.entity.ResMonthCardAmountList;
import com.lanlatro.epark.publics.api.ApiConfig;
import com.lanlatro.epark.publics.api.ApiService;
import com.lanlatro.epark.publics.http.params.ApiParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * These fields belong to the test instance, which JUnit creates anew for each test, so one
     * test's result does not leak into another.
     */
    private ResMonthCardAmountList cards;
    private String failure;

    private void requestCards() throws Exception {
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", "getPloCardList");
        // The method parameter is put in before signing, so that it is covered by the signature.
        HttpRequest.getInstance().create(ApiService.class, ApiConfig.BASE_URL)
                .getPloCardList(ApiParams.signParams(params))
                .compose(RxUtils.<ResMonthCardAmountList>applySchedulers(true, null))
                .subscribe(new BaseSubscriber<ResMonthCardAmountList>(null, null) {
                    @Override
                    protected void onSuccess(ResMonthCardAmountList list) {
                        cards = list;
                    }

                    @Override
                    protected void onFailure(CommonException e) {
                        failure = e.getMsg();
                    }
                });
        // Either callback ends the wait, so a refused request ends it as well as a successful one.
        StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cards != null || failure != null;
            }
        });
    }

    @Test
    public void signedRequestComesBackParsed() throws Exception {
        requestCards();
        assertEquals(2, cards.data.size());
        // The two seeded cards come back in order, and the parsed fields match the seed.
        assertEquals("冀J12345", cards.data.get(0).getCarnumber());
    }

    @Test
    public void serverRefusalReachesFailureWithItsMessage() throws Exception {
        // With no member signed in, the server refuses and its message arrives through onFailure
        // via getMsg.
        StandIn.signIn("");
        requestCards();
        assertEquals("请先登录", failure);
    }
}
