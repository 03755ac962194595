/*
 * Declares the binding for one modifier row: title, cost and count text views and minus and plus
 * image buttons, bound to a DefaultModItemModel and an OnDefaultModsClickListener. Subclasses
 * implement the two setters and fill the views, and the getters return the stored variables. The
 * static inflate and bind methods create a binding for the layout_mod_default_item layout or
 * attach one to an existing view.
 */
package ru.quaretia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.model.DefaultModItemModel;
import ru.quaretia.model.OnDefaultModsClickListener;

public abstract class LayoutModDefaultItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cost;
    @NonNull
    public final AppCompatTextView modCountView;
    @NonNull
    public final AppCompatImageButton modMinusBtn;
    @NonNull
    public final AppCompatImageButton modPlusBtn;
    @NonNull
    public final AppCompatTextView title;
    @Bindable
    protected DefaultModItemModel mModel;
    /**
     * The subclass reads this at tap time, not while binding views, so replacing it needs no
     * redraw.
     */
    @Bindable
    protected OnDefaultModsClickListener mClickHandler;

    protected LayoutModDefaultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView cost, AppCompatTextView modCountView, AppCompatImageButton modMinusBtn,
        AppCompatImageButton modPlusBtn, AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cost = cost;
        this.modCountView = modCountView;
        this.modMinusBtn = modMinusBtn;
        this.modPlusBtn = modPlusBtn;
        this.title = title;
    }
    public abstract void setModel(@Nullable DefaultModItemModel model);

    @Nullable
    public DefaultModItemModel getModel() {
        return mModel;
    }

    public abstract void setClickHandler(@Nullable OnDefaultModsClickListener clickHandler);

    @Nullable
    public OnDefaultModsClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * Passes the default component; the Object-component overloads it calls are deprecated.
     */
    @NonNull
    public static LayoutModDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutModDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutModDefaultItemBinding>inflateInternal(inflater, ru.quaretia.R.layout.layout_mod_default_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutModDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutModDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return ViewDataBinding.<LayoutModDefaultItemBinding>inflateInternal(inflater, ru.quaretia.R.layout.layout_mod_default_item, null, false, component);
    }
    public static LayoutModDefaultItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutModDefaultItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return (LayoutModDefaultItemBinding)bind(component, view, ru.quaretia.R.layout.layout_mod_default_item);
    }
}
