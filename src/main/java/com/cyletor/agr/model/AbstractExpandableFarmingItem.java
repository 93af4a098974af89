package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * Same behaviour as AbstractExpandableDetailsItem, with sub-items kept in dayFarmings. That list
 * may be null, and every method here treats null as empty.
 */
public abstract class AbstractExpandableFarmingItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> dayFarmings;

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
        return dayFarmings;
    }

    public boolean hasSubItem() {
        return dayFarmings != null && dayFarmings.size() > 0;
    }

    /**
     * Stores the given list itself rather than a copy.
     */
    public void setSubItems(List<T> dayFarmingDetailsItems) {
        dayFarmings = dayFarmingDetailsItems;
    }

    /**
     * Null when the list is missing or empty, or when the position is at or past the end; position
     * must be zero or more.
     */
    public T getSubItem(int position) {
        return hasSubItem() && position < dayFarmings.size() ? dayFarmings.get(position) : null;
    }

    public int getSubItemPosition(T subItem) {
        return dayFarmings != null ? dayFarmings.indexOf(subItem) : -1;
    }

    public void addSubItem(T subItem) {
        if (dayFarmings == null) {
            dayFarmings = new ArrayList<>();
        }
        dayFarmings.add(subItem);
    }

    /**
     * An out-of-range position appends instead. For example, with size 3 and position 5 the item
     * lands at index 3.
     */
    public void addSubItem(int position, T subItem) {
        if (dayFarmings != null && position >= 0 && position < dayFarmings.size()) {
            dayFarmings.add(position, subItem);
        } else {
            addSubItem(subItem);
        }
    }

    public boolean contains(T dayFarmingDetailsItem) {
        return dayFarmings != null && dayFarmings.contains(dayFarmingDetailsItem);
    }

    public boolean removeSubItem(T subItem) {
        return dayFarmings != null && dayFarmings.remove(subItem);
    }

    public boolean removeSubItem(int position) {
        if (dayFarmings != null && position >= 0 && position < dayFarmings.size()) {
            dayFarmings.remove(position);
            return true;
        }
        return false;
    }

    /**
     * Another getter over the same list that getSubItems returns.
     */
    public List<T> getdayFarmings() {
        return dayFarmings;
    }

    public void setdayFarmings(List<T> dayFarmings) {
        this.dayFarmings = dayFarmings;
    }

    @Override
    public String toString() {
        return "AbstractExpandableFarmingItem{" +
                "dayFarmings=" + dayFarmings +
                '}';
    }
}
