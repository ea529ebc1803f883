/*
 * Groups the inverse points of one indicator and marks one of them as the default. Each call to
 * getDefault builds a new set of seven points, so every indicator that receives one gets its own
 * value arrays and indicators never write into each other's.
 */
package cl.cgs.pos.ide.model.sensitize;

import java.awt.Color;

public class POSSensitizeInversePointContainer {

    private POSSensitizeInversePoint[] inversePointArray;
    /**
     * Nothing here checks the range, so this must stay within the array or the lookup below
     * throws.
     */
    private int defaultIndex;

    public POSSensitizeInversePoint[] getInversePointArray() {
        return inversePointArray;
    }

    private void setInversePointArray(POSSensitizeInversePoint[] inversePointArray) {
        this.inversePointArray = inversePointArray;
    }

    /**
     * Returns the point stored at the default index, not the index itself.
     */
    public POSSensitizeInversePoint getDefaultInversePointIndex() {
        return inversePointArray[defaultIndex];
    }

    public void setDefaultIndex(int selected) {
        this.defaultIndex = selected;
    }

    public static POSSensitizeInversePointContainer getDefault() {
        POSSensitizeInversePointContainer container = new POSSensitizeInversePointContainer();

        // Seven hues spaced 0.111 apart, from near 0 up to 0.666. Real colors use saturation and
        // brightness 0.999 and estimate colors use 0.777, so each estimate color is a duller shade
        // of the matching real color.
        Color[] real = new Color[]{
            Color.getHSBColor(0.001F, 0.999F, 0.999F),
            Color.getHSBColor(0.111F, 0.999F, 0.999F),
            Color.getHSBColor(0.222F, 0.999F, 0.999F),
            Color.getHSBColor(0.333F, 0.999F, 0.999F),
            Color.getHSBColor(0.444F, 0.999F, 0.999F),
            Color.getHSBColor(0.555F, 0.999F, 0.999F),
            Color.getHSBColor(0.666F, 0.999F, 0.999F)
        };

        Color[] est = new Color[]{
            Color.getHSBColor(0.001F, 0.777F, 0.777F),
            Color.getHSBColor(0.111F, 0.777F, 0.777F),
            Color.getHSBColor(0.222F, 0.777F, 0.777F),
            Color.getHSBColor(0.333F, 0.777F, 0.777F),
            Color.getHSBColor(0.444F, 0.777F, 0.777F),
            Color.getHSBColor(0.555F, 0.777F, 0.777F),
            Color.getHSBColor(0.666F, 0.777F, 0.777F)
        };

        POSSensitizeInversePoint[] array = new POSSensitizeInversePoint[7];
        // Each point's inverse value is its label written as a fraction, from 0.01 for 01% up to
        // 0.99 for 99%.
        array[0] = new POSSensitizeInversePoint("01%", 0.01, real[0], est[0]);
        array[1] = new POSSensitizeInversePoint("10%", 0.10, real[1], est[1]);
        array[2] = new POSSensitizeInversePoint("25%", 0.25, real[2], est[2]);
        array[3] = new POSSensitizeInversePoint("50%", 0.50, real[3], est[3]);
        array[4] = new POSSensitizeInversePoint("75%", 0.75, real[4], est[4]);
        array[5] = new POSSensitizeInversePoint("90%", 0.90, real[5], est[5]);
        array[6] = new POSSensitizeInversePoint("99%", 0.99, real[6], est[6]);

        container.setInversePointArray(array);
        // Index 3 makes the 50% point the default, which is the one the dialog's preview plots.
        container.setDefaultIndex(3);

        return container;
    }

}
