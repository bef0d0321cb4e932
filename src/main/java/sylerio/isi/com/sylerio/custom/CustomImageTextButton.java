/*
 * Compound view that inflates an icon-plus-label layout into a LinearLayout and fills the icon,
 * its tint and the label text from XML attributes. Every constructor inflates first, because
 * setTypeArray writes to the img and text fields that initView looks up. The one-argument
 * constructor reads no attributes and keeps the layout's defaults.
 */
package sylerio.isi.com.sylerio.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sylerio.isi.com.sylerio.R;

import carbon.widget.TextView;

public class CustomImageTextButton extends LinearLayout {

    ImageView img;
    TextView text;

    public CustomImageTextButton(Context context) {
        super(context);
        initView();
    }

    public CustomImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        getAttrs(attrs);
    }

    public CustomImageTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        getAttrs(attrs, defStyleAttr);
    }

    private void initView () {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false and then calling addView nests the inflated root as a
        // single child of this layout.
        View layout = inflater.inflate(R.layout.custom_image_with_text, this, false);
        addView(layout);

        img = (ImageView) findViewById(R.id.img);
        text = (TextView) findViewById(R.id.text);
    }

    private void getAttrs (AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomImageTextButton);
        setTypeArray(typedArray);
    }

    private void getAttrs (AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomImageTextButton, defStyle, 0);
        setTypeArray(typedArray);
    }

    /**
     * Indices are positions in the CustomImageTextButton styleable array: 0 is the image resource,
     * 2 is a colour resource applied as a tint filter, and 1 is the label. A missing image or
     * colour falls back to the given defaults, and a missing label gives null text.
     */
    private void setTypeArray (TypedArray typedArray) {
        int imgResourceId = typedArray.getResourceId(0, R.drawable.ic_content_copy_black_24dp);
        img.setImageResource(imgResourceId);

        int imgColor = typedArray.getResourceId(2, R.color.carbon_grey_700);
        img.setColorFilter(getResources().getColor(imgColor));

        String button_text = typedArray.getString(1);
        text.setText(button_text);

        // The TypedArray must be recycled after reading and must not be used afterwards.
        typedArray.recycle();
    }
}
