// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): only the members the app calls.
package com.tencent.mm.opensdk.modelbase;

/** A request sent to WeChat by IWXAPI.sendReq. */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
