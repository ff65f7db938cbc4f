package com.renmetec.kashbox.retrofit.bean;

/**
 * Envelope of every legacy answer: {"kol": status, "box": payload}.
 */
public class ResponseModel<T> {
    private String kol;
    private T box;

    public String getKol() {
        return kol;
    }

    public T getBox() {
        return box;
    }

    public boolean isSuccess() {
        return "200".equals(kol);
    }
}
