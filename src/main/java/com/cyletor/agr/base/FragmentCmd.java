/*
 * Single-method callback that passes an int index to its implementer.
 */
package com.cyletor.agr.base;

public interface FragmentCmd {
    void cmd(int index);
}
