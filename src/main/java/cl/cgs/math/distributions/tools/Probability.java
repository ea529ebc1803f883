package cl.cgs.math.distributions.tools;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.regex.Pattern;

public class Probability implements ODBPersistent {
	
	private static final int DIGITS = 9;
	
	/**
	 * Eight zero digits, one per decimal place of FACTOR, used by transform to pad fraction text
	 * to eight places.
	 */
	private static final String PARSER = "00000000"; //DIGITOS -1
	
	public static final int    FACTOR       = 100000000;
	
	public static final int    PER_FACTOR   = 1000000;
	
	/**
	 * Scaled value in [0, FACTOR], or -1 when built from -1 through the int or long constructor or
	 * duplicated from such an object.
	 */
	private long probability;
	
	private static final DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
	
	/**
	 * Starts at 1; persist throws ODBException for any value other than 0 or 1.
	 */
	private int version = 1;
	
	static {
		df.setMinimumIntegerDigits(DIGITS);
		df.setMaximumIntegerDigits(DIGITS);
		df.setGroupingUsed(false);
	}

	public Probability() {
		super();

		// Defaults to certainty, FACTOR, which is 1.0.
		this.probability	=	FACTOR;
	}
	
	public Probability(int intValue) {
		super();
		
		// -1 bypasses the range check and is stored as a sentinel; every other value must lie in
		// [0, FACTOR].
		if ( intValue == -1 ) {
			this.probability	=	-1;
		}
		else {
			if ( intValue <0 || intValue > FACTOR) {
				throw new RuntimeException("Entero fuera de rango [0, " + FACTOR +"]: " + intValue);
			}
			this.probability	=	intValue;
		}
	}
	
	/**
	 * @param dblValue [0,1]
	 * @category Constructor
	 */
	public Probability(double dblValue) {
		super();
		
		if ( dblValue <0 || dblValue > 1) {
			throw new RuntimeException("Double fuera de rango [0, 1]: " + dblValue);
		}
		// Scales and truncates toward zero rather than rounding, so 0.123456789 becomes 12345678
		// and the ninth decimal is lost.
		this.probability	=	(int) (dblValue * FACTOR);
	}
	
	public Probability(long longValue) {
		super();
		
		if ( longValue == -1 ) {
			this.probability	=	-1;
		}
		else {
			if ( check(longValue) == false ) {
				throw new RuntimeException("Entero fuera de rango [0, " + FACTOR +"]: " + longValue);
			}

			this.probability	=	longValue;
		}
	}
	
	/**
	 * Range test shared by the long constructor and parse; -1 fails it, so callers that allow the
	 * sentinel must test for it first.
	 */
	public static boolean check( long longValue ) {
		if ( longValue <0 || longValue > FACTOR) {
			return false;
		}
		
		return true;
	}

	public int intValue() {
		// Narrows to int; every value a constructor or setter accepts fits in an int.
		return (int) this.probability;
	}
	
	public long longValue() {
		return this.probability;
	}
	
	/**
	 * Unlike the int constructor, this setter rejects the -1 sentinel.
	 */
	public void setIntValue( int intValue) {
		if ( intValue >= 0 && intValue <= FACTOR ) {
			this.probability	=	intValue;
		}
		else {
			throw new RuntimeException("Entero fuera de rango [0, " + FACTOR +"]: " + intValue);
		}
	}
	
	public double doubleValue() {
		return this.probability / ((double)FACTOR);
	}
	
	public Probability duplicate() {
		// Goes through the long constructor, so a -1 sentinel is copied rather than rejected.
		return new Probability(this.probability);
	}
	
	
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		
		// Both supported versions write the same long "probability" attribute; any other version
		// throws.
		if ( version == 0  ) {
			e.setAttribute("probability",  this.probability);			
		}
		else if ( version == 1) {
			e.setAttribute("probability",  this.probability);						
		}
		else {
			throw new ODBException("version no soportada: " + version);
		}
		
		return e;
	}

	public String getDescriptorName() {
		return "Probability";
	}

	public void restore(ODBElement e, ODBContext odbc) throws ODBException {
		// A missing "version" attribute reads as 0; version 0 reads "probability" as an int and
		// version 1 as a long, both defaulting to FACTOR when absent, and neither path checks the
		// range.
		int v = e.getAttributeAsInt("version", 0);
		
		if ( v == 0  ) {
			this.probability	=	e.getAttributeAsInt("probability", FACTOR);			
		}
		else if ( v == 1) {
			this.probability	=	e.getAttributeAsLong("probability", FACTOR);						
		}
		else {
			throw new ODBException("version no soportada: " + v);
		}
		
	}

	
//------------------------------------------------------
//	Estaticos
//------------------------------------------------------
	
	public static Probability max() {
		return new Probability( FACTOR );
	}
	
	public static Probability min() {
		return new Probability( 0 );
	}
	
	public static Probability def() {
		// 10000000 out of FACTOR, which is 0.1.
		return new Probability( 10000000L );
	}
	
	/**
	 * Convierte un entero de la clase {@link cl.cgs.math.distributions.tools.Probability} en su valor double{@link Double}.
	 * Se sugiere usar el double{@link Double} propio del objeto.
	 * @param intValue
	 * @return
	 */
	public static double toDouble(int intValue) {
		return intValue / (double) FACTOR;
	}
	
		public static String format( Probability p , int decimals, char ds) {
			// Plain, non-percentage form.
			return format(p, decimals, ds, false);
		}	

	/**
	 * Convierte un {@link Probability} a {@link String} con la representacion indicada.
	 * La ventaja es la alta precision puede ser preservada, a diferencia si se utilizara  el tostring de {@link Double}
	 * @param pValue
	 * @param decimals
	 * @param ds {@link DecimalFormatSymbols}
	 * @param percentual formatea en porcentaje es decir 46,6%
	 * @return
	 */
	public static String format( Probability pValue , int decimals, char ds, boolean percentual) {
		
		DecimalFormatSymbols dfs	= new DecimalFormatSymbols();
		dfs.setDecimalSeparator(ds);
		
		// Only this step passes through a double; DecimalFormat then rounds to exactly decimals
		// fraction digits.
		double val = pValue.longValue() / ((double)FACTOR);
		
		// With percentual the % suffix makes DecimalFormat multiply by 100, so 45123123 with 2
		// decimals and ',' gives "0,45" plain or "45,12%" as a percentage.
		DecimalFormat	df	= new DecimalFormat(percentual ? "0.#%" : "0.#" );
		df.setDecimalFormatSymbols(dfs);
		df.setMinimumFractionDigits(decimals);
		df.setMaximumFractionDigits(decimals);
		
		return df.format(val);
	}

	public static Probability parse( String text, int decimals, char ds ) throws ParseException {
		return parse(text, decimals, ds, false);
	}

	/**
	 * Convierte un {@link String} a su representacion como {@link Probability}.
	 * La ventaja es la alta precision puede ser preservada, a diferencia si se utilizara  el tostring de {@link Double}
	 * @param text
	 * @param decimals
	 * @param ds {@link DecimalFormatSymbols}
	 * @param percentual el texto esta en porcentaje es decir 46,6%
	 * @return
	 */
	public static Probability parse( String text, int decimals, char ds, boolean percentual) throws ParseException {
		// df1 reads the integer part and df2 the padded fraction digits, both as whole numbers
		// without grouping.
		DecimalFormat	df1	= new DecimalFormat("#" );
		df1.setGroupingUsed(false);
		DecimalFormat	df2	= new DecimalFormat("#" );
		df2.setGroupingUsed(false);
		df2.setMinimumFractionDigits(decimals);
		df2.setMaximumFractionDigits(decimals);

		String	value		= "";
		long	intPart		= 0;
		long	decPart 	= 0;
		
		if ( percentual ) {
			// Drops the last character as the % sign without checking what it is.
			value = text.substring( 0, text.length() - 1 );
		}
		else {
			value = text;
		}

		// The separator is quoted so a character such as '.' splits literally; more than one
		// separator yields three or more pieces and a ParseException.
		String[] split = value.split(Pattern.quote(Character.toString(ds)));
		
		if ( split.length == 1) {
			//sin parte decimal
			intPart	= df1.parse(split[0]).intValue();
			decPart	= 0;
		}
		else if (split.length == 2) {
			//con parte decimal
			intPart	=	df1.parse(split[0]).intValue();
			// transform pads or cuts the fraction to eight digits so it counts units of 1/FACTOR:
			// "3344" becomes "33440000".
			decPart	=	df2.parse( transform( split[1] ) ).intValue();
		}
		else {
			throw new ParseException("Error de parseo", 0);
		}
		
		// Example: "0,3344" gives 0 * FACTOR + 33440000 = 33440000; "33,4455%" gives 3300000000 +
		// 44550000 = 3344550000, which the division below turns into 33445500.
		intPart = intPart * FACTOR;
		long val = intPart + decPart;
		
		if ( percentual ) {
			// Integer division drops digits beyond the eighth place of the probability.
			val = val / 100;
		}
		
		// Values above 1 (or 100%) fail here and raise a ParseException instead of the
		// constructor's RuntimeException.
		if ( check(val)) {
			return new Probability(val);
		}
		else {
			if ( percentual ) {
				throw new ParseException("Valor fuera de rango [0%, 100%]: val", 0);				
			}
			else {
				throw new ParseException("Valor fuera de rango [0, 1]: val", 0);
			}
		}
		
	}
	
	
	private static String transform( String text ) {
		// Returns exactly PARSER.length() characters: the first eight characters of text, then
		// zeros for any missing places, so "5" becomes "50000000" and "123456789" becomes
		// "12345678".
		StringBuilder sb	=	new StringBuilder();
		
		for ( int i=0; i<PARSER.length() ; i++) {
			if ( i < text.length()) {
				sb.append(text.charAt(i));
			}
			else {
				sb.append(PARSER.charAt(i));
			}
		}
		
		return sb.toString();
	}
	
	
//------------------------------------------------------
//	MAIN
//------------------------------------------------------
	
	public static void main(String args[]) throws ParseException {
		// Prints "0,45", then 33440000, then 33445500.
		Probability p = new Probability(45123123L);
		
		String toString = format( p, 2, ',', false);
		System.out.println( toString );
		
		String pStr = "";
		
		pStr = "0,3344";
		Probability parse = parse(pStr, 2, ',', false);
		System.out.println( parse.longValue() );
		
		pStr = "33,4455%";
		parse = parse(pStr, 2, ',', true);
		System.out.println( parse.longValue() );
		
	}
}
