/*
 * Abstract base for a provider-feature row binding. It keeps the row's image view plus three
 * nullable variables (feature listener, feature and position) that subclasses fill through the
 * abstract setters. The image is fixed at construction, while the variables can change at any time
 * and are only as current as the last setter call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.ProviderFeature;
import com.evrivo.glamera.ui.provider_details.ProviderFeatureAdapter;

public abstract class ProviderFeatureItemBinding2 extends ViewDataBinding {
	// views
	public final ImageView image;
	// variables
	@Nullable
	protected ProviderFeatureAdapter.FeatureListener listener;
	@Nullable
	protected ProviderFeature providerFeature;
	@Nullable
	protected Integer position;

	protected ProviderFeatureItemBinding2(final Object bindingComponent, final View root,
	                                      final int localFieldCount, final ImageView image) {
		super(bindingComponent, root, localFieldCount);
		this.image = image;
	}

	// variable setters
	public abstract void setProviderFeature(@Nullable final ProviderFeature ProviderFeature);
	public abstract void setListener(@Nullable final ProviderFeatureAdapter.FeatureListener Listener);
	public abstract void setPosition(@Nullable final Integer Position);
}
