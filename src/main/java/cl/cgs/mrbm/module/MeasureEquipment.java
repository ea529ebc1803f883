/*
 * Carries the configuration of one measure of an equipment as mutable fields, each read and
 * written only through its own getter and setter. No setter validates or converts what it
 * receives, so any field stays null until it is set and otherwise holds exactly the text it was
 * given.
 */
package cl.cgs.mrbm.module;

import cl.cgs.rmes.common.Subsystem;

/**
 * A measure configured for an equipment: the inspection it belongs to, its unit and type, and the
 * ideal, alert and failure values that classify a reading.
 */
public class MeasureEquipment {

    private Subsystem ss;
    private String nickname;
    private String name;
    private String inspectionCode;
    private String inspectionName;
    /**
     * The field, its getter and its setter share this spelling, and so does the matching field of
     * RbmRowCondAnalysis, so rename all of them together to keep the pairs matching.
     */
    private String meausureCode;
    private String measureName;
    private String measureType;
    private String measureUnit;
    /**
     * The ideal, alert and failure values are held as text rather than numbers, so anything
     * comparing them with a reading has to parse them and handle null or non-numeric content.
     */
    private String idealValue;
    private String alertValue;
    private String failureValue;
    /**
     * Like every other field here, detention has no default and stays null until setDetention is
     * called.
     */
    private String detention;

    public Subsystem getSs() {
        return ss;
    }

    public void setSs(Subsystem ss) {
        this.ss = ss;
    }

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

    public String getMeausureCode() {
        return meausureCode;
    }

    public void setMeausureCode(String meausureCode) {
        this.meausureCode = meausureCode;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getIdealValue() {
        return idealValue;
    }

    /**
     * Stores the text unchanged; an empty or non-numeric value is accepted here and only becomes a
     * problem where it is parsed.
     */
    public void setIdealValue(String idealValue) {
        this.idealValue = idealValue;
    }

    public String getAlertValue() {
        return alertValue;
    }

    public void setAlertValue(String alertValue) {
        this.alertValue = alertValue;
    }

    public String getFailureValue() {
        return failureValue;
    }

    public void setFailureValue(String failureValue) {
        this.failureValue = failureValue;
    }

    public String getDetention() {
        return detention;
    }

    public void setDetention(String detention) {
        this.detention = detention;
    }
}
