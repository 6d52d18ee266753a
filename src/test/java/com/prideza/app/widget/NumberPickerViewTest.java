/*
 * Builds a NumberPickerView under Robolectric with maximum 5, inventory 3, minimum 1 and start 2.
 * It then clicks its children and types into its text field, and checks both the resulting numbers
 * and the order of the warnings its listener records.
 */
package com.prideza.app.widget;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The quantity limits of the cart and the service order: inventory, maximum, minimum. */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerViewTest {

    @Test
    public void buttonsAndTypingStayWithinInventoryMaximumAndMinimum() {
        List<String> warnings = new ArrayList<>();
        NumberPickerView picker = new NumberPickerView(RuntimeEnvironment.getApplication())
                .setMaxValue(5).setCurrentInventory(3).setMinDefaultNum(1).setCurrentNum(2)
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    public void onWarningForInventory(int inventory) {
                        warnings.add("inventory " + inventory);
                    }

                    public void onWarningMinInput(int minValue) {
                        warnings.add("min " + minValue);
                    }

                    public void onWarningMaxInput(int maxValue) {
                        warnings.add("max " + maxValue);
                    }
                });
        // Child 2 acts as the increase button: the first click goes from 2 to 3, and the second,
        // at the inventory of 3, is expected to stay at 3 and give the inventory warning.
        picker.getChildAt(2).performClick();
        picker.getChildAt(2).performClick();
        assertEquals(3, picker.getNumText());
        // Child 0 acts as the decrease button: clicks go 3, 2, 1, and the third click at the
        // minimum is expected to keep 1 and warn with min 1.
        picker.getChildAt(0).performClick();
        picker.getChildAt(0).performClick();
        picker.getChildAt(0).performClick();
        assertEquals(1, picker.getNumText());
        // With the inventory at 100, only the maximum of 5 caps the value, so the typed 9 is
        // expected to fall back to 5 with a max warning.
        picker.setCurrentInventory(100);
        ((EditText) picker.getChildAt(1)).setText("9");
        assertEquals(5, picker.getNumText());
        assertEquals(List.of("inventory 3", "min 1", "max 5"), warnings);
    }
}
