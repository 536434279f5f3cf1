package com.downjoy;

/**
 * Stand-in for the Downjoy SDK's result callback. Status 2000 is success, 2001 failure and
 * 2002 cancel.
 */
public interface CallbackListener<T> {
	void callback(int status, T data);
}
