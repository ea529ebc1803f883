/*
 * Accumulates equivalent stop hours per subsystem from propagation chunks for one study node. The
 * constructor walks the chain in preorder and registers every subsystem with an empty chart
 * record. processChunk then takes each failure unit of a study-node chunk and adds its duration
 * times impact to that subsystem's total and to the bucket named by the unit's type. getTeppData
 * returns the live map, so it holds the sums of all chunks processed so far.
 */
package cl.cgs.pareto.ui.calculator;

import cl.cgs.rmes.calculators.pareto.ParetoChartData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * Esta clase permite procesar los chunk e ir acumulando las horas.
 *
 */
public class ParetoTeppChuckProcessor implements RmesPropagationChunkProcessor {

    private Subsystem nodeStudy;
    private Map<Subsystem, ParetoChartData> teppToType;
    private Set<FailureType> failureTypes;

    public ParetoTeppChuckProcessor(Subsystem nodeStudy, Chain chain, Set<FailureType> failureTypes) {
        this.nodeStudy = nodeStudy;

        teppToType = new HashMap<Subsystem, ParetoChartData>();

        this.failureTypes = failureTypes;

        Subsystem root = chain.getRootSubsystem();

        //fill map
        root.preOrden(new ISubsystemVisitor() {

            @Override
            public void visit(Subsystem ss) {
                teppToType.put(ss, new ParetoChartData(ss));
            }
        });

    }

    @Override
    public void processChunk(IMesNode node, RmesPropagationData chunkData, IInterval chunkIntv) {

        // Chunks of any other node are ignored, so only failures propagated to the study node are
        // counted.
        if (!node.equals(nodeStudy)) {
            return;
        }

        List<RmesFailureComposite> failures = chunkData.getFailures();

        for (Iterator<RmesFailureComposite> itCfs = failures.iterator(); itCfs.hasNext();) {

            RmesFailureComposite cf = itCfs.next();

            for (Iterator<RmesFailureUnit> itUnits = cf.getUnits().iterator(); itUnits.hasNext();) {
                // Each unit's node is cast to Subsystem, so units are expected to sit on
                // subsystems.
                RmesFailureUnit unit = itUnits.next();

                //subsistema de la falla
                Subsystem nodeFail = (Subsystem) unit.getNode();

                // El S.S pertenece a la cadena y el tipo es de interes.
                if (!teppToType.containsKey(nodeFail) || !failureTypes.contains(cf.getType())) {
                    continue;
                }

                // Units whose node is outside the chain, or whose composite failure type is not
                // selected, have already been skipped. For example, a 3 hour failure with impact
                // 0.5 adds 1.5 hours. The selection filter uses the composite's type, while the
                // bucket uses the unit's own type name.
                double durEq = cf.getDurInHours()
                        * unit.getImpact();

                ParetoChartData pcd = teppToType.get(nodeFail);
                double typeActual = pcd.getTypeValue(unit.getType().name());

                pcd.setSumTotal(pcd.getSumTotal() + durEq);
                pcd.putTypeValue(unit.getType().name(), typeActual + durEq);
            }
        }

    }

    public Map<Subsystem, ParetoChartData> getTeppData() {
        return teppToType;
    }
    
}
