/*
 * Abstract base for an employee list row binding. It keeps the row's circular image view and three
 * nullable variables (employee, position and click listener). Subclasses set these through the
 * abstract setters and use them when binding views and handling row clicks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.evrivo.glamera.data.model.api.Employee;

import app.widget.EmployeeAdapter;

public abstract class EmployeeItemBinding extends ViewDataBinding {
	// views
	public final CircularImageView image;
	// variables
	@Nullable
	protected Employee employee;
	@Nullable
	protected Integer position;
	@Nullable
	protected EmployeeAdapter.OnEmployeeClickListener listener;

	protected EmployeeItemBinding(final Object bindingComponent, final View root,
	                              final int localFieldCount, final CircularImageView image) {
		super(bindingComponent, root, localFieldCount);
		this.image = image;
	}

	// variable setters
	public abstract void setEmployee(@Nullable final Employee Employee);
	public abstract void setPosition(@Nullable final Integer Position);
	public abstract void setListener(@Nullable final EmployeeAdapter.OnEmployeeClickListener Listener);

}
