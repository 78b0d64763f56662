/*
 * Holds two static lookup tables. map is filled once by the static initializer with typed defaults
 * for URL decryption and player options. settingMap is a string store written through putSetting
 * and read through getString. getLong reads only from map and converts String, Long or Integer
 * values to long, throwing InputMismatchException for a missing key or any other value type.
 */
package com.taltarex;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.InputMismatchException;

public class WSetting {
    private static HashMap<String,Object> map =new HashMap<String,Object>();
    private static HashMap<String,String> settingMap =new HashMap<String,String>();
    static {
        map.put("url.decrypt.type",2);
        map.put("url.decrypt.version",1);
        map.put("url.doGuard",true);
        map.put("player.pref",0);
        map.put("player.ffplay.loglevel",4);

        map.put("player.ffplay.reconnect",1);
        map.put("player.ffplay.mediacodec",1);
        map.put("player.ffplay.mediacodec-hevc",1);
    }

    public static long getLong(String key){
        // A missing key is an error here, whereas getString simply returns null for an absent key.
        Object object = map.get(key);
        if(object!=null){



        }else {
            throw new InputMismatchException("没有对应的配置参数"+key);
        }
        long result;
        // Integer values are widened, so getLong("player.ffplay.loglevel") returns 4. The Boolean
        // stored under "url.doGuard" reaches the last branch and throws.
        if (object instanceof String){
            if (TextUtils.isDigitsOnly((String) object)){
                result =Long.parseLong((String) object);
            }else {
                throw new InputMismatchException("配置参数格式不对"+key);
            }

        }else if (object instanceof Long){
            result = (long)object;
        }else if (object instanceof Integer){
            result = (int)object;
        }else {
            throw new InputMismatchException("配置参数格式不对"+key);

        }
        return result;
    }

    public static String getString(String key){
        // Returns null when putSetting was never called for this key.
        return settingMap.get(key);
    }

    public static void putSetting(String key,String value){
        settingMap.put(key,value);
    }


}
