/*
 * Static helpers shared by the app's screens. They convert between "m:ss" text and milliseconds,
 * walk view trees, and set view visibility while ignoring null. They also switch the screen-on
 * window flag and start intents to rate, share or find the app in the store. The rate and
 * developer-page helpers first look for a store activity that accepts a market: link and fall back
 * to an https page when none is found.
 */
package app.util;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrifen.fastyping.R;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
	/**
	 * Splits on ':' into minutes and seconds: "2:05" gives 2*60000 + 5*1000 = 125000. Text without
	 * a colon throws ArrayIndexOutOfBoundsException, non-digits throw NumberFormatException, and
	 * the int product overflows beyond about 35791 minutes.
	 */
	public static long parseDuration(String duration) {
        Integer minutes = Integer.parseInt(duration.split(":")[0]);
        Integer seconds = Integer.parseInt(duration.split(":")[1]);
        return (minutes * 60 * 1000) + (seconds * 1000);
    }

    /**
     * Inverse of parseDuration that drops leftover milliseconds: 125999 ms gives 125 s, so "2:05";
     * minutes are not capped at 59.
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        int remainingSeconds = (int) (seconds % 60);
        return String.format("%d:%02d", minutes, remainingSeconds);
    }

	 /**
	  * For a ViewGroup, adds the group itself before each child's subtree, so the group appears
	  * once per child: a group with leaf children A and B gives [group, A, group, B]. A leaf
	  * returns just itself, and an empty group returns an empty list.
	  */
	 public static List<View> collectViews(View v) {
			if (!(v instanceof ViewGroup)) {
				List<View> singleView = new ArrayList<View>();
				singleView.add(v);
				return singleView;
			}

			List<View> views = new ArrayList<View>();
			ViewGroup vg = (ViewGroup) v;
			for (int i = 0; i < vg.getChildCount(); i++) {
	            View child = vg.getChildAt(i);
	            List<View> viewArrayList = new ArrayList<View>();
	            viewArrayList.add(v);
	            viewArrayList.addAll(collectViews(child));
	
	            views.addAll(viewArrayList);
	         }

         return views;
	 }

    public static void dismissDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        dialog.cancel();
    }

    public static void rateApp(Context context) {
		final String appPackageName = context.getPackageName();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName + "&hl=en"));
		
        boolean marketFound = false;
        // Of the activities that can open the market: link, only the first from package
        // com.android.vending is used, targeted by component so that no chooser appears.
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp: otherApps) {
        	if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
        		final ActivityInfo otherAppActivity = otherApp.activityInfo;
                final ComponentName componentName = new ComponentName(
                		otherAppActivity.applicationInfo.packageName,
                		otherAppActivity.name
                );
                
                // NEW_TASK lets a context that is not an Activity start the store activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK 
                		| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(componentName);
                context.startActivity(intent);
                
                marketFound = true;
                break;
        	}
        }
        
        // When that package is not found, the https store page opens in whatever handles web
        // links.
        if (!marketFound) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName + "&hl=en")));
        }
    }

    public static void keepScreenOn(Window window) {
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public static void allowScreenOff(Window window) {
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

     /**
      * These three ignore null: VISIBLE shows the view, GONE removes it from layout, and INVISIBLE
      * hides it but keeps its space.
      */
     public static void showView(View view) {
            if (view == null) {
                return;
            }
            view.setVisibility(View.VISIBLE);
        }

        public static void hideView(View view) {
            if (view == null) {
                return;
            }
            view.setVisibility(View.GONE);
        }

        public static void makeInvisible(View view) {
            if (view == null) {
                return;
            }
            view.setVisibility(View.INVISIBLE);
        }
	
	/**
	 * Unlike collectViews, lists only TextView children, including subclasses, depth-first in
	 * child order, and never descends into a TextView. It returns an empty list when v is not a
	 * ViewGroup, even if v is itself a TextView.
	 */
	public static List<View> collectTextViews(View v) {
        if (!(v instanceof ViewGroup)){
            return new ArrayList<View>();
        }
        List<View> views = new ArrayList<View>();
        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);

            List<View> viewArrayList = new ArrayList<View>();
            if (child instanceof TextView) {
                viewArrayList.add(child);
            } else {
                viewArrayList.addAll(collectTextViews(child));
            }
            views.addAll(viewArrayList);
         }

         return views;
	}

	/**
	 * Same store lookup and fallback as rateApp, using search links for the publisher page instead
	 * of the app page.
	 */
	public static void openDeveloperPage(Context context) {
		final String developerPageUrl = "http://play.google.com/store/search?q=pub:Sample+Studio&hl=en";
		final String developerPageMarketUrl = "market://search?q=pub:Sample+Studio&hl=en";
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(developerPageMarketUrl));
		PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> otherApps = packageManager.queryIntentActivities(intent, 0);
        boolean marketFound = false;

        for (ResolveInfo otherApp: otherApps) {
        	if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                final ActivityInfo otherAppActivity = otherApp.activityInfo;
                final ComponentName componentName = new ComponentName(
                		otherAppActivity.applicationInfo.packageName,
                		otherAppActivity.name
                );
                
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(componentName);
                context.startActivity(intent);
                
                marketFound = true;
                break;
        	}
        }
		
		if (!marketFound) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(developerPageUrl)));
		}
	}

    /**
     * Sends plain text with a subject built from app_name and a body holding the store link for
     * this app's package.
     */
    public static void shareApp(Context context) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String appPackageName = context.getPackageName();
        String shareSubject = "Check out " + context.getResources().getString(R.string.app_name);
        String shareBody = "Download link:\nhttps://play.google.com/store/apps/details?id=" + appPackageName + "&hl=en";
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        context.startActivity(sharingIntent);
    }
}
