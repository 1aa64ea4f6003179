/*
 * Builds the fixed agreement records shown in a consent flow. obtain maps a type key to one of
 * four private factories, and each factory fills a new object with a display name, an opened flag
 * of true and an inline HTML body. Only the "first" record also gets a list of three ProtocolInfo
 * entries, made by ProtocolInfo.obtainUser, obtainPolicy and obtainThirdSDK. Every call builds a
 * fresh object, so a caller can change one through the setters without affecting later calls.
 */
package com.sdk.a3rd.privacy;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议内容
 */
public class ProtocolResult {

    /**
     * Title for the record, such as 用户协议 for the "user" key.
     */
    private String name;
    /**
     * Each factory sets this to true; a plain constructor leaves it false.
     */
    private boolean opened;
    /**
     * Full HTML document as one string, ready to hand to an HTML renderer.
     */
    private String content;
    /**
     * Linked documents; only the "first" record sets this, so it stays null for the other three.
     */
    private List<ProtocolInfo> protocolList;

    /**
     * Key lookup is exact and case-sensitive: obtain("policy") returns the 隐私政策 record, while
     * obtain("Policy") falls to default. A null key throws NullPointerException, because a switch
     * on a String calls hashCode.
     */
    public static ProtocolResult obtain(String protocolType) {
        switch (protocolType) {
            case "first":
                return obtainFirst();
            case "user":
                return obtainUser();
            case "policy":
                return obtainPolicy();
            case "third":
                return obtainThirdSDK();
            default:
                break;

        }
        // Reached only for an unknown key, so callers must check the result for null.
        return null;

    }

    /**
     * The summary dialog record whose body points the reader to the three documents in its list.
     */
    private static ProtocolResult obtainFirst() {
        ProtocolResult protocolResult = new ProtocolResult();
        protocolResult.setOpened(true);
        protocolResult.setName("协议弹窗");
        protocolResult.setContent("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<h2 style=\"text-align: center;\">服务协议和隐私政策</h2>\n" +
                "<p>\n" +
                "请你务必审慎阅读，充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于:为了向您提供及时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。    请您充分阅读并理解《用户协议》、《隐私政策》和《第三方信息共享清单》各条款，如果您同意，请点击\"同意\"开始接收我们的的服务。</p>\n" +
                "</html>");
        // Entries are added in the order the body text names them: user agreement, privacy policy,
        // third-party sharing list.
        List<ProtocolInfo> protocolList = new ArrayList<>();
        protocolList.add(ProtocolInfo.obtainUser());
        protocolList.add(ProtocolInfo.obtainPolicy());
        protocolList.add(ProtocolInfo.obtainThirdSDK());
        protocolResult.setProtocolList(protocolList);
        return protocolResult;
    }

    /**
     * Standalone privacy policy record, with no linked list.
     */
    private static ProtocolResult obtainPolicy() {
        ProtocolResult protocolResult = new ProtocolResult();
        protocolResult.setOpened(true);
        protocolResult.setName("隐私政策");
        protocolResult.setContent("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<h2 style=\"text-align: center;\">隐私政策</h2>\n" +
                "<p>\n" +
                "    请您充分阅读并理解《隐私政策》巴拉巴拉。</p>\n" +
                "<p>巴拉巴拉巴拉巴拉:</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉巴拉巴拉：</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "</html>");
        return protocolResult;
    }

    /**
     * Standalone third-party sharing list record, with the same layout as the policy record.
     */
    private static ProtocolResult obtainThirdSDK() {
        ProtocolResult protocolResult = new ProtocolResult();
        protocolResult.setOpened(true);
        protocolResult.setName("第三方信息共享清单");
        protocolResult.setContent("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<h2 style=\"text-align: center;\">第三方信息共享清单</h2>\n" +
                "<p>\n" +
                "    请您充分阅读并理解《第三方SDK信息》巴拉巴拉。</p>\n" +
                "<p>巴拉巴拉巴拉巴拉:</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉巴拉巴拉：</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "</html>");
        return protocolResult;
    }


    /**
     * Standalone user agreement record, returned for the "user" key.
     */
    private static ProtocolResult obtainUser() {
        ProtocolResult protocolResult = new ProtocolResult();
        protocolResult.setOpened(true);
        protocolResult.setName("用户协议");
        protocolResult.setContent("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<h2 style=\"text-align: center;\">用户协议</h2>\n" +
                "<p>\n" +
                "    请您充分阅读并理解《用户协议》巴拉巴拉。</p>\n" +
                "<p>巴拉巴拉巴拉巴拉:</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉巴拉巴拉：</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "</html>");
        return protocolResult;

    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    /**
     * Returns the stored list itself, so changes to it show up in this record.
     */
    public List<ProtocolInfo> getProtocolList() {
        return protocolList;
    }

    /**
     * Keeps the caller's list reference as given, without copying it.
     */
    public void setProtocolList(List<ProtocolInfo> protocolList) {
        this.protocolList = protocolList;
    }
}
