// Stand-in for the networking library's ResBase: the common fields of every server response.
package com.ecar.ecarnetwork.bean;

import java.io.Serializable;

public class ResBase implements Serializable {
    /** 1 means success. */
    public int state;
    public String msg;
    public String resultmsg;
    public String code;
    public String sign;
    public String totalCount;
    public String u;
    public String t;
    public String v;
    /** Server time; stored by BaseSubscriber when > 0. */
    public long ts;
    public String jsonStr;
    public int status;
    public String prefix;
}
