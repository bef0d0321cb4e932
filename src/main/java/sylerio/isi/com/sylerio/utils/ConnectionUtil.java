/*
 * Wraps Android's Wi-Fi and connectivity services, reached through the App singleton's context, to
 * test connection state and to read the device's Wi-Fi IPv4 address as text or as its network
 * interface.
 */
package sylerio.isi.com.sylerio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import sylerio.isi.com.sylerio.app.App;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

public class ConnectionUtil {

    /**
     * Returns the current Wi-Fi connection info straight from WifiManager.
     */
    public static WifiInfo checkWifiConnection() {
        WifiManager wifi = (WifiManager) App.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo();
    }


    public static boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) App.getApp().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }

    /**
     * A null active network info means no network, so this returns false rather than throwing.
     */
    static public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getApp().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static public String getLocalIp() {
        WifiInfo wi = checkWifiConnection();

        if (wi != null) {
            WifiManager wifi = (WifiManager) App.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int ipAddress = wifi.getConnectionInfo().getIpAddress();
            // formatIpAddress reads the int low byte first, so 0x0500A8C0 prints as 192.168.0.5.
            return Formatter.formatIpAddress(ipAddress);
        }

        return null;
    }

    /**
     * Unpacks the Wi-Fi address int into four bytes and asks NetworkInterface for the interface
     * bound to that address.
     */
    public static NetworkInterface getMyNetworkInterface() throws UnknownHostException, SocketException {
        WifiManager wifiManager = (WifiManager) App.getApp().getApplicationContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ipInt = wifiManager.getConnectionInfo().getIpAddress();
        // the int address is little-endian
        InetAddress inetAddress = InetAddress.getByAddress(
                new byte[]{(byte) (ipInt & 0xff), (byte) (ipInt >> 8 & 0xff), (byte) (ipInt >> 16 & 0xff), (byte) (ipInt >> 24 & 0xff)});
        return NetworkInterface.getByInetAddress(inetAddress);
    }
}
