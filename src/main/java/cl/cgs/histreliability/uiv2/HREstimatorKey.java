/*
 * Shared contract for the TBF and TTR estimator enums; name and ordinal are met by the enums'
 * built-in methods.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.estimation.RmesEstimator;

public interface HREstimatorKey {

    String name();

    int ordinal();

    String getSuffix();

    String getName();

    RmesEstimator getEstimator();

    String getShortName();
}
