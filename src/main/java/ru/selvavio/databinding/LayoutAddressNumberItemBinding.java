/*
 * Declares the binding for a numeric address row: a label, an image view, a text input and three
 * bindable properties, number, title and value. Subclasses implement the setters, and the getters
 * return the stored fields. All inflate and bind factories resolve to layout_address_number_item,
 * and the shorter overloads use DataBindingUtil's default component.
 */
package ru.selvavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAddressNumberItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nameImageView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText valueTextView;
    /**
     * A boxed Boolean, so it can be null; the subclass's setNumber only stores it and does not
     * mark anything dirty.
     */
    @Bindable
    protected Boolean mNumber;
    /**
     * The subclass's executeBindings uses it as both the label text and the input hint.
     */
    @Bindable
    protected String mTitle;
    /**
     * Holds the input text; it changes through setValue or through edits fed back by the
     * subclass's inverse listener.
     */
    @Bindable
    protected String mValue;

    protected LayoutAddressNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public abstract void setNumber(@Nullable Boolean Number);
    @Nullable
    public Boolean getNumber() {
        return mNumber;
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
    public static LayoutAddressNumberItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater rules: with attachToRoot true the view is added to root, and with
        // false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAddressNumberItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutAddressNumberItemBinding)androidx.databinding.ViewDataBinding
            .<LayoutAddressNumberItemBinding>inflateInternal(inflater, ru.selvavio.R.layout.layout_address_number_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutAddressNumberItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAddressNumberItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return a detached view with no parent layout
        // params.
        return (LayoutAddressNumberItemBinding)androidx.databinding.ViewDataBinding
            .<LayoutAddressNumberItemBinding>inflateInternal(inflater, ru.selvavio.R.layout.layout_address_number_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutAddressNumberItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAddressNumberItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated layout_address_number_item for the cast to this
        // type to hold.
        return (LayoutAddressNumberItemBinding)bind(bindingComponent, view, ru.selvavio.R.layout.layout_address_number_item);
    }
}
