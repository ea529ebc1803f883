/*
 * Keeps one TBF and one TTR distribution container for each POSTupleType value, indexed by
 * getIndex, together with a roulette built from the tuple type names. getContainer selects a slot
 * by variable and type. persist writes the array length and numbered references, which restore
 * reads back into the arrays the constructor created.
 */
package cl.cgs.pos.core.main;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.pos.utilities.POSUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class POSMultipleSimulationModel implements ODBPersistent {

    private POSDistContainer[] tbfContainerArray;
    private POSDistContainer[] ttrContainerArray;
    private POSRoulette roulette;

    /**
     * Both arrays have one slot per POSTupleType value. Each slot starts with a Dirac at 100 for
     * TBF and a Dirac at 10 for TTR, so no slot is null.
     */
    public POSMultipleSimulationModel() {
        int n = POSTupleType.values().length;
        tbfContainerArray = new POSDistContainer[n];
        ttrContainerArray = new POSDistContainer[n];
        for (int i = 0; i < n; i++) {
            tbfContainerArray[i] = new POSDistContainer(ContinuousDistributionFactory.getDirac(100), "Default");
            ttrContainerArray[i] = new POSDistContainer(ContinuousDistributionFactory.getDirac(10), "Default");
        }
        roulette = new POSRoulette(POSUtilities.getTupleTypeNames());
    }

    /**
     * type.getIndex() must fall within the array length. A var that is neither TBF nor TTR raises
     * a RuntimeException rather than returning null.
     */
    public POSDistContainer getContainer(POSVar var, POSTupleType type) {
        if (var == POSVar.TBF) {
            return tbfContainerArray[type.getIndex()];
        } else if (var == POSVar.TTR) {
            return ttrContainerArray[type.getIndex()];
        }
        throw new RuntimeException("tipo de variable desconocido: " + var);
    }

    public POSRoulette getRoulette() {
        return roulette;
    }

    /**
     * Only the TBF array length is written, and the TTR array is assumed to have the same size.
     * Keys are numbered, for example "tbfContainer_2" and "ttrContainer_2" for index 2.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        int arraySize = tbfContainerArray.length;
        e.setAttribute("arraySize", arraySize);
        for (int i = 0; i < arraySize; i++) {
            e.setReference("tbfContainer_" + Integer.toString(i), tbfContainerArray[i], ctx);
            e.setReference("ttrContainer_" + Integer.toString(i), ttrContainerArray[i], ctx);
        }
        e.setReference("roulette", roulette, ctx);
        return e;
    }

    public String getDescriptorName() {
        return "POSMultipleSimulationModel";
    }

    /**
     * Writes into the arrays made by the constructor, so the stored arraySize must not exceed
     * POSTupleType.values().length. A missing or zero arraySize is treated as an unreadable
     * element and raises ODBException.
     */
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        int arraySize = e.getAttributeAsInt("arraySize", 0);
        if (arraySize > 0) {
            for (int i = 0; i < arraySize; i++) {
                tbfContainerArray[i] = (POSDistContainer) e.getReference("tbfContainer_" + Integer.toString(i), ctx);
                ttrContainerArray[i] = (POSDistContainer) e.getReference("ttrContainer_" + Integer.toString(i), ctx);
            }
            roulette = (POSRoulette) e.getReference("roulette", ctx);
        } else {
            throw new ODBException("Objecto 'POSMultipleSimulationModel' no pudo ser restaurado");
        }
    }

    /**
     * Each container is duplicated into a new array, and the roulette is duplicated too, so
     * editing the copy's distributions leaves this model unchanged.
     */
    public POSMultipleSimulationModel duplicate() {
        POSMultipleSimulationModel duplicate = new POSMultipleSimulationModel();
        int n = tbfContainerArray.length;
        duplicate.tbfContainerArray = new POSDistContainer[n];
        for (int i = 0; i < n; i++) {
            duplicate.tbfContainerArray[i] = tbfContainerArray[i].duplicate();
            duplicate.ttrContainerArray[i] = ttrContainerArray[i].duplicate();
        }
        duplicate.roulette = roulette.duplicate();
        return duplicate;
    }
}
