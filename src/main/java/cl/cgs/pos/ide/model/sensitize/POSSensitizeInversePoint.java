/*
 * Holds one named inverse point: its inverse value, the plot colors for the real and estimated
 * curves, and one indicator value per sensitization step, filled in through setValueAt.
 */
package cl.cgs.pos.ide.model.sensitize;

import java.awt.Color;

public class POSSensitizeInversePoint {

    private String name;
    private double value;
    private double[] indValueArray;

    private Color realColor;
    private Color estColor;

    public POSSensitizeInversePoint(String name, double inverseValue, Color real, Color est) {
        this.name = name;
        this.value = inverseValue;
        this.realColor = real;
        this.estColor = est;
    }

    public void initPointArray(int n) {
        // Allocates the array only on the first call; later calls keep the existing array even
        // when n is different.
        if (indValueArray == null) {
            indValueArray = new double[n];
        }
    }

    public double getValue() {
        return value;
    }

    public void setValue(double inverseValue) {
        this.value = inverseValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double[] getIndValueArray() {
        return indValueArray;
    }

    public Color getRealPlotColor() {
        return realColor;
    }

    public Color getEstimatePlotColor() {
        return estColor;
    }

    /**
     * Needs initPointArray to have been called first, and senIt must be below the size given
     * there.
     */
    public void setValueAt(int senIt, double indValue) {
        indValueArray[senIt] = indValue;
    }

}
