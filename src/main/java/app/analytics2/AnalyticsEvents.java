/*
 * Sends user actions to Firebase Analytics, each public method being one event that a screen calls
 * directly. Most methods build a Bundle with an item id, a "content" string and a content type,
 * and add a currency when the country code matches one of two resource codes. Cart and purchase
 * events turn a list of ProviderSubTag into a JSON array of AnalyticsItem id/price pairs before
 * sending. Every method except the shipping-info one sends only when LogUtils.isLoggable() returns
 * false. Nothing is kept between calls.
 */
package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.utils.LogUtils;
import app.analytics.model.AnalyticsItem;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsEvents {

    /**
     * Logs the standard SELECT_CONTENT event. currencyCode must not be null, because equals is
     * called on it directly.
     */
    public static void logSelectContent(Context context, String itemId , String contentType , String content , String currencyCode){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString("content", content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        // The country code is compared with the Egypt and KSA resource codes. If it matches
        // neither, the bundle gets no CURRENCY entry at all, not an empty one.
        if (currencyCode.equals(context.getResources().getString(R.string.eg_country_code))){
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.eg_currency));
        }else if (currencyCode.equals(context.getResources().getString(R.string.ksa_country_code))){
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.ksa_currency));
        }
        // Events are dropped whenever LogUtils reports logging as enabled, so these calls send
        // nothing in builds where isLoggable() is true.
        if (!LogUtils.isLoggable()) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }

    /**
     * Same bundle as logSelectContent, but sent under a custom event name. The view-review and
     * view-package methods below follow the same pattern with their own names.
     */
    public static void logViewCategoryVendor (Context context, String itemId , String contentType , String content , String currencyCode){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString("content", content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        if (currencyCode.equals(context.getResources().getString(R.string.eg_country_code))){
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.eg_currency));
        }else if (currencyCode.equals(context.getResources().getString(R.string.ksa_country_code))){
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.ksa_currency));
        }
        if (!LogUtils.isLoggable()) {
            firebaseAnalytics.logEvent("content_view_category_vendor", bundle);
        }
    }

    public static void logViewReviewVendor (Context context, String itemId , String contentType , String content , String currencyCode){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString("content", content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        if (currencyCode.equals(context.getResources().getString(R.string.eg_country_code))){
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.eg_currency));
        }else if (currencyCode.equals(context.getResources().getString(R.string.ksa_country_code))){
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.ksa_currency));
        }
        if (!LogUtils.isLoggable()) {
            firebaseAnalytics.logEvent("content_view_review_vendor", bundle);
        }
    }

    /**
     * Unlike its neighbours, this method takes no country code and never adds a currency.
     */
    public static void logViewOfferVendor (Context context, String itemId , String contentType , String content){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString("content", content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);

        if (!LogUtils.isLoggable()) {
            firebaseAnalytics.logEvent("content_view_offer_vendor", bundle);
        }
    }

    public static void logViewPackageVendor (Context context, String itemId , String contentType , String content , String currencyCode){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString("content", content);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        if (currencyCode.equals(context.getResources().getString(R.string.eg_country_code))){
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.eg_currency));
        }else if (currencyCode.equals(context.getResources().getString(R.string.ksa_country_code))){
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.ksa_currency));
        }
        if (!LogUtils.isLoggable()) {
            firebaseAnalytics.logEvent("content_view_package_vendor", bundle);
        }
    }

    /**
     * Sends the cart as one event. itemId and value describe the whole action, and
     * providerSubTagList supplies the per-item detail. An actionType of 1 sends UNLOCK_ACHIEVEMENT
     * instead of ADD_TO_CART. providerSubTagList and currencyCode must not be null.
     */
    public static void logAddToCart(Context context, String itemId, String value, List<ProviderSubTag> providerSubTagList, String currencyCode, int actionType) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        // Grows by one padded label per item, e.g. a package then an unoffered service gives "
        // Package  Category " with a double space in the middle. An empty list leaves it "" and
        // makes content "[]".
        String contentType = "";
        ArrayList<AnalyticsItem> itemArrayList = new ArrayList<AnalyticsItem>();

        for (ProviderSubTag data : providerSubTagList){
            AnalyticsItem analyticsItem = new AnalyticsItem();
            // Packages and services with an offer are priced with getNewPriceAfterOffer. Other
            // services use getPrice. Both are narrowed to float for AnalyticsItem.
            if (data.isPackage()){
                analyticsItem.setId("" + data.getId());
                analyticsItem.setPrice((float) data.getNewPriceAfterOffer());
                contentType = contentType + " Package ";
            }else {
                analyticsItem.setId("" + data.getId());
                if (data.isServiceHaveOffer()){
                    analyticsItem.setPrice((float) data.getNewPriceAfterOffer());
                    contentType = contentType + " Offer ";
                }else {
                    analyticsItem.setPrice((float) data.getPrice());
                    contentType = contentType + " Category ";
                }
            }
            itemArrayList.add(analyticsItem);
        }
        // The item list is sent as one JSON string under "content", since the bundle carries only
        // flat values here.
        String content = new Gson().toJson(itemArrayList);

        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        // VALUE is stored as a double when the text parses, otherwise as the raw string; see
        // putValue.
        putValue(bundle, value);
        if (currencyCode.equals(context.getResources().getString(R.string.eg_country_code))) {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.eg_currency));
        } else if (currencyCode.equals(context.getResources().getString(R.string.ksa_country_code))) {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.ksa_currency));
        }
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        bundle.putString("content", content);

        // actionType 1 reuses the same bundle under a different event name. Any other value,
        // including 0, sends the cart event.
        if (actionType == 1){
            if (!LogUtils.isLoggable()) {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, bundle);
            }
        }else {
            if (!LogUtils.isLoggable()) {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
            }
        }
    }

    /**
     * Mirrors logAddToCart for checkout, with the same item loop and JSON content, but sends
     * PURCHASE. Unlike the cart method, it accepts a null currencyCode.
     */
    public static void logPurchase(Context context, String itemId, String value, List<ProviderSubTag> providerSubTagList, String currencyCode, int actionType) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        String contentType = "";
        ArrayList<AnalyticsItem> itemArrayList = new ArrayList<AnalyticsItem>();

        for (ProviderSubTag data : providerSubTagList){
            AnalyticsItem analyticsItem = new AnalyticsItem();
            if (data.isPackage()){
                analyticsItem.setId("" + data.getId());
                analyticsItem.setPrice((float) data.getNewPriceAfterOffer());
                contentType = contentType + " Package ";
            }else {
                analyticsItem.setId("" + data.getId());
                if (data.isServiceHaveOffer()){
                    analyticsItem.setPrice((float) data.getNewPriceAfterOffer());
                    contentType = contentType + " Offer ";
                }else {
                    analyticsItem.setPrice((float) data.getPrice());
                    contentType = contentType + " Category ";
                }
            }
            itemArrayList.add(analyticsItem);
        }
        String content = new Gson().toJson(itemArrayList);

        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        putValue(bundle, value);
        // A null code skips the currency lookup, so the event goes out without CURRENCY instead of
        // throwing.
        if (currencyCode != null) {
            if (currencyCode.equals(context.getResources().getString(R.string.eg_country_code))) {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.eg_currency));
            } else if (currencyCode.equals(context.getResources().getString(R.string.ksa_country_code))) {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, context.getResources().getString(R.string.ksa_currency));
            }
        }
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        bundle.putString("content", content);

        if (actionType == 1){
            if (!LogUtils.isLoggable()) {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, bundle);
            }
        }else {
            if (!LogUtils.isLoggable()) {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
            }
        }
    }

    /**
     * Logs a custom "schedule" event that carries only the item id.
     */
    public static void logSchedule(Context context, String itemId) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        if (!LogUtils.isLoggable()) {
            firebaseAnalytics.logEvent("schedule", bundle);
        }
    }

    /**
     * Reports shipping info with a numeric value. value must not be null, because putDouble takes
     * a primitive double and unboxing null throws.
     */
    public static void logAddShippingInfo(Context context, String currencyType , Double value) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Stays null when the country is missing or unmatched. A null is still put under CURRENCY
        // below.
        String currencyCode = null;
        if (currencyType != null) {
            if (currencyType.equals(context.getResources().getString(R.string.eg_country_code))) {
                currencyCode = context.getResources().getString(R.string.eg_currency);
            } else if (currencyType.equals(context.getResources().getString(R.string.ksa_country_code))) {
                currencyCode = context.getResources().getString(R.string.ksa_currency);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        // This event is sent regardless of LogUtils.isLoggable(), unlike every other method here.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, bundle);
    }

    /**
     * Parsing lets callers pass amounts as text. For example, "150.5" is stored as the double
     * 150.5, while "150 EGP" or null falls back to a string entry.
     */
    private static void putValue(Bundle bundle, String value) {
        try {
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            // Catching NullPointerException covers a null value, which is then stored as a null
            // string under VALUE.
            bundle.putString(FirebaseAnalytics.Param.VALUE, value);
        }
    }
}
