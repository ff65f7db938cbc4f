/*
 * Serializable holder for one user's record: five String fields with plain getters, setters and
 * toString, and no validation or defaults.
 */
package com.renmetec.kashbox.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * Fixed so serialized UserInfo objects still read back after compatible edits; changing it
     * makes older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3760220289213209924L;
    /**
     * 用户名
     */
    private String pacnam;

    /**
     * 用户id
     */
    private String hkid;

    /**
     * android id
     */
    private String andrid;

    /**
     * 自己的hkl
     */
    private String hkl;

    /**
     * 现有币
     */
    private String nccot;

    public String getPacnam() {
        return pacnam;
    }

    public void setPacnam(String pacnam) {
        this.pacnam = pacnam;
    }

    public String getHkid() {
        return hkid;
    }

    public void setHkid(String hkid) {
        this.hkid = hkid;
    }

    public String getAndrid() {
        return andrid;
    }

    public void setAndrid(String andrid) {
        this.andrid = andrid;
    }

    public String getHkl() {
        return hkl;
    }

    public void setHkl(String hkl) {
        this.hkl = hkl;
    }

    /**
     * Like every field here, nccot is a String and null until set; any numeric use needs parsing
     * by the caller.
     */
    public String getNccot() {
        return nccot;
    }

    public void setNccot(String nccot) {
        this.nccot = nccot;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes.
        return "UserInfo{" +
                "pacnam='" + pacnam + '\'' +
                ", hkid='" + hkid + '\'' +
                ", andrid='" + andrid + '\'' +
                ", hkl='" + hkl + '\'' +
                ", nccot='" + nccot + '\'' +
                '}';
    }
}
