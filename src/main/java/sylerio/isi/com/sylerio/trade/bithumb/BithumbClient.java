/*
 * Sends signed private REST calls to the exchange. callApi adds the endpoint to the parameters and
 * reads both keys from app preferences; getHttpHeaders signs endpoint, encoded parameters and a
 * millisecond nonce with HMAC-SHA512; request posts the form with those headers. A reply that is
 * not OK becomes a string that starts with "error", and callApi turns that into the isSuccess flag
 * of a BithumbResponse.
 */
package sylerio.isi.com.sylerio.trade.bithumb;

import sylerio.isi.com.sylerio.app.App;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.codehaus.jackson.map.ObjectMapper;
import org.greenrobot.essentials.Base64;

public class BithumbClient {
    public static final String api_url = "https://api.bithumb.com";

    private static final String HMAC_SHA512 = "HmacSHA512";
    private static final String DEFAULT_ENCODING = "UTF-8";


    /**
     * Current epoch time in milliseconds, used as the nonce. Two calls within the same millisecond
     * get the same value.
     */
    private static String usecTime() {
        return String.valueOf(System.currentTimeMillis());
    }
    /**
     * A HEAD request returns "" without any network call. POST sends headers only when the map is
     * non-empty, and sends the form only when data is non-empty. Any other method becomes a GET
     * with the query string appended. Both paths use a 10-second read timeout.
     */
    private static String request(String url,String method,HashMap<String, String> data, HashMap<String, String> httpHeaders) {

        String out = "";

        if(method.toUpperCase().equals("HEAD")) {
            return out;
        }

        HttpRequest conn = null;

        if(method.toUpperCase().equals("POST")) {
            conn = new HttpRequest(url, "POST");
            conn.readTimeout(10*1000);
            if(httpHeaders != null && !httpHeaders.isEmpty()) {
                // Adds this header to the caller's own map, so the map passed in is modified.
                httpHeaders.put("api-client-type","2");
                conn.headers(httpHeaders);
            }
            if(data != null && !data.isEmpty()) {
                conn.form(data);
            }

        }else {

            url = url + Util.mapToQueryString(data);
            conn = HttpRequest.get(url);
            conn.readTimeout(10*1000);
        }

        if(conn.ok()) {
            out = conn.body();

        } else {
            String err = "error : " + conn.code() +", message : " +conn.body();
            out = err;
        }

        conn.disconnect();

        return out;
    }

    /**
     * URLEncoder does form encoding, and this then undoes part of it. '+' (from a space) becomes
     * %20, and ! ' ( ) ~ & = are restored. "a=1&b=x y" gives "a=1&b=x%20y", while a literal '+' in
     * the input stays %2B.
     */
    public static String encodeURIComponent(String s)
    {
        String result;
        try {
            result = URLEncoder.encode(s, "UTF-8").replaceAll("\\+", "%20").replaceAll("\\%21", "!").replaceAll("\\%27", "'").replaceAll("\\%28", "(").replaceAll("\\%29", ")").replaceAll("\\%26", "&").replaceAll("\\%3D", "=").replaceAll("\\%7E", "~");
        }
        catch (UnsupportedEncodingException e) {
            result = s;
        }
        return result;
    }

    private static HashMap<String, String> getHttpHeaders(String endPoint, HashMap<String, String> rgParams, String ACCESS_KEY, String SECRET_KEY) {
        String nonce_str = usecTime();

        String rgParams2 = Util.mapToQueryString(rgParams);
        rgParams2 = rgParams2.replace("?","");
        // Drops the last character of the query string once every '?' has been removed.
        String rgParams3 = rgParams2.substring(0, rgParams2.length()-1);
        String rgParams4 = encodeURIComponent(rgParams3);
        HashMap<String, String> httpHeaders = new HashMap<String, String>();
        String hmacData = endPoint + ";" + rgParams4 + ";" + nonce_str ;
        // hmacSha512 returns the MAC as lowercase hex text: 64 bytes become 128 ASCII bytes. asHex
        // then Base64-encodes those 128 bytes into 172 characters, and that text is sent as
        // Api-Sign.
        String signature = asHex(hmacSha512(hmacData, SECRET_KEY));

        httpHeaders.put("Api-Key", ACCESS_KEY);
        httpHeaders.put("Api-Sign", signature);
        httpHeaders.put("Api-Nonce", String.valueOf(nonce_str));

        return httpHeaders;
    }

    public static byte[] hmacSha512(String value, String key) {
        try {
            // Key bytes are taken as UTF-8, and the value uses the platform default charset. Each
            // checked crypto or encoding exception is rethrown as a RuntimeException.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(DEFAULT_ENCODING), HMAC_SHA512);
            Mac mac = Mac.getInstance(HMAC_SHA512);
            mac.init(keySpec);
            byte[] rawHmac = mac.doFinal(value.getBytes());

            Hex hex = new Hex();
            return hex.encode(rawHmac);

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String asHex(byte[] buf) {
        return new String(Base64.encodeBytes(buf));
    }

    public static BithumbResponse callApi(String endPoint, HashMap<String,String> rgParams) {

        HashMap<String, String> rgParams2 = new HashMap<String,String>();

        rgParams2.put("endpoint", endPoint);

        if(rgParams != null) {
            rgParams2.putAll(rgParams);
        }

        HashMap<String, String> httpHeaders = getHttpHeaders(endPoint, rgParams2, App.getApp().getPref("bithumb_access_key",""), App.getApp().getPref("bithumb_secret_key",""));

        String sOutput = request(api_url + endPoint, "POST", rgParams2, httpHeaders);
        // Reflects only the HTTP outcome. A reply with a JSON error status still counts as success
        // here, so callers must check "status" themselves.
        boolean isSuccess = !sOutput.startsWith("error");
        BithumbResponse response = new BithumbResponse(isSuccess,sOutput);
        return response;

    }

    public static class BithumbResponse {

        boolean isSuccess;
        String response;

        public BithumbResponse(boolean isSuccess, String response) {
            this.isSuccess = isSuccess;
            this.response = response;
        }

        /**
         * Parses the body with Jackson and returns null on failure. Nested JSON objects come back
         * as maps, because the String value type is not checked at runtime.
         */
        public HashMap<String, String> getData() {
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                HashMap<String, String> map = objectMapper.readValue(response, HashMap.class);
                return map;
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public String toString() {
            return "BithumbResponse{" +
                    "isSuccess=" + isSuccess +
                    ", response='" + response + '\'' +
                    '}';
        }
    }


}
