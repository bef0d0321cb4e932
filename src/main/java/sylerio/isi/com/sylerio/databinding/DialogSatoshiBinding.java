package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;

/**
 * Inflater and binder for {@link DialogSatoshiBindingImpl}.
 */
public abstract class DialogSatoshiBinding extends androidx.databinding.ViewDataBinding {
    // values
    public final android.widget.ImageView close;
    /**
     * Field types follow the layout. close here is an ImageView, unlike the TextView close in
     * DialogProNoticeSettingLayoutBinding.
     */
    public final android.widget.Spinner exchangeSpinner;
    public final android.widget.EditText satoshiInput;
    /**
     * satoshiResult has type EditText, not TextView, so code reading or writing it goes through
     * EditText.
     */
    public final android.widget.EditText satoshiResult;
    public final carbon.widget.TextView title;

    /**
     * The internal API.
     * <p>
     * Consumers should not use this method directly. Prefer using {@link #inflate(LayoutInflater,ViewGroup,boolean)}.
     */
    protected DialogSatoshiBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView close
        , android.widget.Spinner exchangeSpinner
        , android.widget.EditText satoshiInput
        , android.widget.EditText satoshiResult
        , carbon.widget.TextView title
    ) {
        // The Impl is expected to pass 0, because this dialog binds no observable data.
        super(bindingComponent, root, localFieldCount);
        // The fields are final and assigned once from the mapped views.
        this.close = close;
        this.exchangeSpinner = exchangeSpinner;
        this.satoshiInput = satoshiInput;
        this.satoshiResult = satoshiResult;
        this.title = title;
    }

    /**
     * Inflate and bind {@link DialogSatoshiBindingImpl}.
     *
     * @param inflater the inflater.
     * @param root     the root view for inflation.
     * @param attachToRoot whether to attach inflated views to the root.
     * @return a binding of the created views.
     */
    public static DialogSatoshiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app sets
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and bind {@link DialogSatoshiBindingImpl}.
     *
     * @param inflater the inflater.
     * @param root     the root view for inflation.
     * @param attachToRoot whether to attach inflated views to the root.
     * @param bindingComponent the data binding component.
     * @return a binding of the created views.
     */
    @Deprecated
    public static DialogSatoshiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the tree to root. With false, root only lends layout parameters.
        return (DialogSatoshiBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_satoshi, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate and bind {@link DialogSatoshiBindingImpl}.
     *
     * @param inflater the inflater.
     * @return a binding of the created views.
     */
    public static DialogSatoshiBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the caller has to attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and bind {@link DialogSatoshiBindingImpl}.
     *
     * @param inflater the inflater.
     * @param bindingComponent the data binding component.
     * @return a binding of the created views.
     */
    @Deprecated
    public static DialogSatoshiBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attach false leaves the root's XML layout parameters unapplied.
        return (DialogSatoshiBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_satoshi, null, false, bindingComponent);
    }

    /**
     * Bind {@link DialogSatoshiBindingImpl} to an already inflated view.
     *
     * @param view the view to bind.
     * @return a binding to the given view.
     */
    public static DialogSatoshiBinding bind(View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind {@link DialogSatoshiBindingImpl} to an already inflated view.
     *
     * @param view the view to bind.
     * @param bindingComponent the data binding component.
     * @return a binding to the given view.
     */
    @Deprecated
    public static DialogSatoshiBinding bind(View view, Object bindingComponent) {
        // The view must be the root of dialog_satoshi, because the result is cast to this binding
        // type.
        return (DialogSatoshiBinding)bind(bindingComponent, view, R.layout.dialog_satoshi);
    }
}
