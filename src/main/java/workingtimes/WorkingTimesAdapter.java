/*
 * Shows working times in a RecyclerView. Each row is inflated through data binding and bound to
 * the WorkingTime at its position. The list reference is shared with BaseAdapter, which was given
 * the same instance.
 */
package workingtimes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.WorkingTime;

import app.databinding.WorkingTimeBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

/**
 * One row per weekday: the day and its opening and closing times.
 */
public class WorkingTimesAdapter extends BaseAdapter<WorkingTime> {

    /**
     * This is the same list given to the base class, so both read the same rows.
     */
    private final List<WorkingTime> workingTimes;

    public WorkingTimesAdapter(List<WorkingTime> workingTimes) {
        super(workingTimes);
        this.workingTimes = workingTimes;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        WorkingTimeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_working_time, parent, false);
        return new WorkingTimeViewHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        WorkingTimeBinding binding = ((WorkingTimeViewHolder) holder).binding;
        binding.setWorkingTime(workingTimes.get(position));
        // Applying the bindings now fills a recycled row before it is measured, not on the next
        // frame.
        binding.executePendingBindings();
    }

    static class WorkingTimeViewHolder extends BaseViewHolder {
        /**
         * The binding is kept so bindItem can set the row's variable without looking views up.
         */
        private final WorkingTimeBinding binding;

        WorkingTimeViewHolder(WorkingTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
