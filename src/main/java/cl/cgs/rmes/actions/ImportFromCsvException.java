package cl.cgs.rmes.actions;

/**
 * Raised while a plant is read from a CSV file: the message names the offending row or value.
 */
public class ImportFromCsvException extends Exception
{
	/**
	 * Fixed so the serialized form does not depend on a computed class hash.
	 */
	private static final long serialVersionUID = 1L;

	public ImportFromCsvException(String message)
	{
		super(message);
	}

	public ImportFromCsvException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
