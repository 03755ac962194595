/*
 * Declares the typed binding for the fragment_app_basket_menu_item layout. The cost-and-count
 * container, item image, modifiers text and title are public fields, and the bound model and click
 * handler are stored here for the subclass to apply. Static inflate and bind methods build the
 * binding from a LayoutInflater or an existing view; the overloads without a component use the
 * default one. The setters are abstract, so refreshing views on a change is left to the subclass.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;
import ru.selvavio.menu.AppMenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;

public abstract class FragmentAppBasketMenuItemBinding extends ViewDataBinding {
  /**
   * Contains the included buttons layout and the cost text, which the subclass binds; the
   * container itself gets no values.
   */
  @NonNull
  public final LinearLayout costCountView;

  /**
   * The subclass makes it visible only when the item's big image source is non-empty, and loads
   * that image into it.
   */
  @NonNull
  public final AppCompatImageView imagesContainer;

  /**
   * The subclass hides it when the model's basket modifiers are null or empty.
   */
  @NonNull
  public final AppCompatTextView mods;

  /**
   * Receives the model's basket title on each model change or full invalidate.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Besides driving this row, the subclass passes the same model to the included buttons binding.
   */
  @Bindable
  protected AppMenuItemModel mModel;

  /**
   * Only forwarded by the subclass to the included buttons binding; no view here uses it directly.
   */
  @Bindable
  protected OrderItemClickHandler mClickHandler;

  /**
   * The subclass casts each view from the mapped array by its binding index before passing it
   * here.
   */
  protected FragmentAppBasketMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout costCountView, AppCompatImageView imagesContainer,
      AppCompatTextView mods, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costCountView = costCountView;
    this.imagesContainer = imagesContainer;
    this.mods = mods;
    this.title = title;
  }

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
  public static FragmentAppBasketMenuItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentAppBasketMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; with attachToRoot false the root only supplies layout
    // params.
    return ViewDataBinding.<FragmentAppBasketMenuItemBinding>inflateInternal(inflater, R.layout.fragment_app_basket_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppBasketMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAppBasketMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<FragmentAppBasketMenuItemBinding>inflateInternal(inflater, R.layout.fragment_app_basket_menu_item, null, false, component);
  }

  public static FragmentAppBasketMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAppBasketMenuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's id tells the base class which binding to build for the view.
    return (FragmentAppBasketMenuItemBinding)bind(component, view, R.layout.fragment_app_basket_menu_item);
  }
}
