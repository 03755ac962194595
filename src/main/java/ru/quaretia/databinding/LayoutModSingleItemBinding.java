/*
 * Declares the binding type for the layout_mod_single_item layout, holding its radio button, its
 * cost text view and a bindable SingleModItemModel. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The forms
 * without a component argument pass DataBindingUtil.getDefaultComponent(). setModel is left to the
 * subclass that performs the view updates.
 */
package ru.quaretia.databinding;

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

import ru.quaretia.R;
import ru.quaretia.model.SingleModItemModel;

public abstract class LayoutModSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton check;

  @NonNull
  public final AppCompatTextView cost;

  @Bindable
  protected SingleModItemModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the two views arrive already cast from the mapped view array.
   */
  protected LayoutModSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton check, AppCompatTextView cost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.cost = cost;
  }

  public abstract void setModel(@Nullable SingleModItemModel model);

  @Nullable
  public SingleModItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutModSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent is used only for layout parameters and the inflated view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutModSingleItemBinding>inflateInternal(inflater, R.layout.layout_mod_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutModSingleItemBinding>inflateInternal(inflater, R.layout.layout_mod_single_item, null, false, component);
  }

  public static LayoutModSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_mod_single_item.
    return (LayoutModSingleItemBinding)bind(component, view, R.layout.layout_mod_single_item);
  }
}
