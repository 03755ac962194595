/*
 * Shows a SectionItem as a row with an icon and a title. setItem stores the item, sets bit 0x1 and
 * requests a rebind; executeBindings then reads the title, id and image source and pushes them to
 * the views. No observable slots are used, so edits made inside an already bound item appear only
 * after setItem or invalidateAll runs again.
 */
package ru.selvavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.model.SectionItem;

public class FragmentAppMenuGroupsItemBindingImpl extends FragmentAppMenuGroupsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final AppCompatTextView titleText;

  public FragmentAppMenuGroupsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects three views: the root at 0, the icon at 1 and the title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentAppMenuGroupsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone is enough to trigger the update, because executeBindings tests the mask 0x3.
        mDirtyFlags = 0x2L;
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
    // Id 14 matches the id setItem passes to notifyPropertyChanged; other ids return false.
    if (14 == variableId) {
      setItem((SectionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable SectionItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slot is ever registered, so there is never a field change to map to dirty bits.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step keeps a setItem that arrives during the update for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemId = null;
    java.lang.String itemTitle = null;
    java.lang.String itemImgSrc = null;
    ru.quaretia.model.SectionItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



                    // With a null item the title is set to null, and loadImage gets a null id and
                    // a null source.
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.id
                        itemId = item.getId();
                        // read item.imgSrc
                        itemImgSrc = item.getImgSrc();
                    }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Passes the item's id together with its image source.
        ru.selvavio.menu.ModelItemBindingUtils.loadImage(this.icon, itemId, itemImgSrc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
    }
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
