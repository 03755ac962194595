/*
 * Fills a basket row from an AppMenuItemModel: title, modifiers text, a cost line prefixed with "=
 * " and an item image. The nested binding for layout_menu_item_buttons receives the same model and
 * the click handler. Setters and observer callbacks OR bits into mDirtyFlags under the object lock
 * and request a rebind; executeBindings takes those bits and updates only the matching views. Slot
 * 0 observes the model and slot 1 its current item. Invalidation, pending-work checks and the
 * lifecycle owner are passed on to the nested binding, so both stay in step.
 */
package ru.selvavio.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.selvavio.menu.AppMenuItemModel;
import ru.quaretia.fragments.orders.OrderItemClickHandler;

public class FragmentAppBasketMenuItemBindingImpl extends FragmentAppBasketMenuItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven binding indices in all; the view at index 4 holds the include, whose binding is stored
    // at index 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(4, 
            new String[] {"layout_menu_item_buttons"},
            new int[] {6},
            new int[] {ru.selvavio.R.layout.layout_menu_item_buttons});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final AppCompatTextView costText;
  @NonNull
  private final LayoutMenuItemButtonsBinding menuItemButtons;

  public FragmentAppBasketMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array of 7 holds the root (0), image (1), title (2), mods (3), cost container (4), cost
    // text (5) and the included binding (6).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAppBasketMenuItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.costCountView.setTag(null);
    this.imagesContainer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.menuItemButtons = (ru.selvavio.databinding.LayoutMenuItemButtonsBinding) bindings[6];
    // Registers the included binding as a child of this one, so the base class treats it as part
    // of this binding.
    setContainedBinding(this.menuItemButtons);
    this.costText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.costText.setTag(null);
    this.mods.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // Also invalidates the nested binding, so a full refresh redraws both rows of views.
    menuItemButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when either this binding or the nested one has changes that are not yet
    // applied.
    if (menuItemButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 17 and 5 match the ids the setters pass to notifyPropertyChanged; other ids return
    // false.
    if (17 == variableId) {
      setModel((AppMenuItemModel) variable);
    }
    else if (5 == variableId) {
      setClickHandler((OrderItemClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable AppMenuItemModel Model) {
    // Moves slot 0's observation from the previous model to the new one before storing it.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  public void setClickHandler(@Nullable OrderItemClickHandler clickHandler) {
    // Bit 0x4 is read only by the 0x14 mask, so the next pass forwards the handler to the nested
    // binding.
    this.mClickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the nested binding the same owner as this one, so both share the same lifecycle.
    menuItemButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((AppMenuItemModel) object, fieldId);
      case 1 :
        return onChangeModelItem((ru.quaretia.model.BarMenuItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(AppMenuItemModel Model, int fieldId) {
    // Field id 0 marks the whole model; id 2, which the flag table maps to basketCost, marks only
    // the cost text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 2) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelItem(ru.quaretia.model.BarMenuItem ModelItem, int fieldId) {
    // Only a change of all the item's properties is handled; it marks the item, so the image is
    // shown or hidden and reloaded on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step keeps changes that arrive during the update for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringFormatModelBasketCost = null;
    java.lang.String modelBasketMods = null;
    java.lang.String modelBasketTitle = null;
    int modelBasketModsEmptyBasketTitleKotlinIsNullOrEmptyJavaLangCharSequenceVISIBLEGONE = 0;
    int modelItemImgSrcKotlinIsNullOrEmptyJavaLangCharSequenceVISIBLEGONE = 0;
    java.lang.String modelItemBigImgSrc = null;
    boolean modelBasketModsKotlinIsNullOrEmptyJavaLangCharSequence = false;
    ru.quaretia.model.BarMenuItem modelItem = null;
    ru.quaretia.fragments.orders.OrderItemClickHandler clickHandler = mClickHandler;
    boolean modelItemImgSrcKotlinIsNullOrEmptyJavaLangCharSequence = false;
    AppMenuItemModel modelModel = mModel;

    if ((dirtyFlags & 0x1bL) != 0) {

        // 0x11 is the model or a full invalidate; it derives title and modifiers, and hides the
        // modifiers when TextUtils.isEmpty is true, e.g. null or "" gives View.GONE.
        if ((dirtyFlags & 0x11L) != 0) {

                    if (modelModel != null) {
                        // read model.basketMods
                        modelBasketMods = modelModel.getBasketMods();
                        // read model.basketTitle
                        modelBasketTitle = modelModel.getBasketTitle();
                    }


                    // read model.basketMods.empty
                    modelBasketModsKotlinIsNullOrEmptyJavaLangCharSequence = TextUtils.isEmpty(modelBasketMods);
            if(modelBasketModsKotlinIsNullOrEmptyJavaLangCharSequence) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

                // read model.basketMods.empty ? View.GONE : View.VISIBLE
                modelBasketModsEmptyBasketTitleKotlinIsNullOrEmptyJavaLangCharSequenceVISIBLEGONE = ((modelBasketModsKotlinIsNullOrEmptyJavaLangCharSequence) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x19 adds basketCost changes to the model and full-invalidate bits.
        if ((dirtyFlags & 0x19L) != 0) {

            // read ("= ") + (model.basketCost)
            stringFormatModelBasketCost = ("= ") + (modelModel != null ? modelModel.getBasketCost() : null);
        }

        // 0x13 covers the model, its item and a full invalidate.
        if ((dirtyFlags & 0x13L) != 0) {



                    if (modelModel != null) {
                        // read model.item
                        modelItem = modelModel.getItem();
                    }
                    // Re-points slot 1 at the current item, or drops it when the item is null, so
                    // later changes on the new item reach onChangeModelItem.
                    updateRegistration(1, modelItem);


                    if (modelItem != null) {
                        // read model.item.bigImgSrc
                        modelItemBigImgSrc = modelItem.getBigImgSrc();
                    }


                    // read model.item.bigImgSrc.empty
                    modelItemImgSrcKotlinIsNullOrEmptyJavaLangCharSequence = TextUtils.isEmpty(modelItemBigImgSrc);
                if(modelItemImgSrcKotlinIsNullOrEmptyJavaLangCharSequence) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read model.item.bigImgSrc.empty ? View.GONE : View.VISIBLE
                modelItemImgSrcKotlinIsNullOrEmptyJavaLangCharSequenceVISIBLEGONE = ((modelItemImgSrcKotlinIsNullOrEmptyJavaLangCharSequence) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costText, stringFormatModelBasketCost);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        this.imagesContainer.setVisibility(modelItemImgSrcKotlinIsNullOrEmptyJavaLangCharSequenceVISIBLEGONE);
        // The loader is called even when the source is null or empty, after the view has been
        // hidden, with 0.0f as its last argument.
        ru.quaretia.common.BindingAdapters.loadImageWithCorners(this.imagesContainer, modelItemBigImgSrc, 0.0f);
    }
    // 0x14 is the click handler or a full invalidate.
    if ((dirtyFlags & 0x14L) != 0) {

        this.menuItemButtons.setClickHandler(clickHandler);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // The nested binding receives the whole model, not just its item.
        this.menuItemButtons.setModel(modelModel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mods, modelBasketMods);
        this.mods.setVisibility(modelBasketModsEmptyBasketTitleKotlinIsNullOrEmptyJavaLangCharSequenceVISIBLEGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelBasketTitle);
    }
    // Runs the nested binding's pending updates now, so its views change in the same pass as this
    // row's.
    executeBindingsOn(menuItemButtons);
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): model.item
      flag 2 (0x4L): clickHandler
      flag 3 (0x8L): model.basketCost
      flag 4 (0x10L): null
      flag 5 (0x20L): model.item.bigImgSrc.empty ? View.GONE : View.VISIBLE
      flag 6 (0x40L): model.item.bigImgSrc.empty ? View.GONE : View.VISIBLE
      flag 7 (0x80L): model.basketMods.empty ? View.GONE : View.VISIBLE
      flag 8 (0x100L): model.basketMods.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
