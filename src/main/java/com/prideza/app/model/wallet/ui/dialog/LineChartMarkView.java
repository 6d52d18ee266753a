/*
 * Marker for the earnings line chart; refreshContent writes the tapped entry's Y value, formatted
 * by NumUtil.customFormat00, into the marker's single text view.
 */
package com.prideza.app.model.wallet.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.prideza.app.R;
import com.prideza.app.util.NumUtil;

/**
 * 折线图点击某点时显示该点的收益值
 */
public class LineChartMarkView extends MarkerView {

    private TextView mValueTv;

    public LineChartMarkView(Context context) {
        super(context, R.layout.layout_linechart_markview);
        mValueTv = findViewById(R.id.value_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mValueTv.setText(NumUtil.customFormat00(e.getY()));
        // The text is set first because MarkerView's refreshContent measures and lays out the
        // marker, so its size fits the new value.
        super.refreshContent(e, highlight);
    }
}
