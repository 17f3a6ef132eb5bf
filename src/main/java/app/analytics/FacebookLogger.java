/*
 * Sends app-analytics events through the Facebook AppEventsLogger, one static method per screen or
 * step: content, category, offer, package and review views, cart additions, scheduling, checkout
 * start and purchase. Each call creates a fresh logger from the Context and fills a Bundle with
 * fb_content_id, fb_content_type and fb_content. Where the selected country code matches one of
 * two resource strings, it also sets fb_currency, then logs a named event. Most methods send only
 * when LogUtils.isLoggable() is false; logInitiatedCheckout and logPurchase send without that
 * check. The cart and purchase methods turn a list of ProviderSubTag into JSON items, each with a
 * chosen price, and build a space-joined type label.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.utils.LogUtils;

import app.analytics.model.AnalyticsItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import com.facebook.appevents.AppEventsLogger;

// Logs Facebook specific events.
public class FacebookLogger {
    public static void logContentView(Context context, String fb_content_id, String fb_content_type, String items, String selectedCity) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        {
            params.putString("fb_content_id", fb_content_id);
            params.putString("fb_content_type", fb_content_type);
            params.putString("fb_content", items);
            // Two-way choice: a code equal to eg_country_code gets eg_currency, and every other
            // value, ksa_country_code or an unknown code alike, gets ksa_currency, so fb_currency
            // is always set here. selectedCity must be non-null because equals is called on it.
            String currency = selectedCity.equals(context.getResources().getString(R.string.eg_country_code)) ? context.getResources().getString(R.string.eg_currency) : context.getResources().getString(R.string.ksa_currency);
            params.putString("fb_currency", currency);
        }
        // The bundle is built either way, but the event goes out only when LogUtils.isLoggable()
        // returns false.
        if (!LogUtils.isLoggable()) {
            logger.logEvent("fb_mobile_content_view", params);
        }
    }

    public static void logCategoryView(Context context, String fb_content_id, String fb_content_type, String items, String selectedCity) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        {
            params.putString("fb_content_id", fb_content_id);
            params.putString("fb_content_type", fb_content_type);
            params.putString("fb_content", items);

            // Three-way choice: a code matching neither resource string leaves fb_currency out of
            // the bundle entirely, unlike logContentView. selectedCity must still be non-null.
            if (selectedCity.equals(context.getResources().getString(R.string.eg_country_code))) {
                params.putString("fb_currency", context.getResources().getString(R.string.eg_currency));

            } else if (selectedCity.equals(context.getResources().getString(R.string.ksa_country_code))) {
                params.putString("fb_currency", context.getResources().getString(R.string.ksa_currency));
            }
        }
        if (!LogUtils.isLoggable()) {
            logger.logEvent("content_view_category_vendor", params);
        }
    }

    /**
     * Carries no currency, so this method takes no country code.
     */
    public static void logOfferView(Context context, String fb_content_id, String fb_content_type, String items) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        {
            params.putString("fb_content_id", fb_content_id);
            params.putString("fb_content_type", fb_content_type);
            params.putString("fb_content", items);
        }
        if (!LogUtils.isLoggable()) {
            logger.logEvent("content_view_offer_vendor", params);
        }
    }

    /**
     * Same bundle and currency rule as logCategoryView; only the event name differs.
     */
    public static void logPackageView(Context context, String fb_content_id, String fb_content_type, String items, String selectedCity) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        {
            params.putString("fb_content_id", fb_content_id);
            params.putString("fb_content_type", fb_content_type);
            params.putString("fb_content", items);

            if (selectedCity.equals(context.getResources().getString(R.string.eg_country_code))) {
                params.putString("fb_currency", context.getResources().getString(R.string.eg_currency));

            } else if (selectedCity.equals(context.getResources().getString(R.string.ksa_country_code))) {
                params.putString("fb_currency", context.getResources().getString(R.string.ksa_currency));
            }
        }
        if (!LogUtils.isLoggable()) {
            logger.logEvent("content_view_package_vendor", params);
        }
    }

    public static void logReviewView(Context context, String fb_content_id, String fb_content_type, String items) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        {
            params.putString("fb_content_id", fb_content_id);
            params.putString("fb_content_type", fb_content_type);
            params.putString("fb_content", items);
        }
        if (!LogUtils.isLoggable()) {
            logger.logEvent("content_view_review_vendor", params);
        }
    }


    /**
     * addToCart selects the event. A value of 1 sends fb_mobile_achievement_unlocked with no
     * value, and any other number sends fb_mobile_add_to_cart with cartTotal as its value. Both
     * carry the same bundle.
     */
    public static void logAddToCart(Context context, String fb_content_id, String cartTotal, List<ProviderSubTag> selectedTag, String selectedCity, int addToCart) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        {
            List<AnalyticsItem> analyticsItems = new ArrayList<>();
            String contentType = "";
            AnalyticsItem analyticsItem;
            // Price rule per tag: a package and a service with an offer both report
            // getNewPriceAfterOffer(), and a plain service reports getPrice(); the value is
            // narrowed to float. For example, a package followed by an offer-free service yields
            // two items and the label " Package  Category ".
            for (ProviderSubTag providerCategory : selectedTag) {
                analyticsItem = new AnalyticsItem();
                if (providerCategory.isPackage()) {
                    analyticsItem.setId("" + providerCategory.getId());
                    analyticsItem.setPrice((float) providerCategory.getNewPriceAfterOffer());
                    contentType += " Package ";
                } else {
                    analyticsItem.setId("" + providerCategory.getId());
                    if (providerCategory.isServiceHaveOffer()) {
                        analyticsItem.setPrice((float) providerCategory.getNewPriceAfterOffer());
                        contentType += " Offer ";
                    } else {
                        analyticsItem.setPrice((float) providerCategory.getPrice());
                        contentType += " Category ";
                    }
                }
                analyticsItems.add(analyticsItem);
            }
            // Trims the trailing space; the leading one stays, so two tags give " Package  Offer".
            // An empty selectedTag leaves an empty string, which is logged as is.
            if (!contentType.isEmpty()) {
                contentType = contentType.substring(0,contentType.length()-1);
            }
            LogUtils.log("contentType", contentType);
            Gson gson = new Gson();
            // Gson writes the items as a JSON array in selectedTag order; an empty list gives
            // "[]".
            String cartString = gson.toJson(analyticsItems);
            params.putString("fb_content_id", fb_content_id);
            params.putString("fb_content", cartString);
            params.putString("fb_content_type", contentType);

            if (selectedCity.equals(context.getResources().getString(R.string.eg_country_code))) {
                params.putString("fb_currency", context.getResources().getString(R.string.eg_currency));

            } else if (selectedCity.equals(context.getResources().getString(R.string.ksa_country_code))) {
                params.putString("fb_currency", context.getResources().getString(R.string.ksa_currency));
            }

        }
        if (addToCart == 1) {
            if (!LogUtils.isLoggable()) {
                logger.logEvent("fb_mobile_achievement_unlocked", params);
            }
        } else {
            if (!LogUtils.isLoggable()) {
                // cartTotal is parsed only on this path, so a non-numeric string throws
                // NumberFormatException here alone. For example, "250.75" becomes a value of
                // 250.75.
                logger.logEvent("fb_mobile_add_to_cart", Double.parseDouble(cartTotal), params);
            }
        }


    }

    /**
     * Custom "Schedule" event carrying only the content id, with no currency or value.
     */
    public static void logSchedule(Context context, String fb_content_id) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        {
            params.putString("fb_content_id", fb_content_id);

        }
        if (!LogUtils.isLoggable()) {
            logger.logEvent("Schedule", params);
        }
    }

    /**
     * A null selectedCity is allowed here. Either null or an unmatched code leaves currency null,
     * which is still put into the bundle. cartTotal becomes the event's value.
     */
    public static void logInitiatedCheckout(Context context, String selectedCity, double cartTotal) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        String currency = null;
        {
            if (selectedCity != null && selectedCity.equals(context.getResources().getString(R.string.eg_country_code))) {
                currency = context.getResources().getString(R.string.eg_currency);
            } else if (selectedCity != null && selectedCity.equals(context.getResources().getString(R.string.ksa_country_code))) {
                currency = context.getResources().getString(R.string.ksa_currency);
            }
        }

        Bundle params = new Bundle();
        {
            params.putString("fb_currency", currency);
        }
        logger.logEvent("fb_mobile_initiated_checkout", cartTotal, params);
    }

    public static void logPurchase(Context context, String orderId, String cartTotal, List<ProviderSubTag> selectedTag, String selectedCity) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        {
            String contentType = "";
            List<AnalyticsItem> analyticsItems = new ArrayList<>();
            // Builds the items and label the same way as logAddToCart; the order id becomes
            // fb_content_id.
            for (ProviderSubTag providerCategory : selectedTag) {
                AnalyticsItem analyticsItem = new AnalyticsItem();
                if (providerCategory.isPackage()) {
                    analyticsItem.setId("" + providerCategory.getId());
                    analyticsItem.setPrice((float) providerCategory.getNewPriceAfterOffer());
                    contentType += " Package ";
                } else {
                    analyticsItem.setId("" + providerCategory.getId());
                    if (providerCategory.isServiceHaveOffer()) {
                        analyticsItem.setPrice((float) providerCategory.getNewPriceAfterOffer());
                        contentType += " Offer ";
                    } else {
                        analyticsItem.setPrice((float) providerCategory.getPrice());
                        contentType += " Category ";
                    }
                }
                analyticsItems.add(analyticsItem);
            }

            contentType = contentType.substring(0,contentType.length()-1);
            LogUtils.log("contentType", contentType);
            Gson gson = new Gson();
            String cartString = gson.toJson(analyticsItems);
            params.putString("fb_content_id", orderId);
            params.putString("fb_content", cartString);
            params.putString("fb_content_type", contentType);
            String currency = null;
            {
                if (selectedCity != null && selectedCity.equals(context.getResources().getString(R.string.eg_country_code))) {
                    currency = (context.getResources().getString(R.string.eg_currency));
                } else if (selectedCity != null && selectedCity.equals(context.getResources().getString(R.string.ksa_country_code))) {
                    currency = (context.getResources().getString(R.string.ksa_currency));
                }
            }
            // The purchase is logged only when the country code matched one of the two resource
            // strings; otherwise nothing is sent.
            if (currency != null)
            {
                // new BigDecimal parses cartTotal exactly, so "99.90" keeps two decimals.
                // Currency.getInstance needs an ISO 4217 code and throws IllegalArgumentException
                // for anything else.
                logger.logPurchase(new BigDecimal(cartTotal), Currency.getInstance(currency), params);
            }

        }

    }
}
