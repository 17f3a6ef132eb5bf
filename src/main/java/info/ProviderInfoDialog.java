/*
 * Shows a dialog whose content is inflated through data binding with the dialog itself as view
 * model, and dismisses it on the action click.
 */
package info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.evrivo.elixir.R;

import app.databinding.ItemBinding;
import app.provider.ProviderAction;

/**
 * Pop-up with the provider's health and safety rules, opened from a provider feature; its action
 * view closes it.
 */
public class ProviderInfoDialog extends DialogFragment implements ProviderAction {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because DialogFragment places the returned view in its dialog.
        ItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.pop_up_health_rules, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onActionClick() {
        dismiss();
    }
}
