package sylerio.isi.com.sylerio.fragment.pump.adapter;

/**
 * One row of a pump settings list. pref is the preference key the row reads and writes, img a
 * drawable id, and type picks the row widget (the adapters' TYPE_* constants: 1 switch, 2 image,
 * 3 checkbox, 4 text, 5 spinner). additional_setting shows the row's extra settings
 * button.
 */
public class PumpSettingBean {
    String pref;
    String title;
    int img;
    int type;
    boolean additional_setting;

    public PumpSettingBean(String pref, String title, int img, int type, boolean additional_setting) {
        this.pref = pref;
        this.title = title;
        this.img = img;
        this.type = type;
        this.additional_setting = additional_setting;
    }

    public String getPref() {
        return pref;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public boolean isAdditional_setting() {
        return additional_setting;
    }

    @Override
    public String toString() {
        return "PumpSettingBean{" +
                "pref='" + pref + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", additional_setting=" + additional_setting +
                '}';
    }
}
