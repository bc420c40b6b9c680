// Stand-in for the networking library's BaseSubscriber: splits responses into success and failure.
package com.ecar.ecarnetwork.subscriber;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.data.SettingPreferences;
import com.ecar.ecarnetwork.http.exception.CommonException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {
    private final Context context;

    /** context may be null; view is not used. */
    public BaseSubscriber(Context context, Object view) {
        this.context = context;
    }

    @Override
    public void onNext(T t) {
        if (!(t instanceof ResBase)) {
            onSuccess(t);
            return;
        }
        ResBase res = (ResBase) t;
        if (res.ts > 0 && context != null) {
            SettingPreferences.getInstance(context).setServerTime(String.valueOf(res.ts));
        }
        if (res.state == 1) {
            onSuccess(t);
        } else {
            onFailure(new CommonException(res.code, res.msg));
        }
    }

    protected void onSuccess(T t) {
        onDataSuccess(t);
    }

    protected void onDataSuccess(T t) {
    }

    /** Shows the message as a toast. */
    protected void onFailure(CommonException e) {
        if (context != null && !TextUtils.isEmpty(e.getMsg())) {
            Toast.makeText(context, e.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        onException(e instanceof CommonException ? (CommonException) e : new CommonException("-1", "网络异常"));
    }

    protected void onException(CommonException e) {
        onFailure(e);
    }

    @Override
    public void onCompleted() {
    }
}
