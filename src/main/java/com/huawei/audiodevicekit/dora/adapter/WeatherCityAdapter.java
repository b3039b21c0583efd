/*
 * Shows a list of city strings as text rows in a RecyclerView with a single row kind.
 * onCreateViewHolder always inflates the same layout into a WeatherCityHolder, and
 * onBindViewHolder writes the city at that position into its text view. setCities swaps the list
 * reference without notifying the view, so rows only refresh when something else signals a data
 * change.
 */
package com.huawei.audiodevicekit.dora.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.dora.R;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;

import java.util.List;

/**
 * 天气城市适配器
 */
public class WeatherCityAdapter extends BaseRecyclerAdapter {
    /**
     * Held by reference as given; the adapter never copies the list.
     */
    private List<String> cities;

    /**
     * 构造器
     *
     * @param details 城市信息
     */
    public WeatherCityAdapter(List<String> details) {
        this.cities = details;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Binding happens only for a non-empty list and a WeatherCityHolder; otherwise the row
        // keeps its old text.
        if (cities != null && cities.size() > 0 && holder instanceof WeatherCityHolder) {
            // Prepending "" turns a null entry into the text "null" instead of passing null to
            // setText.
            if (position < cities.size()) {
                ((WeatherCityHolder) holder).cityView.setText("" + cities.get(position));
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeatherCityHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.dora_item_with_weather_city, parent, false));
    }
    
    public void setCities(List<String> details) {
        this.cities = details;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return cities == null ? 0 : cities.size();
    }

    /**
     * 覆盖BaseViewHolder
     */
    public static class WeatherCityHolder extends BaseViewHolder {
        TextView cityView;

        public WeatherCityHolder(View itemView) {
            super(itemView);
            // Caches the city text view once per holder.
            cityView = itemView.findViewById(R.id.tv_value_item_title);
        }
    }

}
