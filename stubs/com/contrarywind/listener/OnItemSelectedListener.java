// Stand-in for the WheelView library (com.contrarywind.listener.OnItemSelectedListener): the item a wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
