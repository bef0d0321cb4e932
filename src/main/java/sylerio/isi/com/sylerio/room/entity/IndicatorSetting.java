/*
 * Stores one indicator setting: a config string, an enable flag and a volume. Three string-keyed
 * maps hold JSON values, alarm timestamps and breakthrough flags. The maps start empty and
 * non-null, but their setters accept any replacement, including null.
 */
package sylerio.isi.com.sylerio.room.entity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IndicatorSetting {

    int id;
    private String indicator_config;
    private boolean enable;
    private int volume;

    /**
     * Starts as an empty HashMap, so callers can put entries on a new instance without a null
     * check.
     */
    private Map<String, JSONObject> values = new HashMap<>();
    private Map<String, String> alarm_timestamp = new HashMap<>();

    /**
     * Per-key true/false flags, also empty at start. toString leaves this map out, along with
     * volume.
     */
    private Map<String, Boolean> breakthrough_check = new HashMap<>();

    /**
     * The no-argument form leaves enable false, volume 0 and indicator_config null. Only the
     * two-argument constructor turns the setting on.
     */
    public IndicatorSetting() {
    }

    public IndicatorSetting(String indicator_config, int volume) {
        this.indicator_config = indicator_config;
        this.volume = volume;
        // Settings built with a config and volume start enabled.
        this.enable = true;
    }

    public String getIndicator_config() {
        return indicator_config;
    }

    public void setIndicator_config(String indicator_config) {
        this.indicator_config = indicator_config;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setValues(Map<String, JSONObject> values) {
        this.values = values;
    }

    public Map<String, String> getAlarm_timestamp() {
        return alarm_timestamp;
    }

    public void setAlarm_timestamp(Map<String, String> alarm_timestamp) {
        this.alarm_timestamp = alarm_timestamp;
    }

    public Map<String, Boolean> getBreakthrough_check() {
        return breakthrough_check;
    }

    public void setBreakthrough_check(Map<String, Boolean> breakthrough_check) {
        this.breakthrough_check = breakthrough_check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public Map<String, JSONObject> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "IndicatorSetting{" +
                "id=" + id +
                ", indicator_config='" + indicator_config + '\'' +
                ", enable=" + enable +
                ", values=" + values +
                ", alarm_timestamp=" + alarm_timestamp +
                '}';
    }
}
