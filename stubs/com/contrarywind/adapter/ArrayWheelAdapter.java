/* Stand-in for the wheel picker's list adapter (not served): the items the wheel shows. */
package com.contrarywind.adapter;

import java.util.List;

public class ArrayWheelAdapter {
    public final List<?> items;

    public ArrayWheelAdapter(List<?> items) {
        this.items = items;
    }
}
