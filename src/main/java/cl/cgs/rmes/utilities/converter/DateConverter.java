/*
 * Implements AConverter for Date by sending format and parse through a single SimpleDateFormat.
 * The no-argument constructor uses the fullDateFormatB pattern from DateFormatRmes.
 */
package cl.cgs.rmes.utilities.converter;

import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter extends AConverter<Date> {

	private SimpleDateFormat sdf;
	
	public DateConverter() {
		this(DateFormatRmes.getInstance().fullDateFormatB);
	}
	
	public DateConverter(SimpleDateFormat sdf) {
		this.sdf = sdf;
	}
	
	@Override
	public String format(Date d) {
		return sdf.format(d);
	}

	@Override
	public Date parse(String s) throws ParseException {
		return sdf.parse(s);
	}

}
