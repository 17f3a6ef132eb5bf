/*
 * Abstract base for a blog-tag list row binding. It holds the row's circular image view and name
 * text view, both set once in the constructor. It also holds three nullable variables (click
 * listener, tag and position) that a subclass fills through its setters and reads when binding
 * views and handling clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.evrivo.glamera.data.model.api.BlogTag;

import app.widget.BlogTagClickListener;

public abstract class BlogTagItemBinding extends ViewDataBinding {
	// views
	public final CircularImageView image;
	public final TextView name;
	// variables
	@Nullable
	protected BlogTagClickListener listener;
	@Nullable
	protected BlogTag blogTag;
	@Nullable
	protected Integer position;

	protected BlogTagItemBinding(final Object bindingComponent, final View root,
	                             final int localFieldCount, final CircularImageView image,
	                             final TextView name) {
		super(bindingComponent, root, localFieldCount);
		this.image = image;
		this.name = name;
	}
}
