package cl.cgs.rmes.calculators.oee;

import javax.swing.AbstractAction;

/**
 * Action that calculates the effectiveness (OEE) of the OEE panel; each algorithm gives its own
 * calculate.
 */
public abstract class OeeCalculateActionAbstract extends AbstractAction {

    /**
     * AbstractAction is serializable, so a fixed version id is declared.
     */
    private static final long serialVersionUID = 1L;

    public OeeCalculateActionAbstract(String name) {
        super(name);
    }

    /**
     * Calculates, first asking the user for the interval when showDialog is true.
     */
    public abstract void calculate(boolean showDialog);
}
