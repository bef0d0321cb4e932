/*
 * Holds one name/value pair of an indicator's options. The constructor sets both strings once, and
 * only getters and toString read them back.
 */
package sylerio.isi.com.sylerio.beans;

/**
 * One name/value row of an indicator's options, as listed by IndicatorOptionAdatper.
 */
public class IndicatorOption {
    String option_name;
    String option_value;

    public IndicatorOption(String option_name, String option_value) {
        this.option_name = option_name;
        this.option_value = option_value;
    }

    public String getOption_name() {
        return option_name;
    }

    public String getOption_value() {
        return option_value;
    }

    /**
     * Prints both fields quoted, e.g. IndicatorOption{option_name='period', option_value='14'}.
     */
    @Override
    public String toString() {
        return "IndicatorOption{" +
                "option_name='" + option_name + '\'' +
                ", option_value='" + option_value + '\'' +
                '}';
    }
}
