/*
 * Declares the binding for one menu-item row of layout fragment_app_order_menu_items_item. It
 * holds final references to the row's child views and two bindable variables, a model and a click
 * handler, whose setters are abstract so the concrete subclass decides how they reach the views.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout, and bind
 * attaches to a view that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;
import ru.selvavio.menu.AppMenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;

/**
 * Each view field is final and set once in the constructor, so a binding instance stays tied to
 * the one view tree it was built for.
 */
public abstract class FragmentAppOrderMenuItemsItemBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier1;
    @NonNull
    public final ConstraintLayout buttonsContainer;
    @NonNull
    public final TextView count;
    @NonNull
    public final AppCompatImageView favorite;
    @NonNull
    public final AppCompatImageView imagesContainer;
    @NonNull
    public final AppCompatImageView labelPath;
    @NonNull
    public final AppCompatImageButton minusButton;
    @NonNull
    public final AppCompatSpinner modificators;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatImageButton plusButton;
    @NonNull
    public final TextView weight;
    /**
     * Holds the model last passed to setModel in the subclass; getModel returns it, and it stays
     * null until a model is set.
     */
    @Bindable
    protected AppMenuItemModel mModel;
    /**
     * Holds the handler last passed to setClickHandler; it is null until one is set.
     */
    @Bindable
    protected OrderItemClickHandler mClickHandler;
    /**
     * The views arrive already located by the subclass, in parameter order; _localFieldCount is
     * passed through as the number of observed slots the subclass tracks.
     */
    protected FragmentAppOrderMenuItemsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier1, ConstraintLayout buttonsContainer, TextView count, AppCompatImageView favorite,
            AppCompatImageView imagesContainer, AppCompatImageView labelPath, AppCompatImageButton minusButton,
            AppCompatSpinner modificators, AppCompatTextView name, AppCompatImageButton plusButton, TextView weight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier1 = barrier1;
        this.buttonsContainer = buttonsContainer;
        this.count = count;
        this.favorite = favorite;
        this.imagesContainer = imagesContainer;
        this.labelPath = labelPath;
        this.minusButton = minusButton;
        this.modificators = modificators;
        this.name = name;
        this.plusButton = plusButton;
        this.weight = weight;
    }

    public abstract void setModel(@Nullable AppMenuItemModel model);

    @Nullable
    public AppMenuItemModel getModel() {
        return mModel;
    }

    public abstract void setClickHandler(@Nullable OrderItemClickHandler clickHandler);

    @Nullable
    public OrderItemClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static FragmentAppOrderMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row is not added to
        // it, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAppOrderMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppOrderMenuItemsItemBinding>inflateInternal(inflater, R.layout.fragment_app_order_menu_items_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAppOrderMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAppOrderMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the row is inflated detached and without parent
        // layout params, and the caller must add it to a container.
        return ViewDataBinding.<FragmentAppOrderMenuItemsItemBinding>inflateInternal(inflater, R.layout.fragment_app_order_menu_items_item, null, false, component);
    }

    public static FragmentAppOrderMenuItemsItemBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppOrderMenuItemsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAppOrderMenuItemsItemBinding)bind(component, view, R.layout.fragment_app_order_menu_items_item);
    }
}
