/*
 * Holds a row's deadline intervals: one for each progress stage AP, AI, AC and AV, plus a stored
 * overall interval. AcrWizRowModel5 reads the interval of the row's current stage to decide its
 * status, and shows the overall span through getPlazo. All five intervals are persisted as
 * references, and restore reads them back under the same keys.
 */
package cl.cgs.critialfailuremode.gui.wizard.containers;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;

public class AcrWizRow5Plazos implements ODBPersistent {
    private IInterval intervalAP;
    private IInterval intervalAI;
    private IInterval intervalAC;
    private IInterval intervalAV;
    private IInterval plazo;

    /**
     * Aliases of the enum constants, so callers can name stages through this class.
     */
    public final static AcrAvanceEnum AP = AcrAvanceEnum.AP;
    public final static AcrAvanceEnum AI = AcrAvanceEnum.AI;
    public final static AcrAvanceEnum AC = AcrAvanceEnum.AC;
    public final static AcrAvanceEnum AV = AcrAvanceEnum.AV;

    /**
     * Leaves all five intervals null until restore fills them.
     */
    public AcrWizRow5Plazos() {
    }

    public AcrWizRow5Plazos(IInterval intervalAP, IInterval intervalAI, IInterval intervalAC, IInterval intervalAV, IInterval plazo) {
        this.intervalAP = intervalAP;
        this.intervalAI = intervalAI;
        this.intervalAC = intervalAC;
        this.intervalAV = intervalAV;
        this.plazo = plazo;
    }


    public IInterval getIntervalAP() {
        return intervalAP;
    }

    public IInterval getIntervalAI() {
        return intervalAI;
    }

    public IInterval getIntervalAC() {
        return intervalAC;
    }

    public IInterval getIntervalAV() {
        return intervalAV;
    }

    /**
     * Derived from the AP start and the AV end rather than read from the stored plazo field; both
     * intervalAP and intervalAV must be set. For intervals built by AcrWizRowModel5.initDates, the
     * two give the same span.
     */
    public IInterval getPlazo() {
        Date from = this.intervalAP.getFromAsDate();
        Date to = this.intervalAV.getToAsDate();
        return new Interval(from, to);
    }

    @Override
    public String toString() {
        // Uses the same derived span as getPlazo, so it shows the AP start to the AV end.
        return IntervalUtilities.toString(getPlazo());
    }
    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement element = ctx.createElement(getDescriptorName());
        element.setReference("intervalAP", this.intervalAP, ctx);
        element.setReference("intervalAI", this.intervalAI, ctx);
        element.setReference("intervalAC", this.intervalAC, ctx);
        element.setReference("intervalAV", this.intervalAV, ctx);
        element.setReference("plazo", this.plazo, ctx);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizRow5Plazos";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Keys mirror those written in persist; renaming one side would leave the field unset on
        // restore.
        this.intervalAP = (IInterval) e.getReference("intervalAP", ctx, true);
        this.intervalAI = (IInterval) e.getReference("intervalAI", ctx, true);
        this.intervalAC = (IInterval) e.getReference("intervalAC", ctx, true);
        this.intervalAV = (IInterval) e.getReference("intervalAV", ctx, true);
        this.plazo = (IInterval) e.getReference("plazo", ctx, true);
    }
}
