package cl.cgs.math.distributions.tools;

// TODO: Desacoplar datos de info calculada
// Los datos deben contener los puntos de la distancia y la frecuencia.
// Luego por otro lado, se debe recibir estos datos para calcular indicadores

/**
 * Clase registro para ordenar datos cuando toca aplicar un método
 * no-paramétrico.
 */
public abstract class ADataClass implements Comparable, IDataClass {
    /**
     * Límite Inferior de la Clase.
     */
	protected double limInfX;
    /**
     * Límite Superior de la Clase.
     */
	protected double limSupX;
	public double getAbsoluteFrecuency() {
		return absoluteFrecuency;
	}
	@Override
    public double getRelativeFrecuency() {
		return relativeFrecuency;
	}
	public void setAbsoluteFrecuency(final double absoluteFrecuency) {
		this.absoluteFrecuency = absoluteFrecuency;
	}
	public void setRelativeFrecuency(final double relativeFrecuency) {
		this.relativeFrecuency = relativeFrecuency;
	}
	@Override
    public double getLimInfX() {
		return limInfX;
	}
	@Override
    public double getLimSupX() {
		return limSupX;
	}
    /**
     * Frecuencia Absoluta.
     */
	protected double absoluteFrecuency;
    /**
     * Frecuencia Relativa.
     */
	protected double relativeFrecuency;

	@Override
	public String toString() {
		return "(" + limInfX + "-" + limSupX + ")";
	}
	@Override
    public int compareTo(final Object obj) {
		if (obj instanceof IDataClass) {
			// Ordering uses only the lower limit; two classes with the same lower limit compare as
			// equal.
			return Double.compare(this.limInfX,
					((IDataClass) obj).getLimInfX());
		} else {
			throw new ClassCastException(
					"Solo_se_puede_comparar_con_otra_DataClass");
		}
	}
	@Override
    public double getXMean() {
		// Class mark is the midpoint of the limits, e.g. (2, 6) gives 4.
		return (limInfX + limSupX) / 2;
	}
}
