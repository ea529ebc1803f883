/*
 * Converts Double values to text by passing them to RmesNumberFormat.format with the fixed
 * argument 2.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

public class ConverterDouble02 implements IConverter<Double> {

	public ConverterDouble02() {
		super();
	}

	@Override
	public String format(Double value) {
		return RmesNumberFormat.format(2, value);
	}

	@Override
	public Double parse(String value) throws ParseException {
		return null;
	}

	
}
