/*
 * Lists the account calls the game makes on a plugin, such as login, logout, role creation and
 * exit. AccWrapper.onAccResult takes an implementation of this interface when it reports a result.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

/** The account plugin's protocol, called by the game. */
public interface InterfaceAcc {
	public void login();

	public void logout();

	public void setAccount();

	public void createRole(Hashtable<String, String> info);

	public void exit();

	public void accR1(Hashtable<String, String> info);

	public void accR2(Hashtable<String, String> info);
}
