/*
 * Lists the payment calls the game makes on a plugin. IAPWrapper.onPayResult takes an
 * implementation of this interface when it reports an outcome.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

/** The payment plugin's protocol, called by the game. */
public interface InterfaceIAP {
	public void configDeveloperInfo(Hashtable<String, String> cpInfo);

	public void payForProduct(Hashtable<String, String> info);

	public void setDebugMode(boolean debug);

	public String getSDKVersion();

	public String getPluginVersion();
}
