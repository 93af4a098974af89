/*
 * Base for list items that can expand to show child entries, implementing the adapter library's
 * IExpandable. It keeps an expanded flag and a child list. isExpanded/setExpanded and
 * ismExpandable/setmExpandable use the same flag, and getSubItems, setSubItems, getFarmings and
 * setFarmings share one list.
 */
package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

public abstract class FarmingTaskItem<T> implements IExpandable<T> {

    protected boolean mExpandable = false;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    /**
     * Stays null until a child is added or a list is set, and the setters keep the caller's list
     * reference.
     */
    protected List<T> farmings;

    @Override
    public List<T> getSubItems() {
        return farmings;
    }


    public boolean hasSubItem() {
        return farmings != null && farmings.size() > 0;
    }


    public void setSubItems(List<T> subItems) {
        this.farmings = subItems;
    }

    /**
     * Returns null for an empty or missing list or a position past the end. A negative position is
     * not checked and makes get throw.
     */
    public T getSubItem(int position) {
        if (hasSubItem() && position < farmings.size()) {
            return farmings.get(position);
        }
        return null;
    }

    public int getSubItemPosition(T subItem) {
        return farmings == null ? -1 : farmings.indexOf(subItem);
    }

    public void addSubItem(T subItem) {
        if (farmings == null) {
            farmings = new ArrayList<>();
        }
        farmings.add(subItem);
    }

    /**
     * Inserts only at an existing index; a null list or an out-of-range position appends instead.
     * With three children, position 3 and position 5 both add at the end.
     */
    public void addSubItem(int position, T subItem) {
        if (farmings != null && position >= 0 && position < farmings.size()) {
            farmings.add(position, subItem);
            return;
        }

        addSubItem(subItem);
    }

    public boolean contains(T subItem) {
        return farmings != null && farmings.contains(subItem);
    }

    public boolean removeSubItem(T subItem) {
        return farmings != null && farmings.remove(subItem);
    }

    /**
     * When T is Integer, a primitive int argument selects this index-based overload rather than
     * removeSubItem(T).
     */
    public boolean removeSubItem(int position) {
        if (farmings != null && position >= 0 && position < farmings.size()) {
            farmings.remove(position);
            return true;
        }
        return false;
    }

    public boolean ismExpandable() {
        return mExpandable;
    }

    public void setmExpandable(boolean mExpandable) {
        this.mExpandable = mExpandable;
    }

    public List<T> getFarmings() {
        return farmings;
    }

    public void setFarmings(List<T> farmings) {
        this.farmings = farmings;
    }

    @Override
    public String toString() {
        return "AbstractExpandableFarmingItem{" +
                "dayFarmings=" + farmings +
                '}';
    }
}
