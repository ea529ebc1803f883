/*
 * Extends IMetric without adding members; POSAsarcoMetric implements it.
 */
package cl.cgs.pos.core.calculator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;

public interface IPOSMetric extends IMetric {
}
