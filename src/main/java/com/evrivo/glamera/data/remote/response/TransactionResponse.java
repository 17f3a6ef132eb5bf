/*
 * Server answer listing Transaction entries under Transactions rather than Result, beside the
 * shared State and Message.
 */
package com.evrivo.glamera.data.remote.response;

import com.evrivo.glamera.data.model.api.Transaction;
import java.util.List;

public class TransactionResponse extends BaseResponse {
    private List<Transaction> Transactions;

    public List<Transaction> getTransactions() {
        return Transactions;
    }
}
