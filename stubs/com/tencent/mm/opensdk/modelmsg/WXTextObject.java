// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): only the members the app calls.
package com.tencent.mm.opensdk.modelmsg;

/** A text to share. */
public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
