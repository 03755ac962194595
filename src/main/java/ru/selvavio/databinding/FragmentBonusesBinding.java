/*
 * Declares the binding for the bonuses layout: fifteen view references fixed at construction, plus
 * two bindable values, a user and a registered flag, whose setters a subclass must implement.
 * Every inflate and bind overload without a component delegates to the deprecated overload with
 * DataBindingUtil's default component. That overload hands the fragment_bonuses layout id to the
 * base class.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import ru.selvavio.R;

public abstract class FragmentBonusesBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View appToolbar;
    @NonNull
    public final TextView bonusesText;
    @NonNull
    public final TextView noRegisterTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout progressView;
    @NonNull
    public final ConstraintLayout promocodeLayout;
    @NonNull
    public final TextView promocodeText;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final Space space1;
    @NonNull
    public final Space space2;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final android.view.View toolbarShadow;
  /**
   * Assigned by the subclass's setUser, which also marks it dirty and requests a rebind.
   */
  @Bindable
  protected ru.selvavio.api.model.User mUser;
  /**
   * Drives view visibility in the subclass; it stays false until setRegistered is called.
   */
  @Bindable
  protected boolean mRegistered;

  /**
   * Arguments must come in the order the subclass pulls them from its mapped-view array, so
   * reordering parameters here breaks that call.
   */
  protected FragmentBonusesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View appToolbar, TextView bonusesText,
        TextView noRegisterTitle, ProgressBar progressBar, RelativeLayout progressView,
        ConstraintLayout promocodeLayout, TextView promocodeText, Button registerButton,
        ImageView shareButton, Space space1, Space space2, TextView text1,
        TextView text2, TextView text3, android.view.View toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbar = appToolbar;
    this.bonusesText = bonusesText;
    this.noRegisterTitle = noRegisterTitle;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.promocodeLayout = promocodeLayout;
    this.promocodeText = promocodeText;
    this.registerButton = registerButton;
    this.shareButton = shareButton;
    this.space1 = space1;
    this.space2 = space2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.toolbarShadow = toolbarShadow;
  }
  /**
   * Implementations store the user and schedule a rebind; getUser then returns the stored value,
   * which may be null.
   */
  public abstract void setUser(@Nullable ru.selvavio.api.model.User User);
  @Nullable
  public ru.selvavio.api.model.User getUser() {
    return mUser;
  }
  public abstract void setRegistered(boolean Registered);
  public boolean getRegistered() {
    return mRegistered;
  }
  /**
   * With attachToRoot true the inflated view is added to root, so root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBonusesBinding>inflateInternal(inflater, R.layout.fragment_bonuses, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBonusesBinding>inflateInternal(inflater, R.layout.fragment_bonuses, null, false, component);
  }
  /**
   * Expects a view inflated from fragment_bonuses; the base result is cast to this type.
   */
  public static FragmentBonusesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentBonusesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBonusesBinding)bind(component, view, R.layout.fragment_bonuses);
  }
}
