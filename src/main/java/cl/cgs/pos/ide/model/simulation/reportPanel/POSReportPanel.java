/*
 * Builds a tabbed pane with one POSScrolledReportPanel for each indicator that has data, titled by
 * the indicator's title for the report's calculation type. The panels are also kept in a list in
 * tab order, so getReports can gather their exportable reports at any time after construction.
 */
package cl.cgs.pos.ide.model.simulation.reportPanel;

import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * One tab per simulated indicator, each with the histogram, charts and tables of the values the
 * indicator took over the iterations.
 */
@SuppressWarnings("serial")
public class POSReportPanel extends JPanel {

    /**
     * Same panels and same order as the tabs.
     */
    private final List<POSScrolledReportPanel> panels = new ArrayList<POSScrolledReportPanel>();

    public POSReportPanel(POSReportData reportData) {
        super(new BorderLayout());
        JTabbedPane tabbed = new JTabbedPane();
        POSIndicator[] indicators = reportData.getIndicators();
        // When either the indicators or the map is null, the tabbed pane stays empty and
        // getReports returns an empty list.
        if (indicators != null && reportData.getMapData() != null) {
            for (POSIndicator indicator : indicators) {
                List<SimplePoint> points = reportData.getMapData().get(indicator);
                // An indicator listed in the array but absent from the map gets neither a tab nor
                // a report.
                if (points == null) {
                    continue;
                }
                String title = indicator.getTitle(reportData.getCalcType());
                POSScrolledReportPanel panel = new POSScrolledReportPanel(reportData, title, points);
                panels.add(panel);
                tabbed.addTab(title, panel);
            }
        }
        add(tabbed, BorderLayout.CENTER);
    }

    /**
     * The exportable report of every indicator tab, in tab order.
     */
    public List<ExportableReport> getReports() {
        List<ExportableReport> reports = new ArrayList<ExportableReport>();
        for (POSScrolledReportPanel panel : panels) {
            reports.add(panel.getExportableReport());
        }
        return reports;
    }
}
