/*
 * Holds an item id and a float price; it has setters only, so reading the fields is left to its
 * serializer.
 */
package app.analytics.model;

/**
 * One cart entry sent, as JSON, in the content of the add-to-cart and purchase events of both
 * loggers.
 */
public class AnalyticsItem {
    private String id;
    private float price;

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
