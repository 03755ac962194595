/*
 * Declares the binding type for the menu_item_buttons layout. It holds an add button with its
 * icon, a count text and minus and plus buttons, plus two bindable variables: a MenuItemModel and
 * an OrderItemClickHandler. The setters for both are left to the subclass that updates the views,
 * while the getters return the stored fields. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The forms without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package ru.quaretia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.R;
import ru.quaretia.fragments.MenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;

public abstract class MenuItemButtonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final AppCompatButton addButtonIcon;

  @NonNull
  public final TextView count;

  @NonNull
  public final AppCompatButton minusButton;

  @NonNull
  public final AppCompatButton plusButton;

  /**
   * The subclass reads this both while binding and at click time, so it may be null until setModel
   * runs.
   */
  @Bindable
  protected MenuItemModel mModel;

  /**
   * The subclass also reads this at click time. While it is null, clicks do nothing.
   */
  @Bindable
  protected OrderItemClickHandler mClickHandler;

  /**
   * The view arguments arrive already cast from the mapped view array, and _localFieldCount is the
   * number of observable slots the subclass registers.
   */
  protected MenuItemButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton, AppCompatButton addButtonIcon, TextView count, AppCompatButton minusButton,
      AppCompatButton plusButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addButtonIcon = addButtonIcon;
    this.count = count;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  public abstract void setModel(@Nullable MenuItemModel model);

  @Nullable
  public MenuItemModel getModel() {
    return mModel;
  }

  public abstract void setClickHandler(@Nullable OrderItemClickHandler clickHandler);

  @Nullable
  public OrderItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static MenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuItemButtonsBinding>inflateInternal(inflater, R.layout.menu_item_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static MenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<MenuItemButtonsBinding>inflateInternal(inflater, R.layout.menu_item_buttons, null, false, component);
  }

  public static MenuItemButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuItemButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to menu_item_buttons.
    return (MenuItemButtonsBinding)bind(component, view, R.layout.menu_item_buttons);
  }
}
