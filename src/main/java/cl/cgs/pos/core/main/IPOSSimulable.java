/*
 * Contract for a simulable node: its simulation model, original tuples, a setter for simulated
 * tuples, and its names.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.imported.Tuple;

import java.util.List;

public interface IPOSSimulable
{
    POSSimulationModel getSimulationModel();
    List<Tuple> getOrTuples();
    void setSimulatedTuples(List<Tuple> tuples);
    String getName();
    String getNick();
}
