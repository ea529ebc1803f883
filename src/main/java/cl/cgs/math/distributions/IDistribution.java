package cl.cgs.math.distributions;

import java.util.Random;

public interface IDistribution {

    /**
     * Default probability window of 5% to 95% in this contract.
     */
    public final double MIN_PROB = 0.050;
    public final double MAX_PROB = 0.950;

    public String getName();  // Nombre de la distribucion.
    public double getDensityAt(double x);
    public double getProbabilityAt(double x);
    /**
     * Expects a probability in [0, 1]; near 0 or 1, results may not be finite.
     */
    public double getInverseAt(double probability);
    public double getRandomValue(Random r);
    /**
     * Unlike getRandomValue, draws are not limited to the clip ranges.
     */
    public double getRandomValueNoLimit(Random r);
    
    public double getLowerBound();
    public double getUpperBound();
    
    public int getParametersCount(); // Numero de parametros que hacen modelable a la distribucion.
    
    /**
     * Valor esperado de la distribucion.
     * @return valor esperado.
     */
    public double getExpectation();
    
    /**
     * Varianza de la distribucion.
     * @return varianza.
     */
    public double getVariance();

}
