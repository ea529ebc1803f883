/*
 * A named hour range that collects the EPM records whose value falls in it, with an infinite upper
 * bound making the class open-ended. Classes compare and print by their name.
 */
package cl.cgs.kpicluster.uicore.report.epm;

import java.util.ArrayList;
import java.util.List;

public class KpiClusterLosEpmClass implements Comparable<KpiClusterLosEpmClass> {
    
    private String name;
    private double low;
    private double up;
    
    private List<KpiClusterLosEpmData> epmDataList;

    public KpiClusterLosEpmClass(String name, double low, double up) {
        this.name = name;
        this.low = low;
        this.up = up;
        this.epmDataList = new ArrayList<>();
    }
    
    public double getLow() {
        return low;
    }

    public double getUp() {
        return up;
    }

    /**
     * The lower bound is inclusive and the upper one exclusive: a 4-to-8 class accepts 4.0 and
     * 7.99 but not 8.0.
     */
    public boolean accept(double value) {
        
        if (Double.isInfinite(up)) {
            return value >= low;
        }
        
        return (value >= low && value < up);
    }
    
    public void addElement(KpiClusterLosEpmData epmData) {
        epmDataList.add(epmData);
    }
    
    public List<KpiClusterLosEpmData> getElements() {
        return epmDataList;
    }

    public int getCount() {
        return epmDataList.size();
    }
    
    /**
     * Names are compared as plain strings, so "[12H - 16H[" sorts before "[4H - 8H[".
     */
    @Override
    public int compareTo(KpiClusterLosEpmClass o) {
        return name.compareTo(o.name);
    }

    public void clean() {
        epmDataList.clear();
    }
    
    @Override
    public String toString() {
        return name;
    }

}
