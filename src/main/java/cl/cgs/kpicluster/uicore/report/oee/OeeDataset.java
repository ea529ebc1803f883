/*
 * Adapts a list of OeePoint bars to JFreeChart's interval category dataset. It has a single row
 * keyed by plotKey and one column per point, in the order points were added. The list serves index
 * lookups and the map, keyed by each point's cut key, serves key lookups; addPoint and clear
 * update both together. A point's start and end give the interval, and its midpoint is the value.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jfree.data.category.IntervalCategoryDataset;
import org.jfree.data.general.AbstractSeriesDataset;

public class OeeDataset extends AbstractSeriesDataset implements
		IntervalCategoryDataset {

	private String plotKey;
	public List<OeePoint> points;
	public Map<String, OeePoint> keyToPoint;

	public OeeDataset(String plotKey) {
		this.plotKey = plotKey;
		this.points = new ArrayList<OeePoint>();
		this.keyToPoint = new HashMap<String, OeePoint>();
	}

	public void addPoint(OeePoint point) {
		points.add(point);
		// With a duplicate key, the list keeps both points but the map keeps only the later one,
		// so key lookups and getColumnIndex resolve to that later point.
		keyToPoint.put(point.getKey(), point);
	}

	public void clear() {
		points.clear();
		keyToPoint.clear();
	}

	public List<OeePoint> getPoints() {
		return points;
	}

	public int getSeriesCount() {
		return points.size();
	}

	public Comparable getSeriesKey(int serieIndex) {
		return plotKey;
	}

	/**
	 * The series index is ignored; only the item index into the list is used.
	 */
	public Number getStartValue(int serieIndex, int itemIndex) {
		return points.get(itemIndex).getStart();
	}

	public Number getStartValue(Comparable serieKey, Comparable itemKey) {
		// An unknown item key makes the map return null, so this throws NullPointerException; the
		// same holds for the other key-based getters.
		return keyToPoint.get((String) itemKey).getStart();
	}

	public Number getEndValue(int serieIndex, int itemIndex) {
		return points.get(itemIndex).getEnd();
	}

	public Number getEndValue(Comparable serieKey, Comparable itemKey) {
		return keyToPoint.get((String) itemKey).getEnd();
	}

	public Comparable getRowKey(int serieIndex) {
		return plotKey;
	}

	public List getRowKeys() {
		List<String> keys = new LinkedList<String>();
		keys.add(plotKey);
		return keys;
	}

	public Comparable getColumnKey(int itemIndex) {
		return points.get(itemIndex).getKey();
	}

	public List getColumnKeys() {
		List<String> keys = new ArrayList<String>();
		for (OeePoint point : points)
			keys.add(point.getKey());
		return keys;
	}

	public int getRowIndex(Comparable serieKey) {
		// The only row, so every series key maps to 0.
		return 0;
	}

	public int getColumnIndex(Comparable itemKey) {
		OeePoint point = keyToPoint.get((String) itemKey);
		// An unknown key gives indexOf(null), which is -1 because addPoint never stores null.
		return points.indexOf(point);
	}

	public int getRowCount() {
		return 1;
	}

	public int getColumnCount() {
		return points.size();
	}

	public Number getValue(int serieIndex, int itemIndex) {
		// Returns the bar's midpoint as computed by OeePoint.getValue.
		return points.get(itemIndex).getValue();
	}

	public Number getValue(Comparable serieKey, Comparable itemKey) {
		return keyToPoint.get((String) itemKey).getValue();
	}
}
