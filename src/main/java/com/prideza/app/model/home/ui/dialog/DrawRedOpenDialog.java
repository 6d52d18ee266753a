/*
 * Centred XPopup dialog that shows an amount passed in at construction, under a title chosen by
 * the isReceive flag.
 */
package com.prideza.app.model.home.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prideza.app.R;
import com.lxj.xpopup.core.CenterPopupView;

@SuppressLint("ViewConstructor")
public class DrawRedOpenDialog extends CenterPopupView {
    private double eachMoney;
    private boolean isReceive;

    public DrawRedOpenDialog(@NonNull Context context, double eachMoney, boolean isReceive) {
        super(context);
        this.eachMoney = eachMoney;
        this.isReceive = isReceive;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_drawredopen;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView money = findViewById(R.id.money);
        TextView title = findViewById(R.id.title);
        // Concatenating the double uses Java's default formatting, so 5 shows as 5.0 and 0.1 as
        // 0.1.
        money.setText(eachMoney + "");
        // A true flag shows 恭喜您获得 and a false flag shows 您已领取.
        title.setText(isReceive ? "恭喜您获得" : "您已领取");
    }
}
