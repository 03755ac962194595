/*
 * Declares the binding for a city list row that holds one bindable CityModel and exposes no view
 * fields. Subclasses implement setModel, and getModel returns the stored model. All inflate and
 * bind factories resolve to layout_cities_item, and the shorter overloads use DataBindingUtil's
 * default component.
 */
package ru.selvavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.CityModel;

public abstract class LayoutCitiesItemBinding extends ViewDataBinding {
    /**
     * Stored by the subclass's setModel; it may be null, as getModel's annotation allows.
     */
    @Bindable
    protected CityModel mModel;

    protected LayoutCitiesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No view references are taken here, so only the base class keeps the root and the field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable CityModel Model);
    @Nullable
    public CityModel getModel() {
        return mModel;
    }
    @NonNull
    public static LayoutCitiesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater rules: with attachToRoot true the view is added to root, and with
        // false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCitiesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutCitiesItemBinding)androidx.databinding.ViewDataBinding
            .<LayoutCitiesItemBinding>inflateInternal(inflater, ru.selvavio.R.layout.layout_cities_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCitiesItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCitiesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return a detached view without parent layout
        // params.
        return (LayoutCitiesItemBinding)androidx.databinding.ViewDataBinding
            .<LayoutCitiesItemBinding>inflateInternal(inflater, ru.selvavio.R.layout.layout_cities_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutCitiesItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCitiesItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated layout_cities_item for the cast to this type to
        // hold.
        return (LayoutCitiesItemBinding)bind(bindingComponent, view, ru.selvavio.R.layout.layout_cities_item);
    }
}
