/*
 * Sets AppFeedbackActivity's package-private AppPreferences field directly, which works because
 * both classes share a package.
 */
package com.evrivo.glamera.ui.profile.about.app_feedback;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import common.types.GenericMarker;

public final class AppFeedbackActivity_MembersInjector implements GenericMarker<AppFeedbackActivity> {

	public static void injectAppPreferences(AppFeedbackActivity instance, AppPreferences appPreferences) {
		instance.appPreferences = appPreferences;
	}
}
