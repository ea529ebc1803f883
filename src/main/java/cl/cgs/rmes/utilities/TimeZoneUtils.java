/*
 * Works with java.util.TimeZone IDs plus an extra "default" entry that means the JVM default zone.
 * isValid trims its input and checks it against that list, so "default" counts as valid.
 * getTimeZone returns the JVM default zone for "default" and for IDs that are not valid, and the
 * named zone otherwise.
 */
package cl.cgs.rmes.utilities;

import java.util.TimeZone;

public class TimeZoneUtils{
    public static String DEFAULT = "default";

    public static boolean isValid(String tz){
        if(tz==null)
            return false;
        tz = tz.trim();
        if(tz.isEmpty())
            return false;
        String availId[] = findAll();

        for(int i=0;i<availId.length;i++){
            if(availId[i].equals(tz))
                return true;
        }
        return false;
    }
    public static String[] findAll(){
        String src[] = TimeZone.getAvailableIDs();
        // One extra slot puts DEFAULT at index 0, ahead of the platform IDs; for example, 600
        // platform IDs give a 601-element array.
        String dest[] = new String[src.length+1];
        dest[0] = DEFAULT;
        System.arraycopy(src, 0, dest, 1, src.length);
        return dest;
    }
    public static TimeZone getTimeZone(String id){
        if(id.equals("default")){
            return TimeZone.getDefault();
        }
        if(TimeZoneUtils.isValid(id)){
            return TimeZone.getTimeZone(id);
        } else {
            return TimeZone.getDefault();
        }
    }
}
