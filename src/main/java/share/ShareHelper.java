/*
 * Builds a share link and opens the system chooser for it. Callers set Builder fields in any order
 * and then call share. share starts from the base URL, appends path and id, and adds each set
 * field as a query parameter. It then sends the optional text followed by the link as plain text,
 * using the title as both subject and chooser title.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares a link to a provider, service or package (or the app) through the system share sheet.
 * The link is the share base (setting "app.shareUrl") plus path and id, with the provider, filter
 * and country as query parameters and the preview title, description and image as st, sd and si.
 */
public class ShareHelper {

    public static class Builder {
        private final Activity activity;
        /**
         * Empty by default, so an unset path adds nothing to the URL.
         */
        private String path = "";
        /**
         * For id, providerId and filterBy, zero means unset, and share leaves that value out of
         * the link.
         */
        private int id;
        private int providerId;
        private int filterBy;
        private String title;
        private String image;
        private String text;
        private String countryCode;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * setType, setItemId, setMessage and setDescription are aliases that write the same fields
         * as setPath, setId and setText, so whichever setter is called last wins.
         */
        public Builder setType(String type) {
            return setPath(type);
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setItemId(int itemId) {
            return setId(itemId);
        }

        public Builder setProviderId(int providerId) {
            this.providerId = providerId;
            return this;
        }

        public Builder setFilterBy(int filterBy) {
            this.filterBy = filterBy;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setMessage(String message) {
            return setText(message);
        }

        public Builder setDescription(String description) {
            return setText(description);
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public void share() {
            // Base, path and id are joined with no separator. For example, base b/ with path
            // provider/ and id 42 gives b/provider/42, while path provider without the trailing
            // slash gives b/provider42.
            Uri.Builder link = Uri.parse(System.getProperty("app.shareUrl", "https://bookingapp.example/")
                    + path + (id != 0 ? String.valueOf(id) : "")).buildUpon();
            // Uri.Builder encodes each query value, so spaces or an ampersand in a title or text
            // survive as part of the value.
            if (providerId != 0) {
                link.appendQueryParameter("providerId", String.valueOf(providerId));
            }
            if (filterBy != 0) {
                link.appendQueryParameter("filterBy", String.valueOf(filterBy));
            }
            if (countryCode != null) {
                link.appendQueryParameter("country", countryCode);
            }
            if (title != null) {
                link.appendQueryParameter("st", title);
            }
            // The same text is sent both as the sd preview parameter and as the first line of the
            // message body.
            if (text != null) {
                link.appendQueryParameter("sd", text);
            }
            if (image != null) {
                link.appendQueryParameter("si", image);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            // The text "Great salon" with link L gives the body "Great salon\nL"; without text the
            // body is just L.
            intent.putExtra(Intent.EXTRA_TEXT, (text != null ? text + "\n" : "") + link.build());
            activity.startActivity(Intent.createChooser(intent, title));
        }
    }
}
