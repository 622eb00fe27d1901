/*
 * Keeps a static list of activities in the order they were added, and treats the last one added as
 * the top. clean finishes all of them and empties the list. The lookups count back from the end.
 */
package com.Melnorix.router.network.net;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityStackManager {
	private static final ArrayList<Activity> sActivities = new ArrayList<Activity>();

	public static void add(Activity activity) {
		sActivities.add(activity);
	}

	public static void remove(Activity activity) {
		sActivities.remove(activity);
	}

	public static void clean() {
		// Loops over a copy, so the list may change while activities finish without breaking the
		// iteration.
		for (Activity activity : new ArrayList<Activity>(sActivities)) {
			activity.finish();
		}
		sActivities.clear();
	}

	public static Activity getTheLastActvity() {
		return getTheLastActvity(1);
	}

	/** n = 1 is the top activity, 2 the one below it; null if there is none. */
	public static Activity getTheLastActvity(int n) {
		// With 3 activities, n = 1 gives index 2 and n = 4 gives -1, which returns null. n = 0
		// also returns null because of the n > 0 check.
		int index = sActivities.size() - n;
		return index >= 0 && n > 0 ? sActivities.get(index) : null;
	}
}
