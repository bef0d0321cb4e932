// Stand-in for Carbon's IconTextItem: an item with an icon and a text.
package carbon.component;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public interface IconTextItem extends Serializable {
    Drawable getIcon();

    String getText();
}
