package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import java.util.UUID;

/**
 * Stand-in for the Downjoy platform SDK's sign-in and payment service. It keeps what it is given
 * and logs what it does. The login dialog asks for an account name only; the payment dialog is a
 * billing stand-in that always answers unpaid (2001).
 */
public class Downjoy {
	private static final String TAG = "Downjoy";
	private static Downjoy sInstance;

	public final String merchantId;
	public final String appId;
	public final String serverSeqNum;
	public final String appKey;
	public boolean iconAfterLogined;
	public int initLocation;
	public LogoutListener logoutListener;
	public int pauses;
	public int resumes;
	public boolean destroyed;
	public float payAmount;
	public String payProduct;
	public String payOrderNo;
	public CallbackListener<String> payListener;

	private Downjoy(String merchantId, String appId, String serverSeqNum, String appKey) {
		this.merchantId = merchantId;
		this.appId = appId;
		this.serverSeqNum = serverSeqNum;
		this.appKey = appKey;
	}

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum,
			String appKey, InitListener listener) {
		Log.d(TAG, "init merchant " + merchantId + ", app " + appId + ", server " + serverSeqNum);
		sInstance = new Downjoy(merchantId, appId, serverSeqNum, appKey);
		listener.onInitComplete();
		return sInstance;
	}

	public static Downjoy getInstance() {
		return sInstance;
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		Log.d(TAG, "showDownjoyIconAfterLogined " + show);
		iconAfterLogined = show;
	}

	public void setInitLocation(int location) {
		Log.d(TAG, "setInitLocation " + location);
		initLocation = location;
	}

	public void setLogoutListener(LogoutListener listener) {
		Log.d(TAG, "setLogoutListener");
		logoutListener = listener;
	}

	public void pause() {
		Log.d(TAG, "pause");
		pauses++;
	}

	public void resume(Context context) {
		Log.d(TAG, "resume");
		resumes++;
	}

	public void destroy() {
		Log.d(TAG, "destroy");
		destroyed = true;
		sInstance = null;
	}

	/** Stands for the player choosing logout in the SDK's own menu. */
	public void logout(Context context) {
		Log.d(TAG, "logout");
		logoutListener.onLogoutSuccess();
	}

	public void openLoginDialog(Activity activity, final CallbackListener<LoginInfo> listener) {
		final EditText name = new EditText(activity);
		name.setId(android.R.id.edit);
		new AlertDialog.Builder(activity).setTitle("Downjoy account").setView(name)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String user = name.getText().toString().trim();
						if (user.isEmpty()) {
							listener.callback(2001, new LoginInfo());
						} else {
							String umid = String.valueOf(user.hashCode() & 0x7fffffff);
							listener.callback(2000, new LoginInfo(umid, user, user, UUID.randomUUID().toString()));
						}
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(2002, new LoginInfo());
					}
				}).setCancelable(false).show();
	}

	public void openPaymentDialog(Activity activity, float amount, String productName, String remark,
			String orderNo, String extra1, String extra2, CallbackListener<String> listener) {
		Log.d(TAG, "payment " + amount + " for " + productName + ", order " + orderNo + ": unpaid");
		payAmount = amount;
		payProduct = productName;
		payOrderNo = orderNo;
		payListener = listener;
		listener.callback(2001, orderNo);
	}

	public void openExitDialog(Activity activity, final CallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setMessage("Leave the game?")
				.setPositiveButton("Leave", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(2000, "");
					}
				}).setNegativeButton("Stay", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(2002, "");
					}
				}).setCancelable(false).show();
	}
}
