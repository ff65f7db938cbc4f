/*
 * Serializable holders for a list of offers. OfferData carries a box2 list of OfferInfo plus two
 * string totals, and each OfferInfo carries an rwd list of OfferReward; all three types are plain
 * getters, setters and toString. Besides the values they receive, OfferInfo and OfferReward keep
 * working state such as play times, retry counts, click times and per-reward progress, with one
 * non-zero default. Nothing in these classes updates that state, so the code that sets it owns its
 * consistency.
 */
package com.renmetec.kashbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 试玩数据
 */
public class OfferData implements Serializable {

    /**
     * Fixed so serialized OfferData survives compatible class changes; changing it breaks reading
     * of older streams.
     */
    private static final long serialVersionUID = -2254515145658353941L;
    /**
     * Same field name as OnlyReward.box2 in Configure, but the elements here are OfferInfo; null
     * until set.
     */
    private List<OfferInfo> box2;

    /**
     * 试玩加提现币
     */
    private String zsy;

    /**
     * 试玩套现币
     */
    private String tz;

    /**
     * Returns the live list reference, so sorting or filtering it in place changes this OfferData.
     */
    public List<OfferInfo> getBox2() {
        return box2;
    }

    public void setBox2(List<OfferInfo> box2) {
        this.box2 = box2;
    }

    public String getZsy() {
        return zsy;
    }

    public void setZsy(String zsy) {
        this.zsy = zsy;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    /**
     * With nothing set this prints OfferData{box2=null, zsy='null', tz='null'}; a set list prints
     * each element through OfferInfo.toString.
     */
    @Override
    public String toString() {
        return "OfferData{" +
                "box2=" + box2 +
                ", zsy='" + zsy + '\'' +
                ", tz='" + tz + '\'' +
                '}';
    }

    /**
     * 试玩信息
     */
    public static class OfferInfo implements Serializable {
        /**
         * OfferInfo has its own serialVersionUID; older streams stay readable after added fields
         * only while this value stays the same.
         */
        private static final long serialVersionUID = -6031988528754156984L;
        /**
         * 排序 类型
         */
        private String ked;
        /**
         * 游戏名称
         */
        private String aname;

        /**
         * 描述信息
         */
        private String adde;

        /**
         * 游戏包名
         */
        private String pna;

        /**
         * logo 图标
         */
        private String logo;

        /**
         * 免费下载
         */
        private String rca;

        /**
         * 任务图转url
         */
        private String gtol;

        /**
         * 点击连接
         */
        private String djlj;

        /**
         * 所有奖励信息
         */
        private List<OfferReward> rwd;

        /**
         * 试玩时间
         */
        private int playTime;

        /**
         * 试玩内容
         */
        private String playContent;

        /**
         * 系统时间数
         */
        private String opsu;

        /**
         * 通知系统时间
         */
        private long systemPlayTime;

        /**
         * 是否试玩了
         */
        private boolean isPlay;

        /**
         * 步骤流程
         */
        private String bxd;

        /**
         * 奖励详情配置
         */
        private String jqdc;

        /**
         * 安卓tv
         */
        private String awq;

        /**
         * 广告类型
         */
        private String ggds;

        /**
         * 可试玩多少次
         */
        private int ocul;

        private String gyoz;

        public String getGyoz() {
            return gyoz;
        }

        public void setGyoz(String gyoz) {
            this.gyoz = gyoz;
        }

        /**
         * 分支任务重试次数
         */
        private int retryCount;


        /**
         * 分支游戏试玩时间
         */
        private int branchPlayTime;

        /**
         * 分支试玩游戏总时间
         */
        private int branchTotalTime;

        /**
         * 分支试玩内容
         */
        private String branchContent;

        /**
         * 主试玩总时间
         */
        private int upTotalTime;


        /**
         * 旧的游戏点击时间
         */
        private long oldClickTime;


        /**
         * 再次点击间隔时间
         */
        private long intervalTime = 1800000;

        /**
         * String getters return null for any field not supplied, while the int and long fields
         * default to 0, so an explicit 0 cannot be told apart from an absent value.
         */
        public String getKed() {
            return ked;
        }

        public void setKed(String ked) {
            this.ked = ked;
        }

        public String getAname() {
            return aname;
        }

        public void setAname(String aname) {
            this.aname = aname;
        }

        public String getAdde() {
            return adde;
        }

        public void setAdde(String adde) {
            this.adde = adde;
        }

        public String getPna() {
            return pna;
        }

        public void setPna(String pna) {
            this.pna = pna;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getRca() {
            return rca;
        }

        public void setRca(String rca) {
            this.rca = rca;
        }

        public String getGtol() {
            return gtol;
        }

        public void setGtol(String gtol) {
            this.gtol = gtol;
        }

        public String getDjlj() {
            return djlj;
        }

        public void setDjlj(String djlj) {
            this.djlj = djlj;
        }

        /**
         * rwd is stored and returned by reference; reward objects changed through it, such as
         * status or curRewardNum updates, are seen by every holder of this OfferInfo.
         */
        public List<OfferReward> getRwd() {
            return rwd;
        }

        public void setRwd(List<OfferReward> rwd) {
            this.rwd = rwd;
        }

        /**
         * playTime is a plain int with no unit or range check here; any value, including a
         * negative one, is stored.
         */
        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public String getPlayContent() {
            return playContent;
        }

        public void setPlayContent(String playContent) {
            this.playContent = playContent;
        }

        public String getOpsu() {
            return opsu;
        }

        public void setOpsu(String opsu) {
            this.opsu = opsu;
        }

        /**
         * Held as a long, so values beyond the int limit of about 2.1 billion fit, which the int
         * time fields cannot hold.
         */
        public long getSystemPlayTime() {
            return systemPlayTime;
        }

        public void setSystemPlayTime(long systemPlayTime) {
            this.systemPlayTime = systemPlayTime;
        }

        /**
         * The isPlay()/setPlay pair follows bean naming for a boolean property called play while
         * the field is named isPlay, so tools that map by accessor and tools that map by field see
         * different names.
         */
        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public String getBxd() {
            return bxd;
        }

        public void setBxd(String bxd) {
            this.bxd = bxd;
        }

        public String getJqdc() {
            return jqdc;
        }

        public void setJqdc(String jqdc) {
            this.jqdc = jqdc;
        }

        public String getAwq() {
            return awq;
        }

        public void setAwq(String awq) {
            this.awq = awq;
        }

        public String getGgds() {
            return ggds;
        }

        public void setGgds(String ggds) {
            this.ggds = ggds;
        }

        public int getOcul() {
            return ocul;
        }

        public void setOcul(int ocul) {
            this.ocul = ocul;
        }

        /**
         * retryCount starts at 0 per instance and changes only through setRetryCount; nothing here
         * caps or resets it.
         */
        public int getRetryCount() {
            return retryCount;
        }

        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        public int getBranchPlayTime() {
            return branchPlayTime;
        }

        public void setBranchPlayTime(int branchPlayTime) {
            this.branchPlayTime = branchPlayTime;
        }

        public int getBranchTotalTime() {
            return branchTotalTime;
        }

        public void setBranchTotalTime(int branchTotalTime) {
            this.branchTotalTime = branchTotalTime;
        }

        public String getBranchContent() {
            return branchContent;
        }

        public void setBranchContent(String branchContent) {
            this.branchContent = branchContent;
        }

        public int getUpTotalTime() {
            return upTotalTime;
        }

        public void setUpTotalTime(int upTotalTime) {
            this.upTotalTime = upTotalTime;
        }

        /**
         * Starts at 0 until setOldClickTime is called, so on a fresh instance a gap computed from
         * it is simply the current time value.
         */
        public long getOldClickTime() {
            return oldClickTime;
        }

        public void setOldClickTime(long oldClickTime) {
            this.oldClickTime = oldClickTime;
        }

        /**
         * The default of 1800000 is set by the field initializer at construction, so every new
         * OfferInfo has it until setIntervalTime replaces it; 0 or a negative value is accepted as
         * is.
         */
        public long getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(long intervalTime) {
            this.intervalTime = intervalTime;
        }

        @Override
        public String toString() {
            // rwd prints through OfferReward.toString; booleans and numbers print bare, and
            // strings sit inside single quotes so a null shows as 'null'.
            return "OfferInfo{" +
                    "ked='" + ked + '\'' +
                    ", aname='" + aname + '\'' +
                    ", adde='" + adde + '\'' +
                    ", pna='" + pna + '\'' +
                    ", logo='" + logo + '\'' +
                    ", rca='" + rca + '\'' +
                    ", gtol='" + gtol + '\'' +
                    ", djlj='" + djlj + '\'' +
                    ", rwd=" + rwd +
                    ", playTime=" + playTime +
                    ", playContent='" + playContent + '\'' +
                    ", opsu='" + opsu + '\'' +
                    ", systemPlayTime=" + systemPlayTime +
                    ", isPlay=" + isPlay +
                    ", bxd='" + bxd + '\'' +
                    ", jqdc='" + jqdc + '\'' +
                    ", awq='" + awq + '\'' +
                    ", ggds='" + ggds + '\'' +
                    ", retryCount=" + retryCount +
                    ", branchPlayTime=" + branchPlayTime +
                    ", branchTotalTime=" + branchTotalTime +
                    ", branchContent='" + branchContent + '\'' +
                    ", upTotalTime=" + upTotalTime +
                    ", oldClickTime=" + oldClickTime +
                    ", intervalTime=" + intervalTime +
                    '}';
        }
    }

    /**
     * 试玩奖励
     */
    public static class OfferReward implements Serializable {
        /**
         * Per-class serialVersionUID, checked separately from the one in OfferInfo.
         */
        private static final long serialVersionUID = 1752932644905275507L;
        /**
         * 排序显示
         */
        private String px;

        /**
         * 图标
         */
        private String skey;

        /**
         * 奖励上限
         */
        private String jb;

        /**
         * 描述信息
         */
        private String mssm;

        /**
         * 等级
         */
        private String lpe;


        /**
         * skey类型
         */
        private String sti;

        /**
         * 状态 -1 完成 0未完成 1已奖励
         */
        private int status;

        /**
         * 步骤
         */
        private String eksj;

        /**
         * 币
         */
        private String eqax;

        /**
         * 奖励币（页面显示默认为0）
         */
        private int rewardCoins = 0;

        /**
         * 表示当前多少次适应了并收集了奖励
         */
        private int curRewardNum = 0;

        /**
         * 点击收益开始时间
         */
        private Long curOpenTime = 0L;

        /**
         * The bdzxx field is declared below its accessors; Java allows members in any order, so
         * the pair works as normal.
         */
        public String getBdzxx() {
            return bdzxx;
        }

        public void setBdzxx(String bdzxx) {
            this.bdzxx = bdzxx;
        }

        /**
         * 奖励币
         */
        private String bdzxx;

        /**
         * rewardCoins is an int starting at 0, whereas eqax and bdzxx hold strings; nothing here
         * converts between them.
         */
        public int getRewardCoins() {
            return rewardCoins;
        }

        public void setRewardCoins(int rewardCoins) {
            this.rewardCoins = rewardCoins;
        }


        /**
         * curOpenTime is a boxed Long: setCurOpenTime(null) is accepted, and unboxing the result
         * of getCurOpenTime() then throws NullPointerException, so callers treating it as a long
         * must check for null.
         */
        public Long getCurOpenTime() {
            return curOpenTime;
        }

        public void setCurOpenTime(Long curOpenTime) {
            this.curOpenTime = curOpenTime;
        }

        /**
         * curRewardNum starts at 0 and is neither bounded nor tied to status here; callers keep
         * the two consistent.
         */
        public int getCurRewardNum() {
            return curRewardNum;
        }

        public void setCurRewardNum(int curRewardNum) {
            this.curRewardNum = curRewardNum;
        }

        public String getEqax() {
            return eqax;
        }

        public void setEqax(String eqax) {
            this.eqax = eqax;
        }

        public String getPx() {
            return px;
        }

        public void setPx(String px) {
            this.px = px;
        }

        public String getSkey() {
            return skey;
        }

        public void setSkey(String skey) {
            this.skey = skey;
        }

        public String getJb() {
            return jb;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public String getMssm() {
            return mssm;
        }

        public void setMssm(String mssm) {
            this.mssm = mssm;
        }

        public String getLpe() {
            return lpe;
        }

        public void setLpe(String lpe) {
            this.lpe = lpe;
        }

        public String getSti() {
            return sti;
        }

        public void setSti(String sti) {
            this.sti = sti;
        }

        /**
         * status is 0 when never set, and setStatus stores any int, not only the three listed
         * values.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEksj() {
            return eksj;
        }

        public void setEksj(String eksj) {
            this.eksj = eksj;
        }

        @Override
        public String toString() {
            // A fresh instance yields OfferReward{px='null', skey='null', jb='null', mssm='null',
            // lpe='null', sti='null', status=0}.
            return "OfferReward{" +
                    "px='" + px + '\'' +
                    ", skey='" + skey + '\'' +
                    ", jb='" + jb + '\'' +
                    ", mssm='" + mssm + '\'' +
                    ", lpe='" + lpe + '\'' +
                    ", sti='" + sti + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
