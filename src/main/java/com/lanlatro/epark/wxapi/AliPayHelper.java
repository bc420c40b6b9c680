/*
 * Starts a payment on a background thread from an order string and reports the outcome through a
 * local broadcast. Callers first register a PayResultListener, which is wrapped in a ZFBBroadcast
 * receiver for ACTION_PAY_RESULT. payRecharge or payWithOrder then starts the payment, and
 * sendPayState later broadcasts an integer state that the receiver maps to success or failure.
 */
package com.lanlatro.epark.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.lanlatro.epark.EparkApplication;
import com.lanlatro.epark.http.mode.ResRechargeMoney;

public class AliPayHelper {
	public static final String ACTION_PAY_RESULT = "com.zhifubao.pay.wallet.szytc";//支付结果
	public static final String EXTRA_PAY_STATE = "payState";//支付结果码
	private static final int PAY_SUCCESS=1;//支付成功
	/**
	 * Static, so setEnabled changes it for every instance at once.
	 */
	public static boolean enabled=true;
	public static String lastPayMessage = "";

	Handler handler = new Handler(new PayHandlerCallback(this));
	private ZFBBroadcast resultReceiver;

	public static class ZFBBroadcast extends BroadcastReceiver{
		private PayResultListener listener;

		public ZFBBroadcast(PayResultListener listener) {
			this.listener = listener;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra reads as 100. Any state other than PAY_SUCCESS, including that
			// default, is reported as a failure.
			int payState=intent.getIntExtra(EXTRA_PAY_STATE,100);
			if (payState==PAY_SUCCESS) {
				if (listener!=null) {
					listener.onPaySuccess();
				}
			}else {
				if (listener!=null) {
					listener.onPayFailed();
				}
			}
		}
	}

	public interface PayResultListener{
		void onPaySuccess();
		void onPayFailed();
	}

	final Context getAppContext(){
		return EparkApplication.getInstance().getApplicationContext();
	}
	
	private void startPay(Activity activity, String payParam){
		Runnable payRunnable = new PayRunnable(this,activity, payParam);
		// When the activity is null or finishing, no thread is started and no result is broadcast.
		if (activity==null||activity.isFinishing())return;
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public AliPayHelper setEnabled(boolean enabled) {
		AliPayHelper.enabled = enabled;
		return this;
	}

	/**支付:
	 * @param data 支付宝支付用到支付参数。
     */
	public void payRecharge(Activity activity,Object data){
		// The cast throws ClassCastException if data is not a ResRechargeMoney. An empty or null
		// payparams starts nothing.
		ResRechargeMoney payOrderData= (ResRechargeMoney)data;
		String payParam = payOrderData.payparams;
		if (!TextUtils.isEmpty(payParam)) {
			startPay(activity,payParam);
		}
	}
	public void payWithOrder(Activity activity,String order){
		if (!TextUtils.isEmpty(order)) {
			startPay(activity,order);
		}
	}

	//支付结果通过广播传递
	public void registerPayResultListener(Context context,PayResultListener listener){
		// Each call replaces the stored receiver, so only the latest one can be unregistered
		// later.
		resultReceiver=new ZFBBroadcast(listener);
		IntentFilter filter=new IntentFilter();
		filter.addAction(ACTION_PAY_RESULT);
		LocalBroadcastManager.getInstance(context).registerReceiver(resultReceiver,filter);
	}

	public void unregisterPayResultListener(Context context){
		if (resultReceiver!=null)
			LocalBroadcastManager.getInstance(context).unregisterReceiver(resultReceiver);
	}

	/**发送支付结果通知*/
	void sendPayState(Context context,int payState){
		// Uses the same action as the filter above, so receivers registered through this class get
		// it, and only within this process.
		Intent intent=new Intent(ACTION_PAY_RESULT);
		intent.putExtra(EXTRA_PAY_STATE,payState);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

}
