/*
 * Callback interface with one argument-less onSuccess method and no failure counterpart.
 */
package com.brivevex.app.common.utils;

public interface ResultBiometric {

    void onSuccess();

}
