/*
 * Holds one payment option as an id, a name, a payment title and a Drawable image, all set once by
 * the constructor; there are no setters, so its fields are never reassigned after creation.
 */
package com.evrivo.glamera.data.model.other;

import android.graphics.drawable.Drawable;

public class PaymentMethod {
    private int id;
    private String name;
    private String paymentTitle;
    private Drawable image;

    public PaymentMethod(int id, String name, String paymentTitle, Drawable image) {
        this.id = id;
        this.name = name;
        this.paymentTitle = paymentTitle;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public Drawable getImage() {
        return image;
    }
}
