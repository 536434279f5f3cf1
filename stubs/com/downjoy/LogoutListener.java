package com.downjoy;

/** Stand-in for the Downjoy SDK's logout listener. */
public interface LogoutListener {
	void onLogoutSuccess();

	void onLogoutError(String msg);
}
