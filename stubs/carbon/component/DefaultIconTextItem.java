// Stand-in for Carbon's DefaultIconTextItem: holds the icon and text it is given.
package carbon.component;

import android.graphics.drawable.Drawable;

public class DefaultIconTextItem implements IconTextItem {
    private transient Drawable icon;
    private String text;

    public DefaultIconTextItem() {
    }

    public DefaultIconTextItem(Drawable icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public String getText() {
        return text;
    }
}
