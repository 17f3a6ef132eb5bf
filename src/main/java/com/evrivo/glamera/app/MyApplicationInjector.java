/*
 * Static helpers that assign each injected MyApplication field directly. This works because those
 * fields are package-private and this class is in the same package; each call overwrites the field
 * with the given instance.
 */
package com.evrivo.glamera.app;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import analytics.Analytics;

import common.types.GenericMarker;

import dagger.android.DispatchingAndroidInjector;

public final class MyApplicationInjector implements GenericMarker<MyApplication> {

    public static void injectPreferences(final MyApplication targetType, AppPreferences preferences) {

        targetType.appPreferences = preferences;
    }



    public static void injectAndroidInjector(final MyApplication targetType, DispatchingAndroidInjector<Object> androidInjector) {

        targetType.androidInjector = androidInjector;
    }

    public static void injectAnalytics(final MyApplication targetType, Analytics analytics) {

        targetType.analytics = analytics;
    }
}
