/*
 * Declares the typed binding for the default modifier item layout: it exposes the title, cost and
 * count text views and the minus and plus buttons, and it holds the bindable DefaultModItemModel
 * and OnDefaultModsClickListener, whose setters a subclass must implement. The static inflate and
 * bind overloads all end in the data binding library with this layout's resource id and return the
 * concrete binding for it.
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
import ru.quaretia.model.DefaultModItemModel;
import ru.quaretia.model.OnDefaultModsClickListener;

public abstract class LayoutModDefaultItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cost;

  @NonNull
  public final AppCompatTextView modCountView;

  @NonNull
  public final AppCompatImageButton modMinusBtn;

  @NonNull
  public final AppCompatImageButton modPlusBtn;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected DefaultModItemModel mModel;

  @Bindable
  protected OnDefaultModsClickListener mClickHandler;

  /**
   * Receives views the subclass has already cast out of the mapped bindings array;
   * _localFieldCount sets how many observed fields the base class tracks.
   */
  protected LayoutModDefaultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cost, AppCompatTextView modCountView, AppCompatImageButton modMinusBtn,
      AppCompatImageButton modPlusBtn, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cost = cost;
    this.modCountView = modCountView;
    this.modMinusBtn = modMinusBtn;
    this.modPlusBtn = modPlusBtn;
    this.title = title;
  }

  /**
   * Abstract so the subclass can observe the model, mark its dirty bit and request a rebind along
   * with storing it.
   */
  public abstract void setModel(@Nullable DefaultModItemModel model);

  @Nullable
  public DefaultModItemModel getModel() {
    return mModel;
  }

  public abstract void setClickHandler(@Nullable OnDefaultModsClickListener clickHandler);

  @Nullable
  public OnDefaultModsClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutModDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<LayoutModDefaultItemBinding>inflateInternal(inflater, R.layout.layout_mod_default_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root gets no layout parameters from a container.
    return ViewDataBinding.<LayoutModDefaultItemBinding>inflateInternal(inflater, R.layout.layout_mod_default_item, null, false, component);
  }

  public static LayoutModDefaultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModDefaultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_mod_default_item and casts the binding found or created
    // for it.
    return (LayoutModDefaultItemBinding)bind(component, view, R.layout.layout_mod_default_item);
  }
}
