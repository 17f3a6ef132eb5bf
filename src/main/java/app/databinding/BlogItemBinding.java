/*
 * Base binding for one blog list item: it keeps the spinner view, fixed at construction, plus
 * protected slots for the Blog shown and the OnBlogClickListener held in the field named
 * viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evrivo.glamera.data.model.api.Blog;

import app.home.OnBlogClickListener;

public abstract class BlogItemBinding extends ViewDataBinding {
  protected Blog blog;

  protected OnBlogClickListener viewModel;

  public final SpinKitView loadingIndicator;

  protected BlogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinKitView loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
  }
}
