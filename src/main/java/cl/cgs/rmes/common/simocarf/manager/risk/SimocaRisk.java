package cl.cgs.rmes.common.simocarf.manager.risk;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Risk of a failure mode: its consequence and occurrence levels, and the letter of the risk
 * matrix cell they fall in (A highest, D lowest).
 */
public class SimocaRisk implements ODBPersistent {

    private SimocaRiskConsecEnum consec;
    private SimocaRiskOcurrenceEnum ocurr;

    public SimocaRisk() {
        // Lowest cell: 1 by 1 gives score 1, letter D.
        this(SimocaRiskConsecEnum.INSIGNIFICANTE, SimocaRiskOcurrenceEnum.RARO);
    }

    public SimocaRisk(SimocaRiskConsecEnum consec, SimocaRiskOcurrenceEnum ocurr) {
        this.consec = consec;
        this.ocurr = ocurr;
    }

    public SimocaRiskConsecEnum getConsec() {
        return consec;
    }

    public SimocaRiskOcurrenceEnum getOcurr() {
        return ocurr;
    }

    /**
     * From the product of both orders (1 to 25): 15 or more is A, 8 or more B, 4 or more C,
     * else D.
     */
    public String getLetter() {
        // For example MAYOR (4) by POSIBLE (3) gives 12, which is B; MODERADA (3) by CASI_SEGURO
        // (5) gives 15, which is A.
        int score = consec.getOrder() * ocurr.getOrder();
        if (score >= 15) {
            return "A";
        } else if (score >= 8) {
            return "B";
        } else if (score >= 4) {
            return "C";
        }
        return "D";
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        // Stored as the constant name, so renaming a constant makes existing records fail to
        // restore.
        e.setAttribute("consec", consec.name());
        e.setAttribute("ocurr", ocurr.name());
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "SimocaRisk";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        try {
            // The current values are the defaults when an attribute is absent; an unknown name
            // becomes an ODBException.
            consec = SimocaRiskConsecEnum.valueOf(e.getAttribute("consec", consec.name()));
            ocurr = SimocaRiskOcurrenceEnum.valueOf(e.getAttribute("ocurr", ocurr.name()));
        } catch (IllegalArgumentException ex) {
            throw new ODBException("Riesgo no reconocido", ex);
        }
    }
}
