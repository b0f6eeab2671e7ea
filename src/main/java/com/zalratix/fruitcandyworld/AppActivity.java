/*
 * Hosts the game inside the Cocos2d-x activity and adds a full-screen RelativeLayout for an
 * AdService. It also exposes static hooks for showing or hiding ads, opening store links, timing
 * ads and showing an exit dialog. onCreate must run first: it sets the static context and
 * adService that every static method reads, so calling a hook before it fails on null. Store links
 * come from Defaultdata, which is refilled before each link is opened.
 */
package com.zalratix.fruitcandyworld;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity{
	/**
	 * Shared by the static hooks and replaced each time onCreate runs.
	 */
	static AdService adService;
	RelativeLayout relativeLayout;
	/**
	 * Wall-clock millis of the last fullPageAd call, 0 until then.
	 */
	static long time;
	static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context=this;
		// Fills the store URLs for Defaultdata.cid before the ad service is set up.
		Defaultdata.store(this);
		relativeLayout=new RelativeLayout(context);
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// Added as the last child of the inherited mFrameLayout, so it is drawn above the children
		// added before it.
		mFrameLayout.addView(relativeLayout);
		adService=new AdService();
		adService.addView(this, this,relativeLayout, false, true, true,Defaultdata.cid,Defaultdata.pid_game,true);

	}
	public static void hideAd()
	{
		adService.hideFullPageAd();
	}
	@Override
	protected void onPause() {
	        super.onPause();
	        // Ad service calls follow the activity lifecycle: stopped on every pause and started
	        // again on every resume.
	        adService.StopAdService();
	    }

	    @Override
	    protected void onResume() {
	        super.onResume();
	        adService.StartAdService();
	    }
	    public static void rateMe()
		{
			Defaultdata.store(context);
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.RateUrl )));
		}
		public static void str()
		{
			Defaultdata.store(context);
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.defaultUrl)));
		}
	public static void fullPageAd()
	{
		adService.isInterstitial();
		System.out.println("hi full page ad is working==========");
		setTime(System.currentTimeMillis());
	}
	public static long getTime()
	{
		// Whole seconds since the last fullPageAd, truncated: set at 1,000,000 ms and read at
		// 1,005,900 ms gives 5. Before any ad it counts from the epoch, since time is 0.
		return (System.currentTimeMillis()-time)/1000;
	}
	public static void setTime(long time)
	{
		AppActivity.time=time;
	}

	public void lowerPannelHide() {
		// Immersive sticky flags need KitKat, so older versions are left unchanged; failures of
		// the reflective call are only logged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		View decorView = getWindow().getDecorView();
		try {
			  Method method = View.class.getMethod("setSystemUiVisibility", int.class);
			  method.invoke(decorView, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			} catch (Exception e) {
			  Log.e("AndroidApplication", "Can't set immersive mode", e);
			}
		}
	}
	/**
	 * Dialogs must be built on the UI thread, so this static call posts to it. The cast needs
	 * context to be the activity set in onCreate.
	 */
	public static void closeApp() {
		
		((Activity) context).runOnUiThread(new Runnable() {
	
	
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					AlertDialog.Builder dialog = new AlertDialog.Builder(context);
					dialog.setTitle("Do You Want To Exit!!");
					dialog.setIcon(R.drawable.icon);
					dialog.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Yes ends the whole process at once rather than just
									// finishing the activity.
									System.exit(0);
								}
							});
					dialog.setNeutralButton("RateMe", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// RateMe opens the rate link; the button click dismisses the dialog
							// and the app keeps running.
							rateMe();
						}
					});
					dialog.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});
					dialog.show();
	
				}
			});
	
	
	}
}
