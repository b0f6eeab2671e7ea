// Stand-in for the ad service: no network, no real ads. It keeps the overlay layout it is handed,
// lays a plain full-page placeholder over the game on it, and marks itself running or stopped.
package com.zalratix.fruitcandyworld;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdService {
	boolean running;
	RelativeLayout layout;
	TextView fullPage;

	public void addView(Activity activity, Context context, RelativeLayout layout, boolean a, boolean b,
			boolean c, int cid, int pid, boolean d) {
		this.layout = layout;
		fullPage = new TextView(context);
		fullPage.setText("Ad");
		fullPage.setTextSize(48);
		fullPage.setTextColor(Color.WHITE);
		fullPage.setBackgroundColor(Color.rgb(0x20, 0x40, 0x90));
		fullPage.setGravity(Gravity.CENTER);
	}

	public void StartAdService() {
		running = true;
	}

	public void StopAdService() {
		running = false;
	}

	public void isInterstitial() {
		if (fullPage.getParent() == null) {
			layout.addView(fullPage, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		}
	}

	public void hideFullPageAd() {
		layout.removeView(fullPage);
	}
}
