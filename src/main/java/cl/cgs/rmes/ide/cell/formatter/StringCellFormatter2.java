/*
 * Formats any cell value with toString, showing null as an empty string, and parses text back
 * unchanged; alignment defaults to left.
 */
package cl.cgs.rmes.ide.cell.formatter;

import java.text.ParseException;

import javax.swing.SwingConstants;

public class StringCellFormatter2 extends ADataCellFormatter{
	
	
	public StringCellFormatter2(){		
		this.alignment = SwingConstants.LEFT;
	}
	
	public StringCellFormatter2(int alignment){
		this.alignment = alignment;
	}

	@Override
	public String format(Object value) {
		if(value!=null)
			return value.toString();
		return "";
	}

	@Override
	public Object parse(String text) throws ParseException {		
		return text;
	}
	
}
