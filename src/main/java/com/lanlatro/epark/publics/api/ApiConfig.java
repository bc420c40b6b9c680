/*
 * Holds the base URL that each BaseModel reads when it is created.
 */
package com.lanlatro.epark.publics.api;

/**
 * 接口地址配置：默认指向本机的停车服务
 */
public class ApiConfig {
    /**
     * Not final, so a changed value applies to models created after the change.
     */
    public static String BASE_URL = "http://localhost:8686/";
}
