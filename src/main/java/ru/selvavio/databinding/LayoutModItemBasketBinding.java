/*
 * Declares the binding for the layout_mod_item_basket layout, which exposes its one text view and
 * a bindable text string and leaves setText to a subclass. The inflate overloads build the view
 * tree from the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() along.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;

public abstract class LayoutModItemBasketBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView check;

  /**
   * Last value given to setText, which getText returns; it stays null until the first call.
   */
  @Bindable
  protected String mText;

  protected LayoutModItemBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
  }

  /**
   * The subclass stores the value and requests a rebind so the view shows it.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static LayoutModItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true the new view is also added to
    // it.
    return ViewDataBinding.<LayoutModItemBasketBinding>inflateInternal(inflater, R.layout.layout_mod_item_basket, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModItemBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutModItemBasketBinding>inflateInternal(inflater, R.layout.layout_mod_item_basket, null, false, component);
  }

  public static LayoutModItemBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModItemBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_mod_item_basket layout, because the cast relies on
    // that.
    return (LayoutModItemBasketBinding)bind(component, view, R.layout.layout_mod_item_basket);
  }
}
