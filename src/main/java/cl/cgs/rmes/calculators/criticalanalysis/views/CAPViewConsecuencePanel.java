/*
 * Shows the consequence analysis as a vertical split, with a plot panel on top and a subsystem
 * table below, both built from one CAPContextConsecuence. The constructor runs initComponents
 * before initValues, because initValues adds the plot and table to the area panels that
 * initComponents creates. Table columns are wired back to the plot: color changes fired by the
 * color column recolor that subsystem in the plot, and the two visibility columns receive the plot
 * panel. updateForm redraws the plot and its isocurves, relabels the domain axis and the
 * consequence column, reloads the table, reapplies widths and sorts rows by consequence in
 * descending order.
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
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextConsecuence;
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
import javax.swing.RowSorter;
import javax.swing.SortOrder;

public class CAPViewConsecuencePanel extends JPanel {
    
    /**
     * Eight widths, one per column in createColumns order: color, plot visibility, item label
     * visibility, subsystem, nominal inoperativity, real inoperativity, incidence rate and
     * consequence. Adding or removing a column means editing this array to match.
     */
    public static final int[] COL_WIDTHS = new int[] { 25, 60, 60, 190, 160, 140, 140, 140 };
    
    private CAPContextConsecuence context;
    
    private CAPPlotPanel panelPlot;
    
    private CAPSubsystemTablePanel panelTable;
    
    /**
     * Kept so updateForm can switch the header between absolute and relative consequence without
     * rebuilding the columns.
     */
    private CAPColumn columnConsecuence;
    
    /**
     * Creates new form CAPViewConsecuencePanel
     */
    public CAPViewConsecuencePanel(CAPContextConsecuence context) {
        this.context = context;
        
        initComponents();
        
        initValues();
    }
    
    /**
     * panelPlot must exist before createColumns runs, because the visibility columns receive it at
     * construction and the color listener uses it.
     */
    private void initValues() {
        panelPlot = new CAPPlotPanel(context);
        panelPlotArea.add(panelPlot);
        
        panelTable = new CAPSubsystemTablePanel(context);
        panelTable.getTableModel().setColumns(createColumns());
        panelTable.reload();
        panelTableArea.add(panelTable);
        
        // Widths are applied after the first reload; updateForm reapplies them after each later
        // reload.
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
        // The listener casts params "ss" to Subsystem and "color" to Color, so the color column
        // must fire "color.changed" with both keys of those types.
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
        
        // The three rate columns share the context's percent converter, while the consequence
        // column uses the Z converter instead.
        columns.add(new CAPColumnPercentual(Keys.get("Inoperatividad_Nominal"), context.getPerConverter()) {
            @Override
            public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
                return context.getInoperativityNominal(ss);
            }
        });
        
        columns.add(new CAPColumnPercentual(Keys.get("Inoperatividad_Real"), context.getPerConverter()) {
            @Override
            public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
                return context.getInoperativityReal(ss);
            }
        });
        
        columns.add(new CAPColumnPercentual(Keys.get("Tasa_de_Incidencia"), context.getPerConverter()) {
            @Override
            public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
                return context.getIncidence(ss);
            }
        });
        
        // Starts with the absolute title; updateForm renames it to match the context's current
        // consequence option.
        columnConsecuence = new CAPColumn(Keys.get("Consecuencia_Absoluta"), context.getZConverter()) {
            @Override
            public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
                return context.getConsecuence(ss);
            }
        };
        
        columns.add(columnConsecuence);
        
        return columns;
    }

    public CAPColumn getColumnConsecuence() {
        return columnConsecuence;
    }
    
    /**
     * zFunction and yFunction go straight to updateIsoCurves; this panel turns isocurve labels on,
     * which the critical panel does not.
     */
    public void updateForm(IFunctionExtended zFunction, IFunctionExtended yFunction) {
        panelPlot.setIsocurveLabelVisibles(true);
        
        panelPlot.updateForm();
                
        panelPlot.updateIsoCurves(zFunction, yFunction);
                
        // The Set of operative types is copied into a list so TypeComparator can give a stable
        // order for the axis label.
        List<String> typeList = new ArrayList<>(context.getOptions().getOperativeTypes());
                
        Collections.sort(typeList, new TypeComparator());
        
        List<String> typeListPresentation = new ArrayList<>();
        
        for (String type : typeList) {
            typeListPresentation.add(Keys.getTypeCode(type));
        }
                
        // Example: two operative types whose codes are P and Q give the localized inoperativity
        // text followed by " [P, Q]", since List.toString adds brackets and commas.
        panelPlot.getDomainAxis().setLabel(Keys.get("Inoperatividad") + " " + typeListPresentation.toString());
        
        // option 0 is the absolute consequence
        boolean absolute = context.getConsecuenceOption() == CAPContextConsecuence.ABSOLUTE;
        // Any option other than ABSOLUTE selects the relative title.
        String title = absolute ? Keys.get("Consecuencia_Absoluta") : Keys.get("Consecuencia_Relativa");
        
        getColumnConsecuence().setName(title);
        
        panelTable.reload();
         
        TableUtilities.widths(panelTable.getTable(), COL_WIDTHS);
         
        ArrayList<RowSorter.SortKey> keys = new ArrayList<>();
        
        // The last view column is the consequence column, index 7 with the eight columns built
        // here. JTable returns null from getRowSorter when no sorter is set, so the table must
        // have one.
        keys.add(new RowSorter.SortKey(panelTable.getTable().getColumnCount() - 1, SortOrder.DESCENDING));
        
        panelTable.getTable().getRowSorter().setSortKeys(keys);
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

        // The plot area starts 310 pixels tall; one-touch expansion lets the user collapse either
        // side.
        split.setDividerLocation(310);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        // A Y_AXIS BoxLayout stacks whatever is added, here the single plot panel, to fill the
        // area's width.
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
