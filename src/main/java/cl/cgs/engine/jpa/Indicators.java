/*
 * Serializable data holder pairing an id and a reference to its IndicatorsType with a numeric
 * value, through plain getters and setters with no checks.
 */
package cl.cgs.engine.jpa;

import java.io.Serializable;

/**
 * A value of an indicator stored on the server for a subsystem.
 */
public class Indicators implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private IndicatorsType indicatorType;
    /**
     * A primitive, so an unset value reads as 0.0, never null.
     */
    private double value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public IndicatorsType getIndicatorType() {
        return indicatorType;
    }

    public void setIndicatorType(IndicatorsType indicatorType) {
        this.indicatorType = indicatorType;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
