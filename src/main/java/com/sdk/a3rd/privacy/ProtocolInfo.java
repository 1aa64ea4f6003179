/*
 * Mutable pair of a protocol type key and its display title; the four obtain factories build the
 * fixed first-launch, policy, third-party list and user agreement entries with their Chinese
 * titles.
 */
package com.sdk.a3rd.privacy;

public class ProtocolInfo {

  /**
   * 首次弹窗类型
   */
  public static final String TYPE_FIRST = "first";
  /**
   * 隐私政策
   */
  public static final String TYPE_POLICY = "policy";
  /**
   * 用户协议
   */
  public static final String TYPE_USER = "user";
  /**
   * 第三方SDK列表
   */
  public static final String TYPE_THIRD = "third";

  private String type;
  private String name;

  /**
   * Neither argument is checked, so a null type or name is stored as given.
   */
  public ProtocolInfo(String type, String name) {
    this.type = type;
    this.name = name;
  }

  public static ProtocolInfo obtainFirst() {
    return new ProtocolInfo(TYPE_FIRST, "协议弹窗首页");
  }

  public static ProtocolInfo obtainPolicy() {
    return new ProtocolInfo(TYPE_POLICY, "隐私政策");
  }

  public static ProtocolInfo obtainThirdSDK() {
    return new ProtocolInfo(TYPE_THIRD, "第三方信息共享清单");
  }

  public static ProtocolInfo obtainUser() {
    return new ProtocolInfo(TYPE_USER, "用户协议");
  }


  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setType(String type) {
    this.type = type;
  }

}
