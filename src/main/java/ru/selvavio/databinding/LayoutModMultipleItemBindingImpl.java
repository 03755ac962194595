/*
 * Binds a MultipleModItemModel to a checkbox and a cost text view in both directions. The model
 * and its nested ModItem are observed as local fields 0 and 1, and their change callbacks set bits
 * in mDirtyFlags. executeBindings clears the mask under the lock and updates only the views whose
 * bits are set. Bit 0x1 is a new model, 0x2 a ModItem change, 0x4 a change that touches only the
 * checked state, and 0x8 a full refresh, which also installs the listener that writes the checkbox
 * back into the model.
 */
package ru.selvavio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.quaretia.model.ModItem;
import ru.quaretia.model.MultipleModItemModel;

public class LayoutModMultipleItemBindingImpl extends LayoutModMultipleItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor then replaces the value with 8 through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LayoutModMultipleItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are collected: the root ConstraintLayout, the checkbox at index 1 and the cost
    // text at index 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutModMultipleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots are used: 0 for the model and 1 for its ModItem.
    super(bindingComponent, root, 2
                    ,(AppCompatCheckBox) bindings[1]
                    ,(AppCompatTextView) bindings[2]
    );
    this.check.setTag(null);
    this.cost.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 8 lies inside all three masks used by executeBindings, so the next pass sets every
        // view and the checkbox listener.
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
    // 17 is the id this binding uses for its model; any other id returns false.
    if (17 == variableId) {
      setModel((MultipleModItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable MultipleModItemModel Model) {
    // Moves observation from the previous model to the new one, so later property changes of the
    // new model reach onChangeModel.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match those passed to updateRegistration, and returning true tells the base
    // class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((MultipleModItemModel) object, fieldId);
      case 1 :
        return onChangeModelModItem((ModItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(MultipleModItemModel Model, int fieldId) {
    // Id 0 reports that all properties changed, so the model is handled as if it had been
    // replaced.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelModItem(ModItem ModelModItem, int fieldId) {
    // Only a change of all properties is handled; any other ModItem property change returns false
    // and leaves the views as they are.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MultipleModItemModel model = mModel;
    String modelModItemTitle = null;
    boolean modelChecked = false;
    ModItem modelModItem = null;
    CharSequence modelModItemCostWithRub = null;

    // 0xb is 0x1|0x2|0x8. A pass that has only the checked bit gives 0x4 & 0xb = 0, so the title
    // and cost are neither read again nor rewritten.
    if ((dirtyFlags & 0xbL) != 0) {
        if (model != null) {
            // read model.modItem
            modelModItem = model.getModItem();
        }
        // Runs even when modelModItem is null, which drops the watch on any earlier ModItem and
        // moves it to the item now in the model.
        updateRegistration(1, modelModItem);

        if (modelModItem != null) {
            // read model.modItem.title
            modelModItemTitle = modelModItem.getTitle();
            // read model.modItem.costWithRub
            modelModItemCostWithRub = modelModItem.getCostWithRub();
        }
    }
    // 0xd is 0x1|0x4|0x8, so checked is read again on a new model, on a checked change or on a
    // full refresh; with a null model it stays false.
    if ((dirtyFlags & 0xdL) != 0) {
        if (model != null) {
            // read model.checked
            modelChecked = model.getChecked();
        }
    }

    if ((dirtyFlags & 0xdL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.check, modelChecked);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // The checkbox's own label carries the item title.
        TextViewBindingAdapter.setText(this.check, modelModItemTitle);
        TextViewBindingAdapter.setText(this.cost, modelModItemCostWithRub);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Set only when bit 0x8 is present, which the constructor and any later invalidateAll
        // provide.
        CompoundButtonBindingAdapter.setListeners(this.check, (CompoundButton.OnCheckedChangeListener)null, checkListener);
    }
  }

  /**
   * When the user toggles the checkbox, writes its state back into model.checked; with no model
   * the change is dropped.
   */
  private InverseBindingListener checkListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.checked
      boolean modelChecked = check.isChecked();
      // model != null
      boolean modelJavaLangObjectNull = false;
      // model
      MultipleModItemModel model = mModel;

      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {
        model.setChecked(((boolean) (modelChecked)));
      }
    }
  };
}
