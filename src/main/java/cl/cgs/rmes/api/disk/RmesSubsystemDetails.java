/*
 * Holds the summary data for one subsystem: its numeric id, name, nickname, an event count, and a
 * propagation start and end. It has getters, setters and a readable toString.
 * RmesSubsystemInfoConverter writes and reads it as one ";"-separated line.
 */
package cl.cgs.rmes.api.disk;

import java.time.ZonedDateTime;

public class RmesSubsystemDetails {
    
    
    private int subsystemId;
    private String subsystemName;
    private String subsystemNick;
    /**
     * Set from the constructor's n argument; the converter stores it as a decimal integer in the
     * fourth field.
     */
    private int eventCount;
    /**
     * This class does no checks: either bound may be null, and nothing requires the start to be
     * before the end.
     */
    private ZonedDateTime propagationFrom;
    private ZonedDateTime propagationTo;

    public RmesSubsystemDetails(int id, String name, String nick, int n, ZonedDateTime propagationFrom, ZonedDateTime propagationTo) {
        this.subsystemId = id;
        this.subsystemName = name;
        this.subsystemNick = nick;
        this.eventCount = n;
        this.propagationFrom = propagationFrom;
        this.propagationTo = propagationTo;
    }

    public int getSubsystemId() {
        return subsystemId;
    }

    public void setSubsystemId(int subsystemId) {
        this.subsystemId = subsystemId;
    }

    public String getSubsystemName() {
        return subsystemName;
    }

    public void setSubsystemName(String subsystemName) {
        this.subsystemName = subsystemName;
    }

    public String getSubsystemNick() {
        return subsystemNick;
    }

    public void setSubsystemNick(String subsystemNick) {
        this.subsystemNick = subsystemNick;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public ZonedDateTime getPropagationFrom() {
        return propagationFrom;
    }

    public void setPropagationFrom(ZonedDateTime propagationFrom) {
        this.propagationFrom = propagationFrom;
    }

    public ZonedDateTime getPropagationTo() {
        return propagationTo;
    }
 
    public void setPropagationTo(ZonedDateTime propagationTo) {
        this.propagationTo = propagationTo;
    }

    @Override
    public String toString() {
        // Dates are printed with ZonedDateTime's own toString, not RmesZonedDateTimeConverter, so
        // this text is not in the layout the converter's parse expects.
        return "RmesSubsystemDetails{" + "subsystemId=" + subsystemId + ", subsystemName=" + subsystemName + ", subsystemNick=" + subsystemNick + ", eventCount=" + eventCount + ", propagationFrom=" + propagationFrom + ", propagationTo=" + propagationTo + '}';
    }
}
