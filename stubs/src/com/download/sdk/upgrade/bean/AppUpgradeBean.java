/*
 * Stand-in for the maker's upgrade description (no registry serves the SDK): a version's name,
 * number and download address.
 */
package com.download.sdk.upgrade.bean;

public class AppUpgradeBean {

	public String version;
	public String url;
	private int versionNum;

	public int getVersionNum() {
		return versionNum;
	}

	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
}
