/*
 * Swing panel where the user ticks subsystems in a tree of the chain, can pick availability, MTBF
 * and MTTR goals through checkboxes, and starts a calculation. The constructor loads the chain's
 * goals, then builds the generated layout, the localized labels, the calendar and the checkable
 * tree. calculate() checks the ticked nodes, shows the calendar in an OK/Cancel dialog, checks the
 * calendar data, and runs prfMainTask as an indeterminate task. updateReports copies the given
 * subsystems into three lists and builds a PrfReportPanel from them, the calendar and the chosen
 * goals. calculate() returns that stored report panel.
 */
package cl.cgs.prf.ui;

import cl.cgs.prf.model.PrfContext;
import cl.cgs.prf.ui.util.FleetReportInputData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.calendar.HistoricFullCalendarPanel;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
import cl.cgs.rmes.ide.goals.dialog.GoalSelectionSingleDialog;
import cl.cgs.rmes.ide.goals.tablemodel.UtilitiesGoals;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

public class PrfCalculatePanel extends javax.swing.JPanel {

    private final Chain chain;
    /**
     * Loaded once from the chain in the constructor and shared by every goal-selection dialog this
     * panel opens.
     */
    private final RmesGoalManager goalManager;

    /** Sub-systems Pareto Metrica Ranks */
    private final List<Subsystem> listParetoSs = new ArrayList<>();
    /** Sub-systems Jackknife Metrica Ranks */
    private final List<Subsystem> listJackKnifeSs = new ArrayList<>();
    /** Sub-systems EPM Modos de Falla */
    private final List<Subsystem> listEpmSs = new ArrayList<>();

    /**
     * Its ticked nodes feed both checkSelection and the subsystem list handed to prfMainTask.
     */
    private TTSsModel treeModel;
    private TTObject treeTable ;
    /**
     * Created in initCalendar, shown inside the confirmation dialog in calculate, and passed into
     * the report input data.
     */
    private HistoricFullCalendarPanel calendar;
    /**
     * Each goal stays null until the user picks one, and it may still be null when updateReports
     * builds the report input.
     */
    private  Goal goalAvail;
    private  Goal goalMtbf;
    private  Goal goalMttr;
    /**
     * Stays null until updateReports runs, so calculate can return null even after the user
     * confirms.
     */
    private PrfReportPanel panelReport = null;
    private final Window window;
    private final PrfContext context;

    /** Creates new form PrfCalculatePanel */
    public PrfCalculatePanel(Window window,PrfContext context) {
        this.window = window;
        this.context = context;
        this.chain = context.getChain();
        //creo goal manager
        RmesGoalManagerLoader loader = new RmesGoalManagerLoader();
        this.goalManager = loader.loadGoals(chain);
        // The checkboxes and panelTree are created here, so this call must come before
        // initI18NResources and initTree, which would otherwise get null fields.
        initComponents();
        initI18NResources();
        initCalendar();
        initTree();
    }

    /**
     * Inicializa recursos
     */
    private void initI18NResources(){
        // Replaces the fixed labels set in initComponents with localized text.
        checkGoalsAvail.setText(Keys.get("Disponibilidad"));
        checkGoalsMtbf.setText(Keys.get("MTBF"));
        checkGoalsMttr.setText(Keys.get("MTTR"));
    }

    private void initCalendar(){
        calendar = new HistoricFullCalendarPanel(window,context.getChain());
        Utilities.updateComponent(panelCalendar);
    }

    public void updateReports(List<Subsystem> listSs){
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Clearing first keeps repeated calls from piling up old subsystems; each of the three
        // lists then receives the same subsystems as its own list object.
        this.listParetoSs.clear();
        this.listJackKnifeSs.clear();
        this.listEpmSs.clear();
        this.listParetoSs.addAll(listSs);
        this.listJackKnifeSs.addAll(listSs);
        this.listEpmSs.addAll(listSs);
        // Bundles the chain, calendar, selection, the three goals (any may be null) and the three
        // per-metric lists for the report panel.
        FleetReportInputData data = new FleetReportInputData(chain,calendar,listSs, goalAvail,goalMtbf,goalMttr,listParetoSs, listJackKnifeSs, listEpmSs);
        // Replaces any earlier report panel; calculate returns whichever one was stored last.
        panelReport = new PrfReportPanel(context.getWindow(),data);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /************************************************************************
     *                        I N I T   T R E E
     ***********************************************************************/
    private void initTree(){
        // The tree starts at the chain's root subsystem; TTPanel below wraps the tree table with
        // this panel.
        treeModel = new TTSsModel(chain.getRootSubsystem());
        treeTable = new TTObject(treeModel,true);
        treeTable.setAllCheckableModel();
        panelTree.add(new TTPanel(this,treeTable));
    }

    /************************************************************************
     *         S E L E C C I O N    M E T A S
     ***********************************************************************/
    private Goal getGoal(JCheckBox check){
        // The selected goal is read once showMe returns.
        GoalSelectionSingleDialog dialog = new GoalSelectionSingleDialog(window, chain, goalManager);
        dialog.showMe();
        Goal goal = dialog.getSelectedGoal();
        boolean selected = (goal != null);
        // The checkbox mirrors whether a goal was chosen: cancelling the dialog unticks it, and
        // the caller stores null.
        check.setSelected(selected);
        return goal;
    }

    /**
     * <p>Verifica que la seleccion sea correcta. las opciones validas:</p>
     * <ul>
     *      <li>Un solo sistema</li>
     *      <li>Un grupo de sistemas y/o equipos con el mismo padre</li>
     * </ul>
     *
     * @return {@code true}-> la seleccion es correcta
     */
    private boolean checkSelection(){
        // Examples: no ticked node gives false; one system gives true; one piece of equipment
        // gives false; siblings A and B under parent P give true; A under P plus C under Q gives
        // false.
        List<Subsystem> list = this.treeModel.getCheckedData();
        if(list.isEmpty())
            return false;
        //un solo sistema
        if(list.size()==1){
            return  ! list.get(0).isEquipment();
        }
        //grupo de sistemas/equipos
        Subsystem parent = list.get(0).getParent();
        for(Subsystem ss : list){
            // Parents are compared by reference, so the same parent must be the identical object,
            // not just an equal one.
            if(ss.getParent() != parent)
                return false; //diferentes padres
        }
        return true;
    }

    /**
     * Metodo principal invocado desde PrfMainPanelNew
     * puede que calcule los datos, pero no los muestra
     */
    public PrfReportPanel calculate(){

        // An invalid selection aborts before the calendar dialog opens, and the user gets a
        // message.
        if(! checkSelection()){
            ModalSuite.showInfo(this, Utilities.getString("Seleccion_invalida_de_nodos_Por_favor_seleccione_una_sola_configuracion_o_varias_configuraciones_y/o_equipos_que_tengan_el_mismo_nivel_jerarquico_dentro_del_arbol"));
            return null;
        }
        //muestro el calendario para ingresar fechas y metricas
        int r = JOptionPane.showConfirmDialog(this.window,calendar,Keys.Calcular, JOptionPane.OK_CANCEL_OPTION,JOptionPane.PLAIN_MESSAGE);
        // Cancel, closing the dialog or any other result except OK returns null without
        // calculating.
        if(r != JOptionPane.OK_OPTION)
            return null;
        //reviso que los datos ingresados esten ok
        if( ! calendar.checkCalendarData()){
            ModalSuite.showInfo(this,Utilities.getString("Las_fechas_y_metricas_ingresadas_no_cuadran._Por_favor_revise_los_datos_y_vuelva_a_intentarlo"));
            return null;
        }
        /** calculo las metricas */
        prfMainTask task = new prfMainTask(this, treeModel.getCheckedData());
        /** ejecutar tarea en un hilo aparte para mostrar barra de estado */
        Utilities.runIndeterminateTask(window, task);
        // Returns the panelReport field as updateReports last left it, or null if updateReports
        // never ran; the task gets the ticked nodes read again from the tree model.
        return panelReport;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelTreeAndControls = new javax.swing.JPanel();
        panelTree = new javax.swing.JPanel();
        panelExtras = new javax.swing.JPanel();
        panelRight = new javax.swing.JPanel();
        panelGoals = new javax.swing.JPanel();
        checkGoalsAvail = new javax.swing.JCheckBox();
        checkGoalsMtbf = new javax.swing.JCheckBox();
        checkGoalsMttr = new javax.swing.JCheckBox();
        panelCalendar = new javax.swing.JPanel();

        // Tree and extras sit in the WEST column; goals are at the top and the calendar holder at
        // the bottom of the CENTER area.
        setLayout(new java.awt.BorderLayout());

        panelTreeAndControls.setMinimumSize(new java.awt.Dimension(300, 151));
        panelTreeAndControls.setPreferredSize(new java.awt.Dimension(400, 151));
        panelTreeAndControls.setLayout(new java.awt.BorderLayout());

        // A vertical box layout, so the TTPanel added in initTree fills the tree area from the top
        // down.
        panelTree.setLayout(new javax.swing.BoxLayout(panelTree, javax.swing.BoxLayout.Y_AXIS));
        panelTreeAndControls.add(panelTree, java.awt.BorderLayout.CENTER);

        panelExtras.setLayout(new javax.swing.BoxLayout(panelExtras, javax.swing.BoxLayout.Y_AXIS));
        panelTreeAndControls.add(panelExtras, java.awt.BorderLayout.SOUTH);

        add(panelTreeAndControls, java.awt.BorderLayout.WEST);

        panelRight.setLayout(new java.awt.BorderLayout());

        panelGoals.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Metas")));
        // A large maximum size lets the goals box stretch to the width of the right panel.
        panelGoals.setMaximumSize(new java.awt.Dimension(9999, 999));
        panelGoals.setLayout(new javax.swing.BoxLayout(panelGoals, javax.swing.BoxLayout.Y_AXIS));

        checkGoalsAvail.setText("Disponibilidad");
        checkGoalsAvail.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkGoalsAvailActionPerformed(evt);
            }
        });
        panelGoals.add(checkGoalsAvail);

        checkGoalsMtbf.setText("MTBF");
        checkGoalsMtbf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkGoalsMtbfActionPerformed(evt);
            }
        });
        panelGoals.add(checkGoalsMtbf);

        checkGoalsMttr.setText("MTTR");
        checkGoalsMttr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkGoalsMttrActionPerformed(evt);
            }
        });
        panelGoals.add(checkGoalsMttr);

        panelRight.add(panelGoals, java.awt.BorderLayout.NORTH);

        panelCalendar.setMaximumSize(new java.awt.Dimension(99999, 99999));
        panelCalendar.setMinimumSize(new java.awt.Dimension(100, 100));
        // The preferred height gives the calendar holder room below the goal checkboxes.
        panelCalendar.setPreferredSize(new java.awt.Dimension(100, 300));
        panelCalendar.setLayout(new javax.swing.BoxLayout(panelCalendar, javax.swing.BoxLayout.LINE_AXIS));
        panelRight.add(panelCalendar, java.awt.BorderLayout.SOUTH);

        add(panelRight, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void checkGoalsAvailActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkGoalsAvailActionPerformed
        // The availability goal is chosen through the UtilitiesGoals helper, which gets the
        // clicked checkbox, instead of through getGoal.
        JCheckBox check = (JCheckBox)evt.getSource();
        //dialogo para seleccionar metas
        goalAvail = UtilitiesGoals.getGoalFromSelectorSingle(window, check, chain, goalManager);
    }//GEN-LAST:event_checkGoalsAvailActionPerformed

    private void checkGoalsMtbfActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkGoalsMtbfActionPerformed
        JCheckBox check = (JCheckBox)evt.getSource();
        // Each click opens the selector again, even to untick, and the new result replaces the
        // earlier MTBF goal.
        goalMtbf = getGoal(check);
    }//GEN-LAST:event_checkGoalsMtbfActionPerformed

    private void checkGoalsMttrActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkGoalsMttrActionPerformed
        JCheckBox check = (JCheckBox)evt.getSource();
        // Same flow as MTBF: cancelling leaves goalMttr null and the checkbox unticked.
        goalMttr = getGoal(check);
    }//GEN-LAST:event_checkGoalsMttrActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox checkGoalsAvail;
    private javax.swing.JCheckBox checkGoalsMtbf;
    private javax.swing.JCheckBox checkGoalsMttr;
    private javax.swing.JPanel panelCalendar;
    private javax.swing.JPanel panelExtras;
    private javax.swing.JPanel panelGoals;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelTree;
    private javax.swing.JPanel panelTreeAndControls;
    // End of variables declaration//GEN-END:variables
}
