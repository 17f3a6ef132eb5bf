/*
 * Thin fluent wrapper over ShareHelper.Builder, created from the activity: each setter forwards
 * one value and returns this for chaining, and show() asks the builder to share.
 */
package app.share;

import android.app.Activity;

import share.ShareHelper;

/**
 * Shares the app itself: the body text and a link under the given key, through the share sheet.
 */
public class ShareDialog {

    public static class ShareDialogBuilder {
        private final ShareHelper.Builder builder;

        /**
         * Each dialog builder makes its own helper builder; nothing is shared between instances.
         */
        public ShareDialogBuilder(Activity activity) {
            builder = new ShareHelper.Builder(activity);
        }

        public ShareDialogBuilder setKey(String key) {
            // The key is forwarded as the helper's path.
            builder.setPath(key);
            return this;
        }

        public ShareDialogBuilder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public ShareDialogBuilder setBody(String body) {
            builder.setText(body);
            return this;
        }

        public ShareDialogBuilder setCountryCode(String countryCode) {
            builder.setCountryCode(countryCode);
            return this;
        }

        public void show() {
            builder.share();
        }
    }
}
