/*
 * Declares the views of the activity_sms layout and a bindable phone string, and leaves setPhone
 * to the concrete subclass. The static inflate and bind methods route through ViewDataBinding with
 * the default component from DataBindingUtil to create or attach a binding for that layout.
 */
package ru.selvavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.selvavio.R;
import ru.selvavio.common.CalligraphyTextInputLayout;

public abstract class ActivitySmsBinding extends ViewDataBinding {

    @NonNull
    public final Button acceptButton;
    @NonNull
    public final Toolbar appToolbar;
    @NonNull
    public final CalligraphyTextInputLayout codeLayout;
    @NonNull
    public final TextInputEditText codeText;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Written by the subclass's setPhone and returned by getPhone; starts null until a phone is
     * set.
     */
    @Bindable
    protected String mPhone;

    protected ActivitySmsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button acceptButton, Toolbar appToolbar, CalligraphyTextInputLayout codeLayout, TextInputEditText codeText, TextView phoneLabel, ProgressBar progressView, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.appToolbar = appToolbar;
        this.codeLayout = codeLayout;
        this.codeText = codeText;
        this.phoneLabel = phoneLabel;
        this.progressView = progressView;
        this.title = title;
    }

    public abstract void setPhone(@Nullable String Phone);

    @Nullable
    public String getPhone() {
        return mPhone;
    }

    @NonNull
    public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySmsBinding>inflateInternal(inflater, R.layout.activity_sms, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySmsBinding>inflateInternal(inflater, R.layout.activity_sms, null, false, component);
    }

    /**
     * For a view already inflated from activity_sms; wraps it using the default component instead
     * of inflating again.
     */
    public static ActivitySmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySmsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySmsBinding)bind(component, view, R.layout.activity_sms);
    }
}
