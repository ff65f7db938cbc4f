/*
 * Plain serializable holders for a configuration tree. Configure points to one Dk and two lists,
 * of OnlyReward and of CashOut, each of which wraps a further list of RewardDetails or CashInfo
 * items; Dk holds one Cupin5s and one Cupin18s. No type has logic beyond getters, setters and
 * toString. Every field starts null and every leaf value is a String, so parsing and defaults fall
 * to callers.
 */
package com.renmetec.kashbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 配置信息
 */
public class Configure implements Serializable {


    /**
     * A fixed serialVersionUID keeps previously serialized Configure objects readable after
     * compatible edits such as added fields; changing it makes old streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2582615658528433372L;
    /**
     * 挂卡配置
     */
    private Dk dk;

    /**
     * 激励配置
     */
    private List<OnlyReward> jlpez;

    /**
     * 加提现配置 （套现）
     */
    private List<CashOut> jiatx;

    /**
     * Returns the stored reference as is, null if never set; callers must null-check before
     * reaching cupin5s or cupin18s.
     */
    public Dk getDk() {
        return dk;
    }

    public void setDk(Dk dk) {
        this.dk = dk;
    }

    /**
     * The list is stored and returned by reference, so edits made through it change this
     * Configure; null means nothing was set, which is distinct from an empty list.
     */
    public List<OnlyReward> getJlpez() {
        return jlpez;
    }

    public void setJlpez(List<OnlyReward> jlpez) {
        this.jlpez = jlpez;
    }

    public List<CashOut> getJiatx() {
        return jiatx;
    }

    public void setJiatx(List<CashOut> jiatx) {
        this.jiatx = jiatx;
    }

    @Override
    public String toString() {
        // Builds the text from each field's own toString, so nested types and list elements print
        // recursively, e.g. Configure{dk=Dk{cupin5s=null, cupin18s=null}, jlpez=null, jiatx=null}
        // for a Configure holding only an empty Dk.
        return "Configure{" +
                "dk=" + dk +
                ", jlpez=" + jlpez +
                ", jiatx=" + jiatx +
                '}';
    }

    /**
     * 挂卡
     */
    public static class Dk implements Serializable {
        /**
         * The nested classes are static and Serializable because Java serialization of Configure
         * writes every non-transient referenced object; a member that is not serializable would
         * throw NotSerializableException.
         */
        private static final long serialVersionUID = -565007025934572227L;
        /**
         * 普通用户 挂卡5秒
         */
        private Cupin5s cupin5s;

        /**
         * 超级用户 挂卡18或19秒
         */
        private Cupin18s cupin18s;

        public Cupin5s getCupin5s() {
            return cupin5s;
        }

        public void setCupin5s(Cupin5s cupin5s) {
            this.cupin5s = cupin5s;
        }

        public Cupin18s getCupin18s() {
            return cupin18s;
        }

        public void setCupin18s(Cupin18s cupin18s) {
            this.cupin18s = cupin18s;
        }

        @Override
        public String toString() {
            return "Dk{" +
                    "cupin5s=" + cupin5s +
                    ", cupin18s=" + cupin18s +
                    '}';
        }
    }

    /**
     * 套现
     */
    public static class CashOut implements Serializable {
        /**
         * Each nested class carries its own fixed serialVersionUID, since version compatibility is
         * checked per class in the stream.
         */
        private static final long serialVersionUID = 4861553957665523067L;
        /**
         * 套现配置
         */
        private List<CashInfo> box3;

        /**
         * Returns the list itself, null until setBox3 is called.
         */
        public List<CashInfo> getBox3() {
            return box3;
        }

        public void setBox3(List<CashInfo> box3) {
            this.box3 = box3;
        }

        @Override
        public String toString() {
            return "CashOut{" +
                    "box3=" + box3 +
                    '}';
        }
    }

    /**
     * 套现详细信息
     */
    public static class CashInfo implements Serializable {
        private static final long serialVersionUID = -5794620841207933652L;
        /**
         * cid
         */
        private String skey;

        /**
         * 成功1次获得的币
         */
        private String sss;

        /**
         * 余额或等级
         */
        private String jj;

        /**
         * 每组总共是的skey 的cid
         */
        private String kk;


        /**
         * 排序显示
         */
        private String tid;

        /**
         * skey类型判定
         */
        private String st;

        /**
         * The getters return the raw strings; values meant as numbers or flags need parsing by the
         * caller, and any of them may be null.
         */
        public String getSkey() {
            return skey;
        }

        public void setSkey(String skey) {
            this.skey = skey;
        }

        public String getSss() {
            return sss;
        }

        public void setSss(String sss) {
            this.sss = sss;
        }

        public String getJj() {
            return jj;
        }

        public void setJj(String jj) {
            this.jj = jj;
        }

        public String getKk() {
            return kk;
        }

        public void setKk(String kk) {
            this.kk = kk;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getSt() {
            return st;
        }

        public void setSt(String st) {
            this.st = st;
        }

        @Override
        public String toString() {
            // Single quotes wrap each string value, so an empty string prints as '' and a null as
            // 'null', keeping the two apart.
            return "CashInfo{" +
                    "skey='" + skey + '\'' +
                    ", sss='" + sss + '\'' +
                    ", jj='" + jj + '\'' +
                    ", kk='" + kk + '\'' +
                    ", tid='" + tid + '\'' +
                    ", st='" + st + '\'' +
                    '}';
        }
    }

    /**
     * 仅奖励
     */
    public static class OnlyReward implements Serializable {
        private static final long serialVersionUID = -4442452011443489239L;
        /**
         * Shares its name with OfferData's box2 but holds RewardDetails, a different element type;
         * null until set.
         */
        private List<RewardDetails> box2;

        public List<RewardDetails> getBox2() {
            return box2;
        }

        public void setBox2(List<RewardDetails> box2) {
            this.box2 = box2;
        }

        @Override
        public String toString() {
            return "OnlyReward{" +
                    "box2=" + box2 +
                    '}';
        }
    }

    /**
     * 奖励详细信息
     */
    public static class RewardDetails implements Serializable {

        private static final long serialVersionUID = 2723191711591150170L;
        /**
         * 图标
         */
        private String sss;

        /**
         * cid
         */
        private String nkey;

        public String getSss() {
            return sss;
        }

        public void setSss(String sss) {
            this.sss = sss;
        }

        public String getNkey() {
            return nkey;
        }

        public void setNkey(String nkey) {
            this.nkey = nkey;
        }

        @Override
        public String toString() {
            return "RewardDetails{" +
                    "sss='" + sss + '\'' +
                    ", nkey='" + nkey + '\'' +
                    '}';
        }
    }

    /**
     * 普通用户 挂卡5秒
     */
    public static class Cupin5s implements Serializable {

        private static final long serialVersionUID = 7974531113265641057L;
        /**
         * 挂机游戏名称
         */
        private String hsm3;


        public String getHsm3() {
            return hsm3;
        }

        public void setHsm3(String hsm3) {
            this.hsm3 = hsm3;
        }

        @Override
        public String toString() {
            return "Cupin5s{" +
                    "hsm3='" + hsm3 + '\'' +
                    '}';
        }
    }


    /**
     * 超级用户
     */
    public static class Cupin18s implements Serializable {
        private static final long serialVersionUID = 5136219126656611802L;
        /**
         * 挂机游戏名称1
         */
        private String hsm18;

        /**
         * 挂机游戏名称2
         */
        private String hsm19;

        /**
         * hsm18 and hsm19 are set independently; either may be null while the other holds a value.
         */
        public String getHsm18() {
            return hsm18;
        }

        public void setHsm18(String hsm18) {
            this.hsm18 = hsm18;
        }

        public String getHsm19() {
            return hsm19;
        }

        public void setHsm19(String hsm19) {
            this.hsm19 = hsm19;
        }

        @Override
        public String toString() {
            return "Cupin18s{" +
                    "hsm18='" + hsm18 + '\'' +
                    ", hsm19='" + hsm19 + '\'' +
                    '}';
        }
    }


}
