/*
 * Abstract binding for the activity_address layout. It exposes the toolbar, done button, label,
 * icon, street field and shadow views as final fields, and keeps the Address being edited in
 * mItem. The static inflate and bind helpers all end in ViewDataBinding calls with
 * R.layout.activity_address. ActivityAddressBindingImpl implements setItem and moves Address
 * values into the views and back. Callers inflate or bind first and then call setItem.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.api.model.Address;

public abstract class ActivityAddressBinding extends ViewDataBinding {
    @NonNull
    public final View appToolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton doneButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nameImageView;

    @NonNull
    public final AutoCompleteTextView streetView;

    @NonNull
    public final View toolbarShadow;

    /**
     * Written by setItem in ActivityAddressBindingImpl; getItem returns null until then.
     */
    @Bindable
    protected Address mItem;

    /**
     * Receives views already located by the subclass; _localFieldCount is the number of observable
     * fields the subclass watches, which ActivityAddressBindingImpl passes as 0.
     */
    protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, View appToolbar, androidx.appcompat.widget.AppCompatButton doneButton, androidx.appcompat.widget.AppCompatTextView labelTextView, androidx.appcompat.widget.AppCompatImageView nameImageView, AutoCompleteTextView streetView, View toolbarShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.doneButton = doneButton;
        this.labelTextView = labelTextView;
        this.nameImageView = nameImageView;
        this.streetView = streetView;
        this.toolbarShadow = toolbarShadow;
    }

    public abstract void setItem(@Nullable Address item);

    @Nullable
    public Address getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent, which is null unless the app has
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_address and wraps the result; with attachToRoot false the new view is
        // not added to root, and root only supplies layout parameters.
        return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, ru.selvavio.R.layout.activity_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the deprecated overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, ru.selvavio.R.layout.activity_address, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_address instead of inflating a new one.
     */
    public static ActivityAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here selects the binding class, which is why the result can be cast
        // to this type.
        return (ActivityAddressBinding)bind(component, view, ru.selvavio.R.layout.activity_address);
    }
}
