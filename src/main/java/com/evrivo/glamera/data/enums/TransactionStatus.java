/*
 * Holds the int flag value that marks a transaction as incoming.
 */
package com.evrivo.glamera.data.enums;

/**
 * Values of a transaction's in/out flag.
 */
public class TransactionStatus {

    public static final int IN = 1;
}
