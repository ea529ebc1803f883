/*
 * Picks how stops are generated for a simulable node: it asks the interval creator for the node's
 * simulation interval and hands that, the node and the user input to the creator matching the
 * node's simulation model type, returning that creator's tuple list unchanged.
 */
package cl.cgs.pos.core.simulation;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.main.POSSimulationModelType;
import cl.cgs.pos.core.simulation.interval.IPOSIntervalCreator;
import cl.cgs.pos.core.simulation.tupleType.POSTuplesMixedCreator;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;

import java.util.Date;
import java.util.List;

public class POSTuplesCreator
{
    private IPOSSimulationInput input;
    private IPOSIntervalCreator intvCreator;
    private Date from;
    private Date to;

    /**
     * <p>Constructor de la lista de simulacion de un Nodo. </p>
     *
     * @param input Especificaciones de usuario
     * @param intvCreator
     */
    public POSTuplesCreator(IPOSSimulationInput input, IPOSIntervalCreator intvCreator)
    {
        this.input = input;
        this.intvCreator = intvCreator;
    }

    /**
     * Genera las tuplas del simulable segun su tipo de modelo de simulacion
     *
     * @param simulable
     * @return
     * @throws cl.cgs.pos.core.exception.POSException
     */
    public List<Tuple> createTupleList(IPOSSimulable simulable) throws POSException
    {
        POSSimulationModel simulationModel = simulable.getSimulationModel();
        POSSimulationModelType simulationtype = simulationModel.getSimulationModelType();
        // The interval is computed once, before the type checks, so every branch gets the same
        // interval, even for a type then rejected.
        IInterval interval = intvCreator.getInterval(simulable);

        // The checks run in this order and the first true test wins, so a type reporting more than
        // one kind goes to the earliest matching branch.
        if (simulationtype.isSimple())
        {
            return POSTuplesSimpleCreator.create(interval, simulable, input);
        }
        else if (simulationtype.isMultiple())
        {
            return POSTuplesMultipleCreator.create(interval, simulable, input);
        }
        else if (simulationtype.isHistoric())
        {
            return POSTuplesHistoricCreator.create(interval, simulable, input);
        }
        else if (simulationtype.isRules())
        {
            return POSTuplesRulesCreator.create(interval, simulable, input);
        }
        else if (simulationtype.isMixed())
        {
            return POSTuplesMixedCreator.create(interval, simulable, input);
        }
        // A type matching none of the five kinds ends generation with an unchecked exception
        // rather than an empty list.
        throw new RuntimeException("Tipo de simulacion no soportado: " + simulationtype);
    }

    public Date getFrom()
    {
        return this.from;
    }

    public Date getTo()
    {
        return this.to;
    }

}
