/*
 * Replacement for ConvenientBanner 2.0.x OnItemClickListener: a tap on the page at this position.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
