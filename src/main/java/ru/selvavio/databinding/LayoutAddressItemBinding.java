/*
 * Declares the binding for an address input row: a label text view, an image view, a text input
 * field and two bindable strings, title and value. Subclasses implement the setters, and the
 * getters return whatever was last stored. All inflate and bind factories resolve to
 * layout_address_item, and the shorter overloads supply DataBindingUtil's default component.
 */
package ru.selvavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAddressItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nameImageView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText valueTextView;
    /**
     * Written by the subclass's setTitle; the subclass's executeBindings uses it as both the label
     * text and the input hint.
     */
    @Bindable
    protected String mTitle;
    /**
     * Holds the input text; besides setValue, edits typed into the field reach it through the
     * subclass's inverse listener.
     */
    @Bindable
    protected String mValue;

    protected LayoutAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView labelTextView
        , androidx.appcompat.widget.AppCompatImageView nameImageView
        , com.google.android.material.textfield.TextInputEditText valueTextView
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelTextView = labelTextView;
        this.nameImageView = nameImageView;
        this.valueTextView = valueTextView;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setValue(@Nullable String Value);
    @Nullable
    public String getValue() {
        return mValue;
    }
    @NonNull
    public static LayoutAddressItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAddressItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutAddressItemBinding)androidx.databinding.ViewDataBinding
            .<LayoutAddressItemBinding>inflateInternal(inflater, ru.selvavio.R.layout.layout_address_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutAddressItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAddressItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view comes back detached and
        // without parent layout params.
        return (LayoutAddressItemBinding)androidx.databinding.ViewDataBinding
            .<LayoutAddressItemBinding>inflateInternal(inflater, ru.selvavio.R.layout.layout_address_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutAddressItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAddressItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated layout_address_item for the cast to this type
        // to hold.
        return (LayoutAddressItemBinding)bind(bindingComponent, view, ru.selvavio.R.layout.layout_address_item);
    }
}
