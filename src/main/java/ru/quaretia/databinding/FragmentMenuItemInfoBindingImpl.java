/*
 * Shows one menu item in the detail layout and keeps a modificator spinner in two-way sync with
 * the model's chosen variant. Bits in mDirtyFlags record what changed: 0x1 the model, 0x2
 * model.modelItem, 0x4 model.item and 0x8 a full invalidation. Setters and change callbacks only
 * set bits and request a rebind; executeBindings snapshots and clears them, then pushes values
 * into the views. Picking a spinner entry runs the inverse listener, which writes the captured
 * item back through setModelItem.
 */
package ru.quaretia.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.quaretia.BR;
import ru.quaretia.R;
import ru.quaretia.common.BindingAdapters;
import ru.quaretia.fragments.MenuItemModel;
import ru.quaretia.model.BarMenuItem;

@SuppressWarnings("unchecked")
public class FragmentMenuItemInfoBindingImpl extends FragmentMenuItemInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The two guidelines carry no expressions, so they are found by id and placed in slots 7 and 8
    // of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 7);
    sViewsWithIds.put(R.id.guidelineEnd, 8);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  /**
   * Handed to bindSpinnerData. When the selection changes, it reads the selected BarMenuItem from
   * the spinner and stores it in the current model, and does nothing while no model is set.
   */
  private InverseBindingListener modificatorsselectedValueAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.modelItem
      //         is model.setModelItem((ru.quaretia.model.BarMenuItem) callbackArg_0)
      ru.quaretia.model.BarMenuItem callbackArg_0 = BindingAdapters.captureSelectedValue(modificators);
      // localize variables for thread safety
      // model
      ru.quaretia.fragments.MenuItemModel model = mModel;
      // model != null
      boolean modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {
        model.setModelItem(callbackArg_0);
      }
    }
  };

  private long mDirtyFlags = -1L;

  public FragmentMenuItemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: 0 is the root ScrollView, 1 the image, 2 name, 3 cost, 4 structure, 5 weight, 6
    // the spinner, and 7 and 8 the guidelines. The super call below takes them in field order, so
    // slot numbers and argument positions must stay matched.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentMenuItemInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observed local fields: 0 the model, 1 model.modelItem and 2 model.item.
    super(bindingComponent, root, 3, (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatSpinner) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
    this.cost.setTag(null);
    this.imagesContainer.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.modificators.setTag(null);
    this.name.setTag(null);
    this.structure.setTag(null);
    this.weight.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 alone is enough, since both masks in executeBindings, 0xf and 0xd, include it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((MenuItemModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable MenuItemModel Model) {
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeModel((MenuItemModel) object, fieldId);
      case 1:
        return onChangeModelModelItem((BarMenuItem) object, fieldId);
      case 2:
        return onChangeModelItem((BarMenuItem) object, fieldId);
    }
    return false;
  }

  /**
   * BR._all dirties everything that depends on the model. A BR.modelItem notification sets only
   * 0x2, so a new selection refreshes just the spinner. Other property ids return false and change
   * nothing.
   */
  private boolean onChangeModel(MenuItemModel Model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.modelItem) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelModelItem(BarMenuItem ModelModelItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelItem(BarMenuItem ModelItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.quaretia.fragments.MenuItemModel model = mModel;
    java.util.List<BarMenuItem> itemModificators = null;
    java.lang.String itemWeight = null;
    java.lang.CharSequence itemCostWithRub = null;
    int modelItemCostVisibility = 0;
    ru.quaretia.model.BarMenuItem modelModelItem = null;
    java.lang.String itemTitle = null;
    java.lang.String itemCost = null;
    java.lang.String itemBigImgSrc = null;
    boolean modelItemCostModelItemCostStringEmpty = false;
    ru.quaretia.model.BarMenuItem modelItem = null;
    int modelItemWeightVisibility = 0;
    java.lang.String itemDescription = null;
    int modificatorsVisibility = 0;

    if ((dirtyFlags & 0xfL) != 0) {

      if (model != null) {
        // read model.modelItem
        modelModelItem = model.getModelItem();
        // read model.item
        modelItem = model.getItem();
      }
      // Moves the listeners for fields 1 and 2 onto the current objects, and drops the old
      // listener when a value is null.
      updateRegistration(1, modelModelItem);
      updateRegistration(2, modelItem);
      // 0xd is 0x1|0x4|0x8 and leaves out 0x2: with dirtyFlags 0x2 the result is 0, so a change to
      // modelItem alone skips re-reading the text and image.
      if ((dirtyFlags & 0xdL) != 0) {

        if (modelItem != null) {
          // read model.item.costWithRub
          itemCostWithRub = modelItem.getCostWithRub();
          // read model.item.weight
          itemWeight = modelItem.getWeight();
          // read model.item.bigImgSrc
          itemBigImgSrc = modelItem.getBigImgSrc();
          // read model.item.title
          itemTitle = modelItem.getTitle();
          // read model.item.description
          itemDescription = modelItem.getDescription();
          // read model.item.cost
          itemCost = modelItem.getCost();
        }

        // Visibility follows cost while the text shown is costWithRub. A cost of null or "" makes
        // the view GONE, and "150" makes it VISIBLE.
        modelItemCostModelItemCostStringEmpty = TextUtils.isEmpty(itemCost);

        // read TextUtils.isEmpty(model.item.cost) ? View.GONE : View.VISIBLE
        modelItemCostVisibility = (modelItemCostModelItemCostStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
      }

      // Read under 0xf, outside the 0xd block, because the spinner binding below needs the list
      // even when only modelItem changed.
      if (modelItem != null) {
        // read model.item.modificators
        itemModificators = modelItem.getModificators();
      }
    }

    if ((dirtyFlags & 0xdL) != 0) {
      // without modificators the spinner is hidden and the weight is shown instead
      boolean itemModificatorsEmpty = itemModificators == null || itemModificators.size() == 0;
      modificatorsVisibility = itemModificatorsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
      modelItemWeightVisibility = itemModificatorsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, itemCostWithRub);
      this.cost.setVisibility(modelItemCostVisibility);
      ru.quaretia.common.BindingAdapters.loadImage(this.imagesContainer, itemBigImgSrc);
      this.modificators.setVisibility(modificatorsVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.structure, itemDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weight, itemWeight);
      this.weight.setVisibility(modelItemWeightVisibility);
    }
    // Runs for every bit, including 0x2. It passes the selected item, the list, the inverse
    // listener and the two item layouts together.
    if ((dirtyFlags & 0xfL) != 0) {

      ru.quaretia.common.BindingAdapters.bindSpinnerData(this.modificators, modelModelItem, modificatorsselectedValueAttrChanged, itemModificators, R.layout.info_modificator_item, R.layout.info_modificator_dropdown_item);
    }
  }
}
