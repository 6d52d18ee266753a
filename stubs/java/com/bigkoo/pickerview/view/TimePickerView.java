// Stand-in for Android-PickerView (not served by the registry here): wheels for the year, month,
// day, hour, minute and second the type shows, kept inside the range; hidden parts keep setDate's.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] columns = new NumberPicker[6];
    private final Calendar current;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        current = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        current.set(Calendar.MILLISECOND, 0);
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            final int column = i;
            columns[i] = addWheel();
            columns[i].setOnValueChangedListener((wheel, oldVal, newVal) -> set(FIELDS[column], firstValue(column) + newVal));
            TextView label = null;
            if (options.isCenterLabel) {
                label = new TextView(options.context);
                label.setText(options.label[i]);
                wheels.addView(label);
            }
            if (!options.type[i]) {
                columns[i].setVisibility(View.GONE);
                if (label != null) label.setVisibility(View.GONE);
            }
        }
        set(Calendar.YEAR, current.get(Calendar.YEAR));
    }

    @Override
    public void returnData() {
        options.timeSelectListener.onTimeSelect(current.getTime(), clickView);
    }

    /** The field value of a wheel's first item (months count from 0 in Calendar). */
    private int firstValue(int column) {
        return column == 0 ? start.get(Calendar.YEAR) : column == 2 ? 1 : 0;
    }

    /** Sets one field (the day is kept inside the month), keeps the result in range, updates the wheels. */
    private void set(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            current.set(field, value);
        } else {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        // Only the year wheel follows the range here: the other wheels list their full spans, and
        // a date beyond the range snaps to start or end. Example: start 2020-03-15 and current
        // 2020-05-10; picking January gives 2020-01-10, which is before start, so the wheels jump
        // to 2020-03-15. The library instead trims the month and day wheels in the first and last
        // year.
        int[] counts = {end.get(Calendar.YEAR) - start.get(Calendar.YEAR) + 1, 12,
                current.getActualMaximum(Calendar.DAY_OF_MONTH), 24, 60, 60};
        for (int i = 0; i < 6; i++) {
            String[] items = new String[counts[i]];
            for (int j = 0; j < items.length; j++) {
                int shown = firstValue(i) + j + (i == 1 ? 1 : 0);
                items[j] = (i >= 3 ? String.format("%02d", shown) : String.valueOf(shown))
                        + (options.isCenterLabel ? "" : options.label[i]);
            }
            setItems(columns[i], items, current.get(FIELDS[i]) - firstValue(i));
        }
    }
}
