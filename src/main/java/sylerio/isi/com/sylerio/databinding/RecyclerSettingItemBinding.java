/*
 * Exposes the twelve views of the recycler_setting_item layout as public final fields and offers
 * static inflate and bind entry points. Each inflate overload calls
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload wraps a view that
 * already exists. The overloads without a component argument fill in DataBindingUtil's default
 * component. The constructor is protected, so a subclass looks the views up and passes them in
 * once.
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
 * Unlike RecyclerPumpSettingItemBinding, this row adds a RadioButton and header views and has no
 * AdditionalView or tag fields.
 */
public abstract class RecyclerSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox Checkbox;
    @NonNull
    public final carbon.widget.ImageView Imageview;
    @NonNull
    public final android.widget.RadioButton Radio;
    @NonNull
    public final android.widget.Spinner Spinner;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat Switch;
    @NonNull
    public final carbon.widget.TextView Textview;
    @NonNull
    public final carbon.widget.LinearLayout container;
    @NonNull
    public final carbon.widget.TextView content;
    /**
     * headerDivider is typed as a plain View, so only generic View methods are available on it
     * without a cast.
     */
    @NonNull
    public final android.view.View headerDivider;
    /**
     * headerTitle is an Android TextView, unlike the carbon TextViews used for title, content and
     * Textview.
     */
    @NonNull
    public final android.widget.TextView headerTitle;
    /**
     * img is a CircleImageView from the de.hdodenhof circleimageview library, not a carbon
     * ImageView.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView img;
    @NonNull
    public final carbon.widget.TextView title;
    /**
     * Parameters follow the field order above. Several share carbon TextView, so a subclass that
     * swaps them still compiles but fills the wrong fields.
     */
    protected RecyclerSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox Checkbox
        , carbon.widget.ImageView Imageview
        , android.widget.RadioButton Radio
        , android.widget.Spinner Spinner
        , androidx.appcompat.widget.SwitchCompat Switch
        , carbon.widget.TextView Textview
        , carbon.widget.LinearLayout container
        , carbon.widget.TextView content
        , android.view.View headerDivider
        , android.widget.TextView headerTitle
        , de.hdodenhof.circleimageview.CircleImageView img
        , carbon.widget.TextView title
    ) {
        // The base class is set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.Checkbox = Checkbox;
        this.Imageview = Imageview;
        this.Radio = Radio;
        this.Spinner = Spinner;
        this.Switch = Switch;
        this.Textview = Textview;
        this.container = container;
        this.content = content;
        this.headerDivider = headerDivider;
        this.headerTitle = headerTitle;
        this.img = img;
        this.title = title;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and may be null.
     */
    @NonNull
    public static RecyclerSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast expects the binding built for this layout id to be of this type.
        return (RecyclerSettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_setting_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach.
     */
    @NonNull
    public static RecyclerSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecyclerSettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_setting_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from recycler_setting_item.
     */
    public static RecyclerSettingItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is created for the view.
        return (RecyclerSettingItemBinding)bind(component, view, R.layout.recycler_setting_item);
    }
}
