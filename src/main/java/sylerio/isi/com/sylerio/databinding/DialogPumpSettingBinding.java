package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;

/**
 * Inflater and binder for {@link DialogPumpSettingBindingImpl}.
 */
public abstract class DialogPumpSettingBinding extends androidx.databinding.ViewDataBinding {
    // values
    public final android.widget.ImageView changeRateImg;
    public final carbon.widget.TextView changeRateText;
    /**
     * container is also the layout's root view, because the Impl passes slot 0 here. It is the
     * same object as getRoot().
     */
    public final carbon.widget.LinearLayout container;
    public final android.widget.ImageView pumpChangeRateDown;
    /**
     * Each seek bar has a Down and an Up ImageView field. This binding attaches no listeners to
     * them.
     */
    public final androidx.appcompat.widget.AppCompatSeekBar pumpChangeRateSeekbar;
    public final carbon.widget.TextView pumpChangeRateText;
    public final android.widget.ImageView pumpChangeRateUp;
    public final android.widget.ImageView pumpTradeVolumeDown;
    public final androidx.appcompat.widget.AppCompatSeekBar pumpTradeVolumeSeekbar;
    public final android.widget.ImageView pumpTradeVolumeUp;
    public final carbon.widget.TextView pumpVolumeText;
    /**
     * volumeEdittext is the only editable field in this layout.
     */
    public final carbon.widget.EditText volumeEdittext;

    /**
     * The internal API.
     * <p>
     * Consumers should not use this method directly. Prefer using {@link #inflate(LayoutInflater,ViewGroup,boolean)}.
     */
    protected DialogPumpSettingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView changeRateImg
        , carbon.widget.TextView changeRateText
        , carbon.widget.LinearLayout container
        , android.widget.ImageView pumpChangeRateDown
        , androidx.appcompat.widget.AppCompatSeekBar pumpChangeRateSeekbar
        , carbon.widget.TextView pumpChangeRateText
        , android.widget.ImageView pumpChangeRateUp
        , android.widget.ImageView pumpTradeVolumeDown
        , androidx.appcompat.widget.AppCompatSeekBar pumpTradeVolumeSeekbar
        , android.widget.ImageView pumpTradeVolumeUp
        , carbon.widget.TextView pumpVolumeText
        , carbon.widget.EditText volumeEdittext
    ) {
        // The Impl passes 0 for localFieldCount, so no observable data is tracked for this dialog.
        super(bindingComponent, root, localFieldCount);
        // Every field is final and set once, so the views cannot be swapped after construction.
        this.changeRateImg = changeRateImg;
        this.changeRateText = changeRateText;
        this.container = container;
        this.pumpChangeRateDown = pumpChangeRateDown;
        this.pumpChangeRateSeekbar = pumpChangeRateSeekbar;
        this.pumpChangeRateText = pumpChangeRateText;
        this.pumpChangeRateUp = pumpChangeRateUp;
        this.pumpTradeVolumeDown = pumpTradeVolumeDown;
        this.pumpTradeVolumeSeekbar = pumpTradeVolumeSeekbar;
        this.pumpTradeVolumeUp = pumpTradeVolumeUp;
        this.pumpVolumeText = pumpVolumeText;
        this.volumeEdittext = volumeEdittext;
    }

    /**
     * Inflate and bind {@link DialogPumpSettingBindingImpl}.
     *
     * @param inflater the inflater.
     * @param root     the root view for inflation.
     * @param attachToRoot whether to attach inflated views to the root.
     * @return a binding of the created views.
     */
    public static DialogPumpSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and bind {@link DialogPumpSettingBindingImpl}.
     *
     * @param inflater the inflater.
     * @param root     the root view for inflation.
     * @param attachToRoot whether to attach inflated views to the root.
     * @param bindingComponent the data binding component.
     * @return a binding of the created views.
     */
    @Deprecated
    public static DialogPumpSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the tree to root. With false, root only provides layout
        // parameters.
        return (DialogPumpSettingBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_pump_setting, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate and bind {@link DialogPumpSettingBindingImpl}.
     *
     * @param inflater the inflater.
     * @return a binding of the created views.
     */
    public static DialogPumpSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and bind {@link DialogPumpSettingBindingImpl}.
     *
     * @param inflater the inflater.
     * @param bindingComponent the data binding component.
     * @return a binding of the created views.
     */
    @Deprecated
    public static DialogPumpSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing a null parent and false leaves the XML root's layout parameters unresolved until
        // the view is added somewhere.
        return (DialogPumpSettingBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_pump_setting, null, false, bindingComponent);
    }

    /**
     * Bind {@link DialogPumpSettingBindingImpl} to an already inflated view.
     *
     * @param view the view to bind.
     * @return a binding to the given view.
     */
    public static DialogPumpSettingBinding bind(View view) {
        // Uses the default component, like the other default overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind {@link DialogPumpSettingBindingImpl} to an already inflated view.
     *
     * @param view the view to bind.
     * @param bindingComponent the data binding component.
     * @return a binding to the given view.
     */
    @Deprecated
    public static DialogPumpSettingBinding bind(View view, Object bindingComponent) {
        // The view must come from dialog_pump_setting, because the returned binding is cast to
        // this type.
        return (DialogPumpSettingBinding)bind(bindingComponent, view, R.layout.dialog_pump_setting);
    }
}
