/*
 * Recognizes a single reserved name, the exact case-sensitive string RMES. getInstance creates its
 * one instance lazily on first call. A null name makes isReserved throw NullPointerException.
 */
package cl.cgs.pos.ide.model.simulation.confPanel;

/**
 * <p>Este IPOSReservedName reconoce el nombre reservado RMES.
 * </p>
 */
public class POSRmesReservedName implements IPOSReservedName
{
		public final static String RMES = "RMES";
	
	    private static POSRmesReservedName instance = null;
	
	    public static POSRmesReservedName getInstance()
	    {
	        if (instance == null)
	        {
	            instance = new POSRmesReservedName();
	        }
	        return instance;
	    }
	    
	    @Override
	    public boolean isReserved(final String name) 
	    {
	    	return name.compareTo(RMES) == 0;
	    }
}
