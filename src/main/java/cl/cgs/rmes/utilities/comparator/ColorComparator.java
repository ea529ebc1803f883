package cl.cgs.rmes.utilities.comparator;

import java.awt.Color;
import java.util.Comparator;

/**
 * Orders table cells holding colors by hue, then saturation and brightness, so similar colors
 * end up together; empty cells go first.
 */
public class ColorComparator implements Comparator<Object> {

    private static ColorComparator instance = null;

    public static ColorComparator getInstance() {
        instance = (instance == null ? new ColorComparator() : instance);
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (!(o1 instanceof Color) || !(o2 instanceof Color)) {
            // Anything that is not a Color, null included, sorts first, and two such cells compare
            // equal.
            return (o1 instanceof Color) ? 1 : ((o2 instanceof Color) ? -1 : 0);
        }
        Color c1 = (Color) o1;
        Color c2 = (Color) o2;
        // Alpha is ignored, so colors that differ only in transparency compare equal. Each HSB
        // part is in 0..1, so pure red (hue 0) sorts before pure blue (hue about 0.67).
        float[] h1 = Color.RGBtoHSB(c1.getRed(), c1.getGreen(), c1.getBlue(), null);
        float[] h2 = Color.RGBtoHSB(c2.getRed(), c2.getGreen(), c2.getBlue(), null);
        for (int i = 0; i < 3; i++) {
            int r = Float.compare(h1[i], h2[i]);
            if (r != 0) {
                return r;
            }
        }
        return 0;
    }
}
