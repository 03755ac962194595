/*
 * Declares the binding for the menu item detail layout. Public fields expose its image container,
 * the name, cost, structure and weight text views, the modificators spinner and two guidelines.
 * The bound MenuItemModel sits in mModel, and a subclass supplies setModel. Static inflate and
 * bind methods create an instance for R.layout.fragment_menu_item_info and use the default binding
 * component when none is given.
 */
package ru.quaretia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.R;
import ru.quaretia.fragments.MenuItemModel;

public abstract class FragmentMenuItemInfoBinding extends ViewDataBinding {
  @NonNull
  @Bindable
  protected MenuItemModel mModel;

  @NonNull
  public final AppCompatTextView cost;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imagesContainer;

  @NonNull
  public final AppCompatSpinner modificators;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView structure;

  @NonNull
  public final AppCompatTextView weight;

  /**
   * The subclass passes the views it located in the inflated layout; _localFieldCount tells the
   * base class how many observed objects to track.
   */
  protected FragmentMenuItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cost, Guideline guidelineEnd, Guideline guidelineStart,
      AppCompatImageView imagesContainer, AppCompatSpinner modificators, AppCompatTextView name,
      AppCompatTextView structure, AppCompatTextView weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cost = cost;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imagesContainer = imagesContainer;
    this.modificators = modificators;
    this.name = name;
    this.structure = structure;
    this.weight = weight;
  }

  public abstract void setModel(@Nullable MenuItemModel model);

  @Nullable
  public MenuItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent() when the caller gives no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuItemInfoBinding>inflateInternal(inflater, R.layout.fragment_menu_item_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentMenuItemInfoBinding>inflateInternal(inflater, R.layout.fragment_menu_item_info, null, false, component);
  }

  public static FragmentMenuItemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuItemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout and casts the binding found for it to this
    // type.
    return (FragmentMenuItemInfoBinding)bind(component, view, R.layout.fragment_menu_item_info);
  }
}
