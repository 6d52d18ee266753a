// Stand-in for MPAndroidChart's Legend: the row under the chart naming each data set beside a
// form (coloured square) in its colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { NONE, SQUARE }

    private LegendForm mForm = LegendForm.SQUARE;
    private float mFormSize = 8f;

    public void setForm(LegendForm form) { mForm = form; }

    public LegendForm getForm() { return mForm; }

    /** Form size in dp. */
    public void setFormSize(float size) { mFormSize = size; }

    public float getFormSize() { return mFormSize; }
}
