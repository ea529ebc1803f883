package cl.cgs.pos.ide.model.simulation.reportPanel;

/**
 * The facts of a finished simulation shown in the title of its report: the node simulated, the
 * iterations, the years and how long it took.
 */
public interface IPOSSimulationReportData {

    String getSelectedNodeName();

    /**
     * Iterations, years and time are display strings, not numbers.
     */
    String getIterations();

    String getYears();

    String getPrintableSimulationTime();
}
