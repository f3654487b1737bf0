/*
 * Callback through which the app receives the update-check result code.
 */
package com.telmedex.update;

/**
 * 检查更新回调,返回码如下
 * 2              检查更新且有新的更新
 * 3              检查更新但没有新的更新
 */
public interface SzUpdateListener {
  void onUpdateReturned(int updateStatusCode);
}
