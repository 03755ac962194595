/*
 * Keeps the basket item's text view in step with the text string through a dirty-flag bitmask.
 * setText stores the value, sets bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2 to
 * force a full refresh. executeBindings takes and clears the mask, then writes the text when
 * either bit is set. Setters and the rebind pass share the mask, so each access to it is
 * synchronized on the instance.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutModItemBasketBindingImpl extends LayoutModItemBasketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts as -1, so every bit is set; the constructor then replaces it with 2 through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LayoutModItemBasketBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are collected from the layout: index 0 is the root ConstraintLayout and index 1 is
    // the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutModItemBasketBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are tracked, because the only variable is a plain String.
    super(bindingComponent, root, 0
                    ,(AppCompatTextView) bindings[1]
    );
    // Clears the view tags that were read while the layout's views were mapped.
    this.check.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first rebind fills the text view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 2 rather than OR-ing it drops other pending bits, but the text is still
        // redrawn because 0x2 lies inside the 0x3 mask.
        mDirtyFlags = 2;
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
    // 28 is the id this binding uses for its text variable; any other id leaves the binding
    // unchanged and returns false.
    if (28 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable object is registered, so no field change is ever handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the mask in one locked step means a setText that arrives during the
      // pass sets its bit again and triggers another pass, so it is not lost.
      mDirtyFlags = 0;
    }
    String text = mText;

    // 0x3 covers both the setText bit and the refresh bit, so a new binding (mask 2, and 2 & 3 =
    // 2) writes the text even while it is null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.check, text);
    }
  }
}
