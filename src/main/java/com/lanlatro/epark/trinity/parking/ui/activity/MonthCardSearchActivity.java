/*
 * Search screen for parking lots that offer monthly cards, acting as the view half of a presenter
 * that owns the result list. The adapter wraps the presenter's list, so the presenter changes that
 * list and then calls showSearchResult, showLoadMoreState and showRefreshComplete to update the
 * screen. A search runs from the keyboard's search action, and clearing the box restores the
 * unfiltered list. On start the screen asks for coarse location, and a location result arriving on
 * the RxBus triggers a presenter refresh. initView reads mPresenter, so it depends on
 * initPresenter having run first.
 */
package com.lanlatro.epark.trinity.parking.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.LocationHelper;
import com.lanlatro.epark.trinity.parking.adapter.MonthCardSearchAdapter;
import com.lanlatro.epark.trinity.parking.contract.MonthCardSearchContract;
import com.lanlatro.epark.trinity.parking.model.MonthCardSearchModel;
import com.lanlatro.epark.trinity.parking.presenter.MonthCardSearchPresenter;
import com.lanlatro.epark.util.MessageUtils;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBusReact;

/**包月停车场搜索
 */

@RuntimePermissions
public class MonthCardSearchActivity extends BasisActivity<MonthCardSearchPresenter> implements MonthCardSearchContract.MonthCardSearchView{

    /**
     * These are filled in by the view binder and are null again after unbind.
     */
    @Bind(R.id.month_card_search_list) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.month_card_none_data) ListNoDataView mNoneData;
    @Bind(R.id.month_card_search) EditText mSearchEt;
    @Bind(R.id.month_card_search_loading) ProgressBar mSearchPb;
    @Bind(R.id.month_card_search_close) View mSearchClose;

    /**
     * The adapter holds the presenter's own list, so notifyDataSetChanged is enough to show new
     * results.
     */
    private MonthCardSearchAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_month_card_search;
    }

    @Override
    public void initPresenter() {
        mPresenter=new MonthCardSearchPresenter(this,this,new MonthCardSearchModel());
    }

    @Override
    public void onReload() {
        super.onReload();
        // The null check covers a reload that arrives before initPresenter has run.
        if(mPresenter!=null)mPresenter.refresh();
    }

    @Override
    protected void initData(){
        // Registration comes before the permission request, so onLocationReceived is already
        // subscribed once location starts.
        registerRxBus();

        //检查定位权限
        MonthCardSearchActivityPermissionsDispatcher.requestLocationWithPermissionCheck(this);
    }

    @Override
    public void initView() {

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView mList=mPullToRefreshRecyclerView.getRefreshableView();
        mList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        mItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_01));
        mList.addItemDecoration(mItemDecoration);

        // The adapter is created only once, so a second initView reuses it with the same list.
        if(mAdapter==null)mAdapter=new MonthCardSearchAdapter(MonthCardSearchActivity.this,mPresenter.getData());
        mList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's current list, which is the presenter's data. The
                // chosen lot goes to the transact screen under the extra key "data".
                NearInfo nearInfo=mAdapter.getList().get(position);
                startActivity(new Intent(MonthCardSearchActivity.this, MonthCardTransactActivity.class)
                        .putExtra("data",nearInfo));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Pull-down is ignored and only pull-up loads more. Whether pull-up is enabled at all is
        // set in showLoadMoreState.
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mPresenter.loadMore();
            }
        });

        setSearchListeners();

    }

    /**设置搜索监听*/
    private void setSearchListeners(){
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text. When the box becomes empty,
                // search("") restores the full list. The reset is skipped only when getResults()
                // is non-null and already empty. For example, deleting the last letter of "ab"
                // after a search that returned two lots calls search("").
                if (mSearchEt.getText().length() > 0) {
                    mSearchClose.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift.
                    mSearchClose.setVisibility(View.INVISIBLE);
                    if(mPresenter.getResults() == null || !mPresenter.getResults().isEmpty())mPresenter.search("");  //清空输入框就还原列表
                }
            }
        });

        //清空输入框
        mSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged above, which hides this button and
                // resets the list.
                mSearchEt.setText("");
            }
        });

        //搜索
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The query is trimmed first, so input of only spaces counts as empty and shows a
                // toast. The spinner shown here stays visible until showRefreshComplete hides it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = mSearchEt.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        MessageUtils.showToast(MonthCardSearchActivity.this, "请输入关键词");
                    } else {
                        mSearchPb.setVisibility(View.VISIBLE);
                        mPresenter.search(text);
                    }
                }
                // Returning true consumes every editor action, including ones other than search.
                return true;
            }
        });
    }

    /**显示搜索结果
     * */
    @Override
    public void showSearchResult(List<NearInfo> results, boolean result) {
        mAdapter.notifyDataSetChanged();
        // The list and the no-data view are toggled as opposites. Both a null result and an empty
        // result show the no-data view.
        mPullToRefreshRecyclerView.setVisibility((results!=null && !results.isEmpty())?View.VISIBLE:View.GONE);
        mNoneData.setVisibility((results==null || results.isEmpty())?View.VISIBLE:View.GONE);
        mNoneData.setContent("暂无停车场信息");
    }

    @Override
    public void showLoadMoreState(boolean hasMore,boolean isAll) {
        // The message appears only when there is no more to load and isAll is false. PULL_FROM_END
        // keeps pull-up loading active only while hasMore is true.
        if(!hasMore && !isAll)showMsg("没有搜索到更多的结果哦~");
        mPullToRefreshRecyclerView.setMode(hasMore?PullToRefreshBase.Mode.PULL_FROM_END:PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void showRefreshComplete(boolean result) {
        // This ends both kinds of loading at once: the search spinner and the pull-up refresh
        // state.
        mSearchPb.setVisibility(View.INVISIBLE);
        mPullToRefreshRecyclerView.onRefreshComplete(result);
    }



    //******************************************权限申请**************************************//
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    void requestLocation(){
        MessageUtils.debugLog("citysgetPermission");
        LocationHelper.getInstance().startLocation();
    }

    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showLocationRationale(PermissionRequest request){
        // Instead of re-prompting through request, the user is sent straight to the app's settings
        // screen.
        PermissionHelper.gotoAppSettings(this);
        MessageUtils.debugLog("citysshowRationaleForCallPhone");
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void onLocationDenied(){
        MessageUtils.debugLog("citysshowDeniedForCallPhone");
        // On denial the user only sees a message, and requestLocation does not run.
        showMsg("您已拒绝定位权限");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    void onLocationNeverAskAgain(){
        PermissionHelper.gotoAppSettings(this);
        MessageUtils.debugLog("citysshowNeverAskForPhoneCall");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher maps the result to requestLocation, onLocationDenied or
        // onLocationNeverAskAgain.
        MonthCardSearchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    //***************************************接收结果*******************************************//
    @RxBusReact(clazz = String.class,tag= "Helper_REQ_LOC")
    public void onLocationReceived(String result) {
        // The result string itself is unused, and any location result simply reloads the list
        // through the presenter.
        if(mPresenter!=null)mPresenter.refresh();
    }

}
