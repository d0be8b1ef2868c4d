/*
 * Fetches the update XML from xmlUrl and reads the version name, version number and download URL
 * into one AppUpgradeBean, which UpdateManager compares with the installed versionCode. A failed
 * fetch or parse is logged and gives null instead of a partly filled bean.
 */
package com.e3s3.smarttourismjt.common.upgrade;

import android.util.Xml;

import com.download.sdk.upgrade.bean.AppUpgradeBean;
import com.e3s3.framework.util.HttpUtil;
import com.e3s3.framework.util.Log;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the update XML: &lt;update&gt;&lt;version&gt;1.1&lt;/version&gt;&lt;versionNum&gt;2&lt;/versionNum&gt;&lt;url&gt;…&lt;/url&gt;&lt;/update&gt;.
 */
public class AppCheckUtil {

	/** The newest version the XML names, or null when it can't be read. Blocks. */
	public static AppUpgradeBean getUpgradeInfoByServerXmlHttp(String xmlUrl) {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(HttpUtil.get(xmlUrl)));
			AppUpgradeBean bean = new AppUpgradeBean();
			// Walks every event to the end of the document and skips all other tags, so the three
			// tags may come in any order; a missing tag leaves that field as the new bean had it.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "version".equals(parser.getName())) {
					bean.version = parser.nextText().trim();
				} else if (event == XmlPullParser.START_TAG && "versionNum".equals(parser.getName())) {
					// A value that is not an integer throws NumberFormatException, which is caught
					// below, so the whole result becomes null.
					bean.setVersionNum(Integer.parseInt(parser.nextText().trim()));
				} else if (event == XmlPullParser.START_TAG && "url".equals(parser.getName())) {
					bean.url = parser.nextText().trim();
				}
			}
			return bean;
		} catch (Exception e) {
			Log.e("getUpgradeInfoByServerXmlHttp " + xmlUrl + ": " + e);
			return null;
		}
	}
}
