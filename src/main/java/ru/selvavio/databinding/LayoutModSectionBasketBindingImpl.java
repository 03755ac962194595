/*
 * Shows a ModSection's title in a text view, and hands the section, a BarMenuItem and the isBasket
 * flag to BindingAdapters.bindSingleModItemsData to fill a child LinearLayout. Each setter stores
 * its value, sets its own bit in mDirtyFlags (0x1 item, 0x2 section, 0x4 isBasket), notifies
 * listeners and requests a rebind, and 0x8 forces a full refresh. Only the item is observed, as
 * local field 0, so changes inside the section are not seen until it is set again.
 */
package ru.selvavio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.quaretia.common.BindingAdapters;
import ru.quaretia.model.BarMenuItem;
import ru.quaretia.model.ModSection;

public class LayoutModSectionBasketBindingImpl extends LayoutModSectionBasketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Text view that shows the section title.
   */
  @NonNull
  private final AppCompatTextView mboundView1;

  /**
   * Container whose contents bindSingleModItemsData builds.
   */
  @NonNull
  private final LinearLayout mboundView2;

  /**
   * Starts with every bit set; the constructor then replaces the value with 8 through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LayoutModSectionBasketBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are collected: the root at index 0, the title text at 1 and the container at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutModSectionBasketBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for the item.
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 8 lies inside both masks used by executeBindings, so the title and the container are
        // both redone.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is item, 16 is modSection and 13 is isBasket; any other id returns false.
    if (14 == variableId) {
      setItem((BarMenuItem) variable);
    }
    else if (16 == variableId) {
      setModSection((ModSection) variable);
    }
    else if (13 == variableId) {
      setIsBasket((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BarMenuItem Item) {
    // Only the item is registered for observation, so its own property changes lead to a rebind.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setModSection(@Nullable ModSection ModSection) {
    this.mModSection = ModSection;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setIsBasket(@Nullable Boolean IsBasket) {
    this.mIsBasket = IsBasket;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((BarMenuItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(BarMenuItem Item, int fieldId) {
    // Id 0 reports that all properties changed; any other item property change returns false and
    // is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the mask in one locked step means a setter called during the pass
      // sets its bit again and is not lost.
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxIsBasket = false;
    BarMenuItem item = mItem;
    ModSection modSection = mModSection;
    String modSectionTitle = null;
    Boolean isBasket = mIsBasket;

    // 0xa is 0x2|0x8, so only a new section or a full refresh reads and rewrites the title; a
    // change to the item or to isBasket leaves it.
    if ((dirtyFlags & 0xaL) != 0) {
        if (modSection != null) {
            // read modSection.title
            modSectionTitle = modSection.getTitle();
        }
    }
    // 0xf covers every bit, so any change runs the adapter again with all three values; a
    // setIsBasket call alone (0x4) still rebuilds the container with the current section and item.
    if ((dirtyFlags & 0xfL) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(isBasket)
        androidxDatabindingViewDataBindingSafeUnboxIsBasket = ViewDataBinding.safeUnbox(isBasket);
    }

    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, modSectionTitle);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        BindingAdapters.bindSingleModItemsData(this.mboundView2, modSection, item, androidxDatabindingViewDataBindingSafeUnboxIsBasket);
    }
  }
}
