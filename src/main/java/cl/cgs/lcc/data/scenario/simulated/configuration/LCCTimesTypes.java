/*
 * Tags which of the four subsystem configurations is in use; getSelectedConfiguration branches on
 * the is-methods, which compare by identity.
 */
package cl.cgs.lcc.data.scenario.simulated.configuration;

public enum LCCTimesTypes {

    Default, MeanTimes, FailureModes, Reliability;

    public boolean isMeanTimes() {
        return MeanTimes == this;
    }
    
    public boolean isFailureModes() {
        return FailureModes == this;
    }
    
    public boolean isReliability() {
        return Reliability == this;
    }

    public boolean isDefault() {
        return Default == this;
    }
}
