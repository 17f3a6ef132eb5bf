/*
 * Abstract binding for a title toolbar layout; it takes the title and toolbar views but exposes no
 * fields or variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

public abstract class ToolbarTitleBinding extends ViewDataBinding {
  protected ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
