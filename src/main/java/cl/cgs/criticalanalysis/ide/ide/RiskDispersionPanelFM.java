package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;

import java.awt.BorderLayout;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Panel with the risk dispersion chart of the failure modes of one subsystem. When the chart is
 * not built (for example the user cancelled the choice of factors) the panel stays empty and
 * getDispersionChart is null.
 */
public class RiskDispersionPanelFM extends JPanel {

    private static final long serialVersionUID = 1L;

    private final MesXYChart dispersionChart;

    public RiskDispersionPanelFM(Chain chain, JDialog parent, Subsystem selectedSubsystem, Date from, Date to,
            List<FailureModeRf> listFailureModeRfs, boolean showFailureModeRfListDialog, LabelType labelType,
            TTSsColumn[] columns) {
        super(new BorderLayout());
        // Building the chart may open the selection dialog and adds failure modes from the tuples
        // to listFailureModeRfs in place.
        RiskDispersionChartFM chart = new RiskDispersionChartFM(chain, selectedSubsystem, from, to,
                listFailureModeRfs, showFailureModeRfListDialog, labelType, columns);
        dispersionChart = chart.getChart();
        // A null chart leaves the panel without children.
        if (dispersionChart != null) {
            add(new MesChartPanel(parent, dispersionChart), BorderLayout.CENTER);
        }
    }

    public MesXYChart getDispersionChart() {
        return dispersionChart;
    }
}
