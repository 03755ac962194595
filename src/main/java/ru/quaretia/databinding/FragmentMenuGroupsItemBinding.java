/*
 * Declares the binding for the menu group row layout. It holds the bound SectionItem, leaves
 * setItem to a subclass, and offers static methods that either inflate
 * R.layout.fragment_menu_groups_item or bind a view already inflated from it.
 */
package ru.quaretia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.R;
import ru.quaretia.model.SectionItem;

public abstract class FragmentMenuGroupsItemBinding extends ViewDataBinding {
  @NonNull
  @Bindable
  protected SectionItem mItem;

  protected FragmentMenuGroupsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SectionItem item);

  @Nullable
  public SectionItem getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentMenuGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuGroupsItemBinding>inflateInternal(inflater, R.layout.fragment_menu_groups_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuGroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentMenuGroupsItemBinding>inflateInternal(inflater, R.layout.fragment_menu_groups_item, null, false, component);
  }

  public static FragmentMenuGroupsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuGroupsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.fragment_menu_groups_item and casts the binding
    // found for it to this type.
    return (FragmentMenuGroupsItemBinding)bind(component, view, R.layout.fragment_menu_groups_item);
  }
}
