/* Stand-in for the me.ibrahimsn.lib bottom bar's listener (see SmoothBottomBar). */
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    boolean onItemSelect(int pos);
}
