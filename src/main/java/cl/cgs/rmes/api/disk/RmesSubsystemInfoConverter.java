/*
 * Writes an RmesSubsystemDetails as six ";"-separated fields: id, name, nick, event count,
 * propagation start and propagation end. It parses the same layout back, and both directions hand
 * the two date fields to RmesZonedDateTimeConverter.
 */
package cl.cgs.rmes.api.disk;

import cl.cgs.rmes.api.base.RmesZonedDateTimeConverter;

import java.time.ZonedDateTime;

public class RmesSubsystemInfoConverter {
    
    
    public String format(RmesSubsystemDetails info) {
        
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toString(info.getSubsystemId())).append(";");
        sb.append(info.getSubsystemName()).append(";");
        sb.append(info.getSubsystemNick()).append(";");
        sb.append(Integer.toString(info.getEventCount())).append(";");
        sb.append(RmesZonedDateTimeConverter.format(info.getPropagationFrom())).append(";");
        sb.append(RmesZonedDateTimeConverter.format(info.getPropagationTo()));
        return sb.toString();
        
    }
    
    public RmesSubsystemDetails parse(String line) {
        
        // Limit 6 keeps any further ";" inside the last field. A line with fewer than six fields
        // throws ArrayIndexOutOfBoundsException, and a non-numeric id or count throws
        // NumberFormatException.
        String[] split = line.split(";", 6);
        
        String idStr = split[0];
        String name  = split[1];
        String nick  = split[2];
        String nStr  = split[3];
        String fromStr = split[4];
        String toStr   = split[5];
                
        int id = Integer.parseInt(idStr);
        int n  = Integer.parseInt(nStr);
        ZonedDateTime z1 = RmesZonedDateTimeConverter.parse(fromStr);
        ZonedDateTime z2 = RmesZonedDateTimeConverter.parse(toStr);
        
        
        return new RmesSubsystemDetails(id, name, nick, n, z1, z2);
    }
}
