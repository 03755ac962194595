/*
 * Declares the binding for the menu item modifiers layout. It exposes no view fields and holds two
 * bindable values, a model and a click handler, whose setters a subclass supplies. The static
 * inflate and bind overloads all resolve to the fragment_menu_item_modifiers layout, and those
 * without a component use DataBindingUtil's default.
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

import ru.selvavio.R;
import ru.selvavio.menu.MenuItemModifiersClickHandler;
import ru.selvavio.menu.MenuItemModifiersModel;

public abstract class FragmentMenuItemModifiersBinding extends ViewDataBinding {
  /**
   * Returned as stored by getModel; it is null until setModel runs.
   */
  @Bindable
  protected MenuItemModifiersModel mModel;
  @Bindable
  protected MenuItemModifiersClickHandler mClickHandler;

  /**
   * Only forwards to the base class, because the layout has no named views to keep.
   */
  protected FragmentMenuItemModifiersBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable MenuItemModifiersModel model);

  @Nullable
  public MenuItemModifiersModel getModel() {
    return mModel;
  }

  public abstract void setClickHandler(@Nullable MenuItemModifiersClickHandler clickHandler);

  @Nullable
  public MenuItemModifiersClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root.
   */
  @NonNull
  public static FragmentMenuItemModifiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemModifiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuItemModifiersBinding>inflateInternal(inflater, R.layout.fragment_menu_item_modifiers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentMenuItemModifiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemModifiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuItemModifiersBinding>inflateInternal(inflater, R.layout.fragment_menu_item_modifiers, null, false, component);
  }

  /**
   * Expects a view inflated from the modifiers layout; the base result is cast to this type.
   */
  public static FragmentMenuItemModifiersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuItemModifiersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMenuItemModifiersBinding)bind(component, view, R.layout.fragment_menu_item_modifiers);
  }
}
