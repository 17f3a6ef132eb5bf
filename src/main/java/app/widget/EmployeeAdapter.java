/*
 * RecyclerView adapter for employees, one data-bound row each. The selected employee gets an
 * accent-colored image border and the others a white one. bindItem pushes the employee, its
 * position and the current listener into the row, then slides the row in on its first appearance.
 * selectEmployee moves the selection and rebinds all rows, and detaching a row stops its animation
 * and unbinds it.
 */
package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Employee;

import app.databinding.EmployeeItemBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class EmployeeAdapter extends BaseAdapter<Employee> {
    private List<Employee> employees;
    /**
     * Highest position animated so far; -1 lets row 0 animate.
     */
    private int selectedPosition = -1;
    private OnEmployeeClickListener listener;

    public EmployeeAdapter(List<Employee> employees) {
        super(employees);
        this.employees = employees;
    }

    private void animateItem(View itemView, int position) {
        // Rows animate only past the highest position seen. After rows 0 to 6 have shown,
        // rebinding row 4 plays nothing.
        if (position > selectedPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.translate));
            selectedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((EmployeeViewHolder) holder).bind(position);
        animateItem(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        EmployeeItemBinding employeeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_employee, parent, false);
        return new EmployeeViewHolder(employeeItemBinding);
    }

    public void setOnItemClickListener(OnEmployeeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return employees.get(position).getId();
    }

    public void selectEmployee(int position) {
        // All flags are cleared before the new one is set, so at most one stays selected. An
        // out-of-range position throws after the clear, leaving none selected.
        for (Employee employee : employees) {
            employee.setSelected(false);
        }
        employees.get(position).setSelected(true);
        // A full rebind, so every row's border reflects the new flags.
        notifyDataSetChanged();
    }

    public void clearOnItemClickListener() {
        listener = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((EmployeeViewHolder) holder).clearItemAnimation();
        ((EmployeeViewHolder) holder).unbind();
    }

    public interface OnEmployeeClickListener {
        void onEmployeeClick(Employee employee, int position);
    }

    class EmployeeViewHolder extends BaseViewHolder {
        private EmployeeItemBinding binding;

        EmployeeViewHolder(EmployeeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            Employee employee = employees.get(position);
            binding.setPosition(position);
            binding.setEmployee(employee);
            // The listener is copied at bind time, so later changes reach a row only when it is
            // rebound.
            binding.setListener(listener);

            // Both colors are set because recycled holders would otherwise keep the old border.
            if (employee.isSelected()) {
                binding.image.setBorderColor(binding.getRoot().getResources().getColor(R.color.colorAccent));
            } else {
                binding.image.setBorderColor(binding.getRoot().getResources().getColor(R.color.white));
            }
        }

        public void unbind() {
            if (binding != null) {
                binding.unbind();
            }
        }
    }
}
