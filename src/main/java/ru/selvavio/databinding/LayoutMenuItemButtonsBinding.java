/*
 * Declares the typed binding for the menu item buttons layout: it exposes the layout's id-bearing
 * views and holds the bindable menu item model and order click handler, whose setters a subclass
 * must implement. Every static inflate and bind overload ends in the data binding library's
 * inflateInternal or bind with this layout's resource id, so callers get an instance of the
 * concrete binding for that layout.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;
import ru.selvavio.menu.AppMenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;

public abstract class LayoutMenuItemButtonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final AppCompatImageView addButtonIcon;

  @NonNull
  public final TextView count;

  @NonNull
  public final AppCompatImageButton minusButton;

  @NonNull
  public final AppCompatImageButton plusButton;

  @Bindable
  protected AppMenuItemModel mModel;

  @Bindable
  protected OrderItemClickHandler mClickHandler;

  /**
   * Receives views the subclass has already cast out of the mapped bindings array;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected LayoutMenuItemButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton, AppCompatImageView addButtonIcon, TextView count,
      AppCompatImageButton minusButton, AppCompatImageButton plusButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addButtonIcon = addButtonIcon;
    this.count = count;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  /**
   * Abstract so the subclass can start observing the model, mark its dirty bit and request a
   * rebind along with storing the value.
   */
  public abstract void setModel(@Nullable AppMenuItemModel model);

  @Nullable
  public AppMenuItemModel getModel() {
    return mModel;
  }

  public abstract void setClickHandler(@Nullable OrderItemClickHandler clickHandler);

  @Nullable
  public OrderItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<LayoutMenuItemButtonsBinding>inflateInternal(inflater, R.layout.layout_menu_item_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root gets no layout parameters from a container.
    return ViewDataBinding.<LayoutMenuItemButtonsBinding>inflateInternal(inflater, R.layout.layout_menu_item_buttons, null, false, component);
  }

  public static LayoutMenuItemButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMenuItemButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_menu_item_buttons and casts the binding found or created
    // for it.
    return (LayoutMenuItemButtonsBinding)bind(component, view, R.layout.layout_menu_item_buttons);
  }
}
