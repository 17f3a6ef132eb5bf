/*
 * RecyclerView adapter for the city list, sharing its list with the activity. Selection is a flag
 * on each City: bind reads it to check the radio and choose the row background, and selectCity
 * rewrites the flags and refreshes every row. Row clicks reach the activity through the
 * CitySelectionListener set on each binding. That listener is null before setListener and after
 * clearListener.
 */
package com.evrivo.glamera.ui.profile.change_city;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.City;

import app.databinding.CityItemBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

public class CityAdapter extends BaseAdapter<City> {
    private List<City> cities;
    private CitySelectionListener listener;

    CityAdapter(List<City> cities) {
        super(cities);
        this.cities = cities;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        cityViewHolder.bind(position);
        // Each holder is marked non-recyclable after it is bound.
        cityViewHolder.setIsRecyclable(false);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        CityItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_choose_city, parent, false);
        return new CityViewHolder(binding);
    }

    void setListener(CitySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Maps a position to its city's id, which serves as the stable id.
        return cities.get(position).getId();
    }

    void selectCity(int position) {
        // If the city is already selected there is no refresh. Otherwise every flag is cleared and
        // this one is set, so afterwards only this position is selected.
        if(cities.get(position).isSelected())return;
        for(City city : cities) {
            city.setSelected(false);
        }
        cities.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    void clearListener() {
        listener = null;
    }

    class CityViewHolder extends BaseViewHolder {
        private CityItemBinding binding;

        CityViewHolder(CityItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The radio only shows the state set in bind; tapping it does not toggle it.
            this.binding.selectRadio.setClickable(false);
        }

        public void bind(int position) {
            this.binding.setPosition(position);
            this.binding.setCity(cities.get(position));
            // The listener current at bind time is stored, so a row bound while the listener is
            // cleared gets null.
            this.binding.setHandler(listener);
            if (cities.get(position).isSelected()) {
                binding.selectRadio.setChecked(true);
                binding.rootLayout.setBackground(binding.getRoot().getContext().getResources().getDrawable(R.drawable.bg_white_with_accent_stroke));
            } else {
                binding.selectRadio.setChecked(false);
                binding.rootLayout.setBackground(binding.getRoot().getContext().getResources().getDrawable(R.drawable.bg_rounded_white));

            }

        }


    }
    public interface CitySelectionListener {
        void onCitySelected(City city, int position);
    }
}
