/*
 * Holds sharing data for a user: today's Hb and Yb totals, today's and overall invitation counts,
 * a download address, a game name, a name, a share code and a share image.
 */
package com.sdk.a3rd.api.vo.results;

import java.math.BigDecimal;

public class ShareInfoVO {
    /**
     * 当日红包总数
     */
    private BigDecimal curDayHbTotal;
    /**
     * 当日邀请数量
     */
    private int curDayMemberTotal;
    /**
     * 当日元宝总数
     */
    private BigDecimal curDayYbTotal;
    /**
     * 下载地址
     */
    private String downloadUrl;
    /**
     * 游戏名称
     */
    private String gameName;
    /**
     * 累计邀请人数
     */
    private int memberTotal;
    /**
     * 名称
     */
    private String name;
    /**
     * 分享图片(Base64)
     */
    private String shareBase64Img;
    /**
     * 分享编号
     */
    private String shareCode;

    /**
     * The two daily totals are BigDecimal and may be null when unset.
     */
    public BigDecimal getCurDayHbTotal() {
        return curDayHbTotal;
    }
    /**
     * curDayMemberTotal and memberTotal are primitive ints, so unset counts read 0 rather than
     * null.
     */
    public int getCurDayMemberTotal() {
        return curDayMemberTotal;
    }
    public BigDecimal getCurDayYbTotal() {
        return curDayYbTotal;
    }
    public String getDownloadUrl() {
        return downloadUrl;
    }
    public String getGameName() {
        return gameName;
    }
    public int getMemberTotal() {
        return memberTotal;
    }
    public String getName() {
        return name;
    }
    /**
     * The image travels as Base64 text inside the String, so a caller must decode it to get the
     * image bytes.
     */
    public String getShareBase64Img() {
        return shareBase64Img;
    }
    /**
     * The share code is stored and returned as given; nothing here creates or checks it.
     */
    public String getShareCode() {
        return shareCode;
    }

    public void setCurDayHbTotal(BigDecimal curDayHbTotal) {
        this.curDayHbTotal = curDayHbTotal;
    }
    public void setCurDayMemberTotal(int curDayMemberTotal) {
        this.curDayMemberTotal = curDayMemberTotal;
    }
    public void setCurDayYbTotal(BigDecimal curDayYbTotal) {
        this.curDayYbTotal = curDayYbTotal;
    }
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
    public void setMemberTotal(int memberTotal) {
        this.memberTotal = memberTotal;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setShareBase64Img(String shareBase64Img) {
        this.shareBase64Img = shareBase64Img;
    }
    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
