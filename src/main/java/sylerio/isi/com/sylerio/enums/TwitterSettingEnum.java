/*
 * Declares three plain constants, UPBIT, BITHUMB and VIP, with no fields or methods.
 */
package sylerio.isi.com.sylerio.enums;

public enum  TwitterSettingEnum {
    UPBIT,
    BITHUMB,
    VIP
}
