// Stand-in for Alibaba vlayout DelegateAdapter: joins several section adapters, each with its LayoutHelper, into one RecyclerView adapter.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager mLayoutManager;
    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    // Global view type -> {adapter index, the adapter's own view type}.
    private final SparseArray<int[]> mTypes = new SparseArray<>();
    private final Map<String, Integer> mTypeIds = new HashMap<>();

    /**
     * Every change a section reports, even a range insert or move, becomes a full
     * notifyDataSetChanged here, whereas vlayout's DelegateAdapter passes range changes on at the
     * section's offset in the joined list.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    /**
     * hasConsistItemType is ignored here, so view types are always remapped per section, whereas
     * vlayout with true hands the sections' own view types through unchanged.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        mLayoutManager = layoutManager;
    }

    @SuppressWarnings("unchecked")
    public void setAdapters(List<Adapter> adapters) {
        for (Adapter adapter : mAdapters) {
            adapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapters.clear();
        mHelpers.clear();
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                mAdapters.add(adapter);
                mHelpers.add(adapter.onCreateLayoutHelper());
                adapter.registerAdapterDataObserver(mObserver);
            }
        }
        mLayoutManager.setSections(this);
        notifyDataSetChanged();
    }

    /** {adapter index, position inside it, first global position of the section}, or null. */
    int[] findSection(int position) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < start + count) {
                return new int[]{i, position - start, start};
            }
            start += count;
        }
        return null;
    }

    LayoutHelper helperAt(int adapterIndex) {
        return mHelpers.get(adapterIndex);
    }

    int sectionSize(int adapterIndex) {
        return mAdapters.get(adapterIndex).getItemCount();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] section = findSection(position);
        int ownType = mAdapters.get(section[0]).getItemViewType(section[1]);
        String key = section[0] + ":" + ownType;
        Integer type = mTypeIds.get(key);
        if (type == null) {
            type = mTypeIds.size();
            mTypeIds.put(key, type);
            mTypes.put(type, new int[]{section[0], ownType});
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] type = mTypes.get(viewType);
        return mAdapters.get(type[0]).onCreateViewHolder(parent, type[1]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] section = findSection(position);
        mAdapters.get(section[0]).onBindViewHolder(holder, section[1]);
    }

    /** A section: an adapter that brings its own LayoutHelper. */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
