/*
 * Spinner adapter that lists country dialling codes, each shown as "(code)" text beside a flag.
 * The base ArrayAdapter holds the codes taken from the countries, while the item views read the
 * countries list at the same position. Both lists must therefore keep the same length and order.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter extends ArrayAdapter<String> {
    private List<Country> countries;

    public CountryCodeAdapter(Context context, int resource, List<Country> countries) {
        // A static helper is used because nothing on the instance may run before super.
        super(context, resource, extractCodes(countries));
        this.countries = countries;
    }

    private static List<String> extractCodes(List<Country> countries) {
        List<String> countriesCodes = new ArrayList<>();
        // Keeps the list order and any null codes, so each index matches its country.
        for (Country country : countries) {
            countriesCodes.add(country.getCountryCode());
        }
        return countriesCodes;
    }

    private View createItemView(int position, ViewGroup parent) {
        // A fresh view is inflated on each call; convertView is not reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_code_spinner, parent, false);
        TextView textView = view.findViewById(R.id.tv_country_code);
        textView.setText("(" + countries.get(position).getCountryCode() + ")");
        ImageView imageView = view.findViewById(R.id.iv_country_flag);
        // Only "+20" and "+966" set a flag image; any other code, such as "+1", shows "(+1)" with
        // the layout's own image.
        if (countries.get(position).getCountryCode() != null && countries.get(position).getCountryCode().equals("+20")) {
            imageView.setImageResource(R.drawable.ic_egypt);
        } else if (countries.get(position).getCountryCode() != null && countries.get(position).getCountryCode().equals("+966")) {
            imageView.setImageResource(R.drawable.ic_ksa);
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The dropdown rows and the selected view are built the same way.
        return createItemView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }
}
