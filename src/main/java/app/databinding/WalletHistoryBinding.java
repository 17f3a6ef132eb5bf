/*
 * Abstract binding for a wallet history view. It exposes a title TextView and a RecyclerView list
 * and keeps the TransactionHistory that a subclass receives through setHistory.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.glamera.data.remote.response.GetWalletResponse;

public abstract class WalletHistoryBinding extends ViewDataBinding {
  
  protected WalletHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.list = list;
  }

  /**
   * A subclass stores the history in the protected field for its binding code to read.
   */
  public abstract void setHistory(GetWalletResponse.TransactionHistory history);

  public final TextView title;

  public final RecyclerView list;

  protected GetWalletResponse.TransactionHistory history;
}
