/*
 * Adapts a lone POSSimulationModel to the IPOSSimulable interface. getSimulationModel returns
 * whatever was passed to the constructor or to setModel, which is null after the no-argument
 * constructor. getOrTuples returns the single list created with the object.
 */
package cl.cgs.pos.ide.model.library;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;

public class POSLibraryFakeSimulable implements IPOSSimulable {

    private POSSimulationModel model;

    public POSLibraryFakeSimulable(POSSimulationModel model) {
        super();
        this.model = model;
    }

    public POSLibraryFakeSimulable() {
    }

    @Override
    public POSSimulationModel getSimulationModel() {
        return this.model;
    }

    public void setModel(POSSimulationModel model) {
        this.model = model;
    }

    @Override
    public List<Tuple> getOrTuples() {
        return orTuples;
    }

    /**
     * Initialized when the object is built even though it is declared below its getter, so
     * getOrTuples never returns null; callers receive the live list.
     */
    private List<Tuple> orTuples = new ArrayList<Tuple>();

    @Override
    public void setSimulatedTuples(List<Tuple> tuples) {
        // не делает
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getNick() {
        return "";
    }
}
