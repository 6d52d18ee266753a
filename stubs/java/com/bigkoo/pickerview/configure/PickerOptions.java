// Stand-in for Android-PickerView (not served by the registry here): the settings the builders
// collect for a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String titleText = "";
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    /** In sp. */
    public int contentTextSize = 18;
    public boolean outSideCancelable = true;
    /** A layout shown above the wheels instead of the cancel / title / confirm bar. */
    public int layoutRes;
    public CustomListener customListener;

    /** Year, month, day, hour, minute, second: which of them the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] label = {"", "", "", "", "", ""};
    /** true: one label beside each wheel; false: the label after every item. */
    public boolean isCenterLabel = true;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
