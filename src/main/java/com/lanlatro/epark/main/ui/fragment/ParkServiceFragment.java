/*
 * Shows the car-life service list as a RecyclerView built by ListHelper with pull gestures turned
 * off, plus a tinted map icon in the header that opens the car-life service item. initView sets up
 * the title bar and builds the list, and ListHelper loads data through CarLifeListPresenter. The
 * data callback keeps the hint from the first response and then replaces that response with a
 * second getCarLifeList request. The loaded list is stored in carLifeList so that a tap on
 * position 1 can show the hint or open that entry's detail list, while positions 0, 2 and 3 go to
 * fixed activities.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatro.epark.http.HttpHelper;
import com.lanlatro.epark.main.adapter.recycler.multi.ResCarLifeAdapter;
import com.lanlatro.epark.main.adapter.recycler.decoration.DividerItemDecoration;
import com.lanlatro.epark.main.presenter.CarLifeListPresenter;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.parking.ui.activity.zz.RefreshCarLifeOneListActivity;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.callback.ListDataCallback;
import com.lanlatro.epark.publics.helper.callback.OnItemClickListener;
import com.lanlatro.epark.publics.helper.mvp.model.BaseListModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.MvpPresenter;
import com.lanlatro.epark.publics.helper.mvp.list.ListHelper;
import com.lanlatro.epark.serve.ui.activity.CarIllegalActivity;
import com.lanlatro.epark.serve.ui.activity.CarInsuranceActivity;
import com.lanlatro.epark.serve.ui.activity.CarWashActivity;
import com.lanlatro.epark.trinity.helper.StatusBarHelper;
import com.lanlatro.epark.util.ActivityHelper;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 生活服务
 */
public class ParkServiceFragment extends BasisFragment<MvpPresenter> implements View.OnClickListener {

    @BindView(R.id.ptr_mcoupon)
    PullToRefreshRecyclerView ptrCoupon;
    @BindView(R.id.coupon_no_data)
    ListNoDataView emptyView;
    
    @BindView(R.id.head_right_search)
    View headSearch;
    /**头部 附近服务**/
    @BindView(R.id.head_right_tv)
    TextView txHeadRigh;
    
    /**
     * Set by onDataLoaded and null until the first load completes; the click handler treats null
     * or empty as no data for position 1.
     */
    private List<ResCarLifeListInfo> carLifeList;
    /**
     * Hint taken from the first response, shown as a toast when the entry at position 1 has
     * parastate 0.
     */
    private String hintText;
    private ListHelper<ResCarLifeListInfo> listHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initView(View rootView) {
        //增加状态栏兼容处理
    	StatusBarHelper.setTitlePadding(getActivity(), new View[]{rootView.findViewById
               (R.id.ll_title)});
    
        // The header shows only its right-side icon, so the back button is hidden and the title is
        // blanked.
        rootView.findViewById(R.id.back_btn).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.head_title)).setText("");
        
        initHeadRightIcon();
        initRecyclerView();
    }

    @Override
    public void initListeners() {

    }

    private void initHeadRightIcon() {
        // mutate() gives this drawable its own state, so the text_02 tint does not leak to other
        // uses of service_ic_map loaded from the same resource.
        Drawable drawable = getResources().getDrawable(R.drawable.service_ic_map);
        drawable.mutate().setColorFilter(getResources().getColor(R.color.text_02), PorterDuff.Mode.MULTIPLY);
        // setCompoundDrawables draws nothing without bounds; using the minimum size draws the icon
        // at its natural dimensions.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());

        txHeadRigh.setCompoundDrawables(drawable, null, null, null);
        txHeadRigh.setText("");
        txHeadRigh.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {


        ListHelper.ListHelperBuilder builder = new ListHelper.ListHelperBuilder();
        PtrParamInfo paramInfo = new PtrParamInfo();

        // Mode.DISABLED turns off drag gestures on the pull-to-refresh view, so users cannot
        // refresh or page by pulling.
        builder
                .setView(this)
                .setActivity(activity)
                .setPtrView(ptrCoupon)
                .setEmptyView(emptyView)
                .setLoadType(ListHelper.ListHelperBuilder.LOAD_ALL).setListStyle(2).setMode(PullToRefreshBase.Mode.DISABLED);

        listHelper = new ListHelper<ResCarLifeListInfo>(builder, paramInfo) {
            @Override
            public BaseListModel createModel() {
                // ListHelper uses this model to fetch the list.
                return new CarLifeListPresenter();
            }

            @Override
            public MultiItemTypeAdapter<ResCarLifeListInfo> createAdapter(Activity mActivity
                    , List<ResCarLifeListInfo> mDataList) {
                return new ResCarLifeAdapter(mActivity, mDataList);
            }

            @Override
            protected RecyclerView.ItemDecoration createItemDecoration() {
                // Each row divider is drawn with rv_item_bg_2.
                Drawable drawable = ParkServiceFragment.this.activity
                        .getResources().getDrawable(R.drawable.rv_item_bg_2);
                return new DividerItemDecoration(drawable);
            }
        };

        listHelper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                super.onItemClick(itemView, viewHolder, position);

                // Position 1 needs loaded data because its action depends on that entry's
                // parastate. If carLifeList is null or empty, a tap on position 1 does nothing,
                // since the else branches test only 0, 2 and 3. Example: parastate 0 at index 1
                // shows hintText; any other value opens RefreshCarLifeOneListActivity with the
                // entry under the key "entity". Taps on positions above 3 are ignored.
                if (carLifeList != null && !carLifeList.isEmpty() && position == 1) {
                    if (carLifeList.get(position).parastate == 0) {
                        showToast(hintText);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", carLifeList.get(position));
                        ActivityHelper.jumpTo(activity, RefreshCarLifeOneListActivity.class, bundle);
                    }
                }else if (position==0){
                    startActivity(new Intent(getActivity(), CarWashActivity.class));
                }else if (position==2){
                    startActivity(new Intent(getActivity(), CarIllegalActivity.class));
                }else if (position==3){
                    startActivity(new Intent(getActivity(), CarInsuranceActivity.class));
                }
            }
        });

        listHelper.setDataCallback(new ListDataCallback(true) {
            @Override
            public ResBaseList parseResponse(ResBaseList bean) {
                //保存提示文字后重新请求生活服务列表
                hintText = ((ResCarLifeListInfo) bean).hint;
                return super.parseResponse(requestCarLifeList());
            }

            @Override
            public void onDataLoaded(List dataList) {
                super.onDataLoaded(dataList);
                // Stored as an unchecked raw List; the click handler reads the items back as
                // ResCarLifeListInfo by index.
                carLifeList = dataList;
            }
        });


    }


    /**
     * Requests the getCarLifeList endpoint through HttpHelper, typed to ResCarLifeListInfo, and
     * returns the result straight to parseResponse.
     */
    private ResBaseList requestCarLifeList(){

        return HttpHelper.request("getCarLifeList", ResCarLifeListInfo.class);

    }
    
    @OnClick({R.id.head_right_search, R.id.head_right_tv})
    public void onViewClick(View v) {
        // Both header views open the same car-life service item, so either tap leads to one
        // screen.
        switch (v.getId()) {
            case R.id.head_right_search:
                ActivityHelper.openMainItem(getActivity(), MainItemInfo.MAIN_ITEM_TYPE_CAR_LIFE_SERVICE);
                break;
            case R.id.head_right_tv:
                ActivityHelper.openMainItem(getActivity(), MainItemInfo.MAIN_ITEM_TYPE_CAR_LIFE_SERVICE);
                break;
            default:
                break;
        }
    }

    /**
     * Required by View.OnClickListener; header taps are handled by onViewClick instead.
     */
    @Override
    public void onClick(View v) {

    }

}
