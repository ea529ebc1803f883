/*
 * Mutable holder that pairs an estimator key with a subsystem's data and a contains flag; it does
 * no validation and simply stores what it is given.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;

public class HRDataBean {

    private HREstimatorKey estimatorKey;
    private HRSubsystemDataInterface data;
    /**
     * The constructor autoboxes a primitive, so this is non-null after construction, but
     * setContains accepts null, and unboxing the result of isContains would then throw
     * NullPointerException.
     */
    private Boolean contains;

    public HRDataBean(HREstimatorKey key, HRSubsystemDataInterface data, boolean contains) {
        this.estimatorKey = key;
        this.data = data;
        this.contains = contains;
    }

    /**
     * @return the estimatorKey
     */
    public HREstimatorKey getEstimatorKey() {
        return estimatorKey;
    }

    /**
     * Because this setter is named setEstimator, JavaBeans introspection does not pair it with
     * getEstimatorKey as one property.
     */
    public void setEstimator(HREstimatorKey estimator) {
        this.estimatorKey = estimator;
    }

    /**
     * @return the data
     */
    public HRSubsystemDataInterface getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(HRSubsystemDataInterface data) {
        this.data = data;
    }

    /**
     * @return the contains
     */
    public Boolean isContains() {
        return contains;
    }

    /**
     * @param contains the contains to set
     */
    public void setContains(Boolean contains) {
        this.contains = contains;
    }
}
