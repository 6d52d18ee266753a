// Stand-in for Android-PickerView (not served by the registry here): one to three linked wheels;
// items show IPickerViewData.getPickerViewText() or else toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            columns[i] = addWheel();
            columns[i].setVisibility(View.GONE);
            columns[i].setOnValueChangedListener((wheel, oldVal, newVal) -> {
                // Resetting the lower levels to 0 differs from the library, which by default keeps
                // each lower wheel's index, limited to the new list's last item, and starts from
                // the first item only with isRestoreItem(true).
                selected[level] = newVal;
                // Moving a wheel starts the levels below it from their first item.
                for (int j = level + 1; j < 3; j++) selected[j] = 0;
                refresh();
            });
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1, int option2) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = 0;
        refresh();
    }

    @Override
    public void returnData() {
        options.optionsSelectListener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), clickView);
    }

    private void refresh() {
        fill(0, options1Items != null, options1Items);
        fill(1, options2Items != null, item(options2Items, selected[0]));
        fill(2, options3Items != null, item(item(options3Items, selected[0]), selected[1]));
    }

    private static <E> E item(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(int level, boolean shown, List<T> items) {
        String[] texts = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        columns[level].setVisibility(shown ? View.VISIBLE : View.GONE);
        setItems(columns[level], texts, selected[level]);
        // Without data the selection set by setSelectOptions is kept for setPicker.
        if (items != null) selected[level] = columns[level].getValue();
    }
}
