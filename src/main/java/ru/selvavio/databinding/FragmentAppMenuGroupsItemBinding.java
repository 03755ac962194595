/*
 * Declares the typed binding for the fragment_app_menu_groups_item layout. It exposes the icon
 * view and holds the bound SectionItem. Static inflate and bind methods create the binding for
 * that layout; the overloads without a component use the default one. setItem is abstract, and the
 * subclass applies the item's title and image.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;
import ru.quaretia.model.SectionItem;

public abstract class FragmentAppMenuGroupsItemBinding extends ViewDataBinding {
  /**
   * The subclass fills it through loadImage with the item's id and image source.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Not observed by the subclass, so only a new setItem call or a full invalidate refreshes the
   * views.
   */
  @Bindable
  protected SectionItem mItem;

  /**
   * The subclass passes zero here, since it observes no fields.
   */
  protected FragmentAppMenuGroupsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setItem(@Nullable SectionItem item);

  @Nullable
  public SectionItem getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentAppMenuGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default binding component, read at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAppMenuGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; with attachToRoot false the root only supplies layout
    // params.
    return ViewDataBinding.<FragmentAppMenuGroupsItemBinding>inflateInternal(inflater, R.layout.fragment_app_menu_groups_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppMenuGroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAppMenuGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<FragmentAppMenuGroupsItemBinding>inflateInternal(inflater, R.layout.fragment_app_menu_groups_item, null, false, component);
  }

  public static FragmentAppMenuGroupsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAppMenuGroupsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's id tells the base class which binding to build for the view.
    return (FragmentAppMenuGroupsItemBinding)bind(component, view, R.layout.fragment_app_menu_groups_item);
  }
}
