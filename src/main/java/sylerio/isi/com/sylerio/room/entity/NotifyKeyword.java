package sylerio.isi.com.sylerio.room.entity;

import java.util.ArrayList;

/**
 * Plain data holder. The keyword lists are never initialised here, so they stay null until
 * assigned.
 */
public class NotifyKeyword {
    public int id;
    /**
     * Defaults to true, while the other boolean flags default to false.
     */
    public boolean enable = true;       //키워드 활성화 여부
    public String title;                //제목
    public ArrayList<String> main_keywords; //메인 키워드
    public ArrayList<String> sub_keywords;  //서브 키워드
    public int type;                    //키워드 타입
    public boolean enable_vibrate;      //진동 활성화 여부
    public boolean enable_alarm_sound;  //알람음 활성화 여부
    public String alarm_path;           //알람음 경로
    public String alarm_name;           //알람음 명칭
    public boolean infinite;            //알람 반복 여부

    @Override
    public String toString() {
        return "NotifyKeyword{" +
                "id=" + id +
                ", enable=" + enable +
                ", title='" + title + '\'' +
                ", main_keywords=" + main_keywords +
                ", sub_keywords=" + sub_keywords +
                ", type=" + type +
                ", enable_vibrate=" + enable_vibrate +
                ", enable_alarm_sound=" + enable_alarm_sound +
                ", alarm_path='" + alarm_path + '\'' +
                ", alarm_name='" + alarm_name + '\'' +
                ", infinite=" + infinite +
                '}';
    }
}
