/*
 * Persists user and app state in two SharedPreferences stores, saving objects as Gson JSON strings
 * and flags as booleans. The session store holds the user, profile, guest flag, notification
 * settings and push-token flag. The app store holds the country, recent searches and first-run
 * flag, and clearPreferences leaves it untouched. Most readers replace a missing value with a
 * default: an empty User or Profile, a fallback country or an empty list.
 */
package com.evrivo.glamera.data.local.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Profile;
import com.evrivo.glamera.data.model.api.User;
import com.evrivo.glamera.data.model.other.Country;
import com.evrivo.glamera.data.model.other.SearchBean;
import com.evrivo.glamera.data.remote.request.UpdateNotificationSettingsRequest;
import com.evrivo.glamera.utils.ResourceProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPreferences {

    private static final String KEY_IS_GUEST = "KEY_IS_GUEST";

    private static final String KEY_RECENT_SEARCH = "KEY_RECENT_SEARCH";

    private static final String KEY_USER_DATA = "KEY_USER_DATA";

    private static final String KEY_PROFILE_DATA = "KEY_PROFILE_DATA";

    private static final String KEY_COUNTRY_INFO = "KEY_COUNTRY_INFO";

    private static final String KEY_NOTIFICATION_SETTINGS = "KEY_NOTIFICATION_SETTINGS";

    private static final String KEY_PUSH_TOKEN_IS_SENT = "KEY_PUSH_TOKEN_IS_SENT";

    private static final String KEY_FIRST_TIME = "KEY_FIRST_TIME";

    /**
     * Public, unlike the key names, so code outside this class can refer to them.
     */
    public static final String PREF_USER_SESSION = "PREF_USER_SESSION";

    public static final String PREF_APP_SETTINGS = "PREF_APP_SETTINGS";

    private final SharedPreferences sessionPreferences;

    private final SharedPreferences appPreferences;

    private final ResourceProvider resourceProvider;

    public AppPreferences(SharedPreferences sessionPreferences, SharedPreferences appPreferences, ResourceProvider resourceProvider) {
        this.sessionPreferences = sessionPreferences;
        this.appPreferences = appPreferences;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Clears only the session store, so the country, recent searches and first-run flag remain.
     */
    public void clearPreferences() {

        sessionPreferences.edit().clear().apply();
    }

    /**
     * Gson returns null for the empty default string. So when nothing is stored, or the stored
     * country has a null or empty code, the result is a country built from string resources with
     * country ID 1938 and city ID 1044. This fallback is not saved.
     */
    public Country getCountryInfo() {

        String countryInfo = appPreferences.getString(KEY_COUNTRY_INFO, "");

        Country country = new Gson().fromJson(countryInfo, Country.class);

        if (country == null || country.getCountryCode() == null || country.getCountryCode().isEmpty()) {

            country = new Country();

            country.setCountryNameEn(resourceProvider.getString(R.string.egypt_en));
            country.setCountryNameAr(resourceProvider.getString(R.string.egypt_ar));

            country.setCountryNameCode(resourceProvider.getString(R.string.egypt_name_code));

            country.setCountryCode(resourceProvider.getString(R.string.eg_country_code));

            country.setCountryID(1938);
            country.setCityID(1044);
        }

        return country;
    }


    /**
     * Never returns null: a missing value parses to null and is replaced by an empty Profile.
     */
    public Profile getLoggedInProfile() {

        String profile = sessionPreferences.getString(KEY_PROFILE_DATA, "");

        Profile profileDate = new Gson().fromJson(profile, Profile.class);

        if (profileDate == null) {

            profileDate = new Profile();
        }

        return profileDate;
    }

    /**
     * Never returns null, falling back to an empty User; isLoggedIn and getToken rely on this.
     */
    public User getLoggedInUser() {

        String user = sessionPreferences.getString(KEY_USER_DATA, "");

        User userData = new Gson().fromJson(user, User.class);

        if (userData == null) {

            userData = new User();
        }

        return userData;
    }

    /**
     * Unlike the other object readers, this returns null when nothing is stored.
     */
    public UpdateNotificationSettingsRequest getNotificationSettings() {

        String settings = sessionPreferences.getString(KEY_NOTIFICATION_SETTINGS, "");

        return new Gson().fromJson(settings, UpdateNotificationSettingsRequest.class);
    }

    /**
     * An empty string returns an empty list without parsing, and malformed JSON is caught and also
     * gives an empty list. The TypeToken keeps the SearchBean element type, which erasure would
     * otherwise hide from Gson.
     */
    public List<SearchBean> getRecentSearch() {

        String data = appPreferences.getString(KEY_RECENT_SEARCH, "");

        if (data.isEmpty()) {

            return new ArrayList<>();


        } else {


            try {

                Type listType = new TypeToken<List<SearchBean>>() {
                }.getType();

                List<SearchBean> resultBeans = new Gson().fromJson(data, listType);

                return resultBeans;

            } catch (Exception e) {

                return new ArrayList<>();
            }
        }
    }

    /**
     * Prefixes the stored token with "Bearer ", so token abc gives "Bearer abc". Returns null when
     * isLoggedIn is false.
     */
    public String getToken() {

        return isLoggedIn() ? "Bearer " + getLoggedInUser().getToken() : null;
    }


    /**
     * Reads true until setFirstTime(false) has been stored.
     */
    public boolean isFirstTime() {

        return appPreferences.getBoolean(KEY_FIRST_TIME, true);
    }

    public boolean isGuest() {

        return sessionPreferences.getBoolean(KEY_IS_GUEST, false);
    }


    /**
     * Logged in means the stored user has a non-empty token. Each getLoggedInUser call here
     * re-reads and parses the stored JSON, so this does it up to three times.
     */
    public boolean isLoggedIn() {

        return getLoggedInUser() != null && getLoggedInUser().getToken() != null && !getLoggedInUser().getToken().isEmpty();
    }

    public boolean isTokenSentBefore() {

        return sessionPreferences.getBoolean(KEY_PUSH_TOKEN_IS_SENT, false);
    }

    /**
     * apply writes to disk in the background, but the in-memory value is visible to later reads at
     * once.
     */
    public void setCountryInfo(Country country) {

        appPreferences.edit().putString(KEY_COUNTRY_INFO, new Gson().toJson(country)).apply();
    }

    public void setFirstTime(boolean firstTime) {

        appPreferences.edit().putBoolean(KEY_FIRST_TIME, firstTime).apply();
    }


    public void setGuest() {

        sessionPreferences.edit().putBoolean(KEY_IS_GUEST, true).apply();
    }


    public void setLoggedInProfile(Profile profile) {

        sessionPreferences.edit().putString(KEY_PROFILE_DATA, new Gson().toJson(profile)).apply();
    }

    public void setLoggedInUser(User user) {

        sessionPreferences.edit().putString(KEY_USER_DATA, new Gson().toJson(user)).apply();
    }


    public void setNotificationSettings(UpdateNotificationSettingsRequest settings) {

        sessionPreferences.edit().putString(KEY_NOTIFICATION_SETTINGS, new Gson().toJson(settings)).apply();
    }


    public void setPushTokenSent(boolean tokenSentBefore) {

        sessionPreferences.edit().putBoolean(KEY_PUSH_TOKEN_IS_SENT, tokenSentBefore).apply();
    }

    /**
     * Replaces the whole stored list in the app store.
     */
    public void setRecentSearch(List<SearchBean> searchBeans) {

        appPreferences.edit().putString(KEY_RECENT_SEARCH, new Gson().toJson(searchBeans)).apply();
    }
}
