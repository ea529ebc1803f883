/*
 * One detail entry made of a subsystem, a failure mode name and its numeric value. The fields are
 * set only in the constructor and are read through getters.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.common.Subsystem;

public class FmTracDetailsRow {
    
    private Subsystem subsystem;
    private String failureMode;
    private double value;

    public FmTracDetailsRow(Subsystem subsystem, String failureMode, double value) {
        this.subsystem = subsystem;
        this.failureMode = failureMode;
        this.value = value;
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    public String getFailureMode() {
        return failureMode;
    }

    public double getValue() {
        return value;
    }
}
