/*
 * Exposes the views of the dialog_news_keyword_add_layout layout as final fields, with static
 * factories that inflate that layout or attach to one already inflated. The fields pair a
 * RadioGroup and two RadioButtons with inputs named after each option: an EditText for option1,
 * and a SearchView, a layout and a RecyclerView for option2. Which option is active and what the
 * RecyclerView shows are left to the code holding the binding. The factories without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * the layout id to ViewDataBinding.
 */
package sylerio.isi.com.sylerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sylerio.isi.com.sylerio.R;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public abstract class DialogNewsKeywordAddLayoutBinding extends ViewDataBinding {
  /**
   * close, save and symbolKeywordSelect use the carbon TextView imported above, not
   * android.widget.TextView.
   */
  @NonNull
  public final TextView close;

  /**
   * Typed as the carbon LinearLayout imported above; option2KeywordLayout spells out the platform
   * class because the simple name is taken.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton option1;

  @NonNull
  public final EditText option1Keyword;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final android.widget.LinearLayout option2KeywordLayout;

  @NonNull
  public final RecyclerView option2KeywordRecycler;

  /**
   * The androidx.appcompat SearchView, not android.widget.SearchView; code that wires a query
   * listener must use the appcompat listener type.
   */
  @NonNull
  public final SearchView option2SearchView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView symbolKeywordSelect;

  /**
   * Parameters follow alphabetical field order; a concrete subclass must pass views in this order.
   */
  protected DialogNewsKeywordAddLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView close, LinearLayout container, RadioGroup group,
      RadioButton option1, EditText option1Keyword, RadioButton option2,
      android.widget.LinearLayout option2KeywordLayout, RecyclerView option2KeywordRecycler,
      SearchView option2SearchView, TextView save, TextView symbolKeywordSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.group = group;
    this.option1 = option1;
    this.option1Keyword = option1Keyword;
    this.option2 = option2;
    this.option2KeywordLayout = option2KeywordLayout;
    this.option2KeywordRecycler = option2KeywordRecycler;
    this.option2SearchView = option2SearchView;
    this.save = save;
    this.symbolKeywordSelect = symbolKeywordSelect;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * returned root itself.
   */
  @NonNull
  public static DialogNewsKeywordAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewsKeywordAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewsKeywordAddLayoutBinding>inflateInternal(inflater, R.layout.dialog_news_keyword_add_layout, root, attachToRoot, component);
  }

  /**
   * Detached inflation using the default component.
   */
  @NonNull
  public static DialogNewsKeywordAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewsKeywordAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewsKeywordAddLayoutBinding>inflateInternal(inflater, R.layout.dialog_news_keyword_add_layout, null, false, component);
  }

  public static DialogNewsKeywordAddLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding created for dialog_news_keyword_add_layout is this class's
   * subtype.
   */
  @Deprecated
  public static DialogNewsKeywordAddLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNewsKeywordAddLayoutBinding)bind(component, view, R.layout.dialog_news_keyword_add_layout);
  }
}
