package cl.cgs.rmes.calculators.pareto.totalassets;

import cl.cgs.rmes.calculators.pareto.ParetoChartData;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.calculators.pareto.ParetoReportPanelInput;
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
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Pareto de activos totales: recorre los tramos que llegan a la configuracion TEPP elegida y acumula,
 * para cada subsistema de la cadena que origina una falla, las horas equivalentes (duracion por
 * impacto) por tipo de falla, solo de los tipos marcados en la entrada.
 */
public class TotalAssetsParetoProcessor implements RmesPropagationChunkProcessor {

    /**
     * Read once here, so a later change to the input's configuration does not affect this
     * processor.
     */
    private final Subsystem nodeStudy;
    private final Set<FailureType> failureTypes = new HashSet<FailureType>();
    private final Map<Subsystem, ParetoChartData> teppData = new HashMap<Subsystem, ParetoChartData>();

    public TotalAssetsParetoProcessor(ParetoReportPanelInput input) {
        this.nodeStudy = input.getSelectedTEPPConfiguration();
        // Only entries mapped to Boolean.TRUE count. A false or null flag leaves the type out.
        for (Map.Entry<ParetoFailureType, Boolean> e : input.getPftToSelected().entrySet()) {
            if (Boolean.TRUE.equals(e.getValue())) {
                failureTypes.add(e.getKey().getFailureType());
            }
        }
        // Every subsystem of the chain gets an entry up front. processChunk skips a failure whose
        // origin node has no entry.
        input.getChain().getRootSubsystem().preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                teppData.put(ss, new ParetoChartData(ss));
            }
        });
    }

    @Override
    public void processChunk(IMesNode node, RmesPropagationData chunkData, IInterval chunkIntv) {
        // Solo cuenta lo que se ve en la configuracion estudiada.
        if (!node.equals(nodeStudy)) {
            return;
        }
        for (RmesFailureComposite cf : chunkData.getFailures()) {
            // Each unit of a composite failure is credited separately. Example: a 3 h failure with
            // units of impact 1 and 0.5 adds 3 h to one origin and 1.5 h to the other.
            for (RmesFailureUnit unit : cf.getUnits()) {
                IMesNode origin = unit.getNode();
                ParetoChartData pcd = teppData.get(origin);
                FailureType type = unit.getType();
                if (pcd == null || !failureTypes.contains(type)) {
                    continue;
                }
                // 2 h de falla con impacto 0,5 suman 1 h.
                double durEq = cf.getDurInHours() * unit.getImpact();
                // The type entry and the total grow by the same durEq.
                pcd.putTypeValue(type.name(), pcd.getTypeValue(type.name()) + durEq);
                pcd.setSumTotal(pcd.getSumTotal() + durEq);
            }
        }
    }

    /**
     * Returns the live map, so later chunks still change what callers hold.
     */
    public Map<Subsystem, ParetoChartData> getTeppData() {
        return teppData;
    }
}
