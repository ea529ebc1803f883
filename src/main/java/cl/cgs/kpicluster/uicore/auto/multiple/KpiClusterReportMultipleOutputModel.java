/*
 * Output model shared by the report panel, its modules and the PDF exporter. It holds the KPI
 * context, the LOS nodes, the user input and the export settings. initModules must run before
 * calculate, fireUpdate, getModules or getModule, because they all read the module map it creates.
 * calculate pushes the current input, and the model itself, into each module's model in enum
 * order. fireUpdate then tells each module to refresh.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

import cl.cgs.kpicluster.uicore.auto.multiple.avail.KpiClusterReportMultipleAvailModule;
import cl.cgs.kpicluster.uicore.auto.multiple.jk.KpiClusterReportMultipleJkModule;
import cl.cgs.kpicluster.uicore.auto.multiple.meantimes.KpiClusterReportMultipleMeanTimesModule;
import cl.cgs.kpicluster.uicore.auto.multiple.resume.KpiClusterReportMultipleResumeModule;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KpiClusterReportMultipleOutputModel {

    private final KpiClusterContext context;
    private final List<KpiClusterLosNode> losNodes;
    /**
     * The map is null until initModules runs, and it is keyed by each module's own getType.
     */
    private Map<KpiClusterReportMultipleModuleType, KpiClusterReportMultipleModule> modules;
    private KpiClusterReportMultipleInput input;
    private boolean isVertical;
    private boolean hasLogos;
    private boolean hasTemplate;
    /**
     * Include flags in the order availability, mean times, resume, jack knife. The array is null
     * until the panel sets it at export time.
     */
    private boolean[] includes;

    public KpiClusterReportMultipleOutputModel(KpiClusterContext context, List<KpiClusterLosNode> losNodes) {
        this.context = context;
        this.losNodes = losNodes;
        //rellena de valores por defecto
        this.input = new KpiClusterReportMultipleInput();
    }

    /**
     * Each call builds a new map. A later module reporting the same type as an earlier one would
     * replace it.
     */
    public void initModules(Window window, IIndicator[] kpis) {
        modules = new HashMap<>();
        addModule(new KpiClusterReportMultipleAvailModule(window, context, kpis));
        addModule(new KpiClusterReportMultipleMeanTimesModule(window, context));
        addModule(new KpiClusterReportMultipleResumeModule(window, context, kpis));
        addModule(new KpiClusterReportMultipleJkModule(window, context));
    }

    private void addModule(KpiClusterReportMultipleModule module) {
        modules.put(module.getType(), module);
    }

    public KpiClusterContext getContext() {
        return context;
    }

    public List<KpiClusterLosNode> getLosNodes() {
        return losNodes;
    }

    /**
     * A new list is returned, but its order follows the HashMap, not the enum.
     */
    public List<KpiClusterReportMultipleModule> getModules() {
        return new ArrayList<>(modules.values());
    }

    /**
     * Returns null for a type with no module.
     */
    public KpiClusterReportMultipleModule getModule(KpiClusterReportMultipleModuleType type) {
        return modules.get(type);
    }

    public KpiClusterReportMultipleInput getInput() {
        return input;
    }

    public void setInput(KpiClusterReportMultipleInput input) {
        this.input = input;
    }

    /**
     * Modules are processed in enum order: AVAIL, MEAN_TIMES, RESUME, JACK_KNIFE. A missing module
     * causes a NullPointerException. An exception from one module stops the loop, so later modules
     * keep their previous results.
     */
    public void calculate() throws KpiClusterReportMultipleException {
        for (KpiClusterReportMultipleModuleType type : KpiClusterReportMultipleModuleType.values()) {
            KpiClusterReportMultipleModule module = modules.get(type);
            module.getModel().setInput(input);
            module.getModel().setOutput(this);
            module.getModel().calculate();
        }
    }

    /**
     * Uses the same enum order and has the same requirement that all four modules exist.
     */
    public void fireUpdate() {
        for (KpiClusterReportMultipleModuleType type : KpiClusterReportMultipleModuleType.values()) {
            KpiClusterReportMultipleModule module = modules.get(type);
            module.getModel().fireUpdate();
        }
    }

    public boolean isVertical() {
        return isVertical;
    }

    /**
     * @param isVertical the isVertical to set
     */
    public void setIsVertical(boolean isVertical) {
        this.isVertical = isVertical;
    }

    public boolean hasLogos() {
        return hasLogos;
    }

    /**
     * @param hasLogos the hasLogos to set
     */
    public void setHasLogos(boolean hasLogos) {
        this.hasLogos = hasLogos;
    }

    public boolean hasTemplate() {
        return hasTemplate;
    }

    /**
     * @param hasTemplate the hasTemplate to set
     */
    public void sethasTemplate(boolean hasTemplate) {
        this.hasTemplate = hasTemplate;
    }

    public boolean[] getIncludes() {
        return includes;
    }

    /**
     * The array is stored by reference. The panel writes into the same array each time it exports.
     */
    public void setIncludes(boolean[] includes) {
        this.includes = includes;
    }

}
