/*
 * Declares the typed binding for the app_menu_item_buttons layout. The count text and the minus
 * and plus buttons are public fields, and the bound model and click handler are stored here.
 * Static methods inflate or bind that layout. The setters are abstract, so the subclass decides
 * how a new model or handler reaches the views; the getters only return what the last setter
 * stored.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;
import ru.quaretia.fragments.MenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;

/**
 * Subclassed by AppMenuItemButtonsBindingImpl, which supplies the views, tracks changes and
 * applies values; instances come from the static inflate and bind methods.
 */
public abstract class AppMenuItemButtonsBinding extends ViewDataBinding {
  /**
   * Shows the item's order count as text; the subclass rewrites it whenever the model, its item or
   * that count changes.
   */
  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatImageButton minusButton;

  /**
   * Both buttons get their click listeners from the subclass on a full invalidate, not on each
   * model change.
   */
  @NonNull
  public final AppCompatImageButton plusButton;

  /**
   * The subclass observes this model through slot 0, so property changes it raises lead to a
   * rebind.
   */
  @Bindable
  protected MenuItemModel mModel;

  /**
   * Not observed; the subclass reads it at click time rather than binding it to a view.
   */
  @Bindable
  protected OrderItemClickHandler mClickHandler;

  /**
   * The subclass casts each view from the mapped view array by its binding index; the local field
   * count tells the base class how many observable slots to reserve.
   */
  protected AppMenuItemButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView count, AppCompatImageButton minusButton, AppCompatImageButton plusButton) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static AppMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the globally set default binding component, so adapters come from whatever
    // DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; with attachToRoot false the root only supplies layout
    // params and the view is not added to it.
    return ViewDataBinding.<AppMenuItemButtonsBinding>inflateInternal(inflater, R.layout.app_menu_item_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static AppMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and has no parent layout
    // params.
    return ViewDataBinding.<AppMenuItemButtonsBinding>inflateInternal(inflater, R.layout.app_menu_item_buttons, null, false, component);
  }

  public static AppMenuItemButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppMenuItemButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id tells the base class which binding to build for the view.
    return (AppMenuItemButtonsBinding)bind(component, view, R.layout.app_menu_item_buttons);
  }
}
