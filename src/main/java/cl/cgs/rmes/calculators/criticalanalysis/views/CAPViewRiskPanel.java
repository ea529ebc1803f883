package cl.cgs.rmes.calculators.criticalanalysis.views;

import cl.cgs.rmes.calculators.criticalanalysis.CAPColorColumn;
import cl.cgs.rmes.calculators.criticalanalysis.CAPColumn;
import cl.cgs.rmes.calculators.criticalanalysis.CAPPlotItemLabelVisibleColumn;
import cl.cgs.rmes.calculators.criticalanalysis.CAPPlotPanel;
import cl.cgs.rmes.calculators.criticalanalysis.CAPPlotVisibleColumn;
import cl.cgs.rmes.calculators.criticalanalysis.CAPSubsystemTablePanel;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextRisk;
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

import javax.swing.JSplitPane;

/**
 * Panel que muestra una vista de riesgo.
 * 
*/
public class CAPViewRiskPanel extends javax.swing.JPanel {

    /**
     * One width per column in createColumns order: color, plot visible, label visible, subsystem,
     * failures per hour, impact, risk; adding or reordering a column means editing this array too.
     */
    private final static int[] COL_WIDTHS = new int[]{25, 60, 60, 190, 190,
        140, 140};

    /** Contexto general */
    private CAPContextRisk context;
    /** Panel de gráfico */
    private CAPPlotPanel panelPlot;
    /** Tabla con los subsistemas */
    private CAPSubsystemTablePanel panelTable;

    /** Columna de fallas por hora */
    private CAPColumn colMcByHours;

    /** Columna de impacto */
    private CAPColumn columnImpact;


    /** 
     * Crea una nueva instancia de <code>CAPViewRiskPanel</code>.
     *
     * @param context Objeto <code>CAPContextRisk</code> con los datos.
     */
    public CAPViewRiskPanel(CAPContextRisk context) {
        // The context must be set before initValues, which hands it to the plot, the table and
        // every column.
        this.context = context;
        initComponents();
        // Runs after initComponents because it adds to panelPlotArea and panelTableArea, which are
        // null until then.
        initValues();
    }

    
    /**
     * Inicializa el objeto
     */
    private void initValues(){
        // Plot
        panelPlot = new CAPPlotPanel(context);
        panelPlotArea.add(panelPlot);

        // Table
        panelTable = new CAPSubsystemTablePanel(context);
        // Columns are set before the first reload so the table model builds rows with these
        // columns.
        panelTable.getTableModel().setColumns(createColumns());
        panelTable.reload();
        panelTableArea.add(panelTable);
        // Widths are applied after the columns exist; applying them earlier would size the wrong
        // column set.
        TableUtilities.widths(panelTable.getTable(), COL_WIDTHS);
    }


    /**
     * Retorna el panel con el gráfico.
     *
     * @return Objeto <code>CAPPlotPanel</code> con el gráfico.
     */
    public CAPPlotPanel getPanelPlot() {
        return panelPlot;
    }


    /**
     * Retorna el panel con la tabla.
     *
     * @return Objeto <code>CAPSubsystemTablePanel</code> con la tabla.
     */
    public CAPSubsystemTablePanel getPanelTable() {
        return panelTable;
    }


    /**
     * Retorna el split que separa los paneles.
     *
     * @return Objeto <code>JSplitPane</code> donde se encuentran los paneles.
     */
    public JSplitPane getSplit(){
        return split;
    }

    /**
     * Crea las columnas.
     *
     * @return Lista de columnas.
     */
    private List<RmesTableColumn<Subsystem>> createColumns(){
        // Store items
    	List<RmesTableColumn<Subsystem>> columns = new ArrayList<>();

        // Color column
    	CAPColorColumn colorColumn = new CAPColorColumn("", context);

        // The color column only raises "color.changed"; this listener pushes the chosen color for
        // the subsystem into the plot so table and chart stay in step.
        colorColumn.getNotifier().addListener("color.changed",
                new RmesNotifierListener(){

            @Override
            public void listen(Object source, String eventName,
                    Map<String, Object> params) {
                // Get subsystem
                Subsystem ss = (Subsystem) params.get("ss");
                // Both params are cast without checks, so the notifier must send a Subsystem under
                // "ss" and a Color under "color".
                Color color = (Color) params.get("color");

                // Set color
               panelPlot.setColor(ss, color);
            }
        });
        // The color column goes first to match the first entry of COL_WIDTHS.
        columns.add(colorColumn);

        // Plot visible column
        columns.add(new CAPPlotVisibleColumn(context, panelPlot));

        // Plot item label visible column
        columns.add(new CAPPlotItemLabelVisibleColumn(context, panelPlot));

        // Subsystem column
        columns.add(new SubsystemColumn());
        
        // Fallas por hora
        colMcByHours = new CAPColumn(Keys.get2("Fallas_por_Horas"),
        		context.getDblConverter()){
            @Override
            public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
                // The outer instance is named explicitly because the anonymous CAPColumn is an
                // inner class.
                return CAPViewRiskPanel.this.context.getFailureRate(ss);
            }
        };
        // Kept in a field so updateForm can rename the column when the failure-rate option
        // changes.
        columns.add(colMcByHours);
        
        // Impact
        columnImpact = new CAPColumn(Keys.get("Impacto"),
                context.getPerConverter()){
            @Override
            public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
                return CAPViewRiskPanel.this.context.getImpact(ss);
            }
        };
        // Kept in a field so updateForm can rename the column when the impact option changes.
        columns.add(columnImpact);

        // Risk
        columns.add(new CAPColumn(Keys.get("Riesgo"),
        		context.getDblConverter()){
            @Override
            public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
                return CAPViewRiskPanel.this.context.getRisk(ss);
            }
        });

        return columns;
    }


    /**
     * Retorna la columna de fallas por hora.
     *
     * @return Objeto <code>CAPColumn</code> con la columna de fallas.
     */
    public CAPColumn getColumnMcByHours(){
        return colMcByHours;
    }


    /**
     * Retorna la columna de impacto.
     *
     * @return Objeto <code>CAPColumn</code> con la columna de impacto.
     */
    public CAPColumn getColumnImpact(){
        return columnImpact;
    }


    /**
     * Actualiza el formulario de acuerdo a los cambios en el contexto.
     */
    public void updateForm() {
        // Configura gráfico
        panelPlot.setIsocurveLabelVisibles(false);

        // Actualiza el gráfico
        panelPlot.updateForm();

        // Actualiza el nombre del eje del tiempo
        List<String> typeList = new ArrayList<>(context.getOptions().
                getOperativeTypes());
        // Types are sorted so the axis label has a stable order whatever order the options return
        // them in.
        Collections.sort(typeList, new TypeComparator());
        List<String> typeListPresentation = new ArrayList<>();

        for (String type : typeList) {
            typeListPresentation.add(Keys.getTypeCode(type));
        }
        // The label shows the type codes in list form, e.g. the word for inoperativity followed by
        // "[A, B]".
        panelPlot.getDomainAxis().setLabel(Keys.get("Inoperatividad") +
                " " + typeListPresentation.toString());

        // Nombre de la columna de impacto
        String titleImp = context.getImpactOption() == 0 ?
            Keys.get("Impacto_Topologico") :
            Keys.get("Impacto_Estadistico");

        // Option 0 selects the topological title; any other value selects the statistical one.
        getColumnImpact().setName(titleImp);

        // Nombre de la columna de fallas por hora
        String titleFr  = context.getFailureRateOption() == 0 ?
            Keys.get2("Fallas_por_Horas_Hist") :
            Keys.get2("Fallas_por_Horas_Prob");

        // Option 0 selects the historical title; any other value selects the probabilistic one.
        getColumnMcByHours().setName(titleFr);

        // Actualiza la tabla
        panelTable.reload();
        // Widths are applied again after reload, since reloading the table can reset column sizes.
        TableUtilities.widths(panelTable.getTable(), COL_WIDTHS);
    }


    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {//GEN-BEGIN:initComponents
        split = new javax.swing.JSplitPane();
        panelPlotArea = new javax.swing.JPanel();
        panelTableArea = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // The divider sits 310 pixels from the top, giving the plot that much height at start.
        split.setDividerLocation(310);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.PAGE_AXIS));
        split.setTopComponent(panelPlotArea);

        panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.PAGE_AXIS));
        split.setBottomComponent(panelTableArea);

        add(split, java.awt.BorderLayout.CENTER);
    }//GEN-END:initComponents



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panelPlotArea;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JSplitPane split;
    // End of variables declaration//GEN-END:variables

}
