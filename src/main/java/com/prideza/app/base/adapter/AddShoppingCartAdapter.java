/*
 * Shows product spec groups, each as a wrapping row of option tabs, and keeps the chosen option
 * per group name in mStrMap. A saved JSON selection seeds that map at construction. Binding a row
 * builds a TabAddShoppingCartAdapter that highlights the group's current choice. Each tab click
 * updates the map and posts the whole selection as JSON on RxBus under event code 2441.
 */
package com.prideza.app.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.prideza.app.R;
import com.prideza.app.base.rxbus.RxBus;
import com.prideza.app.base.rxbus.RxbusEventBaen;
import com.prideza.app.entity.SelectSpecsBean;
import com.prideza.app.util.GsonUtil;
import com.prideza.app.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AddShoppingCartAdapter extends BaseQuickAdapter<SelectSpecsBean, BaseViewHolder> {


    private String selectSpecsJson;

    public AddShoppingCartAdapter(int layoutResId, List<SelectSpecsBean> data, String selectSpecsJson) {
        super(layoutResId, data);
        this.selectSpecsJson = selectSpecsJson;

        // Preselects each group's saved option, else its first option. Every group needs at least
        // one child or get(0) throws. Groups with the same name share one key.
        Map<String, ?> maps = StringUtils.isEmptys(selectSpecsJson) ? null : GsonUtil.GsonToMaps(selectSpecsJson);
        for (int i = 0; i < data.size(); i++) {
            String saved = maps == null ? null : (String) maps.get(data.get(i).getName());
            mStrMap.put(data.get(i).getName(), saved != null ? saved : data.get(i).getChirdren().get(0));
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectSpecsBean item) {
        helper.setText(R.id.specs_name, item.getName());

        RecyclerView tabRecyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and tab adapter are built every time a row is bound, so the
        // highlight always comes from mStrMap rather than from a recycled adapter.
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(getContext());
        //方向 主轴为水平方向，起点在左端
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //自动换行
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        tabRecyclerView.setLayoutManager(mFlexboxLayoutManager);
        TabAddShoppingCartAdapter mAdapter;
        String selected = mStrMap.get(item.getName());
        if (selected != null) {
            // The current selection maps group name to chosen option. A missing group gives null,
            // so that group's first tab stays highlighted.
            mAdapter = new TabAddShoppingCartAdapter(R.layout.item_tabaddshoppingcart_layout,
                    item.getChirdren(), item.getName(), selected);
        } else {
            mAdapter = new TabAddShoppingCartAdapter(R.layout.item_tabaddshoppingcart_layout,
                    item.getChirdren(), item.getName());
        }
        tabRecyclerView.setAdapter(mAdapter);
        // The tab adapter reports the group name and the chosen value, which overwrite that
        // group's entry.
        mAdapter.setOnListener((name, value) -> {

            mStrMap.put(name, value);


            // The map is a TreeMap, so the JSON keys are in sorted group-name order; for example
            // {"Color":"Red","Size":"M"}.
            RxBus.getDefault().post(new RxbusEventBaen(2441, new Gson().toJson(mStrMap)));

        });
    }

    /**
     * Field initializers run before the constructor body, so this map already exists when the
     * constructor fills it, even though it is declared last.
     */
    private Map<String, String> mStrMap = new TreeMap<>();
}
