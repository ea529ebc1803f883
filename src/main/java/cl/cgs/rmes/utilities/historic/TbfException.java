/*
 * Checked exception holding two tuples; each getMessage call builds a report that the first ends
 * after the second starts, listing both tuples' from, to and duration.
 */
package cl.cgs.rmes.utilities.historic;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

public class TbfException extends Exception {
	private Tuple t1, t2;
	public TbfException(Tuple t1, Tuple t2) {
		this.t1 = t1;
		this.t2 = t2;
	}
	@Override
	public String getMessage() {
		DateFormatRmes df = DateFormatRmes.getInstance();
		// The text is built here, not passed to super, so formatting happens only when the message
		// is read.
		return "En lista de detenciones se detecto 't1.to > t2.from', lo cual genera tbx negativo;  \n "+
				"t1: " + df.format(t1.getFromAsDate())+" | "+ df.format(t1.getToAsDate()) +" | "+ t1.getDuration()+" \n "+
				"t2: " + df.format(t2.getFromAsDate())+" | "+ df.format(t2.getToAsDate()) +" | "+ t2.getDuration();
	}
}
