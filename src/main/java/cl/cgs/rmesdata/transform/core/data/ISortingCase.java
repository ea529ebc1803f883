package cl.cgs.rmesdata.transform.core.data;

import java.util.Date;

/**
 * Un dato de RMESdata (detencion, novedad) que se ordena por su inicio.
 */
public interface ISortingCase {

	/**
	 * The start is the only value this interface offers for ordering.
	 */
	Date getStart();
}
