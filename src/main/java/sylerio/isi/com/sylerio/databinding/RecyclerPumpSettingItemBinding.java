/*
 * Exposes the views of the recycler_pump_setting_item layout as public final fields and supplies
 * static inflate and bind entry points. The inflate overloads ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view that already
 * exists. The variants without a component argument substitute DataBindingUtil's default
 * component. A concrete subclass, RecyclerPumpSettingItemBindingImpl, looks the views up and
 * passes them to the protected constructor once.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

/**
 * Eleven view references, with capitalised names, sit alongside lower-case ones.
 */
public abstract class RecyclerPumpSettingItemBinding extends ViewDataBinding {
    /**
     * The capitalised fields come from ids with a leading underscore in
     * RecyclerPumpSettingItemBindingImpl; for example, _additional_view fills AdditionalView.
     */
    @NonNull
    public final carbon.widget.ImageView AdditionalView;
    @NonNull
    public final android.widget.CheckBox Checkbox;
    @NonNull
    public final carbon.widget.ImageView Imageview;
    @NonNull
    public final android.widget.Spinner Spinner;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat Switch;
    @NonNull
    public final carbon.widget.TextView Textview;
    /**
     * container is the root view of the layout; RecyclerPumpSettingItemBindingImpl passes slot 0
     * for it.
     */
    @NonNull
    public final carbon.widget.LinearLayout container;
    @NonNull
    public final carbon.widget.TextView content;
    @NonNull
    public final carbon.widget.ImageView img;
    @NonNull
    public final carbon.widget.TextView tag;
    @NonNull
    public final carbon.widget.TextView title;
    /**
     * View parameters are in the order of the fields above, with the capitalised names first.
     * Several share carbon TextView or ImageView, so a subclass that misorders them still compiles
     * but fills the wrong fields.
     */
    protected RecyclerPumpSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.ImageView AdditionalView
        , android.widget.CheckBox Checkbox
        , carbon.widget.ImageView Imageview
        , android.widget.Spinner Spinner
        , androidx.appcompat.widget.SwitchCompat Switch
        , carbon.widget.TextView Textview
        , carbon.widget.LinearLayout container
        , carbon.widget.TextView content
        , carbon.widget.ImageView img
        , carbon.widget.TextView tag
        , carbon.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AdditionalView = AdditionalView;
        this.Checkbox = Checkbox;
        this.Imageview = Imageview;
        this.Spinner = Spinner;
        this.Switch = Switch;
        this.Textview = Textview;
        this.container = container;
        this.content = content;
        this.img = img;
        this.tag = tag;
        this.title = title;
    }
    /**
     * With attachToRoot false, root only provides layout parameters and may be null.
     */
    @NonNull
    public static RecyclerPumpSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerPumpSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast expects the binding built for this layout id to be of this type.
        return (RecyclerPumpSettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_pump_setting_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so no parent layout parameters apply.
     */
    @NonNull
    public static RecyclerPumpSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerPumpSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecyclerPumpSettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_pump_setting_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from recycler_pump_setting_item.
     */
    public static RecyclerPumpSettingItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerPumpSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is created for the view.
        return (RecyclerPumpSettingItemBinding)bind(component, view, R.layout.recycler_pump_setting_item);
    }
}
