/*
 * Describes one settings row with a header title, a pref string, a title, an Integer image value,
 * an int type and a radio value. All of them come from a single constructor and can be read or
 * replaced through getters and setters.
 */
package sylerio.isi.com.sylerio.beans;

public class SettingBean {

    String header_title;
    String pref;
    String title;
    Integer img;
    String radio_value;

    int type;
    /**
     * The parameter order is header_title, pref, title, img, type, radio_value, which differs from
     * the field order. img is boxed and may be null, while type is a primitive int.
     */
    public SettingBean(String header_title, String pref ,String title, Integer img, int type, String radio_value) {
        this.header_title = header_title;
        this.pref = pref;
        this.type = type;
        this.title = title;
        this.img = img;
        this.radio_value = radio_value;
    }

    public String getHeader_title() {
        return header_title;
    }

    public void setHeader_title(String header_title) {
        this.header_title = header_title;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPref() {
        return pref;
    }

    public void setPref(String pref) {
        this.pref = pref;
    }

    public String getRadio_value() {
        return radio_value;
    }

    public void setRadio_value(String radio_value) {
        this.radio_value = radio_value;
    }
}
