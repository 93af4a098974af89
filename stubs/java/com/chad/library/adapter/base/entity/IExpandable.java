/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x IExpandable: a row whose sub-items the adapter can
 * expand into the list and collapse out of it.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
