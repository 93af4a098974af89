/*
 * Keeps one checked id across every CompoundButton anywhere below it, found by a depth-first walk
 * of the view tree each time it is needed. Every button reports to one shared listener. A check
 * goes through setChecked, which sets every button found and then tells the group's listener if
 * the id changed. The updating flag mutes the shared listener while the group itself flips
 * buttons, so those flips don't loop back into setChecked.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio group whose buttons may sit anywhere inside it, nested in other layouts (a RadioGroup
 * only manages its direct children). Checking one button unchecks the others.
 */
public class MyRadioGroup extends LinearLayout {
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Holds View.NO_ID until a button is checked, either in XML or later.
     */
    private int checkedId = View.NO_ID;
    /**
     * True only while the group itself changes buttons.
     */
    private boolean updating;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (updating) {
                return;
            }
            if (isChecked) {
                setChecked(button.getId());
            } else if (button.getId() == checkedId) {
                // A checked button stays checked until another one is chosen.
                updating = true;
                // Re-checking under updating undoes the uncheck without running setChecked or
                // calling the group listener.
                button.setChecked(true);
                updating = false;
            }
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Takes the same path as a tap: all buttons are updated, and the listener is told only if the
     * id differs.
     */
    public void check(int id) {
        setChecked(id);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (CompoundButton button : buttons()) {
            button.setOnCheckedChangeListener(buttonListener);
            // If several buttons are checked in XML, checkedId ends on the last one in walk order.
            // The group listener is not called during inflation.
            if (button.isChecked()) {
                checkedId = button.getId();
            }
        }
    }

    private void setChecked(int id) {
        updating = true;
        for (CompoundButton button : buttons()) {
            // The listener is attached again on every change, so buttons added after inflation
            // join the group from then on.
            button.setOnCheckedChangeListener(buttonListener);
            button.setChecked(button.getId() == id);
        }
        updating = false;
        // Checking the id that is already checked still resets the buttons but calls nobody.
        boolean changed = checkedId != id;
        checkedId = id;
        if (changed && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private List<CompoundButton> buttons() {
        List<CompoundButton> list = new ArrayList<>();
        collect(this, list);
        return list;
    }

    /**
     * Any other ViewGroup is searched at any depth. A CompoundButton is collected and not searched
     * inside.
     */
    private static void collect(ViewGroup group, List<CompoundButton> list) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CompoundButton) {
                list.add((CompoundButton) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, list);
            }
        }
    }
}
