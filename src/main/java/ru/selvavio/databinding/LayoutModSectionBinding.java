/*
 * Declares the binding for the layout_mod_section layout, with three bindable values: a
 * ModSection, a BarMenuItem and a Boolean isBasket, whose setters a subclass provides. It exposes
 * no views as fields. The inflate overloads build views from the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Overloads that
 * take no component use DataBindingUtil.getDefaultComponent().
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
import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.ModSection;

public abstract class LayoutModSectionBinding extends ViewDataBinding {
  /**
   * Bound section; it is null until setModSection is called.
   */
  @Bindable
  protected ModSection mModSection;

  /**
   * Bound menu item; it is null until setItem is called.
   */
  @Bindable
  protected BarMenuItem mItem;

  /**
   * Boxed flag, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mIsBasket;

  protected LayoutModSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view fields are passed up, so the layout's views are reached only through the subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModSection(@Nullable ModSection modSection);

  @Nullable
  public ModSection getModSection() {
    return mModSection;
  }

  public abstract void setItem(@Nullable BarMenuItem item);

  @Nullable
  public BarMenuItem getItem() {
    return mItem;
  }

  public abstract void setIsBasket(@Nullable Boolean isBasket);

  @Nullable
  public Boolean getIsBasket() {
    return mIsBasket;
  }

  @NonNull
  public static LayoutModSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true the new view is also added to
    // it.
    return ViewDataBinding.<LayoutModSectionBinding>inflateInternal(inflater, R.layout.layout_mod_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutModSectionBinding>inflateInternal(inflater, R.layout.layout_mod_section, null, false, component);
  }

  public static LayoutModSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_mod_section layout, because the cast relies on that.
    return (LayoutModSectionBinding)bind(component, view, R.layout.layout_mod_section);
  }
}
