/*
 * Static helper for an MTBF computation, and the private constructor blocks instances.
 */
package cl.cgs.rmes.common;

import java.util.Vector;

public abstract class MachineDataComputer
{
    private MachineDataComputer() {}

    // Inverso de la suma de los valores recibidos
    public static double computeLinearMtbf(Vector data)
    {
        double mtbf = 0;
        double n = data.size();
        for (int i = 0; i < n; i++)
        {
            mtbf += ( (Number)data.get(i) ).doubleValue();
        }
        // For example, 2 and 3 sum to 5, giving 0.2, while an empty vector sums to 0 and gives
        // Infinity.
        mtbf = 1 / mtbf;
        return mtbf;
    }
}
