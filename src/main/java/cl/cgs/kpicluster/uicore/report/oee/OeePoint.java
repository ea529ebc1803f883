/*
 * Describes one chart bar: a name, a shortened key from LabelCutter, and start and end values
 * scaled by a production factor. The bar's value is the midpoint between them.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import cl.cgs.rmes.utilities.LabelCutter;

public class OeePoint {

	private String name;
	private String key;
	private double start;
	private double end;

	public OeePoint(String name, double start, double end) {
		// A factor of 1 leaves start and end unscaled.
		this(name, start, end, 1);
	}

	public OeePoint(String name, double start, double end,
			double production) {
		this.name = name;
		this.key = LabelCutter.cut(name);
		// Example: start 0.2, end 0.5 and production 1000 give 200 and 500, and getValue returns
		// (500 - 200) / 2 + 200 = 350. The setters store their values without this scaling.
		this.start = start * production;
		this.end = end * production;
	}

	public String getName() {
		return name;
	}

	public String getKey() {
		return key;
	}

	public double getStart() {
		return start;
	}

	public void setStart(double start) {
		this.start = start;
	}

	public double getEnd() {
		return end;
	}

	public void setEnd(double end) {
		this.end = end;
	}

	public double getValue() {
		return (end - start) / 2 + start;
	}
}
