/*
 * Adapts a list of OeePoint objects to JFreeChart's IntervalCategoryDataset. It has a single row
 * keyed by plotKey and one column per point, in insertion order. Each point supplies the value,
 * start and end of its column. Index-based getters read the points list and key-based getters read
 * the keyToPoint map, so the two must describe the same points.
 */
package cl.cgs.rmes.calculators.oee;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jfree.data.category.IntervalCategoryDataset;
import org.jfree.data.general.AbstractSeriesDataset;

public class OeeDataset
        extends AbstractSeriesDataset
        implements IntervalCategoryDataset {

    private String plotKey;
    /**
     * points and keyToPoint are kept in step by addPoint and clear. setPoints replaces only the
     * list and leaves keyToPoint as it was.
     */
    public List<OeePoint> points;
    public Map<String, OeePoint> keyToPoint;

    public OeeDataset(String plotKey) {
        this.plotKey = plotKey;
        this.points = new ArrayList<OeePoint>();
        this.keyToPoint = new HashMap<String, OeePoint>();
    }

    /**
     * If two points share a key, the list holds both while the map keeps the last one added.
     */
    public void addPoint(OeePoint point) {
        this.points.add(point);
        this.keyToPoint.put(point.getKey(), point);
    }

    public void clear() {
        this.points.clear();
        this.keyToPoint.clear();
    }

    public List<OeePoint> getPoints() {
        return points;
    }

    public void setPoints(List<OeePoint> points) {
        this.points = points;
    }

    public int getSeriesCount() {
        return this.points.size();
    }

    /**
     * Every index gives the same plotKey.
     */
    public Comparable getSeriesKey(int serieIndex) {
        return this.plotKey;
    }

    /**
     * The series index is ignored; only the item index selects the point.
     */
    public Number getStartValue(int serieIndex, int itemIndex) {
        return this.points.get(itemIndex).getStart();
    }

    /**
     * The series key is ignored. An item key that is not in the map makes the map return null, and
     * the call then throws a NullPointerException.
     */
    public Number getStartValue(Comparable serieKey, Comparable itemKey) {
        return this.keyToPoint.get(itemKey).getStart();
    }

    public Number getEndValue(int serieIndex, int itemIndex) {
        return this.points.get(itemIndex).getEnd();
    }

    public Number getEndValue(Comparable serieKey, Comparable itemKey) {
        return this.keyToPoint.get(itemKey).getEnd();
    }

    @Override
    public Comparable getRowKey(int serieIndex) {
        return this.plotKey;
    }

    public List getRowKeys() {
        List<String> keys = new LinkedList<String>();
        keys.add(this.plotKey);
        return keys;
    }

    @Override
    public Comparable getColumnKey(int itemIndex) {
        return this.points.get(itemIndex).getKey();
    }

    @Override
    public List getColumnKeys() {
        List<String> keys = new ArrayList<String>();
        for (OeePoint p : this.points) {
            keys.add(p.getKey());
        }
        return keys;
    }

    /**
     * Always 0, whatever key is given, because the dataset has a single row.
     */
    public int getRowIndex(Comparable serieKey) {
        return 0;
    }

    /**
     * Goes from key to point to list position. An unknown key gives a null point, and indexOf then
     * returns -1 unless the list holds a null.
     */
    public int getColumnIndex(Comparable itemKey) {
        OeePoint point = this.keyToPoint.get(itemKey);
        return this.points.indexOf(point);
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount() {
        return this.points.size();
    }

    @Override
    public Number getValue(int serieIndex, int itemIndex) {
        return this.points.get(itemIndex).getValue();
    }

    public Number getValue(Comparable serieKey, Comparable itemKey) {
        return this.keyToPoint.get(itemKey).getValue();
    }


    public OeePoint getPoint(String key) {
        return keyToPoint.get(key);
    }
}
