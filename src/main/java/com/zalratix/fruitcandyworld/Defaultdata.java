/*
 * Picks the app's store links from a static store id, cid. store fills RateUrl with a link to this
 * package's page and defaultUrl with a publisher page. For one id it first checks whether a store
 * app is installed and uses that app's URI scheme, otherwise web links. Both URLs stay empty until
 * store runs with a known id, so callers run it with a Context before reading them.
 */
package com.zalratix.fruitcandyworld;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class Defaultdata 
{
	/**
	 * cid selects the branch in store; AppActivity passes both values to AdService.
	 */
	public static int cid=108,
					  pid_game=125;
	
	public static String RateUrl = "";
	public static String defaultUrl = "";
	
	
	public static void store(Context cont)
	{	
		switch (cid) 
		{
		
		case 102:
			defaultUrl="http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Sample%20Publisher&node=2350149011";
			RateUrl="http://www.amazon.com/gp/mas/dl/android?p="+cont.getPackageName();
			break;
			
			
		case 103:
			RateUrl="http://apps.samsung.com/appquery/appDetail.as?appId="+cont.getPackageName();
			defaultUrl="http://apps.samsung.com/appquery/sellerProductList.as?SellerID=SELLER_ID";
			break;
			
			
		case 104:
			 // Use the SlideMe store app's scheme when it is installed, the website otherwise
			 if(isApplicationInstalledByPackageName("com.slideme.sam.manager", cont))
			 {
				 RateUrl="sam://details?id="+cont.getPackageName();
				 defaultUrl="sam://search?q=pub:SamplePublisher";
			 }
			 else
			 {
				 RateUrl="http://slideme.org/app/"+cont.getPackageName();
				 defaultUrl="http://slideme.org/user/SamplePublisher";
			 }	
			break;
			
			
		case 108:
			defaultUrl="https://play.google.com/store/apps/developer?id=Sample+Publisher";
			RateUrl="https://play.google.com/store/apps/details?id="+cont.getPackageName();
			break;
			
			
		// An unknown cid keeps whatever URLs were set before, which are empty strings on first
		// use.
		default:
			break;
		}
	}
	
	/**
	 * Linear scan over every installed package, fetched with flags 0 so no extra package details
	 * are requested. A null package name or a null list gives false.
	 */
	public static boolean isApplicationInstalledByPackageName(String packageName,Context con) {
		List<PackageInfo> installedPackages = con.getPackageManager().getInstalledPackages(0);
	    boolean installed = false;

	    if ((installedPackages != null) && (packageName != null)) {
	        for (PackageInfo info : installedPackages) {
	            if (packageName.equals(info.packageName)) {
	                installed = true;
	                break;
	            }
	        }
	    }
	    return installed;
	}
}
