package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;

/**
 * Inflater and binder for {@link DialogProNoticeSettingHelpLayoutBindingImpl}.
 */
public abstract class DialogProNoticeSettingHelpLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The internal API.
     * <p>
     * Consumers should not use this method directly. Prefer using {@link #inflate(LayoutInflater,ViewGroup,boolean)}.
     */
    protected DialogProNoticeSettingHelpLayoutBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        // localFieldCount is how many observable slots the subclass tracks. The Impl passes 0
        // because this layout binds no data.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflate and bind {@link DialogProNoticeSettingHelpLayoutBindingImpl}.
     *
     * @param inflater the inflater.
     * @param root     the root view for inflation.
     * @param attachToRoot whether to attach inflated views to the root.
     * @return a binding of the created views.
     */
    public static DialogProNoticeSettingHelpLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and bind {@link DialogProNoticeSettingHelpLayoutBindingImpl}.
     *
     * @param inflater the inflater.
     * @param root     the root view for inflation.
     * @param attachToRoot whether to attach inflated views to the root.
     * @param bindingComponent the data binding component.
     * @return a binding of the created views.
     */
    @Deprecated
    public static DialogProNoticeSettingHelpLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters and the caller adds the view.
        return (DialogProNoticeSettingHelpLayoutBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_pro_notice_setting_help_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate and bind {@link DialogProNoticeSettingHelpLayoutBindingImpl}.
     *
     * @param inflater the inflater.
     * @return a binding of the created views.
     */
    public static DialogProNoticeSettingHelpLayoutBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the layout's own root layout parameters have nothing to resolve
        // against until the caller attaches the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and bind {@link DialogProNoticeSettingHelpLayoutBindingImpl}.
     *
     * @param inflater the inflater.
     * @param bindingComponent the data binding component.
     * @return a binding of the created views.
     */
    @Deprecated
    public static DialogProNoticeSettingHelpLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The null parent and false attach flag here match the one-argument overload above.
        return (DialogProNoticeSettingHelpLayoutBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_pro_notice_setting_help_layout, null, false, bindingComponent);
    }

    /**
     * Bind {@link DialogProNoticeSettingHelpLayoutBindingImpl} to an already inflated view.
     *
     * @param view the view to bind.
     * @return a binding to the given view.
     */
    public static DialogProNoticeSettingHelpLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind {@link DialogProNoticeSettingHelpLayoutBindingImpl} to an already inflated view.
     *
     * @param view the view to bind.
     * @param bindingComponent the data binding component.
     * @return a binding to the given view.
     */
    @Deprecated
    public static DialogProNoticeSettingHelpLayoutBinding bind(View view, Object bindingComponent) {
        // The view must be the root of dialog_pro_notice_setting_help_layout, because the result
        // is cast to this type.
        return (DialogProNoticeSettingHelpLayoutBinding)bind(bindingComponent, view, R.layout.dialog_pro_notice_setting_help_layout);
    }
}
