/*
 * Serializable result of a menu item load. It holds its own item list, an optional error, an order
 * count and a content type. Its constructor copies the given items into that list.
 */
package ru.quaretia.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BarMenuItemsListData implements Serializable {

    private Throwable ex = null;

    private ArrayList<BarMenuItem> items = new ArrayList<>();

    public int ordersCount;

    public String contentType;

    public BarMenuItemsListData() {
    }

    public BarMenuItemsListData(List<BarMenuItem> items) {
        // addAll copies the element references, so later changes to the caller's list are not
        // seen; a null list throws NullPointerException.
        this.items.addAll(items);
    }

    public ArrayList<BarMenuItem> getItems() {
        return items;
    }

    public Throwable getError() {
        return ex;
    }

    public void setError(Throwable value) {
        ex = value;
    }

    public int getOrdersCount() {
        return ordersCount;
    }
}
