/*
 * Holds typed references to the views of the fragment_basket_menu_item layout and two bindable
 * variables: the BarMenuItem shown and the OrderItemClickHandler that receives taps. The static
 * inflate and bind methods pass that layout id to ViewDataBinding, with the default
 * DataBindingComponent unless one is given. setItem and setClickHandler are abstract;
 * FragmentBasketMenuItemBindingImpl implements them to mark its dirty bits and request a rebind.
 */
package ru.quaretia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.R;
import ru.quaretia.fragments.orders.OrderItemClickHandler;
import ru.quaretia.model.BarMenuItem;

public abstract class FragmentBasketMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final RelativeLayout clickableLayout;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView count;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final TextView structure;

  /**
   * Current item, returned by getItem; it is replaced only through setItem.
   */
  @Bindable
  protected BarMenuItem mItem;

  /**
   * Receiver of row taps; may be null, in which case taps do nothing.
   */
  @Bindable
  protected OrderItemClickHandler mClickHandler;

  /**
   * The view arguments are stored as given; _localFieldCount is the number of observable objects
   * the implementation tracks.
   */
  protected FragmentBasketMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttonsContainer, RelativeLayout clickableLayout, TextView cost,
      TextView count, Guideline guideline, Button minusButton, TextView name, Button plusButton,
      TextView structure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.clickableLayout = clickableLayout;
    this.cost = cost;
    this.count = count;
    this.guideline = guideline;
    this.minusButton = minusButton;
    this.name = name;
    this.plusButton = plusButton;
    this.structure = structure;
  }

  /**
   * Implementations must store the item and request a rebind; getItem only returns the stored
   * field.
   */
  public abstract void setItem(@Nullable BarMenuItem item);

  @Nullable
  public BarMenuItem getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable OrderItemClickHandler clickHandler);

  @Nullable
  public OrderItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated root is added
   * to root.
   */
  @NonNull
  public static FragmentBasketMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasketMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasketMenuItemBinding>inflateInternal(inflater, R.layout.fragment_basket_menu_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere.
   */
  @NonNull
  public static FragmentBasketMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasketMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBasketMenuItemBinding>inflateInternal(inflater, R.layout.fragment_basket_menu_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentBasketMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasketMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBasketMenuItemBinding)bind(component, view, R.layout.fragment_basket_menu_item);
  }
}
