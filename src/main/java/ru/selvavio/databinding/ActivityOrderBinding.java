/*
 * Data binding for the order screen layout R.layout.activity_order: it holds one final reference
 * per view of that layout plus one bindable OrderInfo item. A concrete subclass calls the
 * constructor with the views already located, and each is stored once. The static inflate
 * overloads build a fresh view tree from the layout, while bind wraps a tree that is already
 * inflated. Every factory passes through ViewDataBinding with a binding component, using
 * DataBindingUtil's default component when the caller gives none.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

import ru.selvavio.R;
import ru.selvavio.menu.OrderInfo;

/**
 * Abstract because setItem and the expression evaluation live in a subclass; callers only ever get
 * an instance from inflate or bind, never from the constructor.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {
  /**
   * The views below are public and final, so screen code reads them directly instead of searching
   * the tree with findViewById, and they cannot be swapped after construction.
   */
  @NonNull
  public final Barrier addressGroup;

  @NonNull
  public final AppCompatImageView addressImageView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final View addressView;

  @NonNull
  public final View appToolbar;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final AppCompatImageView commentImageView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final AppCompatButton couponButton;

  @NonNull
  public final AppCompatTextView couponDescription;

  @NonNull
  public final AppCompatImageView couponImageView;

  @NonNull
  public final TextInputEditText couponText;

  @NonNull
  public final TextView couponTextView;

  @NonNull
  public final AppCompatEditText dateEdit;

  @NonNull
  public final Barrier dateGroupBarrier;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View dateView;

  @NonNull
  public final AppCompatTextView deliveryInfoTextView;

  @NonNull
  public final AppCompatTextView doOrderLine1;

  @NonNull
  public final AppCompatTextView doOrderLine2;

  @NonNull
  public final ConstraintLayout doOrderView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final AppCompatImageView emailImageView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final AppCompatCheckBox exactlyInTime;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final AppCompatImageView nameImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RadioGroup paymentRadioGroup;

  @NonNull
  public final TextView paymentTextView;

  /**
   * A ConstraintLayout Group changes visibility for all views it references together, so hiding
   * this one field hides the whole payment-type block.
   */
  @NonNull
  public final Group paymentTypeGroup;

  /**
   * Sits beside paymentRadioGroup, which shares the payment-type prefix.
   */
  @NonNull
  public final ProgressBar paymentTypesProgress;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final AppCompatImageView phoneImageView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final SwitchCompat pickupCheckBox;

  @NonNull
  public final AppCompatImageView pickupImageView;

  @NonNull
  public final TextView pickupTextView;

  @NonNull
  public final AppCompatSpinner pointsSpinner;

  @NonNull
  public final TextInputEditText streetView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatEditText timeEdit;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final View timeView;

  @NonNull
  public final View toolbarShadow;

  @Bindable
  protected OrderInfo mItem;

  /**
   * The view arguments are assigned by position, so the subclass must pass them in exactly this
   * order; a swap of two views of the same type would compile and silently bind the wrong widget.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier addressGroup, AppCompatImageView addressImageView, TextView addressTextView,
      View addressView, View appToolbar, TextInputEditText commentEditText,
      AppCompatImageView commentImageView, TextView commentTextView, AppCompatButton couponButton,
      AppCompatTextView couponDescription, AppCompatImageView couponImageView,
      TextInputEditText couponText, TextView couponTextView, AppCompatEditText dateEdit,
      Barrier dateGroupBarrier, TextView dateTextView, View dateView,
      AppCompatTextView deliveryInfoTextView, AppCompatTextView doOrderLine1,
      AppCompatTextView doOrderLine2, ConstraintLayout doOrderView, TextInputEditText email,
      AppCompatImageView emailImageView, TextView emailTextView, AppCompatCheckBox exactlyInTime,
      TextInputEditText nameEditText, AppCompatImageView nameImageView, TextView nameTextView,
      RadioGroup paymentRadioGroup, TextView paymentTextView, Group paymentTypeGroup,
      ProgressBar paymentTypesProgress, TextInputEditText phone, AppCompatImageView phoneImageView,
      TextView phoneTextView, SwitchCompat pickupCheckBox, AppCompatImageView pickupImageView,
      TextView pickupTextView, AppCompatSpinner pointsSpinner, TextInputEditText streetView,
      SwipeRefreshLayout swipeRefresh, AppCompatEditText timeEdit, TextView timeTextView,
      View timeView, View toolbarShadow) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its slots for observed
    // fields; it must be set up before any view is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressGroup = addressGroup;
    this.addressImageView = addressImageView;
    this.addressTextView = addressTextView;
    this.addressView = addressView;
    this.appToolbar = appToolbar;
    this.commentEditText = commentEditText;
    this.commentImageView = commentImageView;
    this.commentTextView = commentTextView;
    this.couponButton = couponButton;
    this.couponDescription = couponDescription;
    this.couponImageView = couponImageView;
    this.couponText = couponText;
    this.couponTextView = couponTextView;
    this.dateEdit = dateEdit;
    this.dateGroupBarrier = dateGroupBarrier;
    this.dateTextView = dateTextView;
    this.dateView = dateView;
    this.deliveryInfoTextView = deliveryInfoTextView;
    this.doOrderLine1 = doOrderLine1;
    this.doOrderLine2 = doOrderLine2;
    this.doOrderView = doOrderView;
    this.email = email;
    this.emailImageView = emailImageView;
    this.emailTextView = emailTextView;
    this.exactlyInTime = exactlyInTime;
    this.nameEditText = nameEditText;
    this.nameImageView = nameImageView;
    this.nameTextView = nameTextView;
    this.paymentRadioGroup = paymentRadioGroup;
    this.paymentTextView = paymentTextView;
    this.paymentTypeGroup = paymentTypeGroup;
    this.paymentTypesProgress = paymentTypesProgress;
    this.phone = phone;
    this.phoneImageView = phoneImageView;
    this.phoneTextView = phoneTextView;
    this.pickupCheckBox = pickupCheckBox;
    this.pickupImageView = pickupImageView;
    this.pickupTextView = pickupTextView;
    this.pointsSpinner = pointsSpinner;
    this.streetView = streetView;
    this.swipeRefresh = swipeRefresh;
    this.timeEdit = timeEdit;
    this.timeTextView = timeTextView;
    this.timeView = timeView;
    this.toolbarShadow = toolbarShadow;
  }

  /**
   * Left abstract so the subclass both stores the item into mItem and schedules the expressions
   * that depend on it.
   */
  public abstract void setItem(@Nullable OrderInfo item);

  @Nullable
  public OrderInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload: forwards to the four-argument form with the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order under root; with attachToRoot true the new tree is added to root,
    // while with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a tree with no parent, such as an activity's content, which forwards with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, no parent layout parameters are applied and nothing
    // is attached; the caller must install getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the result is cast to this
    // type; the given view must be the root of a tree inflated from activity_order.
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
