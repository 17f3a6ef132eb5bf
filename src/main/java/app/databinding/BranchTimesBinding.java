/*
 * Abstract base for the branch working-times screen binding, holding two recycler views and two
 * included layouts (a loading-state block and a toolbar). The constructor stores each include
 * under two field names: contentGeneral and layoutStatus are the same object, and so are toolbar
 * and layoutToolbar, so code can use either name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import workingtimes.ProviderInfoListener;

public abstract class BranchTimesBinding extends ViewDataBinding {
	// views
	public final LoadingStateBinding contentGeneral;
	public final ToolbarBinding toolbar;
	public final RecyclerView rvBranches;
	public final RecyclerView rvWorkingTimes;
	// names the screen uses for the two includes
	public final LoadingStateBinding layoutStatus;
	public final ToolbarBinding layoutToolbar;

	protected BranchTimesBinding(final Object bindingComponent, final View root,
	                             final int localFieldCount, final RecyclerView branchesRecyclerView,
	                             final LoadingStateBinding contentGeneral, final ToolbarBinding toolbar,
	                             final RecyclerView timesRecyclerView) {
		super(bindingComponent, root, localFieldCount);
		// The first RecyclerView argument is the branches list and the last is the working-times
		// list; subclasses must pass them in that order.
		this.rvBranches = branchesRecyclerView;
		this.contentGeneral = contentGeneral;
		this.toolbar = toolbar;
		this.rvWorkingTimes = timesRecyclerView;
		this.layoutStatus = contentGeneral;
		this.layoutToolbar = toolbar;
	}

	// variable setters
	public abstract void setViewModel(@Nullable final ProviderInfoListener Listener);
}
