/*
 * Declares the binding for one order-history row of layout fragment_app_orders_history_item. It
 * holds final references to the row's cost, date, itemsInfo, name and state text views and a
 * guideline, with an OrderModel and a ClickHandler as bindable variables. The variable setters are
 * abstract, so a concrete subclass decides how values reach the views, while the getters return
 * whatever that subclass stored. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout, and bind attaches to an already inflated view.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;
import ru.selvavio.menu.ClickHandler;
import ru.selvavio.menu.OrderModel;

public abstract class FragmentAppOrdersHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cost;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final AppCompatTextView itemsInfo;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView state;
    /**
     * This stays null until setModel stores a model, and getModel returns it unchanged.
     */
    @Bindable
    protected OrderModel mModel;
    @Bindable
    protected ClickHandler mClickHandler;
    /**
     * The views arrive already located, in parameter order; the count of observed slots is passed
     * through unchanged.
     */
    protected FragmentAppOrdersHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView cost, AppCompatTextView date, Guideline guideline1, AppCompatTextView itemsInfo,
            AppCompatTextView name, AppCompatTextView state) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cost = cost;
        this.date = date;
        this.guideline1 = guideline1;
        this.itemsInfo = itemsInfo;
        this.name = name;
        this.state = state;
    }

    public abstract void setModel(@Nullable OrderModel model);

    @Nullable
    public OrderModel getModel() {
        return mModel;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

    @Nullable
    public ClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static FragmentAppOrdersHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAppOrdersHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row is added to root or root only supplies layout
        // params.
        return ViewDataBinding.<FragmentAppOrdersHistoryItemBinding>inflateInternal(inflater, R.layout.fragment_app_orders_history_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAppOrdersHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAppOrdersHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This inflates without a parent, so the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.<FragmentAppOrdersHistoryItemBinding>inflateInternal(inflater, R.layout.fragment_app_orders_history_item, null, false, component);
    }

    public static FragmentAppOrdersHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppOrdersHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAppOrdersHistoryItemBinding)bind(component, view, R.layout.fragment_app_orders_history_item);
    }
}
