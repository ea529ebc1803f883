package cl.cgs.rmes.ide.cell.formatter;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * Formatea celdas de Double y Integer
 */
public class DoubleCellFormatter extends ADataCellFormatter {

	private static final transient Logger log = Logger.getLogger(DoubleCellFormatter.class);
	protected int decimals;
	protected boolean percentual;
	protected boolean showPerSymbol;

    /**
     * Constructor
     * @param porcentual es porcentaje?
     */
    public DoubleCellFormatter(boolean porcentual) {
        // Decimals are read once at construction, so later changes to the user setting do not
        // reach this formatter.
        this(RmesNumberFormat.getUserDecimals(), porcentual, JLabel.RIGHT, false);
    }

    /**
     * Constructor
     * @param porcentual es porcentaje?
     */
    public DoubleCellFormatter(boolean porcentual, int alineacion) {
        this(RmesNumberFormat.getUserDecimals(), porcentual, alineacion, false);
    }

    public DoubleCellFormatter(boolean porcentual, boolean showPerSymbol) {
        this(RmesNumberFormat.getUserDecimals(), porcentual, JLabel.RIGHT, showPerSymbol);
    }

    /**
     * Constructor
     * @param decimals decimales
     * @param porcentual es porcentaje?
     */
    public DoubleCellFormatter(int decimals, boolean porcentual) {
        this(decimals, porcentual, JLabel.RIGHT, false);
    }

    /**
     * Constructor
     * @param decimals decimales
     * @param porcentual es porcentaje?
     */
    public DoubleCellFormatter(int decimals, boolean porcentual, int alineacion) {
        this(decimals, porcentual, alineacion, false);
    }

    public DoubleCellFormatter(int decimals, boolean porcentual, boolean showPercentualSymbol) {
        this(decimals, porcentual, JLabel.RIGHT, showPercentualSymbol);
    }
    /**
     * All other constructors delegate here; decimals default to the user's setting and alignment
     * to right.
     */
    public DoubleCellFormatter(int decimals, boolean porcentual, int alineacion, boolean showPercentualSymbol) {
        super();
        this.decimals = decimals;
        this.percentual = porcentual;
        this.alignment = alineacion;
        this.showPerSymbol = showPercentualSymbol;
    }

    /**
     * Obtiene la cantidad de decimales
     * @return
     */
    public int getDecimals() {
        return decimals;
    }

    /**
     * Establece la cantidad de decimales del formato
     * @param decimals decimales
     */
    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    /**
     * Es porcentaje este formateador?
     * @return
     */
    public boolean isPercentual() {
        return percentual;
    }

    /**
     * Establece si es porcentual el formateador
     * @param percentual nuevo valor de si es porcentual o no el formateador
     */
    public void setPercentual(boolean percentual) {
        this.percentual = percentual;
    }

    /**
     * Formatea la cadena dependiendo de si es Integer o Double
     */
    @Override
    public String format(Object object) {
        // Null shows as "-", as do types other than Integer or Double, which are logged rather
        // than thrown.
        if (object == null) {
            return "-";
        }
        else {
        	if (object instanceof Integer) {
        		return formatInt((Integer) object);
        	} else if (object instanceof Double) {
        		return formatDbl((Double) object);
        	}
        	else{
        		log.error("No es posible formatear "+ object +", no es ni Integer ni Double, Clase: "+object.getClass().getSimpleName());
            	return "-";
        	}
        }
    }

    /**
     * formatea el numero double
     * @param dbl
     */
    private String formatDbl(double dbl) {
	    // Infinities get a signed marker instead of going through the number format, so +Infinity
	    // shows as "+INF" and -Infinity as "-INF"; NaN falls through to the dash below.
	    if (Double.isInfinite(dbl)) {
	        if (dbl > 0) {
	            return "+INF";
	        } else {
	            return "-INF";
	        }
	    }
	    if (Double.isNaN(dbl)) {
	        return "-";
	    }
	
	    // When percentual is set but the symbol is off, the double is multiplied by 100, like
	    // formatInt and the mean-time formatter, so parse's division by 100 gives it back.
	    if(percentual){
	    	if(this.showPerSymbol){
	    		return RmesNumberFormat.getPercentualDecimalFormat(decimals).format(dbl);
	    	}
	    	return RmesNumberFormat.getDecimalFormat(decimals).format(dbl*100);
	    }
	    
	    return RmesNumberFormat.getDecimalFormat(decimals).format(dbl);
    }

    /**
     * Formatea un número entero
     * Si es porcentual, se multiplica el valor por 100
     */
    private String formatInt(int i) {
        if(percentual){
            // An Integer in a percentual cell is scaled by 100 before formatting, so 3 becomes
            // 300; int multiplication can overflow above about 21 million.
            return RmesNumberFormat.format(decimals, i*100);
        }
        return RmesNumberFormat.format(decimals, i);
    }

    /**
     * Obtiene el valor en crudo, Double
     * Si es porcentual y no muestra el símbolo, se divide el valor por 100
     */
    @Override
    public Object parse(String s) throws ParseException {
    	if(percentual){
    		if(this.showPerSymbol){
    			return RmesNumberFormat.porcentualParse(decimals, s);
    		}
    		// Without the symbol the typed text is read as a percentage and divided by 100, so
    		// "25" parses to 0.25; this assumes parse returns a Double or the cast throws.
    		return ((Double)RmesNumberFormat.parse(decimals, s)).doubleValue()/100.0;
    	}

        return RmesNumberFormat.parse(decimals, s);
    }
}
