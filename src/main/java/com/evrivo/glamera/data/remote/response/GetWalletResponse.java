/*
 * Server answer for a wallet: the balance and its currency come as text, and Result is a list of
 * TransactionHistory groups, each a Month label with its own Transaction list.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Transaction;
import java.util.List;

/**
 * Wallet balance and its transactions grouped by month.
 */
public class GetWalletResponse extends BaseResponse {
    /**
     * Kept as a String, so any number formatting is the server's; parse it before doing
     * arithmetic.
     */
    private String CurrentBalance;
    private String BalanceCurrency;
    private List<TransactionHistory> Result;

    public String getCurrentBalance() {
        return CurrentBalance;
    }

    public String getBalanceCurrency() {
        return BalanceCurrency;
    }

    public List<TransactionHistory> getResult() {
        return Result;
    }

    /**
     * Static, so a group exists without any outer GetWalletResponse instance.
     */
    public static class TransactionHistory {
        private String Month;
        private List<Transaction> Transactions;

        public String getMonth() {
            return Month;
        }

        public List<Transaction> getTransactions() {
            return Transactions;
        }
    }
}
