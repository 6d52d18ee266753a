/*
 * Callback receiving the adapter position of a clicked banner page.
 */
package com.prideza.app.widget.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
