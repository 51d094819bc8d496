package com.zenrotor.sdkmaster.model;

/**
 * Tap on a float-menu tab.
 */
public interface ItemClickListener {

    /**
     * position is the adapter index of the tapped tab, counted from 0.
     */
    void onItemClick(int position);
}
