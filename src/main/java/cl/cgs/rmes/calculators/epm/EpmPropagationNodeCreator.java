/*
 * Builds flat lists of EpmPropagationNode trees that describe the stops on a subsystem or on a
 * piece of equipment. For equipment, each tuple of the subsystem becomes one "Detencion" node. For
 * a subsystem, the propagator's failures are used in one of two ways: they are grouped into
 * "MacroEvento" nodes (analysis type 0), or each failure becomes its own "Evento" node, and in
 * both cases each failure holds "MicroEvento" children. Each path sets, on every top-level node
 * after the first, the gap from the previous item's end to its own start. No state is kept between
 * calls.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.metricRf.MacroEventDefault;
import cl.cgs.rmes.historicCore.metricRf.MacroEventIterator;
import cl.cgs.rmes.historicCore.metricRf.MacroEventProcessorImpl;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EpmPropagationNodeCreator {

    /**
     * Devuelve los nodos de la estructura jerárquica de todas las detenciones sobre
     * un subsistema determinado o equipo.
     * @param propagator
     * @param ss
     * @return
     */
    public List<EpmPropagationNode> create(IPropagator propagator, Subsystem ss) {
        // Uses analysis type 0, so subsystems are grouped into macro events.
        return create(propagator, ss, 0);
    }

    public List<EpmPropagationNode> create(IPropagator propagator, Subsystem ss, int analysisType) {
        // A null propagator returns the shared immutable empty list, even for equipment, which
        // does not need the propagator, so callers must not add to the result. ss must be non-null
        // because isEquipment is called on it.
        if (propagator == null) return Collections.EMPTY_LIST;
        if (ss.isEquipment())
            return createForEquipment(ss);
        else
            return createForSubsystem(propagator, ss, analysisType);
    }

    private List<EpmPropagationNode> createForEquipment(Subsystem ss) {
        List<EpmPropagationNode> macroNodes = new ArrayList<>();
        List<Tuple> tuples = ss.getTuples();
        Tuple prev = null;
        // Nodes keep the order in which getTuples returns the tuples; that order is not sorted
        // here.
        for (Tuple t : tuples) {
            EpmFailureUnit tupleFail = new EpmFailureUnit(
                    t.getFrom(),
                    t.getTo(),
                    t.getTupleType(),
                    t.getFailureModeId());
            EpmPropagationNode tupleNode = new EpmPropagationNode("Detencion", tupleFail);
            if (prev != null) {
                // Worked example: a previous tuple ending at 120 and this one starting at 150
                // gives 30. Overlapping tuples give a negative value, and the first node never
                // gets a distance set.
                int distance = t.getFrom() - prev.getTo();
                tupleNode.setDistance(distance); // distancia a tupla previa
            }
            macroNodes.add(tupleNode);
            prev = t;
        }
        return macroNodes;
    }

    private List<EpmPropagationNode> createForSubsystem(IPropagator propagator, Subsystem ss, int analysisType) {
        // Any analysisType other than 0 selects the per-event listing.
        if (analysisType == 0)
            return createForSubsystemMacroEvents(propagator, ss);
        else
            return createForSubsystemEvents(propagator, ss);
    }

    private List<EpmPropagationNode> createForSubsystemMacroEvents(IPropagator propagator, Subsystem ss) {

        List<EpmPropagationNode> macroNodes = new ArrayList<>();

        List<IFailure> failures = propagator.getData(ss).getFailures();
        MacroEventIterator it = new MacroEventIterator(failures);
        MacroEventProcessorImpl processor = new MacroEventProcessorImpl();
        // The iterator walks the failures and feeds the processor, which collects the macro
        // events. For that reason getMacroEvents is read only after iterate has run.
        it.iterate(processor);
        List<MacroEventDefault> macroEvents = processor.getMacroEvents();

        MacroEventDefault prev = null;

        for (MacroEventDefault me : macroEvents) {
            // The synthetic unit spans the macro event's from..to. Its type stays unset until the
            // children have been counted at the setType call below.
            FailureUnit macroFail = new FailureUnit(me.getFrom(), me.getFrom(), me.getTo(), null, 0, null);
            EpmPropagationNode macroNode = new EpmPropagationNode("MacroEvento", macroFail);

            // These count the micro events typed MC and MP across every failure in this macro
            // event. A single-unit failure counts once.
            int mcCount=0, mpCount=0;
            List<IFailure> fails = me.getFails();
            for (IFailure f : fails) {
                if (f.isComposite()) {
                    EpmPropagationNode compNode = new EpmPropagationNode("Evento", f);
                    ICompositeFailure c = (ICompositeFailure) f;
                    for (IFailure u : c.getElements()) {
                        EpmPropagationNode unitNode = new EpmPropagationNode("MicroEvento", u);
                        compNode.addChild(unitNode);
                        mcCount += u.getType().isMc()? 1 : 0;
                        mpCount += u.getType().isMp()? 1 : 0;
                    }
                    macroNode.addChild(compNode);
                }
                else {
                    EpmPropagationNode compNode = new EpmPropagationNode("Evento", f);
                    // Every non-composite failure must be an IFailureUnit, or the cast throws
                    // ClassCastException.
                    IFailureUnit u = (IFailureUnit) f;
                    EpmPropagationNode unitNode = new EpmPropagationNode("MicroEvento", u);
                    compNode.addChild(unitNode);
                    macroNode.addChild(compNode);
                    mcCount += u.getType().isMc()? 1 : 0;
                    mpCount += u.getType().isMp()? 1 : 0;
                }
            }
            // MC wins over MP. For example, mc=1 and mp=3 gives MCM, mc=0 and mp=2 gives MP, and
            // mc=0 and mp=0 leaves the type null.
            macroFail.setType(mcCount>0? FailureType.MCM : (mpCount>0? FailureType.MP : null));

            macroNodes.add(macroNode);

            if (prev != null) {
                // This is the gap between macro events: the current start minus the previous macro
                // event's end.
                int distance = me.getFrom() - prev.getTo();
                macroNode.setDistance(distance); // distancia a detención previa
            }
            prev = me;
        }
        return macroNodes;
    }

    private List<EpmPropagationNode> createForSubsystemEvents(IPropagator propagator, Subsystem ss) {
        List<EpmPropagationNode> eventNodes = new ArrayList<>();
        List<IFailure> failures = propagator.getData(ss).getFailures();
        IFailure prev = null;
        for (IFailure f : failures) {
            EpmPropagationNode compNode;
            // The tree is built like the macro-event path, but without the MC/MP counting and with
            // no enclosing macro node.
            if (f.isComposite()) {
                compNode = new EpmPropagationNode("Evento", f);
                ICompositeFailure c = (ICompositeFailure) f;
                for (IFailure u : c.getElements()) {
                    EpmPropagationNode unitNode = new EpmPropagationNode("MicroEvento", u);
                    compNode.addChild(unitNode);
                }
                eventNodes.add(compNode);
            } else  {
                compNode = new EpmPropagationNode("Evento", f);
                IFailureUnit u = (IFailureUnit) f;
                EpmPropagationNode unitNode = new EpmPropagationNode("MicroEvento", u);
                compNode.addChild(unitNode);
                eventNodes.add(compNode);
            }

            if (prev != null) {
                // Worked example: a previous failure ending at 40 and this one starting at 55
                // gives 15.
                int distance = f.getFrom() - prev.getTo();
                compNode.setDistance(distance); // distancia a evento previo
            }
            prev = f;
        }
        return eventNodes;
    }

}
