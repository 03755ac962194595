/*
 * Declares the binding for an order-history row: a name text view inside a RelativeLayout, plus
 * one OrderWithItems variable. The concrete subclass supplies setItem and the view updates. The
 * static inflate and bind methods create or attach a binding for the fragment_orders_history_item
 * layout.
 */
package ru.quaretia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.model.OrderWithItems;

public abstract class FragmentOrdersHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout root;
    @Bindable
    protected OrderWithItems mItem;

    protected FragmentOrdersHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView name, RelativeLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.root = root;
    }
    public abstract void setItem(@Nullable OrderWithItems item);

    @Nullable
    public OrderWithItems getItem() {
        return mItem;
    }

    /**
     * Uses the default binding component; the Object-component overloads it delegates to are
     * marked deprecated.
     */
    @NonNull
    public static FragmentOrdersHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrdersHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrdersHistoryItemBinding>inflateInternal(inflater, ru.quaretia.R.layout.fragment_orders_history_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOrdersHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrdersHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<FragmentOrdersHistoryItemBinding>inflateInternal(inflater, ru.quaretia.R.layout.fragment_orders_history_item, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout, rather than inflating a new
     * one.
     */
    public static FragmentOrdersHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrdersHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOrdersHistoryItemBinding)bind(component, view, ru.quaretia.R.layout.fragment_orders_history_item);
    }
}
