/*
 * Builds a plot subtitle: parametric distributions get their name followed by each parameter,
 * formatted and joined with "; ", e.g. "Normal (4.0000; 1.0000)"; any other distribution gets its
 * name alone.
 */
package cl.cgs.math.distributions.continuous;

import java.text.DecimalFormat;

public class PlotterUtilities {

    public static String getSubtitle(IContinuousDistribution dist) {
        if (dist instanceof AContinuousParametricDistribution) {
            // The pattern gives no leading zero, so 0.5 prints as .5000; the decimal separator
            // follows the default locale.
            DecimalFormat df = new DecimalFormat("#.0000");
            StringBuilder sb = new StringBuilder();
            sb.append(dist.getName());
            sb.append(" (");
            double[] pars = dist.getParameters();
            for (int i = 0; i < pars.length; i++) {
                double value = pars[i];
                String valueStr = df.format(value);
                sb.append(valueStr);
                if (i != pars.length - 1) {
                    sb.append("; ");
                }
            }
            sb.append(")");
            return sb.toString();
        } else {
            return dist.getName();
        }
    }

}
