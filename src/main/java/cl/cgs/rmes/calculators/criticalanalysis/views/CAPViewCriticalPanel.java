/*
 * Shows the criticality analysis as a vertical split, with a plot panel on top and a subsystem
 * table below, both built from one CAPContextCritical. The constructor must run initComponents
 * first, because initValues places the plot and table into the area panels it creates. The color
 * column's change events recolor the matching subsystem in the plot, and the visibility columns
 * receive the plot panel to toggle items. updateForm redraws the plot and isocurves, rebuilds the
 * axis label from the operative types, renames the impact column and reloads the table; unlike the
 * consequence panel it sets no sort order.
 */
package cl.cgs.rmes.calculators.criticalanalysis.views;

import cl.cgs.math.tools.IFunctionExtended;
import cl.cgs.rmes.calculators.criticalanalysis.CAPColorColumn;
import cl.cgs.rmes.calculators.criticalanalysis.CAPColumn;
import cl.cgs.rmes.calculators.criticalanalysis.CAPColumnPercentual;
import cl.cgs.rmes.calculators.criticalanalysis.CAPPlotItemLabelVisibleColumn;
import cl.cgs.rmes.calculators.criticalanalysis.CAPPlotPanel;
import cl.cgs.rmes.calculators.criticalanalysis.CAPPlotVisibleColumn;
import cl.cgs.rmes.calculators.criticalanalysis.CAPSubsystemTablePanel;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextCritical;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.critical.TypeComparator;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;
import cl.cgs.rmes.utilities.components.rmestable.column.common.SubsystemColumn;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class CAPViewCriticalPanel extends JPanel {
    
    /**
     * Seven widths, one per column in createColumns order: color, plot visibility, item label
     * visibility, subsystem, inoperativity, impact and criticality.
     */
    private static final int[] COL_WIDTHS = new int[] { 25, 60, 60, 190, 140, 140, 140 };
    
    private CAPContextCritical context;
    
    private CAPPlotPanel panelPlot;
    
    private CAPSubsystemTablePanel panelTable;
    
    /**
     * Kept so updateForm can rename the header to topological or statistical impact.
     */
    private CAPColumn columnImpact;
    
    /**
     * Creates new form CAPViewCriticalPanel
     */
    public CAPViewCriticalPanel(CAPContextCritical context) {
        this.context = context;
        
        initComponents();
        
        initValues();
    }
    
    /**
     * panelPlot is created before createColumns because the visibility columns take it as a
     * constructor argument.
     */
    private void initValues() {        
        panelPlot = new CAPPlotPanel(context);
        panelPlotArea.add(panelPlot);
        
        panelTable = new CAPSubsystemTablePanel(context);
        panelTable.getTableModel().setColumns(createColumns());
        panelTable.reload();
        panelTableArea.add(panelTable);
                
        TableUtilities.widths(panelTable.getTable(), COL_WIDTHS);
    }

    public CAPPlotPanel getPanelPlot() {
        return panelPlot;
    }
    
    public CAPSubsystemTablePanel getPanelTable() {
        return panelTable;
    }
    
    public JSplitPane getSplit() {
        return split;
    }
    
    private List<RmesTableColumn<Subsystem>> createColumns() {
        List<RmesTableColumn<Subsystem>> columns = new ArrayList<>();
        
        CAPColorColumn colorColumn = new CAPColorColumn("", context);
        
        // Expects params "ss" as a Subsystem and "color" as a Color; other types make the casts
        // fail when the event fires.
        colorColumn.getNotifier().addListener("color.changed", new RmesNotifierListener() {
            @Override
            public void listen(Object source, String eventName, Map<String, Object> params) {
                panelPlot.setColor((Subsystem) params.get("ss"), (Color) params.get("color"));
            }
        });
        
        columns.add(colorColumn);
        columns.add(new CAPPlotVisibleColumn(context, panelPlot));
        columns.add(new CAPPlotItemLabelVisibleColumn(context, panelPlot));
        columns.add(new SubsystemColumn());
        
        CAPColumnPercentual columnInoper = new CAPColumnPercentual(Keys.get("Inoperatividad"), context.getPerConverter()) {
            @Override
            public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
                return context.getInoperativity(ss);
            }
        };
        
        columns.add(columnInoper);
        
        // Impact is a plain CAPColumn but still formatted with the percent converter; criticality
        // below uses the double converter.
        columnImpact = new CAPColumn(Keys.get("Impacto"), context.getPerConverter()) {
            @Override
            public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
                return context.getImpactGlobal(ss);
            }
        };
        
        columns.add(columnImpact);
        
        columns.add(new CAPColumn(Keys.get("Criticidad"), context.getDblConverter()) {
            @Override
            public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
                return context.getCritical(ss);
            }
        });
        
        return columns;
    }

    public CAPColumn getColumnImpact() {
        return columnImpact;
    }
    
    /**
     * cfunction and ifunction go straight to updateIsoCurves; isocurve labels are switched off
     * here, unlike the consequence panel.
     */
    public void updateForm(IFunctionExtended cfunction, IFunctionExtended ifunction) {
        panelPlot.setIsocurveLabelVisibles(false);
        
        panelPlot.updateForm();
        
        panelPlot.updateIsoCurves(cfunction, ifunction);
        
        // Copied from the Set so the operative types can be sorted with TypeComparator before
        // their codes are shown in the axis label.
        List<String> typeList = new ArrayList<>(context.getOptions().getOperativeTypes());
        
        Collections.sort(typeList, new TypeComparator());
        
        List<String> typeListPresentation = new ArrayList<>();
        
        for (String type : typeList) {
            typeListPresentation.add(Keys.getTypeCode(type));
        }
                
        panelPlot.getDomainAxis().setLabel(Keys.get("Inoperatividad") + " " + typeListPresentation.toString());
        
        // option 0 is the topological impact
        String impactTitle = context.getImpactOption() == CAPContextCritical.TOPOLOGIC ? 
                Keys.get("Impacto_Topologico") : Keys.get("Impacto_Estadistico");
        
        // Any impact option other than TOPOLOGIC gives the statistical title.
        getColumnImpact().setName(impactTitle);
        
        panelTable.reload();
         
        // Widths are reapplied after every reload, matching the values set once in initValues.
        TableUtilities.widths(panelTable.getTable(), COL_WIDTHS);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new javax.swing.JSplitPane();
        panelPlotArea = new javax.swing.JPanel();
        panelTableArea = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // The plot area starts 310 pixels tall; one-touch expansion lets either side be collapsed.
        split.setDividerLocation(310);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.Y_AXIS));
        split.setTopComponent(panelPlotArea);

        panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.Y_AXIS));
        split.setBottomComponent(panelTableArea);

        add(split, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panelPlotArea;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JSplitPane split;
    // End of variables declaration//GEN-END:variables
}
