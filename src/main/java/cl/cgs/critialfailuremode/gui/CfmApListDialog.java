/*
 * Shows, in an application-modal dialog, the action plans of every subsystem the manager has
 * selected. Above the plans is a header of data for the current subsystem, and below them is a
 * table of the failure modes of the plan clicked last. A click on a plan row stores that plan in
 * activeActionPlan and makes its subsystem the manager's selected subsystem, and the header,
 * export, modify and Ishikawa actions all read this shared state. Add, modify, clone and delete
 * open other dialogs or call the manager, then rebuild the plan table from the manager. A
 * CardLayout on panelOne switches between the main view and a panel that shows a single plan.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.risk.CfmRiskComparatorActionPlan;
import cl.cgs.critialfailuremode.gui.risk.CritRiskMatrixDialog;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.critialfailuremode.main.table.TableModelFailureMode;
import cl.cgs.critialfailuremode.main.table.models.CfmApListModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.table.TableColumnAdjuster;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.sytenix.ishikawa.diagrama.JPanelIshikawa;
import cl.sytenix.ishikawa.to.IshikawaNodo;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

public class CfmApListDialog extends JDialog{
    
    /**
     * Source of all plan, status and risk data. Its selected subsystem is changed by row clicks,
     * modify and export, and updateDataInScreen shows whatever subsystem is selected at that
     * moment.
     */
    private final CriticalFailureManager manager;
    /**
     * Replaced by a new model on every updateTablePlanTable call. The handlers read the table's
     * current model through getModel rather than reading this field.
     */
    private CfmApListModel tableModel;   
    /**
     * Width of panelFM, recorded on each resize event. It is 0 until the first resize, and
     * tableSize uses it as the upper limit for the first plan column.
     */
    private int parentMaxWidth;
    /**
     * Plan of the last row clicked with the mouse in the plan table. Only
     * tableActionPlanMouseReleased sets it, so it stays null until the first click even though row
     * 0 is preselected, and reloading the table does not clear it.
     */
    private CriticalFailureActionPlan activeActionPlan;
    /**
     * These card names are final fields set to constant strings, which makes them constant
     * variables, so showCard can use them as switch case labels.
     */
    private final String CARD_MAIN = "CARD_MAIN";
    private final String CARD_VIEW_PLAN = "CARD_VIEW_PLAN";
    /**
     * Supplies the parent window and the manager, and receives the updated flag after a plan is
     * removed.
     */
    private final AcrGuiContext acrGuiContext;
   
    public CfmApListDialog(AcrGuiContext context) {
        
        // The parent window is taken from the context. APPLICATION_MODAL blocks input to the
        // application's other windows while this dialog is visible.
        super(context.getDirectParent(), Dialog.ModalityType.APPLICATION_MODAL);
        acrGuiContext = context;
        manager = context.getCfmManager();
        
        // i18n must run after initComponents, because it sets texts on, and adds listeners to,
        // components created there. It must also run before updateDataInScreen, which overwrites
        // the placeholder texts that i18n puts on the value labels.
        initComponents();
        i18n();
       
        setIconImage();
        // The plan table is filled before the header, and the header reads the manager's subsystem
        // as it stands when the dialog opens.
        updateTablePlanTable();
        updateDataInScreen();
        // The failure-mode table starts with a model built from a null list. A later row click
        // replaces it with the clicked plan's failure modes.
        TableModelFailureMode tableModelFailureMode = new TableModelFailureMode(null, manager);        
        updateFailureModeTable(tableModelFailureMode);
        // The clone button is hidden here, so the button cannot reach cloneActionPlan. Row clicks
        // still toggle its enabled state.
        buttonClone.setVisible(false);
        // initCards ends in showCard, which calls showMe and therefore setVisible(true). For this
        // modal dialog that call blocks, so the constructor returns only after the dialog has been
        // hidden again.
        initCards();
    }

    private void setIconImage() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());
    }

    /**
     * Rebuilds the plan table from the manager. Plans of each selected subsystem are appended in
     * the order the manager lists those subsystems. They are re-sorted with
     * CfmRiskComparatorActionPlan only in risk mode; otherwise they stay grouped by subsystem.
     */
    private void updateTablePlanTable() {
        
        List<CriticalFailureActionPlan> actionPlansList = new ArrayList<>();
        
        for(Subsystem ss: manager.getSelectedSsList()){
            actionPlansList.addAll(manager.getActionPlansList(ss));
        }
        
        if(AcrRiskManager.instance.useRisk()){
            Collections.sort(actionPlansList, new CfmRiskComparatorActionPlan());
        }
           
        // A fresh model on every call drops any earlier selection. The view row index is later
        // used directly as an index into this same list.
        tableModel = new CfmApListModel(actionPlansList);        
        tableActionPlan.setModel(tableModel);
        // Seven widths are passed, and setPopups below covers the same column indices 0 to 6.
        TableUtilities.configure(tableActionPlan, new int[]{250, 280 , 60, 100, 110, 100, 100 });

        Utilities.updateComponent(tableActionPlan);
        
        // Row 0 is selected only when a plan exists, because there is no row to select in an empty
        // table. This selection sets neither activeActionPlan nor the manager's subsystem.
        if(!actionPlansList.isEmpty()){
            tableActionPlan.setRowSelectionInterval(0, 0);
        }
        
        setPopups(tableActionPlan, new int[]{0,1,2,3,4,5,6});
    }

    /**
     * Fills the four header labels from the manager's selected subsystem. Any caller that changes
     * the plan in view must first set that subsystem on the manager.
     */
    private void updateDataInScreen() {
        
        String status = manager.getStatus(manager.getSelectedSubsystem()).getName();
        labelStateValue.setText(status);
        boolean incluseClosePlans = true;
        // The count is asked for with the flag set to true and with the manager's
        // selectedInterval.
        labelVulsTotalValue.setText(String.valueOf(manager.getNumberOfVulnerabilities(manager.getSelectedSubsystem(),
                incluseClosePlans, manager.selectedInterval)));
        // In risk mode the label gets the risk letter, or "-" when the manager has no risk for the
        // subsystem. Otherwise it gets the GLD017 value, converted with String.valueOf.
        String value = "-"; 
        
        if(AcrRiskManager.instance.useRisk()){            
            SimocaRisk risk = manager.getRisk(manager.getSelectedSubsystem());
            value = risk != null ? risk.getLetter() : "-";           
        }else{
            value = String.valueOf(manager.getGLD017(manager.getSelectedSubsystem()));
        }
        
        labelCfmObjectValue.setText(value);
        labelNameValue.setText(manager.getSelectedSubsystem().getName());
    }

    /**
     * Sets the size from Utilities.get1280x680, centres the dialog on the screen because the
     * reference component is null, and shows it. When the dialog is not yet visible,
     * setVisible(true) blocks until the modal dialog is hidden.
     */
    public void showMe() {
        Dimension dimension = Utilities.get1280x680();
        setSize(dimension);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Opens CfmJackKnifeDialog for the manager's selected subsystem, then rebuilds the plan table
     * once that dialog's showMe returns, so a new plan appears only after that point.
     */
    private void addActionPlanAction() {
        
        CfmJackKnifeDialog dialog = new CfmJackKnifeDialog(this, acrGuiContext, manager.getSelectedSubsystem(), false);
        setListenerClosingWindow(dialog);
        dialog.showMe();
        updateTablePlanTable();
    }

    /**
     * With DO_NOTHING_ON_CLOSE, the window's close button no longer hides the dialog by itself.
     * The listener sends that event to the dialog's closeAction, which then decides how the dialog
     * closes.
     */
    private void setListenerClosingWindow(final CfmJackKnifeDialog dialog) {
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter(){
              @Override
              public void windowClosing(WindowEvent e){
                    dialog.closeAction();
              }
        });
    }
   
    /**
     * Drops the cards that initComponents added under "card2" and "card3" and adds the same two
     * panels again under the names showCard uses, so that CardLayout.show can find them.
     */
    private void initCards(){
        panelOne.removeAll();
        panelOne.add(panelMain, CARD_MAIN);
        panelOne.add(panelViewPlan, CARD_VIEW_PLAN);    
        showCard(CARD_MAIN);
    }
   
    /**
     * Gives the table a context menu with select-all, CSV export, column manager and search
     * actions. The search action also gets a keyboard shortcut registered with
     * KeyEvent.VK_UNDEFINED. The cols array is handed to the search action only.
     */
    private void setPopups(JTable table, int[] cols) {
                
        // The search action is parented to the context's window rather than to this dialog.
        TableSearchAction searchAction = new TableSearchAction(acrGuiContext.getDirectParent(),table, cols, false);       
                      
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(searchAction);
        popupTable.add(new JSeparator());
        table.setComponentPopupMenu(popupTable);

        UtilitiesGUI.addShortcut(table, searchAction, KeyEvent.VK_UNDEFINED);
    }
    
    /**
     * Both cases call showMe before the card switch, so the dialog is resized and re-centred each
     * time a card is shown. On the call from the constructor, the blocking showMe runs before
     * layout.show.
     */
    private void showCard(String cardName) {        
        CardLayout layout = (CardLayout) panelOne.getLayout();
        switch (cardName){
            case CARD_MAIN:
                showMe();                
                break;
            case CARD_VIEW_PLAN:
                showMe();
                break;
        }
        layout.show(panelOne, cardName);        
    }
    
    /**
     * Public way for code outside this class to switch back to the plan list card.
     */
    public void showMainCard(){
        showCard(CARD_MAIN);
    }

    /**
     * Only a closed plan can be cloned. The selected plan's getClone result is passed, with its
     * own failure-mode list, to CfmApFinalizeDialog, and the plan table is rebuilt afterwards.
     * With no selection, or with an open plan, only an info message is shown.
     */
    private void cloneActionPlan() {
        int selectedRow = tableActionPlan.getSelectedRow();
        if(selectedRow != -1){
            CfmApListModel model = (CfmApListModel)tableActionPlan.getModel();
            CriticalFailureActionPlan actionPlan = model.getActionPlansList().get(selectedRow);
            if(!actionPlan.isOpen()){
                CriticalFailureActionPlan apCloned = actionPlan.getClone();
                CfmApFinalizeDialog dialog = new CfmApFinalizeDialog(this, apCloned.getListFm(), apCloned, 
                        true, false, acrGuiContext);                
                dialog.showMe();
                
                updateTablePlanTable();
            }else{
                Utilities.showInfo(this, Keys.get("Solo_se_puede_clonar_un_plan_de_accion_cerrado."));
            }
        }else{
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_un_plan_de_accion_cerrado."));
        }
    }

    /**
     * The modify dialog is built with the plan's own subsystem, and the manager's subsystem is set
     * to it first (as a row click does), because the dialogs opened from here read and save into
     * the manager's subsystem.
     */
    private void modifyActionPlanAction() {
        
        int selectedRow = tableActionPlan.getSelectedRow();
        if(selectedRow != -1){
            CfmApListModel model = (CfmApListModel)tableActionPlan.getModel();
            
            CriticalFailureActionPlan actionPlan = model.getActionPlansList().get(selectedRow);
            manager.setSelectedSubsystem(actionPlan.getSs());
            
            CfmJackKnifeDialog dialog = new CfmJackKnifeDialog(this, actionPlan.getSs(), 
                    actionPlan, acrGuiContext, true, false);
            setListenerClosingWindow(dialog);
            dialog.showMe();
            updateTablePlanTable();
        }else{
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_un_plan_de_accion."));
        }
    }
    
    /**
     * Sets translated texts through Keys and adds cursor feedback to the failure-mode table. The
     * object label reads Riesgo or GLD017 according to the same useRisk switch that
     * updateDataInScreen uses to choose the value.
     */
    private void i18n(){
        
        labelName.setText(Keys.get("Nombre")+":");
        setTitle(Keys.get("Planes_de_accion"));
        labelState.setText(Keys.get("Estado_planes_de_accion")+":");
        // These two value texts are placeholders; updateDataInScreen overwrites them during
        // construction.
        labelStateValue.setText(Keys.get("valor_estado")+":");
        labelCfmObjectValue.setText(Keys.get("valor")+":");
        labelTotalValues.setText(Keys.get("Total_de_Vulnerabilidades")+":");
        buttonAddPlan.setText(Keys.get("Agregar_Plan"));
        buttonDelettePlan.setText(Keys.get("Eliminar_Plan"));
        buttonModifyPlan.setText(Keys.get("Modificar_Plan"));
        buttonViewPlan.setText(Keys.get("Ver_Plan"));
        buttonClose.setText(Keys.Cerrar);
        buttonClone.setText(Keys.get("Clonar_Plan"));
        buttonExportRca.setText(Keys.get("Exportar_RCA"));
        
        labelCfmObject.setText(AcrRiskManager.instance.useRisk() ? 
                Keys.get("Riesgo")+": " : Keys.get("GLD017")+": ");        
        
        tableFailureMode.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent e) {
                // setCursor here is the dialog's own method, because MouseAdapter has none, so
                // leaving the table resets the cursor for the whole dialog.
                Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                setCursor(normalCursor);
            }
        });
        
        tableFailureMode.addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                int col = tableFailureMode.columnAtPoint(e.getPoint());
                // The hand cursor marks the two columns that tableFailureModeMouseReleased reacts
                // to, CRITICITY and ISHIKAWA, and every other column gets the default cursor.
                if(col == TableModelFailureMode.CRITICITY || col == TableModelFailureMode.ISHIKAWA){
                    Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
                    setCursor(handCursor);           
                }else{                    
                    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                    setCursor(normalCursor);
                }
            }
        });
    }
    
    /**
     * Installs the model first, then the ISHIKAWA column's renderer and editor. This order
     * matters: with autoCreateColumnsFromModel on, which is the JTable default, setModel rebuilds
     * the columns and would drop a renderer set earlier.
     */
    private void updateFailureModeTable(TableModelFailureMode tableModelFailureMode) {
        tableFailureMode.setModel(tableModelFailureMode);
        // The listener writes panelFM's width into parentMaxWidth on every resize.
        panelFM.addComponentListener(new ComponentListener() {
            @Override
            public void componentResized(ComponentEvent e) {
                parentMaxWidth = e.getComponent().getSize().width;
            }
            @Override
            public void componentMoved(ComponentEvent e) {}
            @Override
            public void componentShown(ComponentEvent e) {}
            @Override
            public void componentHidden(ComponentEvent e) {}
        });
                
        // With auto-resize off, the fixed widths below hold, and the table scrolls horizontally
        // when it is wider than panelFM.
        tableFailureMode.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        tableFailureMode.getColumnModel().getColumn(TableModelFailureMode.ISHIKAWA).setCellRenderer(new ButtonRenderer());
        tableFailureMode.getColumnModel().getColumn(TableModelFailureMode.ISHIKAWA).setCellEditor(new ButtonEditor(new JTextField()));
        // Column 0 gets 530 and each of columns 1 to 6 gets 75, for a total of 980.
        TableUtilities.configure(tableFailureMode, new int[]{530,75,75,75,75,75,75});
        setPopups(tableFailureMode, new int[]{0,1,2,3,4,5,6});
    }
    
    /**
     * Removal first asks for confirmation. A Yes answer passes the check, because
     * JOptionPane.OK_OPTION and YES_OPTION both have the value 0. On success, the plan table is
     * rebuilt, the failure-mode table is cleared with an empty list, and the context is marked
     * updated. If the manager returns false, only a message is shown.
     */
    private void removeActionPlanAction() {
        CriticalFailureActionPlan actionPlan = getSelectedActionPlan();
        if(actionPlan != null){
            int option = Utilities.showYesNoQuestion(this, Keys.get("Se_eliminara_el_plan_de_accion_seleccionado_junto_con_toda_su_informacion._¿Esta_seguro?"));
            if(option == JOptionPane.OK_OPTION){
                // The plan is removed from its own subsystem, which may differ from the manager's
                // selected subsystem.
                if(manager.removeActionPlan(actionPlan.getSs(), actionPlan)){
                    Utilities.showInfo(this, Keys.get("Plan_de_accion_removido"));
                    updateTablePlanTable();
                    TableModelFailureMode tableModelFailureMode = new TableModelFailureMode(new ArrayList(), manager);
                    updateFailureModeTable(tableModelFailureMode);
                    acrGuiContext.setUpdated(true);
                }else{
                    Utilities.showInfo(this, Keys.get("No_se_pudo_eliminar_el_plan_de_accion._Consulte_el_log_para_mas_informacion"));
                }
            }
        }else{
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_un_plan_de_accion."));
        }
    }

    /**
     * Returns the plan at the selected row, or null when no row is selected. The view row is used
     * directly as an index into the model's list.
     */
    private CriticalFailureActionPlan getSelectedActionPlan() {
        int selectedRow = tableActionPlan.getSelectedRow();
        if(selectedRow != -1){
            CfmApListModel model = (CfmApListModel)tableActionPlan.getModel();
            return model.getActionPlansList().get(selectedRow);
        }
        return null;
    }

    /**
     * Needs both a selected plan row and a selected failure-mode row. activeActionPlan takes
     * precedence over the selected plan row: after a click on row 2 and a keyboard move to row 0,
     * row 2's plan is exported.
     */
    private void exportRcaAction() {
        
        int rowAp = tableActionPlan.getSelectedRow();  
        int rowFm = tableFailureMode.getSelectedRow();
        
        if(rowFm > -1 && rowAp > -1){
            CfmApListModel model = (CfmApListModel)tableActionPlan.getModel();
            CriticalFailureActionPlan actionPlan = activeActionPlan != null ? activeActionPlan
                    : model.getActionPlansList().get(rowAp);
            // The plan's subsystem is made current before the dialog is built, in the same way
            // modifyActionPlanAction does it.
            manager.setSelectedSubsystem(actionPlan.getSs());
            
            // The dialog is built but never shown. Only its actionExport runs, given the code from
            // the CODE column of the selected failure-mode row.
            CfmJackKnifeDialog dialog = new CfmJackKnifeDialog(this, actionPlan.getSs(), actionPlan, 
                        acrGuiContext,true, true);
            String fmCode = (String)tableFailureMode.getValueAt(rowFm, TableModelFailureMode.CODE);
            dialog.actionExport(fmCode);
        }else{
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_un_Plan_de_Accion_y_un_Modo_de_Falla"));
        }
    }

    /**
     * Builds the widget tree. panelOne, with a CardLayout, holds panelMain (info rows, plan table,
     * failure-mode table, button row) and an empty panelViewPlan. The texts and table models set
     * here are placeholders that i18n, updateTablePlanTable and updateFailureModeTable replace
     * during construction.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelOne = new JPanel();
        panelMain = new JPanel();
        jPanel1 = new JPanel();
        panelInfo = new JPanel();
        jPanel8 = new JPanel();
        labelName = new JLabel();
        labelNameValue = new JLabel();
        jPanel5 = new JPanel();
        labelState = new JLabel();
        labelStateValue = new JLabel();
        jPanel6 = new JPanel();
        labelCfmObject = new JLabel();
        labelCfmObjectValue = new JLabel();
        jPanel7 = new JPanel();
        labelTotalValues = new JLabel();
        labelVulsTotalValue = new JLabel();
        panelPlans = new JPanel();
        scrollActionPlan = new JScrollPane();
        tableActionPlan = new JTable();
        panelFM = new JPanel();
        scrollPanelFailureMode = new JScrollPane();
        tableFailureMode = new JTable();
        panelButtons = new JPanel();
        buttonExportRca = new JButton();
        buttonAddPlan = new JButton();
        buttonModifyPlan = new JButton();
        buttonClone = new JButton();
        buttonViewPlan = new JButton();
        buttonDelettePlan = new JButton();
        buttonClose = new JButton();
        panelViewPlan = new JPanel();

        addWindowFocusListener(new WindowFocusListener() {
            public void windowGainedFocus(WindowEvent evt) {
                formWindowGainedFocus(evt);
            }
            public void windowLostFocus(WindowEvent evt) {
            }
        });
        // Closing through the window's close button disposes the dialog, the same as the Close
        // button does.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });
        // The content pane lays out its single child, panelOne, along a horizontal BoxLayout.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

        panelOne.setLayout(new CardLayout());

        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        panelInfo.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Datos_del_equipo")));
        panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.Y_AXIS));

        // Each info row is capped at 30 pixels high, with a width limit of 32767, so the vertical
        // BoxLayout does not stretch the rows. Each caption label is fixed at 210 pixels wide so
        // the values line up.
        jPanel8.setMaximumSize(new Dimension(32767, 30));
        jPanel8.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelName.setText("Nombre:");
        labelName.setMaximumSize(new Dimension(210, 15));
        labelName.setMinimumSize(new Dimension(210, 15));
        labelName.setPreferredSize(new Dimension(210, 15));
        jPanel8.add(labelName);

        labelNameValue.setText("<valor_estado>");
        jPanel8.add(labelNameValue);

        panelInfo.add(jPanel8);

        jPanel5.setMaximumSize(new Dimension(32767, 30));
        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelState.setText("<Estado>");
        labelState.setMaximumSize(new Dimension(210, 15));
        labelState.setMinimumSize(new Dimension(210, 15));
        labelState.setPreferredSize(new Dimension(210, 15));
        jPanel5.add(labelState);

        labelStateValue.setText("<valor_estado>");
        jPanel5.add(labelStateValue);

        panelInfo.add(jPanel5);

        jPanel6.setMaximumSize(new Dimension(32767, 30));
        jPanel6.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelCfmObject.setText("GLD017:");
        labelCfmObject.setMaximumSize(new Dimension(210, 15));
        labelCfmObject.setMinimumSize(new Dimension(210, 15));
        labelCfmObject.setPreferredSize(new Dimension(210, 15));
        jPanel6.add(labelCfmObject);

        labelCfmObjectValue.setText("<valor_gld017>");
        jPanel6.add(labelCfmObjectValue);

        panelInfo.add(jPanel6);

        jPanel7.setMaximumSize(new Dimension(32767, 30));
        jPanel7.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelTotalValues.setText("<Vulnerabilidades>");
        labelTotalValues.setMaximumSize(new Dimension(210, 15));
        labelTotalValues.setMinimumSize(new Dimension(210, 15));
        labelTotalValues.setPreferredSize(new Dimension(210, 15));
        jPanel7.add(labelTotalValues);

        labelVulsTotalValue.setText("<valor_estado>");
        jPanel7.add(labelVulsTotalValue);

        panelInfo.add(jPanel7);

        jPanel1.add(panelInfo);

        panelPlans.setLayout(new BorderLayout());

        scrollActionPlan.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Planes_de_Accion")));

        // Placeholder sample data; updateTablePlanTable replaces this model before the dialog is
        // shown.
        tableActionPlan.setModel(new DefaultTableModel(
            new Object[][] {
                {"Plain 1", "1-12-2013", "-", "Abierto"},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Nombre", "Fecha de Ingreso", "Fecha de Término", "Estado"
            }
        ));
        tableActionPlan.getTableHeader().setReorderingAllowed(false);
        // Plan selection is handled on mouse release, by which time JTable has already moved the
        // selection on the preceding press.
        tableActionPlan.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                tableActionPlanMouseReleased(evt);
            }
        });
        scrollActionPlan.setViewportView(tableActionPlan);

        panelPlans.add(scrollActionPlan, BorderLayout.CENTER);

        jPanel1.add(panelPlans);

        panelFM.setLayout(new BorderLayout());

        scrollPanelFailureMode.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Modos_de_Falla")));
        scrollPanelFailureMode.setAutoscrolls(true);

        tableFailureMode.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tableFailureMode.getTableHeader().setReorderingAllowed(false);
        // This handler likewise reads the selected row and column that the preceding press has
        // set.
        tableFailureMode.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                tableFailureModeMouseReleased(evt);
            }
        });
        scrollPanelFailureMode.setViewportView(tableFailureMode);

        panelFM.add(scrollPanelFailureMode, BorderLayout.CENTER);

        jPanel1.add(panelFM);

        panelMain.add(jPanel1);

        // The button row is capped at 30 pixels high and keeps its buttons right-aligned.
        panelButtons.setMaximumSize(new Dimension(32767, 30));
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExportRca.setText("<Exportar RCA>");
        buttonExportRca.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportRcaActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExportRca);

        buttonAddPlan.setText("<Agregar Plan>");
        buttonAddPlan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddPlanActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAddPlan);

        buttonModifyPlan.setText("<Modificar Plan>");
        buttonModifyPlan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonModifyPlanActionPerformed(evt);
            }
        });
        panelButtons.add(buttonModifyPlan);

        buttonClone.setText("<Clonar Plan>");
        // The clone button stays disabled until a closed plan row is clicked.
        buttonClone.setEnabled(false);
        buttonClone.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloneActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClone);

        buttonViewPlan.setText("<Ver Plan>");
        buttonViewPlan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonViewPlanActionPerformed(evt);
            }
        });
        panelButtons.add(buttonViewPlan);

        buttonDelettePlan.setText("<Eliminar Plan>");
        buttonDelettePlan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDelettePlanActionPerformed(evt);
            }
        });
        panelButtons.add(buttonDelettePlan);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        panelMain.add(panelButtons);

        // These card names are temporary; initCards removes both panels and adds them again under
        // CARD_MAIN and CARD_VIEW_PLAN.
        panelOne.add(panelMain, "card2");

        panelViewPlan.setLayout(new BoxLayout(panelViewPlan, BoxLayout.LINE_AXIS));
        panelOne.add(panelViewPlan, "card3");

        getContentPane().add(panelOne);

        // pack gives only an initial size; showMe later sets the fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
        dispose();
    }//GEN-LAST:event_closeDialog

    private void buttonAddPlanActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddPlanActionPerformed
        addActionPlanAction();
    }//GEN-LAST:event_buttonAddPlanActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Builds a new CfmApViewPanel for the selected plan, replaces whatever panelViewPlan held
     * before, and switches to that card. With no plan selected, only a message is shown.
     */
    private void buttonViewPlanActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonViewPlanActionPerformed
        
        CriticalFailureActionPlan actionPlan = getSelectedActionPlan();
        if(actionPlan != null){
            CfmApViewPanel viewPanel = new CfmApViewPanel(this, actionPlan, acrGuiContext);
            panelViewPlan.removeAll();
            panelViewPlan.add(viewPanel);
            
            showCard(CARD_VIEW_PLAN);
        }else{
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_un_Plan_de_Accion"));
        }
    }//GEN-LAST:event_buttonViewPlanActionPerformed

    private void buttonModifyPlanActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonModifyPlanActionPerformed
        modifyActionPlanAction();
    }//GEN-LAST:event_buttonModifyPlanActionPerformed

    /**
     * Makes the clicked plan current. It stores the plan, enables clone only for a closed plan,
     * and sets the manager's subsystem before updateDataInScreen, because that method reads the
     * subsystem to fill the header.
     */
    private void tableActionPlanMouseReleased(MouseEvent evt) {//GEN-FIRST:event_tableActionPlanMouseReleased
       
        int selectedRow = tableActionPlan.getSelectedRow();
        if(selectedRow != -1){
            CfmApListModel model = (CfmApListModel)tableActionPlan.getModel();
            CriticalFailureActionPlan actionPlan = model.getActionPlansList().get(selectedRow);
            activeActionPlan = actionPlan;
            buttonClone.setEnabled(!actionPlan.isOpen());
            manager.setSelectedSubsystem(actionPlan.getSs()); 

            updateDataInScreen();

            List<CriticalFailureMode> listFm = actionPlan.getListFm();
            // When the plan has no failure modes, the lower table is cleared.
            if(listFm != null && !listFm.isEmpty()){
                TableModelFailureMode tableModelFm = new TableModelFailureMode(listFm, manager);                
                updateFailureModeTable(tableModelFm);
            }else{
                // An empty list rather than null is used here, so the cleared table has the same
                // shape as a table that holds failure modes.
                updateFailureModeTable(new TableModelFailureMode(new ArrayList(), manager));
            }
        }        
    }//GEN-LAST:event_tableActionPlanMouseReleased

    private void buttonDelettePlanActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonDelettePlanActionPerformed
        removeActionPlanAction();
    }//GEN-LAST:event_buttonDelettePlanActionPerformed

    private void buttonCloneActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloneActionPerformed
        cloneActionPlan();
    }//GEN-LAST:event_buttonCloneActionPerformed

    private void formWindowGainedFocus(WindowEvent evt) {//GEN-FIRST:event_formWindowGainedFocus
    }//GEN-LAST:event_formWindowGainedFocus

    /**
     * Acts on the selected cell rather than on the click point. The ISHIKAWA column opens a
     * diagram dialog and the CRITICITY column opens a risk matrix dialog, and a click in any other
     * column does nothing.
     */
    private void tableFailureModeMouseReleased(MouseEvent evt) {//GEN-FIRST:event_tableFailureModeMouseReleased
        int selectedColumn = tableFailureMode.getSelectedColumn();
        int selectedRow = tableFailureMode.getSelectedRow();
        
        if(selectedColumn == TableModelFailureMode.ISHIKAWA){
            //Ishikawa column
            String fm = (String)tableFailureMode.getValueAt(selectedRow, TableModelFailureMode.NAME);
            String hasIshikawa = (String)tableFailureMode.getValueAt(selectedRow, selectedColumn);
            
            // The failure mode is looked up in activeActionPlan, which only a plan row click sets.
            // The first failure mode whose name equals the NAME cell of the selected row is used.
            List<CriticalFailureMode> listFm = activeActionPlan.getListFm();
            
            if(listFm != null && !listFm.isEmpty() && selectedColumn == TableModelFailureMode.ISHIKAWA){
                // Only a cell whose text equals Keys.Si opens a diagram. The diagram panel is
                // built from the failure mode's Ishikawa node and from the plan's characteristics
                // for that failure mode.
                if(hasIshikawa.equals(Keys.Si)){
                    
                    for(CriticalFailureMode cfm: listFm){
                        if(fm.equals(cfm.getName())){
                            IshikawaNodo ishikawaNodo = cfm.getIshikawa();
                            JPanelIshikawa ishikawa = new JPanelIshikawa(ishikawaNodo, activeActionPlan.getListCaracteristicas(cfm), false,
                                    acrGuiContext, null);
                            CfmApViewIshikawaDialog dialog = new CfmApViewIshikawaDialog(this, ishikawa);
                            dialog.showMe();
                            break;
                        }
                    }       
                    
                }
                
            }
        }
        
        if(selectedColumn == TableModelFailureMode.CRITICITY){
            Object risk = tableFailureMode.getValueAt(selectedRow, selectedColumn);
            // Only a SimocaRisk value in the CRITICITY cell opens the matrix; any other value does
            // nothing.
            if(risk instanceof SimocaRisk){
                //Show criticality dialog (risk matrix)
                SimocaRisk simocaRisk = (SimocaRisk)risk;
                // The risk letter is passed in a JTextField built for this one call, and the
                // matrix panel is made non-editable before the dialog is shown.
                JTextField f = new JTextField(simocaRisk.getLetter());
                CritRiskMatrixDialog dialog = new CritRiskMatrixDialog(this, f, "");
                dialog.setEditablePanel(false);
                dialog.showMe();
            }
            
        }
    }//GEN-LAST:event_tableFailureModeMouseReleased

    private void buttonExportRcaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportRcaActionPerformed
        exportRcaAction();
    }//GEN-LAST:event_buttonExportRcaActionPerformed
    
    /**
     * Sizes the plan columns to their content with TableColumnAdjuster, then limits column 0 to
     * parentMaxWidth, the last recorded width of panelFM. Auto-resize is switched off first so the
     * adjusted widths are not spread across the table.
     */
    private void tableSize() {
        tableActionPlan.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumnAdjuster tca = new TableColumnAdjuster(tableActionPlan);
        tca.adjustColumns();
        tca.setMaxSizeToCol(0, parentMaxWidth);
    }
// Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonAddPlan;
    private JButton buttonClone;
    private JButton buttonClose;
    private JButton buttonDelettePlan;
    private JButton buttonExportRca;
    private JButton buttonModifyPlan;
    private JButton buttonViewPlan;
    private JPanel jPanel1;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JLabel labelCfmObject;
    private JLabel labelCfmObjectValue;
    private JLabel labelName;
    private JLabel labelNameValue;
    private JLabel labelState;
    private JLabel labelStateValue;
    private JLabel labelTotalValues;
    private JLabel labelVulsTotalValue;
    private JPanel panelButtons;
    private JPanel panelFM;
    private JPanel panelInfo;
    private JPanel panelMain;
    /**
     * Holds the two cards that showCard switches between.
     */
    private JPanel panelOne;
    private JPanel panelPlans;
    /**
     * Holds one CfmApViewPanel at a time, replaced on each View click.
     */
    private JPanel panelViewPlan;
    private JScrollPane scrollActionPlan;
    private JScrollPane scrollPanelFailureMode;
    private JTable tableActionPlan;
    /**
     * Its model is replaced on each plan click or removal, and updateFailureModeTable then
     * restores its renderer, editor and widths.
     */
    private JTable tableFailureMode;
    // End of variables declaration//GEN-END:variables
}
