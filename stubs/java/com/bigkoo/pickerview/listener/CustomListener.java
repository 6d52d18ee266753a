// Stand-in for Android-PickerView (not served by the registry here): receives the inflated custom
// picker layout (OptionsPickerBuilder.setLayoutRes) to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
