// Stand-in for Android-PickerView's wheel data interface (not served by the registry here): an
// item the options picker shows by this text instead of toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
