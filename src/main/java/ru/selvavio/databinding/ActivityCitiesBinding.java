/*
 * Abstract binding for the activity_cities layout. It exposes the RecyclerView list, the logo
 * image and the progress bar, and keeps a CitiesActivityModel in mModel. The static inflate and
 * bind helpers all go through ViewDataBinding with R.layout.activity_cities.
 * ActivityCitiesBindingImpl implements setModel and drives the progress bar's visibility from the
 * model's loading state, so callers set a model after inflating.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.CitiesActivityModel;

public abstract class ActivityCitiesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;

    @NonNull
    public final android.widget.ProgressBar progress;

    /**
     * Written by setModel in ActivityCitiesBindingImpl, which also observes it for property
     * changes; null until setModel is called.
     */
    @Bindable
    protected CitiesActivityModel mModel;

    /**
     * The subclass passes 1 as _localFieldCount, for its single observed field, the model.
     */
    protected ActivityCitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, androidx.appcompat.widget.AppCompatImageView logo, android.widget.ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.logo = logo;
        this.progress = progress;
    }

    public abstract void setModel(@Nullable CitiesActivityModel model);

    @Nullable
    public CitiesActivityModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityCitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless the app has installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityCitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_cities and wraps the result; when attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityCitiesBinding>inflateInternal(inflater, ru.selvavio.R.layout.activity_cities, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCitiesBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityCitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no container layout parameters.
        return ViewDataBinding.<ActivityCitiesBinding>inflateInternal(inflater, ru.selvavio.R.layout.activity_cities, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_cities instead of inflating a new one.
     */
    public static ActivityCitiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityCitiesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here selects the binding class, which is why the result can be cast
        // to this type.
        return (ActivityCitiesBinding)bind(component, view, ru.selvavio.R.layout.activity_cities);
    }
}
