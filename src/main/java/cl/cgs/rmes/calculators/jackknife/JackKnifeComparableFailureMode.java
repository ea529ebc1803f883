/*
 * Wraps a FailureModeRf so it can be charted and compared as a JackKnifeComparable, with identity
 * taken from the failure mode code. equals, hashCode and compareTo all use that code, so two
 * wrappers of modes with the same code count as one element. toString shows either the name or the
 * code, depending on elementKey.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

public class JackKnifeComparableFailureMode implements JackKnifeComparable {
	private FailureModeRf failureMode;
	private int elementKey=JackKnifeChartPanel.NAME; // 0 = Name,  != 0 = Code
	
	
	public JackKnifeComparableFailureMode(FailureModeRf failureMode) {
		this.failureMode=failureMode;
	}
	
	public FailureModeRf getFailureMode() {
		return failureMode;
	}

	public String getName() {
		return failureMode.getName();
	}
	
    public String getCode() {
        return failureMode.getCode();
    }
    
    public void setElementKey(int elementKey) {
    	this.elementKey=elementKey;
    }

	
    /**
     * Compares by failure mode code; returns -1 for null or an object of another class.
     * 
     * @param o
     * @return 
     */
    public int compareTo(Object o) {
        if (o == null) {
            return -1;
        }
        if (o.getClass() != this.getClass()) {
            return -1;
        }
        //Es el mismo tipo
        JackKnifeComparableFailureMode oss = (JackKnifeComparableFailureMode) o;
        return failureMode.getCode().compareTo(oss.getCode());
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o.getClass() != this.getClass()) {
            return false;
        }
        //Son de la misma clase
        JackKnifeComparableFailureMode oKey = (JackKnifeComparableFailureMode) o;

        return oKey.failureMode.getCode().equals(this.failureMode.getCode());
    }
    
    public int hashCode() {
		// Hashing by code matches equals, which lets wrappers act as HashMap keys, as in the chart
		// model's color map.
		return failureMode.getCode().hashCode();
	}
    
    public String toString() {
    	// Example: with elementKey left at JackKnifeChartPanel.NAME the label is the name; after
    	// setElementKey with any other value it is the code.
    	return elementKey==JackKnifeChartPanel.NAME?getName():getCode();
    }

}
