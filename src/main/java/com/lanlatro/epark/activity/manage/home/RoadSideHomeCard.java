/*
 * Runs the home-screen card for the current parking order. It swaps between a quick-park layout
 * and a timing layout, and each layout is inflated once from a view stub. startService builds a
 * Handler and a CountTimeService. The handler turns each order message into view updates through
 * handleOrderInfo, updateViewByType and initViews, then refreshes the timer, section name and
 * berth/plate line. Clicks go to FastParkActivity or to a ParkingHelper that is created on first
 * use, and they act on the last stored order. RxBus city-change events are received between
 * startService and stopService.
 */
package com.lanlatro.epark.activity.manage.home;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.parking.presenter.ParkingHelper;
import com.lanlatro.epark.parking.ui.activity.FastParkActivity;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.helper.PublicHelper;
import com.lanlatro.epark.configure.AppConfigure;
import com.lanlatro.epark.service.CountTimeService;
import com.lanlatro.epark.util.ActionUtil;
import com.lanlatro.epark.util.ActivityHelper;
import com.lanlatro.epark.util.MoneyUtil;
import com.lanlatro.epark.view.time.ECountTimeView;
import com.lanlatro.epark.view.tx.AutoTextView2;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBusReact;

/**
 * 停车详情主页卡片
 */

public class RoadSideHomeCard extends HomeCardBase implements View.OnClickListener {
    private View roadSideView;
    private View noParkParentView;
    private View toParkView;
    private View noParkRecordView;
    private View timeRootView;

    private TextView parkNumText;
    private TextView parkPlaceText;
    private TextView parkTypeText;
    private AutoTextView2 moneyText;
    private TextView renewText;
    private TextView parkLockText;
    private TextView parkDetailText;
    private ECountTimeView countTimeView;
    private View moneyLayout;
    private TextView monthCardText;
    private String actionName;
    private CountTimeService countTimeService;
    private ParkingOrderInfo orderInfo;
    private ParkingHelper parkingHelper;
    /**
     * Starts from the constructor argument; each order message then sets it to TYPE_ROADSIDE when
     * parktype is "1" and to TYPE_OFF_ROAD otherwise, so TYPE_NONE can only come from the
     * constructor.
     */
    private int parkType;
    static int TYPE_NONE = 0;// 有无订单类型:0没有订单，1路外停车场，2路边车位
    static int TYPE_OFF_ROAD = 1;
    static int TYPE_ROADSIDE = 2;

    @Override
    protected void initHandler() {
        // 初始化消息处理流程
        if (handler == null) {
            // Built only once. msg.obj is cast to ParkingOrderInfo in handleOrderInfo, and
            // messages with any other arg1 value are dropped.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.arg1 == 3) {// 计时更新消息
                        handleOrderInfo(msg.obj, false);
                    } else if (msg.arg1 == 4) {// 重置计时消息
                        handleOrderInfo(msg.obj, true);
                    }
                }
            };
        }
    }

    /***
     *  更新车辆信息及订单状态
     * @param parmObject 车辆信息及订单状态对象
     * @param init 是否重置计时
     */
    private void handleOrderInfo(Object parmObject, boolean init) {
        // A non-ParkingOrderInfo obj fails at this cast, and a null obj fails at the isPostPaid
        // call.
        ParkingOrderInfo info = (ParkingOrderInfo) parmObject;
        // Kept so the renew, lock and detail clicks act on the most recent order.
        orderInfo = info;
        boolean postPaid = info.isPostPaid();//是否后付费停车
        String type = info.parktype;
        if ("1".equals(type)) {
            this.parkType = TYPE_ROADSIDE;
        } else {
            this.parkType = TYPE_OFF_ROAD;
        }
        //根据状态改变View
        updateViewByType(postPaid, info);
        // countTimeView is assigned in the same initViews block as parkNumText and parkPlaceText,
        // so these text views are non-null here.
        if (countTimeView != null) {
            //更新停车时长
            countTimeView.updateTime(info.time, init, postPaid);
//        更新停车场名称
            if (!TextUtils.isEmpty(info.sectionname) && !parkNumText.getText().equals(info.sectionname)) {
                parkPlaceText.setText(info.sectionname);
            } else {
                parkPlaceText.setText("");
            }
//        更新车牌号变化
            String prefix = "";
            if (!TextUtils.isEmpty(info.berthcode)) {
                // For example, berthcode "A12" gives the prefix "泊位A12 ", and updateCarNumber then
                // appends the plate, e.g. "泊位A12 ABC123".
                prefix = "泊位".concat(info.berthcode).concat(" ");
            }
            updateCarNumber(prefix, info);
        }
    }

    /***
     * 根据订单状态调整车辆信息
     * @param postPaid 是否后付费停车
     * @param info 车辆信息
     */
    public void updateViewByType(boolean postPaid, ParkingOrderInfo info) {
        // Both branches call initViews first so the timing stub is inflated. If parkTypeText is
        // still null, the method returns early and also skips updateForwardState.
        if (TYPE_ROADSIDE == this.parkType) {
            initViews(roadSideView);
            if (parkTypeText == null) {
                return;
            }
            parkTypeText.setText("路边停车");
            if (postPaid) {
                moneyLayout.setVisibility(View.VISIBLE);//显示费用
                renewText.setVisibility(View.GONE);//隐藏续费按钮
                // Money text is written only when it differs; payprice is turned into a string and
                // formatted by MoneyUtil.
                if (!moneyText.getText().equals(info.payprice)) {
                    moneyText.setText(MoneyUtil.formatMoney(String.valueOf(info.payprice)));
                }
            } else {
                moneyLayout.setVisibility(View.GONE);
                renewText.setVisibility(View.VISIBLE);
                // Prepaid roadside orders show the renew button instead of the fee;
                // updateForwardState may then change the detail button's visibility again.
                parkDetailText.setVisibility(View.GONE);
            }
            monthCardText.setVisibility(View.GONE);
            parkLockText.setVisibility(View.GONE);
        } else if (TYPE_OFF_ROAD == this.parkType) {
            initViews(roadSideView);
            if (parkTypeText == null) {
                return;
            }
            parkTypeText.setText("路外停车场");

            // An iscard value of "1" shows the month-card label instead of the fee.
            if ("1".equals(info.iscard)) {
                moneyLayout.setVisibility(View.GONE);
                monthCardText.setVisibility(View.VISIBLE);
            } else {
                moneyLayout.setVisibility(View.VISIBLE);
                monthCardText.setVisibility(View.GONE);
                if (!moneyText.getText().equals(info.payprice)) {
                    moneyText.setText(MoneyUtil.formatMoney(String.valueOf(info.payprice)));
                }
            }
            renewText.setVisibility(View.GONE);
            parkLockText.setVisibility(View.VISIBLE);
            parkDetailText.setVisibility(View.GONE);
            // fromCurrent=true sets the lock button's selected state straight from the order's
            // lock flag.
            updateLockState(true, info.orderlock);
        }
        // Runs for both order types after the type-specific setup.
        boolean isForward = info.isForward();
        updateForwardState(isForward);
    }

    /***
     * 根据状态更改跳转状态
     * @param isForward 是否可跳转详情
     */
    private void updateForwardState(boolean isForward) {
        // When forwarding is allowed, the click listener is attached only if AppConfigure asks for
        // it and the timing layout exists. If AppConfigure does not ask for it, the existing
        // listener and detail visibility are left unchanged.
        if (isForward) {
            if (AppConfigure.getInstance().isNeedContribute() && timeRootView != null) {
                timeRootView.setOnClickListener(this);//跳转费用明细
                if ("hefei".equals("renqiu") || "深圳".equals("任丘")){
                    parkDetailText.setVisibility(View.VISIBLE);//显示详情按钮
                }else {
                    parkDetailText.setVisibility(View.GONE);//隐藏详情按钮
                }

            }
        } else {
            // parkDetailText is found in the same initViews block as timeRootView, so it is
            // non-null whenever timeRootView is.
            if (timeRootView != null) {
                timeRootView.setOnClickListener(null);
                parkDetailText.setVisibility(View.GONE);//隐藏详情按钮
            }
        }
    }

    /***
     *  更新车牌号
     * @param prefix 泊位前缀
     * @param info 车辆信息
     * @return 显示的车牌文字
     */
    private String updateCarNumber(String prefix, ParkingOrderInfo info) {
        // A missing vehicletype is set to "1" on the passed order object itself, and only when a
        // plate is present.
        if (!TextUtils.isEmpty(info.carnumber)) {
            if (TextUtils.isEmpty(info.vehicletype)) {
                info.vehicletype = "1";
            }
            prefix = prefix.concat(info.carnumber);
        }
        // setText is skipped when the text is unchanged.
        if (!parkNumText.getText().equals(prefix)) {
            parkNumText.setText(prefix);
        }
        return prefix;
    }

    /**
     * The initial parkType picks the layout that initViews builds before the first order message
     * arrives.
     */
    public RoadSideHomeCard(Activity mActivity, int cardType, int parkType) {
        super(mActivity, cardType);
        this.parkType = parkType;
    }

    @Override
    public View createView() {
        // Inflated once with no parent; later calls return the same view.
        if (null == roadSideView) {
            roadSideView = activity.getLayoutInflater().inflate(R.layout.view_count_home_road_side, null);
            initViews(roadSideView);
        }
        return roadSideView;
    }

    /***
     * 城市更改时刷新附加布局
     * @param isChanged 城市是否更改
     */
    @RxBusReact(clazz = Boolean.class, tag = "CONSTANT_CITY_SELECT")
    public void onCityChanged(boolean isChanged) {
        // Rebuilds the layout for the current parkType; initViews also resets the time and no-park
        // visibility.
        initViews(roadSideView);
    }

    /***
     * 按停车类型初始化布局
     * @param view 卡片根布局
     */
    private synchronized void initViews(View view) {
        // Each stub is inflated at most once, guarded by toParkView and parkTypeText being null.
        // After ViewStub.inflate the stub leaves the hierarchy, so a second lookup by its id
        // returns null.
        if (noParkParentView == null) {//初始化无停车计时布局
            noParkParentView = view.findViewById(R.id.rl_no_park_parent);
        }
        if (parkType == TYPE_NONE) {
            if (toParkView == null) {
                //首页无停车
                PublicHelper.getInstance().refresh();
                inflateStub(view, R.id.stub_to_parking);
                toParkView = view.findViewById(R.id.rl_to_park);
                toParkView.setOnClickListener(this);//跳转快速停车页面
                if (noParkRecordView != null) {
                    noParkRecordView.setVisibility(View.GONE);
                }
                toParkView.setVisibility(View.VISIBLE);
            }
        } else {
//          加载停车计时样式
            if (parkTypeText == null) {
                inflateStub(view, R.id.stub_piece_parking);
                timeRootView = view.findViewById(R.id.ll_time_root);
                parkTypeText = (TextView) view.findViewById(R.id.tx_stub_park_type);
                moneyLayout = view.findViewById(R.id.rl_road_money);
                moneyText = (AutoTextView2) view.findViewById(R.id.tx_stub_money);
                monthCardText = (TextView) view.findViewById(R.id.tx_stub_mon_card);
                renewText = (TextView) view.findViewById(R.id.tx_stub_renew);
                parkLockText = (TextView) view.findViewById(R.id.tx_stub_park_lock);
                parkDetailText = (TextView) view.findViewById(R.id.tx_stub_park_detail);
                renewText.setOnClickListener(this);
                parkLockText.setOnClickListener(this);
                parkNumText = (TextView) view.findViewById(R.id.tx_stub_park_num);
                parkPlaceText = (TextView) view.findViewById(R.id.tx_stub_park_place);
                countTimeView = (ECountTimeView) view.findViewById(R.id.ect_stub_time);
            }
        }
        // Always called with false, which shows the timing layout and hides the no-park layout
        // unless status is 0 and parkType is TYPE_NONE.
        setTimeVisibility(false);
    }


//    首页无停车样式

    private void initNoParkView(View view, boolean scatterOpen) {
        // Inflates the no-record stub, so it can run only once per card view. scatterOpen picks
        // between the "no timing" tip and image and the "service not open in this city" tip and
        // image.
        inflateStub(view, R.id.stub_no_geni);
        noParkRecordView = view.findViewById(R.id.rl_head_no_park_record);
        ImageView noParkImage = (ImageView) view.findViewById(R.id.img_home_no_park);
        TextView noParkText = (TextView) view.findViewById(R.id.tx_home_no_park);
        noParkRecordView.setOnClickListener(this);//跳转停车记录页面

        String tip = scatterOpen ? "暂无停车计时" : "当前城市暂未开通停车服务";
        int imgResId = scatterOpen ?
                R.drawable.parking_home_ic_not_record : R.drawable.parking_home_ic_not_openparking;

        noParkImage.setImageResource(imgResId);
        noParkText.setText(tip);
        // The quick-park entry and the record entry are exclusive; this hides quick park before
        // showing the record view.
        if (toParkView != null) {//不显示快速停车
            toParkView.setVisibility(View.GONE);
        }
        noParkRecordView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTimeVisibility(boolean isSetNoPark) {
        // For example, isSetNoPark=true hides the timer and shows the no-park layout; false does
        // the reverse.
        int timeShow = isSetNoPark ? View.GONE : View.VISIBLE;
        int noParkShow = isSetNoPark ? View.VISIBLE : View.GONE;
        if (timeRootView != null) {//设置计时布局是否显示
            if (timeShow != timeRootView.getVisibility()) {
                timeRootView.setVisibility(timeShow);
            }
        }
        if (noParkParentView != null) {//设置无停车布局是否显示
            // Status 0 with no order type forces the no-park layout visible, whatever the
            // argument.
            if (status == 0
                    && parkType == TYPE_NONE) {
                noParkParentView.setVisibility(View.VISIBLE);
            } else {
                if (noParkShow != noParkParentView.getVisibility()) {
                    noParkParentView.setVisibility(noParkShow);
                }
            }
        }
    }

    private void inflateStub(View mView, int resId) {
        // The id must still resolve to a ViewStub that has not been inflated; otherwise the lookup
        // returns null and inflate fails.
        ViewStub stub = (ViewStub) mView.findViewById(resId);
        stub.inflate();
    }

    @Override
    public void onStatusChanged(final int status) {
        // Posting to the card view runs startService on the UI thread. createView must have run
        // first, because roadSideView is dereferenced here.
        roadSideView.post(new Runnable() {
            @Override
            public void run() {
                startService(status);
            }
        });
    }

    public void startService(int status) {
        // The status is stored before initHandler, so the handler exists before CountTimeService
        // is built with it. The status is also appended to the action name, giving each status its
        // own filter string.
        this.status = status;
        initHandler();
        // 启动停车计时服务
        //创建用来过滤的字符串
        actionName = "com.lanlatro.epark.pub.times.acition.one.all.roadrenqiu" + status;
        // The action is cleared before any restart.
        ActionUtil.clearAction(actionName);
        // A running service is stopped and restarted with the same handler instead of being
        // replaced.
        if (countTimeService != null) {
            countTimeService.stop();
        } else {
            countTimeService = new CountTimeService(handler);
        }
        //启动服务
        countTimeService.start(activity, actionName);
        //RxBus 注册状态更改事件
        RxBus.getDefault().register(this);

    }

    @Override
    public void stopService() {
        // Stops the timing service and stops city-change events, undoing startService.
        if (countTimeService != null) {
            countTimeService.stop();
        }
//        RxBus 注销状态更改事件
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; each id matches a view that was given this listener in initViews,
        // updateForwardState or initNoParkView.
        if (v.getId() == R.id.rl_to_park) {
            //快速停车
            ActivityHelper.startFastPark(activity, "");
        } else if (v.getId() == R.id.tx_stub_renew) {
            //续费按钮
            String berthCode = null;
            String orderId = null;
            if (orderInfo != null) {
                berthCode = orderInfo.berthcode;
                orderId = orderInfo.orderid;
            }
            // Before any order message arrives, the berth code and order id are sent as null.
            FastParkActivity.builder()
                    .setBerthCode(berthCode)
                    .setType(1)
                    .setOrderId(orderId)
                    .start(activity);
        } else if (v.getId() == R.id.tx_stub_park_lock) {
            //锁车
            if (orderInfo != null) {
                // Sends the order's current lock flag with its id.
                getParkingHelper().switchLock(orderInfo.orderid, orderInfo.orderlock);
            }
        } else if (v.getId() == R.id.ll_time_root) {
            //点击时间布局跳转详情
            if (orderInfo != null) {
                getParkingHelper().showOrderDetail(orderInfo);
            }
        } else if (v.getId() == R.id.rl_head_no_park_record) {
            //查看停车记录
            getParkingHelper().showParkRecord("暂无停车计时");
        }

    }

    /**
     * Created on first use with this card as its second argument.
     */
    private ParkingHelper getParkingHelper() {
        if (parkingHelper == null) {
            parkingHelper = new ParkingHelper(activity, this);
        }
        return parkingHelper;
    }
//更新锁车状态

    public void updateLockState(boolean fromCurrent, String orderlock) {
        // Only "1" means locked. With fromCurrent=false, the button changes only when the flag
        // differs from the stored order's flag, and the stored flag is updated so the next lock
        // click sends the new value.
        boolean isLock = "1".equals(orderlock);
        if (fromCurrent) {
            parkLockText.setSelected(isLock);
        } else {
            if (orderInfo != null && !TextUtils.equals(orderInfo.orderlock, orderlock)) {
                orderInfo.orderlock = orderlock;
                parkLockText.setSelected(isLock);
            }
        }
    }
}
