/*
 * Holds one row of the report as mutable fields, each with a getter and a setter. No method
 * derives one field from another, so condition, tendency and trafficLight hold whatever the
 * filling code sets, and they are not recomputed when value or the thresholds change. The measure
 * fields repeat those of MeasureEquipment except detention, under the same names including
 * meausureCode. The fields selected, value, date, duration, condition, tendency and trafficLight
 * are added for each row.
 */
package cl.cgs.mrbm.module;

import cl.cgs.rmes.common.Subsystem;

/**
 * One row of the condition analysis report: a measure of an equipment with its last reading, the
 * condition that reading gives and the tendency of the readings.
 */
public class RbmRowCondAnalysis {

    private Subsystem ss;
    /**
     * Starts false like any boolean field, so a new row is unchecked until setSelected(true) is
     * called.
     */
    private boolean selected;
    private String nickname;
    private String name;
    private String inspectionCode;
    private String inspectionName;
    private String meausureCode;
    private String measureName;
    private String measureType;
    private String measureUnit;
    private String idealValue;
    private String alertValue;
    private String failureValue;
    /**
     * value is an int while the three thresholds are text, so classifying a reading means parsing
     * the thresholds. A new row reads 0 until it is set, which cannot be told apart from a real
     * reading of zero.
     */
    private int value;
    /**
     * date and duration are plain text and nothing here parses them, so sorting rows by these
     * fields compares strings unless the caller converts them first.
     */
    private String date;
    private String duration;
    /**
     * Stays null until it is set, so code that switches on it or calls its methods must handle a
     * row that was never classified.
     */
    private RbmCondAnalysisConditionsEnum condition;
    /**
     * Defaults to 0.0 on a new row, so an unset tendency reads the same as a computed tendency of
     * zero.
     */
    private double tendency;
    /**
     * Kept apart from condition, so setting one does not update the other, and the caller must
     * keep the two consistent.
     */
    private String trafficLight;

    public Subsystem getSs() {
        return ss;
    }

    public void setSs(Subsystem ss) {
        this.ss = ss;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public RbmCondAnalysisConditionsEnum getCondition() {
        return condition;
    }

    /**
     * Accepts null, which puts the row back in the unclassified state.
     */
    public void setCondition(RbmCondAnalysisConditionsEnum condition) {
        this.condition = condition;
    }

    public double getTendency() {
        return tendency;
    }

    public void setTendency(double tendency) {
        this.tendency = tendency;
    }

    public String getTrafficLight() {
        return trafficLight;
    }

    public void setTrafficLight(String trafficLight) {
        this.trafficLight = trafficLight;
    }
}
