// Stand-in for the payment SDK's settings: they point at this machine; the pay page belongs to a billing
// service and nothing serves it here.
package com.renbenix.sdk.config;

public class PayConfig {
    private static final PayConfig INSTANCE = new PayConfig();

    public String baseUrl = "http://localhost:8686/";
    public String wapPayUrl = baseUrl + "wappay";

    public static PayConfig getInstance() {
        return INSTANCE;
    }
}
