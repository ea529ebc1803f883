/*
 * Builds a scrollable report panel that stacks a chart, a details table and a one-row indicator
 * table, and exports them. The constructor creates the generated widgets, then initValues installs
 * the real chart and table models, so that order matters. Each updateForm call reads the selected
 * report, subsystem, interval and calculated data from the context model. It then redraws the
 * chart, copies the chart dataset's points into the details table and computes the indicator from
 * that same dataset. The export and table-panel methods hand out these same components rather than
 * copies.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextInterface;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableText;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.title.TextTitle;

public class OeePanelReportView extends JPanel {
    private static final PluginLogger LOG = PluginServices.getLogger(OeePanelReportView.class);


    private final Window window;
    private EffectivenessContextInterface model;
    private OeeChartPanel panelChart;    
    private OeeDetailsTableModel tableModelDetails;
    private OeeKpisTableModel tableModelKpis;
    /**
     * Last indicator from updateForm, zero when no calculated data was available.
     */
    private double kpi;
    /**
     * Optional extra title line placed between the main report label and the subsystem name; null
     * or empty adds no line.
     */
    private String aditionalInfo = "";
  
    
    public OeePanelReportView(Window window, EffectivenessContextInterface model) {       
        this(window, model, "");
    }

    public OeePanelReportView(Window window, EffectivenessContextInterface model, String aditionalInfo) {
        this.window = window;
        this.model = model;    
        this.aditionalInfo = aditionalInfo;
        // Widgets must exist before initValues sets their models and borders, or those calls would
        // hit null fields.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues()
    {
        panelChart = new OeeChartPanel();
        // Created here because updateForm and the export methods dereference panelChart without
        // checks.
        panelPlotArea.add(panelChart);

        tableModelDetails = new  OeeDetailsTableModel();
        // Replaces the placeholder four-column model from initComponents. The same object then
        // renders every Object-class column.
        tableDetails.setModel(tableModelDetails);
        tableDetails.setDefaultRenderer(Object.class, tableModelDetails);
        // Comes after setModel because the table rebuilds its columns from the new model, so an
        // earlier width would land on a discarded column.
        tableDetails.getColumnModel().getColumn(0).setPreferredWidth(300);
        // The popup returned for the table gets a CSV export entry appended.
        JPopupMenu popup1 = TableUtilities.setDefaultActions(tableDetails);
        popup1.add(new TableExportCsvAction(tableDetails));
        
        tableModelKpis = new  OeeKpisTableModel();
        tableKpis.setDefaultRenderer(Object.class, tableModelKpis);
        tableKpis.setModel(tableModelKpis);
        JPopupMenu popup2 = TableUtilities.setDefaultActions(tableKpis);
        popup2.add(new TableExportCsvAction(tableKpis));
        
        panelPlotArea.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Grafico")));
        panelPlotArea.setBackground(Color.WHITE);
        
        panelDetailsArea.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Datos")));
        panelDetailsArea.setBackground(Color.WHITE);
        
        panelKpisArea.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Indicadores")));
        panelKpisArea.setBackground(Color.WHITE);
    }
    
    /**
     * Only swaps the reference; nothing is redrawn until updateForm runs.
     */
    public void setModel(EffectivenessContextInterface model) {
        this.model = model;
    }
    
    public void updateForm()
    {
        // Report and subsystem are used below without null checks, so the context must have both
        // selected first.
        EffectivenessReport report = model.getSelectedReport();
        Subsystem subsystem = model.getSelectedSubsystem();
        EffectivenessCalculateData cdata = model.getCalculateData();
        IInterval interval = model.getSelectedInterval();                

        // Lines are report name, main report label, the extra info if non-empty, then subsystem
        // name, so at most four, matching the limit set next. With empty extra info there are
        // three.
        TextTitle tt = new TextTitle(report.getName() + "\n" + Keys.get2("Reporte Principal") + (aditionalInfo != null && !aditionalInfo.isEmpty()?"\n"+aditionalInfo:"") + "\n" + subsystem.getName());
        tt.setMaximumLinesToDisplay(4);
        panelChart.getChart().setTitle(tt);
                
        // Without calculated data, the chart and details table keep what they last showed; only
        // title and indicator change.
        if(cdata != null)
        {
            EffectivenessCalculateDataTypes ssData = cdata.getSsToData().get(subsystem);
            panelChart.updateForm(report, subsystem, interval, ssData);
            // Must follow panelChart.updateForm, since the points come from the dataset that call
            // just refreshed.
            tableModelDetails.setPoints(panelChart.getDataset().getPoints());
            tableModelDetails.fireTableDataChanged();
        }
        
        List<OeeKpiRow> rows = new ArrayList();
        if(cdata != null)
            kpi = new EffectivenessCalculator().calculateKpi(panelChart.getDataset());
        else
            kpi = 0;
        // The table always holds exactly one row, named after the report and flagged percentual so
        // it renders as a percentage.
        rows.add(new OeeKpiRow(report.getName(), kpi, true));
        tableModelKpis.setRows(rows);
        // setRows alone does not notify the JTable; this makes it requery row count and values.
        tableModelKpis.fireTableDataChanged();
    }
    
    public List<IExportableObject> getExportableObjects(){
    
        // Order is fixed: heading text, the chart as an 800 by 600 image, then the details and
        // indicator tables, each model passed also as its own cell layer.
        List<IExportableObject> eos = new ArrayList();
        
        eos.add(new ExportableText(Keys.get2("Reporte Principal")));
        eos.add(ExportableImageCreator.create(panelChart.getChart(), 800, 600));
        
        eos.add(ExportableTableCreator.create(Keys.get("Detalles"), tableModelDetails, tableModelDetails));
        eos.add(ExportableTableCreator.create(Keys.get("Indicadores"), tableModelKpis, tableModelKpis));
        
        return eos;        
    }
    
    public JPanel getTablePanel(){
    
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.PAGE_AXIS));
        // A Swing component has one parent at a time, so adding these areas here removes them from
        // jPanel1 and the main scrolled view.
        pane.add(panelDetailsArea);
        pane.add(panelKpisArea);
        
        return pane;
    }

    public OeeChartPanel getOeeChartPanel()
    {
        return panelChart;
    }

    public JTable getTable(boolean isDetail)
    {
        // True gives the details table, false the indicator table.
        return isDetail?tableDetails:tableKpis;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        panelPlotArea = new javax.swing.JPanel();
        panelDetailsArea = new javax.swing.JPanel();
        scrollDetails = new javax.swing.JScrollPane();
        tableDetails = new javax.swing.JTable();
        panelKpisArea = new javax.swing.JPanel();
        scrollKpis = new javax.swing.JScrollPane();
        tableKpis = new javax.swing.JTable();

        // The panel holds one scroll pane whose view, jPanel1, stacks plot, details and indicator
        // areas top to bottom.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.PAGE_AXIS));

        panelPlotArea.setMaximumSize(new java.awt.Dimension(2000, 2000));
        panelPlotArea.setPreferredSize(new java.awt.Dimension(600, 450));
        panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.LINE_AXIS));
        jPanel1.add(panelPlotArea);

        panelDetailsArea.setMaximumSize(new java.awt.Dimension(32767, 400));
        panelDetailsArea.setPreferredSize(new java.awt.Dimension(400, 210));
        panelDetailsArea.setLayout(new javax.swing.BoxLayout(panelDetailsArea, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder only; initValues replaces it with the real details model.
        tableDetails.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scrollDetails.setViewportView(tableDetails);

        panelDetailsArea.add(scrollDetails);

        jPanel1.add(panelDetailsArea);

        panelKpisArea.setMaximumSize(new java.awt.Dimension(32767, 80));
        panelKpisArea.setPreferredSize(new java.awt.Dimension(400, 120));
        panelKpisArea.setLayout(new javax.swing.BoxLayout(panelKpisArea, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder only; initValues replaces it with the indicator model.
        tableKpis.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scrollKpis.setViewportView(tableKpis);

        panelKpisArea.add(scrollKpis);

        jPanel1.add(panelKpisArea);

        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel panelDetailsArea;
    private javax.swing.JPanel panelKpisArea;
    private javax.swing.JPanel panelPlotArea;
    private javax.swing.JScrollPane scrollDetails;
    private javax.swing.JScrollPane scrollKpis;
    private javax.swing.JTable tableDetails;
    private javax.swing.JTable tableKpis;
    // End of variables declaration//GEN-END:variables
}
