/*
 * Lists repayment coupons in a pull-to-refresh list and reports the user's choice back to the host
 * activity as its result. initView builds a ListHelper that loads through ArrearsListModel, using
 * the coupon status from the arguments and the "extra_price" amount, and shows rows in a
 * CouponBackAdapter. updateActivityResult presets the result after each load, so leaving without a
 * tap still tells BackPayDetailsActivitySub the coupon count and whether the old choice survives.
 * onCouponClick sets the final result and closes the screen.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lanlatro.epark.arrears.adapter.CouponBackAdapter;
import com.lanlatro.epark.arrears.model.ArrearsListModel;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.main.ui.fragment.entity.ResCouponEntitySub;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.callback.OnItemClickListener;
import com.lanlatro.epark.publics.helper.callback.ListDataCallback;
import com.lanlatro.epark.publics.helper.mvp.model.BaseListModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.MvpPresenter;
import com.lanlatro.epark.publics.helper.mvp.list.ListHelper;
import com.lanlatro.epark.util.ActivityHelper;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 支付优惠券页面
 */
public class BackPayCouponFragmentSub extends BasisFragment<MvpPresenter> {
	@BindView(R.id.ptr_mcoupon)
	PullToRefreshRecyclerView ptrCoupon;
	@BindView(R.id.coupon_no_data)
	ListNoDataView emptyView;

	private ListHelper<ResCouponEntitySub> listHelper;

	String couponStatus;

	/**
	 * If Subclass.create returns null, a plain instance is made instead.
	 */
	public static BackPayCouponFragmentSub newInstance() {
		BackPayCouponFragmentSub fragment = Subclass.create(BackPayCouponFragmentSub.class);
		if (fragment == null) {
			fragment = new BackPayCouponFragmentSub();
		}
		return fragment;
	}

	/**
	 * 子类重写绑定资源
	 *
	 * @return
	 */
	@Override
	public int getLayoutId() {
		return R.layout.activity_refresh_coupon;
	}

	/**
	 * 初始化presenter
	 */
	@Override
	public void initPresenter() {

	}

	@Override
	protected void initArguments() {
		// Needs arguments that carry "couponstatus"; a fragment created without arguments fails
		// here.
		couponStatus = getArguments().getString("couponstatus");
	}

	@Override
	public void initView(View view) {
		ListHelper.ListHelperBuilder listHelperBuilder = new ListHelper.ListHelperBuilder();
		PtrParamInfo info = new PtrParamInfo();
		info.couponStatus = couponStatus;
		// The amount goes into the request parameters only when it is present. setPtrParams then
		// lets subclasses adjust info before the helper is built.
		String price = getActivity().getIntent().getStringExtra("extra_price");
		if (price != null) {
			info.couponParamPrice = price;
		}
		setPtrParams(info);
		// Loading starts at page 1, refreshes when the screen opens and only pulls from the top.
		listHelperBuilder
				.setView(this)
				.setActivity(activity)
				.setPtrView(ptrCoupon)
				.setEmptyView(emptyView)
				.setAutoRefresh(true)
				.setStartPage(1)
				.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listHelper = new ListHelper<ResCouponEntitySub>(listHelperBuilder, info) {
			@Override
			public BaseListModel createModel() {
				return new ArrearsListModel();
			}

			@Override
			@SuppressWarnings("unchecked")
			public MultiItemTypeAdapter<ResCouponEntitySub> createAdapter(Activity activity, List<ResCouponEntitySub> list) {
				String selected = activity.getIntent().getStringExtra("extra_select_coupon_id");
				// The raw casts let the ResCouponEntitySub list feed an adapter typed for
				// ResCouponEntity; the listener casts the tapped entry back.
				return (MultiItemTypeAdapter) new CouponBackAdapter(activity, (List) list, selected, new CouponBackAdapter.CouponSelectListener() {
					@Override
					public void onCouponSelected(ResCouponEntity entity) {
						onCouponClick((ResCouponEntitySub) entity);
					}
				});
			}
		};
		listHelper.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				super.onItemClick(view, holder, position);
				BackPayCouponFragmentSub.this.onCouponItemClick(view, holder, position);
			}
		});
		// Called before any data arrives so a result exists from the start; with no items yet it
		// reports a count of 0.
		updateActivityResult();
		// Runs again after every load so the count and availability match the latest list.
		listHelper.setDataCallback(new ListDataCallback(true) {
			@Override
			public void onDataLoaded(List list) {
				//数据返回设置结果
				BackPayCouponFragmentSub.this.updateActivityResult();
			}
		});
	}

	//设置页面的返回值
	protected void updateActivityResult() {
		String price = getActivity().getIntent().getStringExtra("extra_price");
		if (!TextUtils.isEmpty(price)) {
			Intent intent = new Intent();
			List<ResCouponEntitySub> listData = listHelper.getData();
			int count = listData !=null?listData.size():0;
			intent.putExtra("result_coupon_count", count);

			String selectCouponID = getActivity().getIntent().getStringExtra("extra_select_coupon_id");
			// Example: if the previous choice "A" is in the list and usable, the result is
			// RESULT_CANCELED. If "A" is unusable or missing, the result is RESULT_OK without
			// "result_coupon", and the detail screen drops the choice.
			if(!TextUtils.isEmpty(selectCouponID)&&listData!=null&&!listData.isEmpty()){
				boolean available = false;
				for(ResCouponEntitySub itemData : listData){
					if(selectCouponID.equals(itemData.getCouponno())){
						available = itemData.isUsable();
						break;
					}
				}
				// RESULT_CANCELED: the previous selection stays only while that coupon is still in
				// the list and usable.
				if (available){
					activity.setResult(Activity.RESULT_CANCELED, intent);
				}else{
					activity.setResult(Activity.RESULT_OK, intent);
				}
			}else{
				// With no previous choice, or an empty list, the result is also cancelled; the
				// detail screen then drops its choice only when the count is 0.
				activity.setResult(Activity.RESULT_CANCELED, intent);
			}
		}
	}

	@Override
	public void onDestroy() {
		// Releases the helper before the fragment tears down.
		listHelper.release();
		super.onDestroy();
	}

	/**
	 * 设置页面参数
	 *
	 * @param info
	 */
	protected void setPtrParams(PtrParamInfo info) {

	}

	/**
	 * A hook for subclasses; the row click listener calls it after the default handling.
	 */
	protected void onCouponItemClick(View view, RecyclerView.ViewHolder holder, int position) {
	}

	/**
	 * Runs when the adapter reports a selected coupon.
	 */
	protected void onCouponClick(ResCouponEntitySub data) {
		String fee = getActivity().getIntent().getStringExtra("extra_price");
		String selectCouponID = getActivity().getIntent().getStringExtra("extra_select_coupon_id");
		// The usage event is recorded on every tap, even when no amount was passed.
		com.lanlatro.epark.util.statistics.event.AppManager.onEvent(activity, "Me_usecoupon");
		if (!TextUtils.isEmpty(fee)) {
			Intent intent = new Intent();
			// Tapping a coupon other than the current one returns that coupon with only couponno
			// set. Tapping the current one returns no coupon, which the detail screen treats as
			// deselecting.
			if (TextUtils.isEmpty(selectCouponID) || !selectCouponID.equals(data.getCouponno())) {
				ResCouponEntity coupon = new ResCouponEntity(ResCouponEntity.ITEM_COUPON);
				coupon.couponno = data.getCouponno();
				intent.putExtra("result_coupon",coupon);
			}
			List<ResCouponEntitySub> listData = listHelper.getData();
			int count = listData !=null?listData.size():0;
			// The count goes along with the result so the detail screen can pick the right coupon
			// label.
			intent.putExtra("result_coupon_count", count);
			activity.setResult(Activity.RESULT_OK, intent);
			// Closes the picker right after setting RESULT_OK, which replaces any preset result.
			activity.finish();
		} else {
			if (TextUtils.isEmpty(fee)) {
				// Without an amount, no result is set and a message is shown.
				ActivityHelper.showMessage(activity, "您当前正在停车");
			}
		}
	}
}
