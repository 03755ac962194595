/*
 * Declares the views and factory methods for the fragment_order_menu_items_item layout. inflate
 * and bind create an instance for that layout, and its public final fields expose the views found
 * in it. Subclasses supply setModel and setClickHandler, while the getters return the protected
 * mModel and mClickHandler fields.
 */
package ru.quaretia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.fragments.MenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;

public abstract class FragmentOrderMenuItemsItemBinding extends ViewDataBinding {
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
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imagesContainer;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final TextView structure;

  @Bindable
  protected MenuItemModel mModel;

  @Bindable
  protected OrderItemClickHandler mClickHandler;

  /**
   * Receives views that the caller has already found and stores them. _localFieldCount is passed
   * to ViewDataBinding as the number of observed slots.
   */
  protected FragmentOrderMenuItemsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonsContainer, RelativeLayout clickableLayout,
      TextView cost, TextView count, Guideline guideline, RelativeLayout imageLayout,
      ImageView imagesContainer, Button minusButton, TextView name, Button plusButton,
      TextView structure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.clickableLayout = clickableLayout;
    this.cost = cost;
    this.count = count;
    this.guideline = guideline;
    this.imageLayout = imageLayout;
    this.imagesContainer = imagesContainer;
    this.minusButton = minusButton;
    this.name = name;
    this.plusButton = plusButton;
    this.structure = structure;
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

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the new view is added to root.
   */
  @NonNull
  public static FragmentOrderMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated

  public static FragmentOrderMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_order_menu_items_item through inflateInternal, using the component given
    // by the caller.
    return ViewDataBinding.<FragmentOrderMenuItemsItemBinding>inflateInternal(inflater, ru.quaretia.R.layout.fragment_order_menu_items_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so no parent layout params are applied.
   */
  @NonNull
  public static FragmentOrderMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated

  public static FragmentOrderMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderMenuItemsItemBinding>inflateInternal(inflater, ru.quaretia.R.layout.fragment_order_menu_items_item, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from this layout, using the default component.
   */
  public static FragmentOrderMenuItemsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static FragmentOrderMenuItemsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_order_menu_items_item.
    return (FragmentOrderMenuItemsItemBinding)bind(component, view, ru.quaretia.R.layout.fragment_order_menu_items_item);
  }
}
