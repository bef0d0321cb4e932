/*
 * Declares six plain constants naming setting categories, with no fields or methods.
 */
package sylerio.isi.com.sylerio.enums;

public enum DisturbSettingEnum {
    PUMPING,
    EXCHANGE_NOTICE,
    TWITTER,
    NEWS,
    TELEGRAM,
    PRO
}
