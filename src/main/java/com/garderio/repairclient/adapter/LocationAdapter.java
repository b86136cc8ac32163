/*
 * Lists AMap `PoiItem` search results in a RecyclerView, one row per point of interest, showing
 * its title as the main text and its snippet as the address line.
 */
package com.garderio.repairclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.garderio.repairclient.R;
import com.garderio.repairclient.base.BaseRecyclerAdapter;

public class LocationAdapter extends BaseRecyclerAdapter<PoiItem> {

    public LocationAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new LocationHolder(mInflater.inflate(R.layout.layout_location_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PoiItem item, int position) {
        LocationHolder locationHolder = (LocationHolder) holder;
        // The title goes to the info line and the snippet to the address line; both are passed to
        // the views unchanged, without null handling.
        locationHolder.tvInfo.setText(item.getTitle());
        locationHolder.tvAddress.setText(item.getSnippet());
    }

    private class LocationHolder extends RecyclerView.ViewHolder {

        TextView tvInfo;
        TextView tvAddress;

        private LocationHolder(View v) {
            super(v);
            tvInfo = v.findViewById(R.id.location_info);
            tvAddress = v.findViewById(R.id.location_address);
        }
    }
}
