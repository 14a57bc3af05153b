/*
 * Callback contract for scan outcomes: each code with a duplicate flag, a single or list success,
 * and stop.
 */
package vn.obranix.sdk.basic.zxing;

import java.util.List;

public interface ILogicScanListener {
    void onResult(String code, boolean isDuplicate);

    void onSuccess(String code);

    void onStop();

    void onSuccess(List<String> mList);
}
