package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable group row whose sub-items live in details. The list is null until it is set or the
 * first addSubItem call creates it, so every reader checks for null first.
 */
public abstract class AbstractExpandableDetailsItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> details;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return details;
    }

    public boolean hasSubItem() {
        return details != null && details.size() > 0;
    }

    /**
     * Keeps the caller's list by reference, so changes made through either side show up in both.
     */
    public void setSubItems(List<T> dayFarmingDetailsItems) {
        details = dayFarmingDetailsItems;
    }

    /**
     * Returns null for a missing or empty list or a position at or past the end; position must be
     * zero or more.
     */
    public T getSubItem(int position) {
        return hasSubItem() && position < details.size() ? details.get(position) : null;
    }

    public int getSubItemPosition(T subItem) {
        return details != null ? details.indexOf(subItem) : -1;
    }

    public void addSubItem(T subItem) {
        if (details == null) {
            details = new ArrayList<>();
        }
        details.add(subItem);
    }

    /**
     * A position outside 0..size-1, including size itself, appends at the end instead of throwing.
     */
    public void addSubItem(int position, T subItem) {
        if (details != null && position >= 0 && position < details.size()) {
            details.add(position, subItem);
        } else {
            addSubItem(subItem);
        }
    }

    public boolean contains(T dayFarmingDetailsItem) {
        return details != null && details.contains(dayFarmingDetailsItem);
    }

    public boolean removeSubItem(T subItem) {
        return details != null && details.remove(subItem);
    }

    /**
     * Returns false rather than throwing when details is null or the position is out of range.
     */
    public boolean removeSubItem(int position) {
        if (details != null && position >= 0 && position < details.size()) {
            details.remove(position);
            return true;
        }
        return false;
    }

    /**
     * Reads and writes the same field as getSubItems and setSubItems.
     */
    public List<T> getItemDatas() {
        return details;
    }

    public void setItemDatas(List<T> details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return "AbstractExpandableDetailsItem{" +
                "details=" + details +
                '}';
    }
}
