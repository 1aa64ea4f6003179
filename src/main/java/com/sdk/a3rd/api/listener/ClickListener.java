/*
 * Callback set for a click: a plain click, a click at an index, or a cancel.
 */
package com.sdk.a3rd.api.listener;

public interface ClickListener {
    void onClick();
    void onClick(int index);
    void onCancel();
}
