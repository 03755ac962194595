/*
 * Declares the binding for the fragment_order_menu_item_info layout. It keeps final references to
 * its fifteen views, including five guidelines and a barrier, plus three bindable variables: a
 * MenuItemModel and two click handlers. Each variable has a getter here and an abstract setter
 * that a concrete subclass implements to push values into the views. Every static inflate and bind
 * method routes to ViewDataBinding with that layout id, and supplies
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package ru.quaretia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.R;
import ru.quaretia.fragments.MenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;
import ru.quaretia.fragments.orders.OrderModsItemClickHandler;

public abstract class FragmentOrderMenuItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cost;

  @NonNull
  public final Guideline guidLineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEnd1;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStart1;

  @NonNull
  public final AppCompatImageView imagesContainer;

  @NonNull
  public final AppCompatTextView modCountView;

  @NonNull
  public final AppCompatButton modMinusBtn;

  @NonNull
  public final AppCompatButton modPlusBtn;

  @NonNull
  public final AppCompatSpinner modificators;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView structure;

  @NonNull
  public final AppCompatTextView weight;

  /**
   * The Guideline and Barrier fields are ConstraintLayout helpers that position other views and
   * display no content.
   */
  @NonNull
  public final Barrier weightBarrier;

  /**
   * The three bindable fields are null until their setters run; the getters return them unchanged.
   */
  @Bindable
  protected MenuItemModel mModel;

  @Bindable
  protected OrderItemClickHandler mClickHandler;

  @Bindable
  protected OrderModsItemClickHandler mModsClickHandler;

  /**
   * Each argument is assigned to the same-named field; _localFieldCount tells the base class how
   * many observable slots to keep for the subclass's change tracking.
   */
  protected FragmentOrderMenuItemInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cost, Guideline guidLineBottom, Guideline guidelineEnd,
      Guideline guidelineEnd1, Guideline guidelineStart, Guideline guidelineStart1,
      AppCompatImageView imagesContainer, AppCompatTextView modCountView,
      AppCompatButton modMinusBtn, AppCompatButton modPlusBtn, AppCompatSpinner modificators,
      AppCompatTextView name, AppCompatTextView structure, AppCompatTextView weight,
      Barrier weightBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cost = cost;
    this.guidLineBottom = guidLineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEnd1 = guidelineEnd1;
    this.guidelineStart = guidelineStart;
    this.guidelineStart1 = guidelineStart1;
    this.imagesContainer = imagesContainer;
    this.modCountView = modCountView;
    this.modMinusBtn = modMinusBtn;
    this.modPlusBtn = modPlusBtn;
    this.modificators = modificators;
    this.name = name;
    this.structure = structure;
    this.weight = weight;
    this.weightBarrier = weightBarrier;
  }

  /**
   * Concrete subclasses implement these setters. In the sibling row binding, setModel stores the
   * value, marks it dirty and requests a rebind.
   */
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

  public abstract void setModsClickHandler(@Nullable OrderModsItemClickHandler modsClickHandler);

  @Nullable
  public OrderModsItemClickHandler getModsClickHandler() {
    return mModsClickHandler;
  }

  @NonNull
  public static FragmentOrderMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters; attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderMenuItemInfoBinding>inflateInternal(inflater, R.layout.fragment_order_menu_item_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to take layout parameters from.
    return ViewDataBinding.<FragmentOrderMenuItemInfoBinding>inflateInternal(inflater, R.layout.fragment_order_menu_item_info, null, false, component);
  }

  public static FragmentOrderMenuItemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderMenuItemInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from fragment_order_menu_item_info.
    return (FragmentOrderMenuItemInfoBinding)bind(component, view, R.layout.fragment_order_menu_item_info);
  }
}
