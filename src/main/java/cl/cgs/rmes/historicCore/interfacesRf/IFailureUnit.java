package cl.cgs.rmes.historicCore.interfacesRf;

/**
 * Falla simple (no compuesta): un tramo [from, to] de un tipo, con su impacto y su fecha de
 * origen.
 */
public interface IFailureUnit extends IFailure {

	public IFailureUnit duplicate();

	public void setType(FailureType type);

	/**
	 * Sets the origin date, kept apart from the from and to span.
	 */
	public void setOrDate(int date);
}
