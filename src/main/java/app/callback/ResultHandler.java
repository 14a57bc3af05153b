/*
 * Single-method callback contract through which a decoded ZXing Result is handed to a receiver.
 */
package app.callback;

import com.google.zxing.Result;

public interface ResultHandler
{
    void handleResult(Result result);
}
