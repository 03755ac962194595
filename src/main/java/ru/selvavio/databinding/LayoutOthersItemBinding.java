/*
 * Declares the binding type for an "others" list row made of an icon image view and a text view,
 * both exposed as public fields, with the text and drawable to show held as bindable fields. The
 * subclass supplies the setters. The static inflate and bind methods build an instance from a
 * layout inflater or an existing view, using the default binding component unless one is passed.
 */
package ru.selvavio.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;

public abstract class LayoutOthersItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icFeedback;
    @NonNull
    public final AppCompatTextView tvFeedback;

    @Bindable
    protected String mText;
    @Bindable
    protected Drawable mIcon;

    protected LayoutOthersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icFeedback, AppCompatTextView tvFeedback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icFeedback = icFeedback;
        this.tvFeedback = tvFeedback;
    }

    /**
     * The implementation stores the text and schedules a rebind of the text view only.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * The implementation stores the drawable and schedules a rebind of the image view only.
     */
    public abstract void setIcon(@Nullable Drawable icon);

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    @NonNull
    public static LayoutOthersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOthersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_others_item and returns its binding; with attachToRoot false, the caller
        // adds the view to the parent.
        return ViewDataBinding.<LayoutOthersItemBinding>inflateInternal(inflater, R.layout.layout_others_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutOthersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOthersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container layout parameters are applied.
        return ViewDataBinding.<LayoutOthersItemBinding>inflateInternal(inflater, R.layout.layout_others_item, null, false, component);
    }
    public static LayoutOthersItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutOthersItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_others_item.
        return (LayoutOthersItemBinding)bind(component, view, R.layout.layout_others_item);
    }
}
