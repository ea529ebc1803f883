/*
 * Bundles one TTR estimator key with its HRSubsystemDataTtr and a contains flag. The flag is
 * stored as a Boolean, so isContains returns the boxed value and setContains accepts null.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.calculators.reliability.HRSubsystemDataTtr;

public class HRTtrDataBean {
    
    private HREstimatorKeyTtr estimator;
    private HRSubsystemDataTtr data;
    private Boolean contains;
    
    /**
     * The primitive argument is boxed, so a freshly constructed bean never has a null flag.
     */
    public HRTtrDataBean(HREstimatorKeyTtr estimator, HRSubsystemDataTtr data, boolean contains){
        this.estimator=estimator;
        this.data=data;
        this.contains=contains;
    }

    public HREstimatorKeyTtr getEstimator() {
        return estimator;
    }

    public void setEstimator(HREstimatorKeyTtr estimator) {
        this.estimator = estimator;
    }

    public HRSubsystemDataTtr getData() {
        return data;
    }

    public void setData(HRSubsystemDataTtr data) {
        this.data = data;
    }

    public Boolean isContains() {
        return contains;
    }

    public void setContains(Boolean contains) {
        this.contains = contains;
    }
    
}
