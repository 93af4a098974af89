/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity: the row's view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
