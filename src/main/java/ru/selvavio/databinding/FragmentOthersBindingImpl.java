/*
 * Binds a scrolling screen of five item rows, each an included LayoutOthersItemBinding, and gives
 * each row a fixed icon and label. The constructor takes the 11-slot array built by mapBindings,
 * hands the five child bindings to the superclass and keeps the root and the five containers.
 * Dirty bits in mDirtyFlags use one bit per child change plus bit 0x20 for a full refresh.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass the call on to all five
 * children. executeBindings applies the fixed values only when the full-refresh bit is set, then
 * runs each child's own pending bindings.
 */
package ru.selvavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.selvavio.R;

public class FragmentOthersBindingImpl extends FragmentOthersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: index 0 is the ScrollView root, 1 to 5 are the LinearLayout containers and
        // 6 to 10 are the included rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Each container at index i holds one include that is stored at index i+5; for example,
        // container 1 puts its row in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"layout_others_item"},
            new int[] {6},
            new int[] {R.layout.layout_others_item});
        sIncludes.setIncludes(2, 
            new String[] {"layout_others_item"},
            new int[] {7},
            new int[] {R.layout.layout_others_item});
        sIncludes.setIncludes(3, 
            new String[] {"layout_others_item"},
            new int[] {8},
            new int[] {R.layout.layout_others_item});
        sIncludes.setIncludes(4, 
            new String[] {"layout_others_item"},
            new int[] {9},
            new int[] {R.layout.layout_others_item});
        sIncludes.setIncludes(5, 
            new String[] {"layout_others_item"},
            new int[] {10},
            new int[] {R.layout.layout_others_item});
        // No view is looked up by id, so only tagged views and includes fill the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 gives one observed-field slot per child row, which matches localFieldId 0 to
        // 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (ru.selvavio.databinding.LayoutOthersItemBinding) bindings[7]
            , (ru.selvavio.databinding.LayoutOthersItemBinding) bindings[8]
            , (ru.selvavio.databinding.LayoutOthersItemBinding) bindings[6]
            , (ru.selvavio.databinding.LayoutOthersItemBinding) bindings[10]
            , (ru.selvavio.databinding.LayoutOthersItemBinding) bindings[9]
            );
        // Each child is registered with this binding as its container, so the child's rebinds go
        // through this parent.
        setContainedBinding(this.aboutView);
        setContainedBinding(this.deliveryView);
        setContainedBinding(this.feedbackView);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.rateView);
        setContainedBinding(this.shareView);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills in the icons and labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only 0x20 set; the per-child bits are dropped because
                // each child is invalidated directly below.
                mDirtyFlags = 0x20L;
        }
        feedbackView.invalidateAll();
        aboutView.invalidateAll();
        deliveryView.invalidateAll();
        shareView.invalidateAll();
        rateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked under the lock; the children are asked afterwards, outside
            // it, and the first child with pending work ends the search with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (feedbackView.hasPendingBindings()) {
            return true;
        }
        if (aboutView.hasPendingBindings()) {
            return true;
        }
        if (deliveryView.hasPendingBindings()) {
            return true;
        }
        if (shareView.hasPendingBindings()) {
            return true;
        }
        if (rateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables of its own, so any id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner, so observation in all five rows follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        feedbackView.setLifecycleOwner(lifecycleOwner);
        aboutView.setLifecycleOwner(lifecycleOwner);
        deliveryView.setLifecycleOwner(lifecycleOwner);
        shareView.setLifecycleOwner(lifecycleOwner);
        rateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order follows the child order given to the superclass; the flag-mapping comment
        // ties 0 to feedback, 1 to share, 2 to delivery, 3 to about and 4 to rate. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackView((ru.selvavio.databinding.LayoutOthersItemBinding) object, fieldId);
            case 1 :
                return onChangeShareView((ru.selvavio.databinding.LayoutOthersItemBinding) object, fieldId);
            case 2 :
                return onChangeDeliveryView((ru.selvavio.databinding.LayoutOthersItemBinding) object, fieldId);
            case 3 :
                return onChangeAboutView((ru.selvavio.databinding.LayoutOthersItemBinding) object, fieldId);
            case 4 :
                return onChangeRateView((ru.selvavio.databinding.LayoutOthersItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackView(ru.selvavio.databinding.LayoutOthersItemBinding FeedbackView, int fieldId) {
        // Only fieldId 0 sets this child's bit and returns true, which asks the base class to
        // rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareView(ru.selvavio.databinding.LayoutOthersItemBinding ShareView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryView(ru.selvavio.databinding.LayoutOthersItemBinding DeliveryView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutView(ru.selvavio.databinding.LayoutOthersItemBinding AboutView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRateView(ru.selvavio.databinding.LayoutOthersItemBinding RateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made while binding runs sets a
        // fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit writes the fixed icons and texts. A child change alone, for
        // example 0x4 from deliveryView, gives 0x4 & 0x20 = 0, so it skips straight to the child
        // passes. Drawables are resolved through AppCompatResources using the root's context.
        if ((dirtyFlags & 0x20L) != 0) {
            this.aboutView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_other_info));
            this.aboutView.setText("Контакты");
            this.deliveryView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_other_info));
            this.deliveryView.setText("Доставка и оплата");
            this.feedbackView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_other_feedback));
            this.feedbackView.setText("Оставить отзыв");
            this.rateView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_other_like));
            this.rateView.setText("Оценить приложение");
            this.shareView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_other_share));
            this.shareView.setText("Поделиться ссылкой");
        }
        // The children run their pending bindings after the values above are pushed, so the new
        // icons and texts show in the same pass.
        executeBindingsOn(feedbackView);
        executeBindingsOn(aboutView);
        executeBindingsOn(deliveryView);
        executeBindingsOn(shareView);
        executeBindingsOn(rateView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackView
        flag 1 (0x2L): shareView
        flag 2 (0x4L): deliveryView
        flag 3 (0x8L): aboutView
        flag 4 (0x10L): rateView
        flag 5 (0x20L): null
    flag mapping end*/
}
