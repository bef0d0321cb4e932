package sylerio.isi.com.sylerio.beans;

/**
 * A mutable holder for one string, so a matched keyword can be trimmed after an anonymous class
 * (a ClickableSpan) has already captured the holder.
 */
public class MyString {
    String str;

    public MyString(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    @Override
    public String toString() {
        return str;
    }
}
