/*
 * Single-method callback that delivers one value through onNext.
 */
package com.renmetec.kashbox.common;

public interface CommonCallback<T> {
    void onNext(T t);
}
