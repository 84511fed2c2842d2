/*
 * Adapts the shared game-info list for the game hub by wrapping each row in its own outer layout,
 * whose root background is cleared.
 */
package com.brivivia.android.ui2.gamehub.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.databinding.AppItemNewGameHubListBinding;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;

public class GameHubListAdapter extends BaseGameInfoListAdapter {
    public GameHubListAdapter(RecyclerView recyclerView) {
        super(true, false, recyclerView);
    }

    @Override
    public ViewBinding createItemBinding(@NonNull ViewGroup parent, int viewType) {
        return AppItemNewGameHubListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public AppItemNewHomeGameListBinding createItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding itemBinding) {
        // The base passes back the binding made by the two-argument overload. When it is the hub
        // layout, the base fills its embedded gameInfoDetail binding; any other binding type
        // yields null.
        if (itemBinding instanceof AppItemNewGameHubListBinding binding) {
            binding.getRoot().setBackground(null);
            return binding.gameInfoDetail;
        }
        return null;
    }

}
