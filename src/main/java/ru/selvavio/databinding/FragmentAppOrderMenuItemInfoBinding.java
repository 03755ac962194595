/*
 * Holds a data binding for the order menu item info layout: it keeps final references to that
 * layout's views and three bindable variables, namely the menu item model, an item click handler
 * and a mods click handler. The static inflate and bind methods create an instance for layout
 * fragment_app_order_menu_item_info, either by inflating it fresh or by wrapping a view tree
 * already inflated from it. The setters are abstract, so a concrete subclass decides how a new
 * value is stored and applied. Each getter returns its protected field as it stands, which is null
 * until the matching setter stores something.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;
import ru.selvavio.menu.AppMenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;
import ru.quaretia.fragments.orders.OrderModsItemClickHandler;

public abstract class FragmentAppOrderMenuItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cost;

  @NonNull
  public final AppCompatImageView favorite;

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
  public final CardView imagesCard;

  @NonNull
  public final FrameLayout imagesContainer;

  @NonNull
  public final AppCompatTextView modCountView;

  @NonNull
  public final AppCompatImageButton modMinusBtn;

  @NonNull
  public final AppCompatImageButton modPlusBtn;

  @NonNull
  public final AppCompatSpinner modificators;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView structure;

  @NonNull
  public final AppCompatTextView weight;

  @NonNull
  public final Barrier weightBarrier;

  /**
   * Bindable model behind getModel; it is protected so the subclass's setModel can assign it, and
   * stays null until then.
   */
  @Bindable
  protected AppMenuItemModel mModel;

  /**
   * Handler for taps on the item itself; it is kept apart from mModsClickHandler, which serves the
   * modifier controls.
   */
  @Bindable
  protected OrderItemClickHandler mClickHandler;

  @Bindable
  protected OrderModsItemClickHandler mModsClickHandler;

  /**
   * The superclass takes the binding component, the root view and the local field count; every
   * view argument is then stored as given, with no null check despite the NonNull marks on the
   * fields.
   */
  protected FragmentAppOrderMenuItemInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cost, AppCompatImageView favorite,
      Guideline guidLineBottom, Guideline guidelineEnd, Guideline guidelineEnd1,
      Guideline guidelineStart, Guideline guidelineStart1, CardView imagesCard,
      FrameLayout imagesContainer, AppCompatTextView modCountView,
      AppCompatImageButton modMinusBtn, AppCompatImageButton modPlusBtn,
      AppCompatSpinner modificators, AppCompatTextView name, AppCompatTextView structure,
      AppCompatTextView weight, Barrier weightBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cost = cost;
    this.favorite = favorite;
    this.guidLineBottom = guidLineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEnd1 = guidelineEnd1;
    this.guidelineStart = guidelineStart;
    this.guidelineStart1 = guidelineStart1;
    this.imagesCard = imagesCard;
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
   * A null model is allowed by the annotation; how it is applied is up to the subclass.
   */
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

  public abstract void setModsClickHandler(@Nullable OrderModsItemClickHandler modsClickHandler);

  @Nullable
  public OrderModsItemClickHandler getModsClickHandler() {
    return mModsClickHandler;
  }

  @NonNull
  public static FragmentAppOrderMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that pass no component get the same
    // result as the deprecated overload with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppOrderMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentAppOrderMenuItemInfoBinding>inflateInternal(inflater, R.layout.fragment_app_order_menu_item_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppOrderMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the four-argument path runs with root null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppOrderMenuItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppOrderMenuItemInfoBinding>inflateInternal(inflater, R.layout.fragment_app_order_menu_item_info, null, false, component);
  }

  public static FragmentAppOrderMenuItemInfoBinding bind(@NonNull View view) {
    // For views already inflated from this layout, as in a list item; the default component is
    // supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppOrderMenuItemInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding of this class for this layout
    // resource.
    return (FragmentAppOrderMenuItemInfoBinding)bind(component, view, R.layout.fragment_app_order_menu_item_info);
  }
}
