/*
 * Describes a variable's values as evenly spaced points from min to max split into steps
 * intervals. The constructor and setData run check before assigning, so invalid input leaves the
 * fields untouched. getList checks again and returns steps+1 values, or null when the current
 * fields fail the check.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.List;

public class POSSensitizeVarDataRange implements IPOSSensitizeVarData {

    private double min;
    private double max;
    private int steps;

    public POSSensitizeVarDataRange() {

    }

    public POSSensitizeVarDataRange(double min, double max, int steps) throws POSException {
        check(min, max, steps);
        this.min = min;
        this.max = max;
        this.steps = steps;
    }

    /**
     * If check throws, the previous min, max and steps are kept.
     */
    public void setData(double min, double max, int steps) throws POSException {
        check(min, max, steps);
        this.min = min;
        this.max = max;
        this.steps = steps;
    }

    private void check(double min, double max, int steps) throws POSException {
        if (min < 0)
            throw new POSException(Utilities.getString("Valor_minimo_negativo") + ": " + min);
        if (max < 0)
            throw new POSException(Utilities.getString("Valor_maximo_negativo") + ": " + max);
        // Equal min and max pass, producing a list that repeats one value.
        if (max < min) {
            String values = "[" + min + ", " + max + "]";
            throw new POSException(Utilities.getString("Valor_maximo_menor_a_Valor_minimo") + ": " + values);
        }
        // Steps must lie in 1..100 inclusive; the default constructor leaves steps at 0, which
        // fails here.
        int minSteps = 1;
        int maxSteps = 100;
        if (steps < minSteps || steps > maxSteps)
            throw new POSException(Utilities.getString("Pasos_fuera_de_rango: [" + minSteps + ", " + maxSteps + "]"));

    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public int getSteps() {
        return steps;
    }

    public double getRate() {
        // Example: min 2, max 4, steps 4 gives a rate of 0.5.
        return (max - min) / steps;
    }

    public List<Double> getList() {
        try {
            check(min, max, steps);
            List<Double> list = new ArrayList<Double>();
            double aux = 0;
            double rate = getRate();
            // The inclusive bound yields steps+1 points, e.g. 2.0, 2.5, 3.0, 3.5, 4.0 for the
            // example above. The last point is computed rather than copied from max.
            for (int i = 0; i <= steps; i++) {
                aux = rate * i + min;
                list.add(aux);
            }
            return list;
        } catch (POSException ex) {
        }
        // Reached when check fails, such as on an object built with the no-argument constructor
        // and never given data.
        return null;
    }

    @Override
    public String toString() {
        String minStr = RmesNumberFormat.format(3, min);
        String maxStr = RmesNumberFormat.format(3, max);
        return "[" + minStr + ", " + maxStr + ", " + steps + "]";
    }
}
