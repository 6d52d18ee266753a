/*
 * Bottom dialog that walks the user through four levels of regions: province, city, area and town.
 * initData hands in the full lists for every level. Picking an item filters the next level's list
 * by the picked item's code, relabels its tab and adds a selected hint tab, while tapping an
 * earlier tab shows that level again. The pick ends when a town is chosen or the next level is
 * empty. The names and positions chosen so far then go to the callback and the dialog closes. One
 * RecyclerView is reused for all levels, with its adapter swapped per level.
 */
package com.prideza.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prideza.app.R;
import com.prideza.app.base.adapter.AreaAdapter;
import com.prideza.app.base.adapter.CityAdapter;
import com.prideza.app.base.adapter.ProvinceAdapter;
import com.prideza.app.base.adapter.TownAdapter;
import com.prideza.app.entity.address.AreaEntity;
import com.prideza.app.entity.address.CityEntity;
import com.prideza.app.entity.address.ProvinceEntity;
import com.prideza.app.entity.address.TownEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区街道四级地址选择：选完街道后回调四个名称与各级位置
 */
public class AddressPickerDialog extends Dialog {

    private static final String TAB_HINT = "请选择";

    private final TabLayout mTabLayout;
    private final RecyclerView mRecyclerView;

    /**
     * Full, unfiltered lists for each level, replaced on each initData call.
     */
    private List<ProvinceEntity> mProvinces = new ArrayList<>();
    private List<CityEntity> mAllCities = new ArrayList<>();
    private List<AreaEntity> mAllAreas = new ArrayList<>();
    private List<TownEntity> mAllTowns = new ArrayList<>();
    // The lists shown for the picked parent of each level.
    private final List<CityEntity> mCities = new ArrayList<>();
    private final List<AreaEntity> mAreas = new ArrayList<>();
    private final List<TownEntity> mTowns = new ArrayList<>();

    private final ProvinceAdapter mProvinceAdapter;
    private final CityAdapter mCityAdapter;
    private final AreaAdapter mAreaAdapter;
    private final TownAdapter mTownAdapter;

    /**
     * Index picked at each level, in the order province, city, area, town. Only the first level+1
     * entries belong to the current pick; later entries may be left over from an earlier one.
     */
    private final int[] mPositions = new int[4];
    private final String[] mNames = new String[4];
    private AreaPickerViewCallback mCallback;

    public AddressPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_address_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.address_picker_close).setOnClickListener(v -> dismiss());
        mTabLayout = findViewById(R.id.address_picker_tabs);
        mRecyclerView = findViewById(R.id.address_picker_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The city, area and town adapters hold the final lists that onPick clears and refills in
        // place, so they always see the filtered items. The province adapter is handed the new
        // list in initData instead.
        mProvinceAdapter = new ProvinceAdapter(R.layout.item_address_picker, mProvinces);
        mCityAdapter = new CityAdapter(R.layout.item_address_picker, mCities);
        mAreaAdapter = new AreaAdapter(R.layout.item_address_picker, mAreas);
        mTownAdapter = new TownAdapter(R.layout.item_address_picker, mTowns);
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> onPick(0, position));
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> onPick(1, position));
        mAreaAdapter.setOnItemClickListener((adapter, view, position) -> onPick(2, position));
        mTownAdapter.setOnItemClickListener((adapter, view, position) -> onPick(3, position));

        // Tapping a tab shows its level again, so an earlier pick can be changed.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLevel(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Lists still null (their assets not parsed yet) are taken as empty. Every call starts again
     * at the province level.
     */
    public void initData(List<ProvinceEntity> provinces, List<CityEntity> cities, List<AreaEntity> areas, List<TownEntity> towns) {
        mProvinces = provinces != null ? provinces : new ArrayList<>();
        mAllCities = cities != null ? cities : new ArrayList<>();
        mAllAreas = areas != null ? areas : new ArrayList<>();
        mAllTowns = towns != null ? towns : new ArrayList<>();
        // Clears any highlight left from an earlier session.
        for (ProvinceEntity province : mProvinces) {
            province.setStatus(false);
        }
        mProvinceAdapter.setNewInstance(mProvinces);
        mCities.clear();
        mAreas.clear();
        mTowns.clear();
        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mTabLayout.newTab().setText(TAB_HINT), true);
        showLevel(0);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        mCallback = callback;
    }

    private void showLevel(int level) {
        // Any level above 2 maps to the town adapter. notifyDataSetChanged redraws the highlight
        // states that onPick has just changed.
        RecyclerView.Adapter<?> adapter = level == 0 ? mProvinceAdapter
                : level == 1 ? mCityAdapter
                : level == 2 ? mAreaAdapter : mTownAdapter;
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void onPick(int level, int position) {
        String code;
        switch (level) {
            case 0:
                // Only the picked province stays highlighted. Its cities are collected by matching
                // provinceCode and are unhighlighted, since an earlier pick may have marked one of
                // them.
                for (ProvinceEntity province : mProvinces) province.setStatus(false);
                mProvinces.get(position).setStatus(true);
                mNames[0] = mProvinces.get(position).getName();
                code = mProvinces.get(position).getCode();
                mCities.clear();
                for (CityEntity city : mAllCities) {
                    // A null code matches no city, so the next level is empty and the pick ends at
                    // this level.
                    if (code != null && code.equals(city.getProvinceCode())) {
                        city.setStatus(false);
                        mCities.add(city);
                    }
                }
                break;
            case 1:
                for (CityEntity city : mCities) city.setStatus(false);
                mCities.get(position).setStatus(true);
                mNames[1] = mCities.get(position).getName();
                code = mCities.get(position).getCode();
                mAreas.clear();
                for (AreaEntity area : mAllAreas) {
                    if (code != null && code.equals(area.getCityCode())) {
                        area.setStatus(false);
                        mAreas.add(area);
                    }
                }
                break;
            case 2:
                for (AreaEntity area : mAreas) area.setStatus(false);
                mAreas.get(position).setStatus(true);
                mNames[2] = mAreas.get(position).getName();
                code = mAreas.get(position).getCode();
                mTowns.clear();
                for (TownEntity town : mAllTowns) {
                    if (code != null && code.equals(town.getAreaCode())) {
                        town.setStatus(false);
                        mTowns.add(town);
                    }
                }
                break;
            // Town level: there is no lower list to fill.
            default:
                for (TownEntity town : mTowns) town.setStatus(false);
                mTowns.get(position).setStatus(true);
                mNames[3] = mTowns.get(position).getName();
                break;
        }
        mPositions[level] = position;

        // Drops the tabs of deeper levels picked before; their lists were rebuilt above.
        while (mTabLayout.getTabCount() > level + 1) {
            mTabLayout.removeTabAt(mTabLayout.getTabCount() - 1);
        }
        // Tabs 0 to level already exist from earlier picks, so getTabAt(level) is not null here.
        mTabLayout.getTabAt(level).setText(mNames[level]);

        // For example, a province whose code matches no city gives count 1, so the callback gets
        // one name and one position.
        boolean nextEmpty = level == 0 ? mCities.isEmpty() : level == 1 ? mAreas.isEmpty() : level == 2 && mTowns.isEmpty();
        if (level == 3 || nextEmpty) {
            // A region with no lower level ends the pick early, with fewer names.
            int count = level + 1;
            String[] names = new String[count];
            int[] positions = new int[count];
            System.arraycopy(mNames, 0, names, 0, count);
            System.arraycopy(mPositions, 0, positions, 0, count);
            // Keeps the current level visible with its new highlight until the dialog closes.
            showLevel(level);
            if (mCallback != null) {
                // Positions are delivered before names.
                mCallback.callback(positions);
                mCallback.addressCallBack(names);
            }
            dismiss();
        } else {
            // Selecting the new hint tab fires onTabSelected, which shows the list for the next
            // level that was just filled.
            mTabLayout.addTab(mTabLayout.newTab().setText(TAB_HINT), true);
        }
    }

    /**
     * Positions passed to callback are indexes within each filtered list, not within the full
     * lists.
     */
    public interface AreaPickerViewCallback {
        void addressCallBack(String... names);

        void callback(int... positions);
    }
}
