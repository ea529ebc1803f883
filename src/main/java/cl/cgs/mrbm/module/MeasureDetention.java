/*
 * Plain mutable holder for one measure reading, with getters and setters and no checks or derived
 * values. Unset fields stay null, 0 or false.
 */
package cl.cgs.mrbm.module;

import java.util.Date;

/**
 * One reading of a measure taken at an inspection of an equipment: when (date and hour as read,
 * parsed date), how long, the value read and whether the equipment was stopped.
 */
public class MeasureDetention {

    /**
     * The table models show nickname under the equipment-code header and name under the
     * equipment-name header.
     */
    private String nickname;
    private String name;
    private String inspectionCode;
    private String inspectionName;
    private String measureCode;
    private String measureName;
    /**
     * The date as text. dateDate is set on its own, and nothing here keeps the two in step.
     */
    private String date;
    private Date dateDate;
    /**
     * Hour and duration are kept as text and shown unchanged in the repository table.
     */
    private String hour;
    private String duration;
    /**
     * An int reading, which the repository table shows in its Integer-typed Valor column.
     */
    private int value;
    /**
     * True when the equipment was stopped, which the repository table renders as "Sí" or "No".
     */
    private boolean stop;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInspectionCode() {
        return inspectionCode;
    }

    public void setInspectionCode(String inspectionCode) {
        this.inspectionCode = inspectionCode;
    }

    public String getInspectionName() {
        return inspectionName;
    }

    public void setInspectionName(String inspectionName) {
        this.inspectionName = inspectionName;
    }

    public String getMeasureCode() {
        return measureCode;
    }

    public void setMeasureCode(String measureCode) {
        this.measureCode = measureCode;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Date getDateDate() {
        return dateDate;
    }

    public void setDateDate(Date dateDate) {
        this.dateDate = dateDate;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }
}
