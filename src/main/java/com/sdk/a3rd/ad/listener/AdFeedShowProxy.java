/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.sdk.a3rd.ad.listener;

public interface AdFeedShowProxy {

}
