/*
 * Builds a panel showing the maintenance cost of each subsystem in the context's chain. The
 * constructor first computes the costs and stores the sorted subsystem list and the cost map in
 * the shared context. It then builds the chart and the table from that context, and only then asks
 * the chart to draw. The order matters because both views read the list and the map from the
 * context. The Export button opens the export settings and passes this panel and the context to
 * the PDF exporter.
 */
package cl.cgs.probcosts.ui;

import cl.cgs.probcosts.ide.gui.CRMCContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Maintenance costs of every subsystem of the context's chain: a paged bar chart, from the highest
 * cost down, and the table of subsystem and cost [$/year], exportable to PDF.
 */
@SuppressWarnings("serial")
public class CRMCMainPanelNew extends JPanel {

    private final Window window;
    private final CRMCContext context;
    private CRMCChartPanel chartPanel;
    private JTable table;
    private JButton buttonExport;
    private JPanel panelButtons;

    public CRMCMainPanelNew(Window window, CRMCContext context) throws ProbabilisticException {
        this.window = window;
        this.context = context;
        // Must come before initComponents, because the table rows and the chart are built from the
        // list and map that calculate stores in the context.
        calculate();
        initComponents();
        // Called only once the chart panel exists and the data is in place.
        chartPanel.updateForm();
    }

    /**
     * Fills the context with each subsystem's maintenance cost, sorted from the highest cost.
     */
    private void calculate() throws ProbabilisticException {
        Chain chain = context.getChain();
        final PCalculator pc = new PCalculator(chain);
        final List<Subsystem> ssList = new ArrayList<Subsystem>();
        final HashMap<Subsystem, Double> mapData = new HashMap<Subsystem, Double>();
        // A pre-order visit of the whole tree from the root gives the root and each descendant one
        // list entry and one map entry, holding PCalculator's maintenance cost.
        chain.getRootSubsystem().preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                ssList.add(ss);
                mapData.put(ss, pc.getMaintenanceCost(ss));
            }
        });
        Collections.sort(ssList, new Comparator<Subsystem>() {
            @Override
            public int compare(Subsystem a, Subsystem b) {
                // The arguments are reversed (b before a) so the sort runs from the highest cost
                // down. Null or NaN counts as 0, so costs 5, NaN and 12 are ordered 12, 5, NaN.
                return Double.compare(value(mapData.get(b)), value(mapData.get(a)));
            }
        });
        context.setSsList(ssList);
        context.setMapData(mapData);
    }

    /**
     * Maps null and NaN to 0 for sorting only; the map and the table still hold the raw value.
     */
    private static double value(Double d) {
        return d == null || d.isNaN() ? 0 : d;
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        chartPanel = new CRMCChartPanel(context);

        String costName = Keys.Costos_de_Mantencion + " [$/" + Keys.anho + "]";
        // Read-only table: every cell refuses editing.
        DefaultTableModel model = new DefaultTableModel(new Object[] {Keys.Subsistemas, costName}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        for (Subsystem ss : context.getSsList()) {
            // Rows follow the sorted list, so the table lists costs in descending order; a NaN
            // cost is shown as is.
            model.addRow(new Object[] {ss.getName(), context.getMapData().get(ss)});
        }
        table = new JTable(model);

        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, chartPanel, new JScrollPane(table));
        // The chart takes 70% of any extra height when the split pane is resized.
        split.setResizeWeight(0.7);
        add(split, BorderLayout.CENTER);

        panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonExport = new JButton(Keys.Exportar);
        buttonExport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                export();
            }
        });
        panelButtons.add(buttonExport);
        add(panelButtons, BorderLayout.SOUTH);
    }

    private void export() {
        ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, true,
                MainConfig.getInstance().getActualFlavor().isAndina());
        exportConfigDialog.showMe();
        // If the dialog is cancelled, nothing is exported. Otherwise the exporter gets the
        // orientation, logo and vertical-image choices made in the dialog.
        if (exportConfigDialog.isOk()) {
            CRMCPdfExporter exporter = new CRMCPdfExporter(this, context, exportConfigDialog.isVertical(),
                    exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg());
            exporter.exportUi();
        }
    }

    /**
     * Suite look for the export button and the button panel.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.setMargin(this);
        style.paintExportButton(buttonExport);
        style.setPanelButtonsDimension(panelButtons);
    }

    /**
     * One image per chart page, for the PDF.
     */
    public List<BufferedImage> getCharts() {
        // Delegates to the chart panel, which must already exist; it is created in the
        // constructor.
        return chartPanel.getCharts();
    }

    public JTable getTable() {
        return table;
    }
}
