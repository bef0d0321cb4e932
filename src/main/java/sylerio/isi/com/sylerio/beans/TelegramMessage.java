/*
 * Holds a chat id and message text given at construction. change_rate stays 0.0 unless
 * setChange_rate is called.
 */
package sylerio.isi.com.sylerio.beans;

import sylerio.isi.com.sylerio.constant.Constant;

public class TelegramMessage implements Constant {

    public String chat_id;
    public String message;
    public double change_rate;

    public TelegramMessage(String chat_id, String message) {
        this.chat_id = chat_id;
        this.message = message;
    }

    public void setChange_rate(double change_rate) {
        this.change_rate = change_rate;
    }
}
