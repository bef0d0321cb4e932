/*
 * Declares the binding for a favorite coin preset list row. It holds six view references
 * (container, delete, edit, preset info, preset name and a select radio button) and binds no
 * variables. Static factories inflate the preset row layout through inflateInternal or bind an
 * existing view through ViewDataBinding's bind. Overloads without a component pass
 * DataBindingUtil's default one.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;

public abstract class RecyclerFavoriteCoinPresetListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView edit;
    @NonNull
    public final TextView presetInfo;
    @NonNull
    public final TextView presetName;
    @NonNull
    public final RadioButton selectPreset;

    protected RecyclerFavoriteCoinPresetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, ImageView delete, ImageView edit, TextView presetInfo, TextView presetName
        , RadioButton selectPreset) {
        // The local field count is passed to ViewDataBinding; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.delete = delete;
        this.edit = edit;
        this.presetInfo = presetInfo;
        this.presetName = presetName;
        this.selectPreset = selectPreset;
    }
    @NonNull
    public static RecyclerFavoriteCoinPresetListItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteCoinPresetListItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the preset row layout id producing this binding type; another layout
        // would throw ClassCastException.
        return (RecyclerFavoriteCoinPresetListItemBinding)inflateInternal(inflater, R.layout.recycler_favorite_coin_preset_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerFavoriteCoinPresetListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteCoinPresetListItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root is not in any
        // hierarchy yet.
        return (RecyclerFavoriteCoinPresetListItemBinding)inflateInternal(inflater, R.layout.recycler_favorite_coin_preset_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static RecyclerFavoriteCoinPresetListItemBinding bind(@NonNull View view) {
        // Binds an already inflated preset row using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecyclerFavoriteCoinPresetListItemBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The layout id chooses the binding class that ViewDataBinding builds for the view.
        return (RecyclerFavoriteCoinPresetListItemBinding)bind(bindingComponent, view, R.layout.recycler_favorite_coin_preset_list_item);
    }
}
