/*
 * Fixed array positions of each indicator in the arrays POSIndicatorFactory builds.
 */
package cl.cgs.pos.core.simulation.indicators;

public interface POSIndicatorsConstants {
	
	static final int AVAIL_INDEX = 0;
	static final int USAGE_INDEX = 1;
	static final int PRODUCTION_INDEX = 2;

}
