/*
 * Declares the binding for the menu-item list row layout: it holds final references to the row's
 * five views and a bindable MenuItemModel, while setModel is left to a concrete subclass that
 * pushes model data into the views. Every static inflate and bind method routes to ViewDataBinding
 * with R.layout.fragment_menu_items_item; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package ru.quaretia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.R;
import ru.quaretia.fragments.MenuItemModel;

public abstract class FragmentMenuItemsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cost;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imagesContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView structure;

  /**
   * Set by the subclass's setModel; getModel returns it unchanged, so it is null until a model is
   * set.
   */
  @Bindable
  protected MenuItemModel mModel;

  protected FragmentMenuItemsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cost, RelativeLayout imageLayout, ImageView imagesContainer,
      TextView name, TextView structure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cost = cost;
    this.imageLayout = imageLayout;
    this.imagesContainer = imagesContainer;
    this.name = name;
    this.structure = structure;
  }

  public abstract void setModel(@Nullable MenuItemModel model);

  @Nullable
  public MenuItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuItemsItemBinding>inflateInternal(inflater, R.layout.fragment_menu_items_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentMenuItemsItemBinding>inflateInternal(inflater, R.layout.fragment_menu_items_item, null, false, component);
  }

  public static FragmentMenuItemsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuItemsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the fixed layout id; the cast holds only for a
    // view inflated from fragment_menu_items_item.
    return (FragmentMenuItemsItemBinding)bind(component, view, R.layout.fragment_menu_items_item);
  }
}
