/*
 * Receives each code with a duplicate flag, the collected list, and stop.
 */
package vn.obranix.sdk.basic.zxing;

import java.util.List;

public interface IScanMultiListener {
    void onResult(String code, boolean isDuplicate);

    void onStop();

    void onSuccess(List<String> mList);
}
