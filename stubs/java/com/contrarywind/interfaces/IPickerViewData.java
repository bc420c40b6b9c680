// Stand-in for the wheel-view library's picker item interface (com.contrarywind): the text a picker shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
