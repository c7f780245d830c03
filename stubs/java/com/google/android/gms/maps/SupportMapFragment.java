// Stand-in for Google Play services maps' SupportMapFragment (play-services-maps), which needs
// Play services and map tiles: the map is a plain view in a map-like colour, and getMapAsync hands
// out a GoogleMap that keeps its camera and projects points onto that view. Only the members the
// app calls.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE5E3DF);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GoogleMap ready = new GoogleMap(view);
        map = ready;
        for (OnMapReadyCallback callback : waiting) {
            view.post(() -> callback.onMapReady(ready));
        }
        waiting.clear();
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        if (ready != null) {
            requireView().post(() -> callback.onMapReady(ready));
        } else {
            waiting.add(callback);
        }
    }
}
