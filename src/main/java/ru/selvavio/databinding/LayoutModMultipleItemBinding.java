/*
 * Declares the binding for the layout_mod_multiple_item layout, which exposes a checkbox, a cost
 * text view and a bindable MultipleModItemModel, and leaves setModel to a subclass. The inflate
 * overloads build views from the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;
import ru.quaretia.model.MultipleModItemModel;

public abstract class LayoutModMultipleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox check;

  @NonNull
  public final AppCompatTextView cost;

  @Bindable
  protected MultipleModItemModel mModel;

  protected LayoutModMultipleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox check, AppCompatTextView cost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.cost = cost;
  }

  public abstract void setModel(@Nullable MultipleModItemModel model);

  @Nullable
  public MultipleModItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutModMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true the new view is also added to
    // it.
    return ViewDataBinding.<LayoutModMultipleItemBinding>inflateInternal(inflater, R.layout.layout_mod_multiple_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModMultipleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutModMultipleItemBinding>inflateInternal(inflater, R.layout.layout_mod_multiple_item, null, false, component);
  }

  public static LayoutModMultipleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModMultipleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_mod_multiple_item layout, because the cast relies on
    // that.
    return (LayoutModMultipleItemBinding)bind(component, view, R.layout.layout_mod_multiple_item);
  }
}
