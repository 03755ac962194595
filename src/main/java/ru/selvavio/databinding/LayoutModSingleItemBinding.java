/*
 * Declares the binding type for the single mod item layout: it exposes the radio button and the
 * cost text view as public fields and holds the model that the subclass binds to them. Its static
 * inflate and bind methods create an instance from a layout inflater or from an existing view,
 * using the default binding component unless the caller passes one.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;
import ru.quaretia.model.SingleModItemModel;

public abstract class LayoutModSingleItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRadioButton check;
    @NonNull
    public final AppCompatTextView cost;

    @Bindable
    protected SingleModItemModel mModel;

    protected LayoutModSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatRadioButton check, AppCompatTextView cost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.cost = cost;
    }

    /**
     * The implementation stores the model, starts watching it and schedules a rebind.
     */
    public abstract void setModel(@Nullable SingleModItemModel model);

    @Nullable
    public SingleModItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static LayoutModSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutModSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_mod_single_item and returns the binding created for it; with
        // attachToRoot false, the root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<LayoutModSingleItemBinding>inflateInternal(inflater, R.layout.layout_mod_single_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutModSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutModSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root view has no layout parameters from a
        // container.
        return ViewDataBinding.<LayoutModSingleItemBinding>inflateInternal(inflater, R.layout.layout_mod_single_item, null, false, component);
    }
    public static LayoutModSingleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutModSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from layout_mod_single_item; the cast assumes that
        // layout.
        return (LayoutModSingleItemBinding)bind(component, view, R.layout.layout_mod_single_item);
    }
}
