/*
 * Holds one money transaction with its amount, direction flag, type, provider and dates, and
 * formats the added date for display. Only the provider name and total price have setters.
 */
package com.evrivo.glamera.data.model.api;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Transaction
{
    private int Id;
    private String Amount;
    private String CurrencyName;
    private int InOutFlag;
    private String ProviderName;
    private String ExpirationDate;
    private int TransType;
    private String TransTypeDesc;
    private String TransDate;

    /**
     * Gson fills this field from the JSON key AddedDate while the Java name stays lower case.
     */
    @SerializedName("AddedDate")
    private String addedDate;
    /**
     * A boxed Double, so it can be null, unlike the primitive fields.
     */
    private Double TotalPrice;

    public String getCurrencyName() {
        return CurrencyName;
    }

    public int getId() {
        return Id;
    }

    public int getInOutFlag() {
        return InOutFlag;
    }

    public String getAmount() {
        return Amount;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public int getTransType() {
        return TransType;
    }

    public String getTransTypeDesc() {
        return TransTypeDesc;
    }

    public String getTransDate() {
        return TransDate;
    }

    public void setTotalPrice(Double totalPrice) {
        TotalPrice = totalPrice;
    }

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    /**
     * Parses addedDate and returns day, short month and year, then a space and a 12-hour time with
     * an AM or PM marker. A null addedDate or unparseable text gives an empty string; a parse
     * failure prints its stack trace first. Parsing and formatting both use the default time zone,
     * so the clock time is not shifted.
     */
    public String getStringFromateDate()
    {
        if(addedDate != null)
        {
            // The pattern stops at the seconds and any fraction after them is ignored.
            SimpleDateFormat beforeFromat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date convertedDate;
            try {
                convertedDate = beforeFromat.parse(addedDate);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

                return dateFormat.format(convertedDate) +" "+ timeFormat.format(convertedDate);

            } catch (ParseException e) {

                e.printStackTrace();
                return "";
            }
        }
       return "";
    }
}
