/*
 * Declares the binding for the image-only variant of the menu item layout. It exposes a photo
 * ImageView and a SwipeRefreshLayout and holds the bound MenuItemModel for a subclass's setModel.
 * Instances come from R.layout.fragment_menu_item_info_image_only through static inflate and bind
 * methods.
 */
package ru.quaretia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.quaretia.R;
import ru.quaretia.fragments.MenuItemModel;

public abstract class FragmentMenuItemInfoImageOnlyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  @Bindable
  protected MenuItemModel mModel;

  /**
   * Both views come from the subclass, which finds them in the inflated layout before calling this
   * constructor.
   */
  protected FragmentMenuItemInfoImageOnlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.refresh = refresh;
  }

  public abstract void setModel(@Nullable MenuItemModel model);

  @Nullable
  public MenuItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMenuItemInfoImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemInfoImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuItemInfoImageOnlyBinding>inflateInternal(inflater, R.layout.fragment_menu_item_info_image_only, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuItemInfoImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuItemInfoImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<FragmentMenuItemInfoImageOnlyBinding>inflateInternal(inflater, R.layout.fragment_menu_item_info_image_only, null, false, component);
  }

  public static FragmentMenuItemInfoImageOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuItemInfoImageOnlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the binding found for it to this
    // type.
    return (FragmentMenuItemInfoImageOnlyBinding)bind(component, view, R.layout.fragment_menu_item_info_image_only);
  }
}
