package cl.cgs.rmes.calculators.reliability;

/**
 * A point of the historic reliability data (a time between failures or a time to repair): its
 * value in hours and whether it takes part in the fits.
 */
public interface HRPointData {

    /**
     * A usable point: a positive, finite value.
     */
    boolean isValid();

    /**
     * May be zero, negative or not finite when isValid() is false.
     */
    double getValue();
}
