/*
 * Connects the bonuses layout to a user and a registered flag. The constructor maps seventeen
 * views, eight of them found by id rather than by binding expressions, and clears their binding
 * tags. setUser and setRegistered store a value, set a dirty bit and request a rebind;
 * executeBindings then writes the user's bonus balance and promocode text and sets visibility for
 * two groups of views from the flag. In mDirtyFlags, bit 0x1 marks the flag, 0x2 the user and 0x4
 * invalidateAll.
 */
package ru.selvavio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.selvavio.R;

public class FragmentBonusesBindingImpl extends FragmentBonusesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry no expressions; mapBindings places each by id at the given index, 9 to
        // 16, after the tagged views at 0 to 8.
        sViewsWithIds.put(R.id.app_toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_shadow, 10);
        sViewsWithIds.put(R.id.space1, 11);
        sViewsWithIds.put(R.id.space2, 12);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.share_button, 13);
        sViewsWithIds.put(R.id.text3, 14);
        sViewsWithIds.put(ru.xzive.hotkitchen.R.id.progress_view, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * An unnamed text view at index 8 whose visibility follows the same rule as bonusesText, text1
     * and text2.
     */
    @NonNull
    private final TextView mboundView8;

    public FragmentBonusesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBonusesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.legacy.widget.Space) bindings[11]
            , (androidx.legacy.widget.Space) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (android.view.View) bindings[10]
            );
        this.bonusesText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.noRegisterTitle.setTag(null);
        this.promocodeLayout.setTag(null);
        this.promocodeText.setTag(null);
        this.registerButton.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, which passes both the 0x6 and 0x5 tests in
                // executeBindings, so every bound view is written.
                mDirtyFlags = 0x4L;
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
        if (26 == variableId) {
            // The cast unboxes a Boolean, so a null value for this id throws NullPointerException.
            setRegistered((boolean) variable);
        }
        else if (31 == variableId) {
            setUser((ru.selvavio.api.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegistered(boolean Registered) {
        this.mRegistered = Registered;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setUser(@Nullable ru.selvavio.api.model.User User) {
        // Only the reference is kept; later changes inside the same user object are not observed,
        // so setUser must be called again to refresh the views.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean registered = mRegistered;
        ru.selvavio.api.model.User user = mUser;
        java.lang.String promocodeCode = null;
        int bonusesTextVISIBLEText3VISIBLEInt0 = 0;
        ru.selvavio.api.model.Promocode userPromocode = null;
        int registerButtonVISIBLEGONEInt8 = 0;
        int promocodeLayoutVISIBLEGONE = 0;
        ru.selvavio.api.model.Bonuses userBonuses = null;
        int noRegisterTitleVISIBLEGONE = 0;
        java.lang.String userBonusesBalance = null;

        // Runs when the user changed or on a full invalidate; a null user, promocode or bonuses
        // leaves the matching text null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    // read user.promocode
                    userPromocode = user.promocode;
                    // read user.bonuses
                    userBonuses = user.bonuses;
                }


                if (userPromocode != null) {
                    // read user.promocode.code
                    promocodeCode = userPromocode.code;
                }
                if (userBonuses != null) {
                    // read user.bonuses.balance
                    userBonusesBalance = userBonuses.getBalance();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                if(registered) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }

            // Example: registered true gives VISIBLE for bonusesText, the view at index 8, text1,
            // text2 and promocodeLayout, and GONE for noRegisterTitle and registerButton; false
            // swaps each of them.
            bonusesTextVISIBLEText3VISIBLEInt0 = (registered) ? (View.VISIBLE) : (View.GONE);
            registerButtonVISIBLEGONEInt8 = (registered) ? (View.GONE) : (View.VISIBLE);
            promocodeLayoutVISIBLEGONE = (registered) ? (View.VISIBLE) : (View.GONE);
            noRegisterTitleVISIBLEGONE = (registered) ? (View.GONE) : (View.VISIBLE);
        }
        // Text is written only for user or full changes: after setRegistered alone, dirtyFlags 0x1
        // fails 0x6 but passes 0x5, so only visibility changes.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusesText, userBonusesBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promocodeText, promocodeCode);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.bonusesText.setVisibility(bonusesTextVISIBLEText3VISIBLEInt0);
            this.mboundView8.setVisibility(bonusesTextVISIBLEText3VISIBLEInt0);
            this.noRegisterTitle.setVisibility(registerButtonVISIBLEGONEInt8);
            this.promocodeLayout.setVisibility(promocodeLayoutVISIBLEGONE);
            this.registerButton.setVisibility(noRegisterTitleVISIBLEGONE);
            this.text1.setVisibility(bonusesTextVISIBLEText3VISIBLEInt0);
            this.text2.setVisibility(bonusesTextVISIBLEText3VISIBLEInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
