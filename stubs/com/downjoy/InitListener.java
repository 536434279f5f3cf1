package com.downjoy;

/** Stand-in for the Downjoy SDK's init listener. */
public interface InitListener {
	void onInitComplete();
}
