// Stand-in for Apache Cordova's CordovaActivity: only what MainActivity uses, a WebView that loads URLs.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class CordovaActivity extends Activity
{
	protected String launchUrl = "file:///android_asset/www/index.html";
	private WebView appView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Cordova creates its view in init(), not in onCreate.
		appView = new WebView(this);
		appView.getSettings().setJavaScriptEnabled(true);
		setContentView(appView);
	}

	public void loadUrl(String url)
	{
		appView.loadUrl(url);
	}
}
