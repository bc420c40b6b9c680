/*
 * Lists the goods of one life service, or of all services, in a recycler view. initView binds an
 * adapter to the goods list, then subscribes once to the goods request for getServiceId(). A
 * successful reply replaces the list contents, sets the page title from its type name and switches
 * between the list and the empty view. The subscription is kept so that onDestroy can cancel it.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ecar.ecarnetwork.rx.RxUtils;
import com.ecar.ecarnetwork.subscriber.BaseSubscriber;
import com.lanlatro.epark.main.presenter.CarLifeListPresenter;
import com.lanlatro.epark.parking.entity.FootListBean;
import com.lanlatro.epark.parking.entity.FootListBean.DataDTO.ListDTO;
import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.MvpPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 生活服务的商品："entity"指定的服务（ResCarLifeListInfo），没有时为全部服务
 */
public class RefreshCarLifeOneListActivity extends BasisActivity<MvpPresenter> {
    /**
     * The adapter is given this same list, so showGoods changes it in place rather than replacing
     * it.
     */
    private final List<ListDTO> goods = new ArrayList<>();
    private RecyclerView list;
    private View noData;
    /**
     * Held only so the pending request can be cancelled in onDestroy.
     */
    private Subscription goodsLoad;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_life_goods;
    }

    /** 服务id，null为全部服务 */
    protected String getServiceId() {
        // Protected so subclasses can pick the service another way; this default reads the
        // "entity" extra on every call.
        ResCarLifeListInfo entity = (ResCarLifeListInfo) getIntent().getSerializableExtra("entity");
        return entity == null ? null : entity.id;
    }

    @Override
    public void initView() {
        list = findViewById(R.id.car_life_goods_list);
        noData = findViewById(R.id.car_life_goods_no_data);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CommonAdapter<ListDTO>(this, goods) {
            @Override
            protected int getItemViewLayoutId() {
                return R.layout.item_car_life_goods;
            }

            @Override
            protected void convert(ViewHolder holder, ListDTO item, int position) {
                holder.setText(R.id.item_car_life_goods_title, item.getTitle());
                holder.setText(R.id.item_car_life_goods_price, item.getPriceStr());
                holder.setText(R.id.item_car_life_goods_shop, item.getShopName());
            }
        });
        // The request starts at subscription time here, and nothing in this class repeats it. Only
        // onSuccess is overridden, so only successful replies reach showGoods.
        goodsLoad = new CarLifeListPresenter().getGoods(getServiceId())
                .compose(RxUtils.<FootListBean>applySchedulers(true, this))
                .subscribe(new BaseSubscriber<FootListBean>(this, this) {
                    @Override
                    protected void onSuccess(FootListBean bean) {
                        showGoods(bean.getData());
                    }
                });
    }

    private void showGoods(FootListBean.DataDTO data) {
        setTitleText(data.getTypeName());
        // Clearing first makes each reply replace the earlier goods instead of adding to them; a
        // null list leaves the page empty.
        goods.clear();
        if (data.getList() != null) goods.addAll(data.getList());
        list.getAdapter().notifyDataSetChanged();
        // An empty result hides the list and shows the no-data view; otherwise the reverse.
        list.setVisibility(goods.isEmpty() ? View.GONE : View.VISIBLE);
        noData.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a late reply from updating the views of a
        // destroyed page.
        if (goodsLoad != null) goodsLoad.unsubscribe();
        super.onDestroy();
    }
}
