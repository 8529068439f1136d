/*
 * Shows a bottom dialog listing the place names of one level at a time and reports a tapped place
 * to the listener method for that level. The dialog never moves to the next level by itself: the
 * caller answers onProvinceSelected by loading cities and calling showCities, and so on. level and
 * places are shared by the click handler and refresh, so a tapped position maps to the list last
 * shown. Data may be given before the view exists; onCreateView then shows it.
 */
package com.h3c.magic.commonres.view.adressselector;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.h3c.magic.commonres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address level by level: the screen shows the provinces, then the cities of the chosen
 * province, then its areas, as the listener asks.
 */
public class AddressSelcetDialog extends DialogFragment {

    public interface OnSelectListener {
        void onProvinceSelected(CityInterface province);

        void onCitySelected(CityInterface city);

        void onAreaSelected(CityInterface area);
    }

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;

    private OnSelectListener onSelectListener;
    private List<? extends CityInterface> places = new ArrayList<>();
    /**
     * Index into the title array in refresh: 0 province, 1 city, 2 area.
     */
    private int level;
    private TextView titleView;
    private ListView listView;

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void showDialog(FragmentManager manager, String tag) {
        // Skips showing when the fragment is already added, so repeated calls don't add it twice.
        if (!isAdded()) {
            show(manager, tag);
        }
    }

    public void dismissDialog() {
        if (isAdded()) {
            // Allows dismissing even after the host has saved its state, when a plain dismiss
            // would throw.
            dismissAllowingStateLoss();
        }
    }

    public void showProvinces(List<? extends CityInterface> provinces) {
        showLevel(LEVEL_PROVINCE, provinces);
    }

    public void showCities(List<? extends CityInterface> cities) {
        showLevel(LEVEL_CITY, cities);
    }

    public void showAreas(List<? extends CityInterface> areas) {
        showLevel(LEVEL_AREA, areas);
    }

    private void showLevel(int level, List<? extends CityInterface> places) {
        this.level = level;
        // A null list is shown as an empty one.
        this.places = places == null ? new ArrayList<>() : places;
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.custom_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Full screen width, content height, anchored to the bottom edge.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_dialog_address_select, container, false);
        titleView = view.findViewById(R.id.address_title);
        listView = view.findViewById(R.id.address_list);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (onSelectListener == null) {
                return;
            }
            // Positions index places directly, since refresh builds the adapter's names in the
            // same order.
            CityInterface place = places.get(position);
            if (level == LEVEL_PROVINCE) {
                onSelectListener.onProvinceSelected(place);
            } else if (level == LEVEL_CITY) {
                onSelectListener.onCitySelected(place);
            } else {
                onSelectListener.onAreaSelected(place);
            }
        });
        refresh();
        return view;
    }

    private void refresh() {
        // Before onCreateView the views don't exist; the data waits in the fields and onCreateView
        // calls this again.
        if (listView == null) {
            return;
        }
        int[] titles = {R.string.address_select_province, R.string.address_select_city, R.string.address_select_area};
        titleView.setText(titles[level]);
        List<String> names = new ArrayList<>();
        for (CityInterface place : places) {
            names.add(place.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, names));
    }
}
