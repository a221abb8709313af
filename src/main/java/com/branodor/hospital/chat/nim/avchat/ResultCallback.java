package com.branodor.hospital.chat.nim.avchat;

/**
 * 结果通知及事件处理
 * 
 * @param <T>
 *            调用结果
 */
public interface ResultCallback<T> {
	/**
	 * Failure outcome: receives an error code and a message.
	 */
	void onError(int errCode, String msg);
	void onSuccess(T param);
}
