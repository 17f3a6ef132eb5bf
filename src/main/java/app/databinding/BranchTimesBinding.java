package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import workingtimes.ProviderInfoListener;

/**
 * Base type for the branch-times layout with a loading-state include, a toolbar and two recycler
 * views.
 */
public abstract class BranchTimesBinding extends ViewDataBinding {
	// views
	public final LoadingStateBinding contentGeneral;
	public final ToolbarBinding toolbar;
	public final RecyclerView branchesRecyclerView;
	public final RecyclerView timesRecyclerView;

	protected BranchTimesBinding(final Object bindingComponent, final View root,
	                             final int localFieldCount, final RecyclerView branchesRecyclerView,
	                             final LoadingStateBinding contentGeneral, final ToolbarBinding toolbar,
	                             final RecyclerView timesRecyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.branchesRecyclerView = branchesRecyclerView;
		this.contentGeneral = contentGeneral;
		this.toolbar = toolbar;
		this.timesRecyclerView = timesRecyclerView;
	}

	// variable setters
	public abstract void setListener(@Nullable final ProviderInfoListener Listener);
}
