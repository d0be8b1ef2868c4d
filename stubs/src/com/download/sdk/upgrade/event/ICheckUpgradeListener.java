/*
 * Stand-in for the maker's upgrade check callback (no registry serves the SDK), spelled as the app
 * spells it.
 */
package com.download.sdk.upgrade.event;

public interface ICheckUpgradeListener {
	void onSuccess();

	void onNoNewVerstion();

	void onFail();
}
