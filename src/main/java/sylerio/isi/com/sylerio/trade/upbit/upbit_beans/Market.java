/*
 * Gson bean for one market entry. The three annotated fields take the JSON keys of the same name,
 * and toString prints them but leaves out id.
 */
package sylerio.isi.com.sylerio.trade.upbit.upbit_beans;

import com.google.gson.annotations.SerializedName;

public class Market {


    public int id;
    @SerializedName("market")
    public String market;

    @SerializedName("korean_name")
    public String korean_name;

    @SerializedName("english_name")
    public String english_name;


    public Market() { }


    @Override
    public String toString() {
        return "Market [market=" + market + ", korean_name=" + korean_name + ", english_name=" + english_name + "]";
    }


}
