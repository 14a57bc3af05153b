/*
 * Generic callback that receives either a typed response or the throwable from a failure.
 */
package com.fenvalor;

public interface APICallback<T> {
  void onResponse(T response);
  void onFailure(Throwable t);
}
