package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;

/**
 * Inflater and binder for {@link DialogProNoticeSettingLayoutBindingImpl}.
 */
public abstract class DialogProNoticeSettingLayoutBinding extends androidx.databinding.ViewDataBinding {
    // values
    public final carbon.widget.CheckBox binance;
    public final carbon.widget.CheckBox bithumb;
    public final carbon.widget.CheckBox btcChangerateAlram;
    /**
     * Field names follow the layout ids: btc_changerate_alram becomes btcChangerateAlram. Renaming
     * an id in the layout renames the field and breaks callers.
     */
    public final carbon.widget.Button btcChangerateAlramSetting;
    public final carbon.widget.CheckBox btcKpAlarm;
    public final carbon.widget.Button btcKpAlarmSetting;
    /**
     * close and help are TextView fields, not buttons, so code that casts or styles them must
     * expect TextView.
     */
    public final carbon.widget.TextView close;
    public final carbon.widget.CheckBox coinbase;
    public final carbon.widget.CheckBox coinbasePro;
    public final carbon.widget.CheckBox coinone;
    public final carbon.widget.CheckBox elonMuskTwitter;
    public final carbon.widget.TextView help;
    public final carbon.widget.CheckBox huobi;
    public final carbon.widget.CheckBox korbit;
    public final carbon.widget.CheckBox marketAdd;
    public final carbon.widget.CheckBox marketStatusChange;
    public final carbon.widget.CheckBox mediumNotice;
    public final carbon.widget.CheckBox upbit;
    public final carbon.widget.CheckBox walletAdd;
    public final carbon.widget.CheckBox walletBlockChange;
    public final carbon.widget.CheckBox walletChange;
    public final carbon.widget.CheckBox xangleNotice;

    /**
     * The internal API.
     * <p>
     * Consumers should not use this method directly. Prefer using {@link #inflate(LayoutInflater,ViewGroup,boolean)}.
     */
    protected DialogProNoticeSettingLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , carbon.widget.CheckBox binance
        , carbon.widget.CheckBox bithumb
        , carbon.widget.CheckBox btcChangerateAlram
        , carbon.widget.Button btcChangerateAlramSetting
        , carbon.widget.CheckBox btcKpAlarm
        , carbon.widget.Button btcKpAlarmSetting
        , carbon.widget.TextView close
        , carbon.widget.CheckBox coinbase
        , carbon.widget.CheckBox coinbasePro
        , carbon.widget.CheckBox coinone
        , carbon.widget.CheckBox elonMuskTwitter
        , carbon.widget.TextView help
        , carbon.widget.CheckBox huobi
        , carbon.widget.CheckBox korbit
        , carbon.widget.CheckBox marketAdd
        , carbon.widget.CheckBox marketStatusChange
        , carbon.widget.CheckBox mediumNotice
        , carbon.widget.CheckBox upbit
        , carbon.widget.CheckBox walletAdd
        , carbon.widget.CheckBox walletBlockChange
        , carbon.widget.CheckBox walletChange
        , carbon.widget.CheckBox xangleNotice
    ) {
        // The Impl passes 0 here, so no observable fields are watched and onFieldChange never
        // triggers a rebind.
        super(bindingComponent, root, localFieldCount);
        // The fields are final and set only here. Each argument must be the view from its matching
        // layout slot, because nothing checks it again later.
        this.binance = binance;
        this.bithumb = bithumb;
        this.btcChangerateAlram = btcChangerateAlram;
        this.btcChangerateAlramSetting = btcChangerateAlramSetting;
        this.btcKpAlarm = btcKpAlarm;
        this.btcKpAlarmSetting = btcKpAlarmSetting;
        this.close = close;
        this.coinbase = coinbase;
        this.coinbasePro = coinbasePro;
        this.coinone = coinone;
        this.elonMuskTwitter = elonMuskTwitter;
        this.help = help;
        this.huobi = huobi;
        this.korbit = korbit;
        this.marketAdd = marketAdd;
        this.marketStatusChange = marketStatusChange;
        this.mediumNotice = mediumNotice;
        this.upbit = upbit;
        this.walletAdd = walletAdd;
        this.walletBlockChange = walletBlockChange;
        this.walletChange = walletChange;
        this.xangleNotice = xangleNotice;
    }

    /**
     * Inflate and bind {@link DialogProNoticeSettingLayoutBindingImpl}.
     *
     * @param inflater the inflater.
     * @param root     the root view for inflation.
     * @param attachToRoot whether to attach inflated views to the root.
     * @return a binding of the created views.
     */
    public static DialogProNoticeSettingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The component comes from DataBindingUtil's default, which stays null unless the app sets
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and bind {@link DialogProNoticeSettingLayoutBindingImpl}.
     *
     * @param inflater the inflater.
     * @param root     the root view for inflation.
     * @param attachToRoot whether to attach inflated views to the root.
     * @param bindingComponent the data binding component.
     * @return a binding of the created views.
     */
    @Deprecated
    public static DialogProNoticeSettingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root. With false, root only lends layout
        // parameters.
        return (DialogProNoticeSettingLayoutBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_pro_notice_setting_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate and bind {@link DialogProNoticeSettingLayoutBindingImpl}.
     *
     * @param inflater the inflater.
     * @return a binding of the created views.
     */
    public static DialogProNoticeSettingLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent. The caller must add the returned root view to a container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and bind {@link DialogProNoticeSettingLayoutBindingImpl}.
     *
     * @param inflater the inflater.
     * @param bindingComponent the data binding component.
     * @return a binding of the created views.
     */
    @Deprecated
    public static DialogProNoticeSettingLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attach false: the root's layout parameters from the XML are not
        // applied to any parent yet.
        return (DialogProNoticeSettingLayoutBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_pro_notice_setting_layout, null, false, bindingComponent);
    }

    /**
     * Bind {@link DialogProNoticeSettingLayoutBindingImpl} to an already inflated view.
     *
     * @param view the view to bind.
     * @return a binding to the given view.
     */
    public static DialogProNoticeSettingLayoutBinding bind(View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind {@link DialogProNoticeSettingLayoutBindingImpl} to an already inflated view.
     *
     * @param view the view to bind.
     * @param bindingComponent the data binding component.
     * @return a binding to the given view.
     */
    @Deprecated
    public static DialogProNoticeSettingLayoutBinding bind(View view, Object bindingComponent) {
        // The view must be the root of dialog_pro_notice_setting_layout, because the result is
        // cast to this binding type.
        return (DialogProNoticeSettingLayoutBinding)bind(bindingComponent, view, R.layout.dialog_pro_notice_setting_layout);
    }

}
