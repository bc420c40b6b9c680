/*
 * Gives every model subclass a ready ApiService for the parking server.
 */
package com.lanlatro.epark.publics.base;

import com.ecar.ecarnetwork.http.request.HttpRequest;
import com.lanlatro.epark.publics.api.ApiConfig;
import com.lanlatro.epark.publics.api.ApiService;

/**
 * 数据层基类，apiService发送已签名的请求
 */
public class BaseModel {
    /**
     * Created for each instance from BASE_URL as it stands at construction time.
     */
    protected ApiService apiService = HttpRequest.getInstance().create(ApiService.class, ApiConfig.BASE_URL);
}
