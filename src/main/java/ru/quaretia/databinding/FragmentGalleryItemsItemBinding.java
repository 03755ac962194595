/*
 * Exposes the single ImageView of the fragment_gallery_items_item layout and one bindable
 * MenuItemModel variable. The inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal, with or without a parent, and use the default
 * DataBindingComponent unless one is given. The bind overloads wrap a view that is already
 * inflated. setModel is abstract so that an implementation can record the change and schedule a
 * rebind.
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

import ru.quaretia.R;
import ru.quaretia.fragments.MenuItemModel;

public abstract class FragmentGalleryItemsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagesContainer;

  /**
   * Backing field returned by getModel.
   */
  @Bindable
  protected MenuItemModel mModel;

  /**
   * The ImageView is stored as given; _localFieldCount counts the observable objects an
   * implementation tracks.
   */
  protected FragmentGalleryItemsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagesContainer = imagesContainer;
  }

  public abstract void setModel(@Nullable MenuItemModel model);

  @Nullable
  public MenuItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentGalleryItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryItemsItemBinding>inflateInternal(inflater, R.layout.fragment_gallery_items_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the inflated root is not attached to any view group.
    return ViewDataBinding.<FragmentGalleryItemsItemBinding>inflateInternal(inflater, R.layout.fragment_gallery_items_item, null, false, component);
  }

  public static FragmentGalleryItemsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryItemsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentGalleryItemsItemBinding)bind(component, view, R.layout.fragment_gallery_items_item);
  }
}
