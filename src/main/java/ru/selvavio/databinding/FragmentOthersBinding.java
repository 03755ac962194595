/*
 * Declares the binding for the "others" layout, which holds five included item layouts, each
 * exposed as its own LayoutOthersItemBinding. The static factories inflate or bind the
 * fragment_others layout, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;

public abstract class FragmentOthersBinding extends ViewDataBinding {
  /**
   * Binding of one included row; that row's views and variables are reached through this object
   * rather than through this class.
   */
  @NonNull
  public final LayoutOthersItemBinding aboutView;
  @NonNull
  public final LayoutOthersItemBinding deliveryView;
  @NonNull
  public final LayoutOthersItemBinding feedbackView;
  @NonNull
  public final LayoutOthersItemBinding rateView;
  @NonNull
  public final LayoutOthersItemBinding shareView;

  protected FragmentOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOthersItemBinding aboutView, LayoutOthersItemBinding deliveryView,
      LayoutOthersItemBinding feedbackView, LayoutOthersItemBinding rateView,
      LayoutOthersItemBinding shareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutView = aboutView;
    this.deliveryView = deliveryView;
    this.feedbackView = feedbackView;
    this.rateView = rateView;
    this.shareView = shareView;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOthersBinding>inflateInternal(inflater, R.layout.fragment_others, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOthersBinding>inflateInternal(inflater, R.layout.fragment_others, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_others; the base result is cast to this type.
   */
  public static FragmentOthersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOthersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOthersBinding)bind(component, view, R.layout.fragment_others);
  }
}
