/*
 * Binds one icon and one name per cell by matching index in two lists, and shows the tick when the
 * map holds TRUE for that name. The map is the MethodUtil map for the stored country unless one is
 * passed in. A tap only reports the name to the listener and then redraws all cells, so the tick
 * moves only if the listener has already changed the map. Adapters built for the same country
 * share one map, which lets one choice show across pages.
 */
package com.renmetec.kashbox.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilio.accumulate.databinding.ItemChooseMethodBinding;
import com.garrilio.accumulate.util.MethodUtil;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.utils.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Grid of payout methods. The selected mark follows the shared map of method name to selected,
 * which the click handler itself updates.
 */
public class ChooseMethodAdapter extends RecyclerView.Adapter<ChooseMethodAdapter.MethodHolder> {
    private final Context mContext;
    private final List<Integer> mIcons;
    private final List<String> mNames;
    private final Map<String, Boolean> mSelected;
    private OnItemClick mItemClick;

    public interface OnItemClick {
        void itemClick(String methodName);
    }

    /**
     * Marks come from the MethodUtil map of the stored country.
     */
    public ChooseMethodAdapter(Context context, List<Integer> icons, List<String> names) {
        // The country is read at construction; a later change does not switch the map of an
        // existing adapter.
        this(context, icons, names, countryMap());
    }

    public ChooseMethodAdapter(Context context, List<Integer> icons, List<String> names, Map<String, Boolean> selected) {
        mContext = context;
        mIcons = icons;
        mNames = names;
        mSelected = selected;
    }

    private static Map<String, Boolean> countryMap() {
        String country = GlobalParams.getInstance().obtainCountry();
        // Same exact-match rule as WithdrawMethodActivity, so both pick the same map for the same
        // code.
        if (country.equals(GlobalParams.BaXi)) {
            return MethodUtil.INSTANCE.getBr_mutableMap();
        } else if (country.equals(GlobalParams.ELuoSi)) {
            return MethodUtil.INSTANCE.getRu_mutableMap();
        } else if (country.equals(GlobalParams.YinNi)) {
            return MethodUtil.INSTANCE.getIn_mutableMap();
        }
        return MethodUtil.INSTANCE.getUs_mutableMap();
    }

    public void setOnItemClickListener(OnItemClick itemClick) {
        mItemClick = itemClick;
    }

    @NonNull
    @Override
    public MethodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MethodHolder(ItemChooseMethodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MethodHolder holder, int position) {
        String name = mNames.get(position);
        // The icon list must be at least as long as the name list, since the count comes from the
        // names.
        ImageLoader.localLoadCornerImage(mContext, mIcons.get(position), holder.binding.ivChannel, 12);
        // An absent key gives null, which Boolean.TRUE.equals treats as not selected.
        holder.binding.ivSelect.setVisibility(Boolean.TRUE.equals(mSelected.get(name)) ? View.VISIBLE : View.GONE);
        holder.binding.rootItem.setOnClickListener(v -> {
            if (mItemClick != null) {
                mItemClick.itemClick(name);
            }
            // Redraws every cell, because the cell losing its tick could be any of them; pages
            // built with other adapters must be refreshed by the caller.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the names only.
        return mNames.size();
    }

    public static class MethodHolder extends RecyclerView.ViewHolder {
        private final ItemChooseMethodBinding binding;

        public MethodHolder(ItemChooseMethodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
