/*
 * Shows a split view with a subsystem tree on the left and a maintenance report on the right, plus
 * calculate, export, close and tree-toggle buttons below. Construction runs in a fixed order: the
 * generated layout, then localized texts and extra controls, then the report panel, the tree and
 * their listeners. Selecting a row by mouse or arrow key looks up that subsystem's metric in the
 * context map and pushes it to the report panel. Export first stores the selected subsystem in the
 * context and then asks the report panel to export. The context is shared with the report panel
 * and with the calculate action, which also receives this panel.
 */
package cl.cgs.rmes.calculators.maintenance.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTFailurePlotAction;
import cl.cgs.rmes.ide.treeTableRefactor.component.FailurePlotCell;
import cl.cgs.rmes.ide.treeTableRefactor.component.FailurePlotCellGetter;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Panel de reporte de subsistemas.
 */
public class MaintenancePanel extends JPanel implements FailurePlotCellGetter {

    private static final PluginLogger logger = PluginServices.getLogger(MaintenancePanel.class);

    /**
     * Owner used as parent of the help dialogs, handed to the calculate action, and disposed by
     * the close button.
     */
    private final Window window;

    /**
     * Shared state read throughout: the report flag, the subsystem-to-metric map, the chain with
     * its root subsystem and workday time, and the selected subsystem that export writes.
     */
    private final MantContext context;

    private MaintenanceReportPanel maintenanceReportPanel;

    private TTSsModel treeModel;

    private TTObject treeTable;
    private TTPanel treeTablePanel;
    private RmesLabelNotCalculatedYet labelNotCalculatedYet;
    private JButton buttonCalculate;
    private JButton buttonClose;
    private JButton buttonExport;
    private JPanel buttonsPanel;
    private JLabel labelSubsystemKey;
    private JLabel labelSubsystemValue;
    private JPanel panelButtonsEast;
    private JPanel panelButtonsWest;
    private JPanel panelLeft;
    private JPanel panelReport;
    private JPanel panelReportArea;
    private JPanel panelRight;
    private JPanel panelSubsystem;
    private JSplitPane split;

    private JToggleButton toggleTree;

    /**
     * Constructor.
     * @param window marco.
     * @param context contexto.
     */
    public MaintenancePanel(Window window, MantContext context) {
        this.window = window;
        this.context = context;
        // Order matters: the two later steps dereference components, borders and panels that
        // initComponents creates, so calling either of them first would throw a
        // NullPointerException.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // The cast holds because initComponents gives panelLeft a border from
        // BorderFactory.createTitledBorder, which is a TitledBorder.
        TitledBorder border = (TitledBorder) panelLeft.getBorder();
        border.setTitle(Keys.Subsistemas); //SUBSYSTEMS
        //buttons
        buttonExport.setText(Keys.get("Exportar")); //EXPORT
        buttonCalculate.setText(Keys.get("Calcular")); //CALCULATE
        buttonClose.setText(Keys.get("Cerrar")); //CLOSE
        labelSubsystemKey.setText(Keys.Subsistema); //SUBSYSTEM

        // In report mode the close button is hidden and a "?" button is appended at the end of the
        // east button panel to open the help dialog.
        if (context.isReport()) {
            buttonClose.setVisible(false);
            JButton helpButton = new JButton("?");
            helpButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    MaintenanceHelpPanel panelHelp = new MaintenanceHelpPanel();
                    JOptionPane.showMessageDialog(window, panelHelp, Keys.get("Ayuda"), JOptionPane.PLAIN_MESSAGE);
                }
            });
            panelButtonsEast.add(helpButton);

        }
        // Swing reconfigures the button from the action, so its text and enabled state can come
        // from the action rather than from the text set above.
        buttonCalculate.setAction(new MaintenancePanelCalculateAction(window, context, this));
        labelNotCalculatedYet = new RmesLabelNotCalculatedYet();
        // Index 0 puts the not-calculated label ahead of every button already in the east panel.
        panelButtonsEast.add(labelNotCalculatedYet, 0);

    }

    /**
     * Actualiza los datos de reporte en base al subsistema seleccionado.
     */
    public void updateForSelected() {
        // getSelectedRow gives -1 when nothing is selected; initValues selects row 0, so a row is
        // normally selected when this runs.
        Subsystem ssSelected = treeModel.getNodeAt(treeTable.getSelectedRow());
        // A subsystem with no entry in the map yields a null metric, and that null is passed to
        // updateForm unchanged.
        IMetric metric = context.getSsToMetric().get(ssSelected);
        labelSubsystemValue.setText(ssSelected.getName());
        maintenanceReportPanel.updateForm(metric);
    }

    private void initValues() {
        //REPORT PANEL
        maintenanceReportPanel = new MaintenanceReportPanel(null, context);
        panelReport.add(maintenanceReportPanel);

        //TREE
        treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        treeTable = new TTObject(treeModel, false);
        // The tree table panel receives this panel as its FailurePlotCellGetter, so getCell and
        // getWorkdayTime below are reached through it.
        treeTablePanel = new TTPanel(this, treeTable);
        treeTablePanel.setListsVisible(false);
        panelLeft.add(treeTablePanel);
        //cada vez que seleccione un subsistema, actualizare los datos
        treeTable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent evt) {
                // While the metric map is empty, a click only moves the selection and leaves the
                // report as it is.
                if (!context.getSsToMetric().isEmpty()) {
                    updateForSelected();
                }
            }

        });
        //up and down keys
        treeTable.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                // Unlike the mouse path, arrow keys refresh without checking the map, so with an
                // empty map the report is updated with a null metric.
                if ((e.getKeyCode() == KeyEvent.VK_UP) || (e.getKeyCode() == KeyEvent.VK_DOWN)) {
                    updateForSelected();
                }
            }

        });
        //treemodel
        treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Done after setting single selection so getSelectedRow returns a valid row before the
        // user clicks anything.
        treeTable.setRowSelectionInterval(0, 0);
        TTFailurePlotAction plotAction = new TTFailurePlotAction(null, null);
        // The tree table must already supply a popup menu here; a null menu would throw on the add
        // below.
        JPopupMenu popup = treeTable.getComponentPopupMenu();
        popup.add(plotAction);

        // Export starts disabled; getButtonExport exposes the button so callers can enable it.
        buttonExport.setEnabled(false);
        labelSubsystemValue.setText("");

        // The toggle starts selected to match the tree being visible; the action gets the split
        // pane whose left side it shows or hides.
        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1, 1, 1, 1));
        toggleTree.setAction(new RmesToggleTreeVisibleAction(split));



    }

    /**
     *
     * @return button calcula.
     */
    public JButton getButtonCalculate() {
        return buttonCalculate;
    }

    /**
     * Inhabilita partes del panel de botones para mantenimiento.
     */
    public void setSuite() {
        // Variant of the report-mode setup: close is hidden and a help button is styled together
        // with calculate and export.
        buttonClose.setVisible(false);
        JButton helpButton = new JButton(Keys.get("Ayuda"));
        helpButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MaintenanceHelpPanel panelHelp = new MaintenanceHelpPanel();
                JOptionPane.showMessageDialog(window, panelHelp, Keys.get("Ayuda"), JOptionPane.PLAIN_MESSAGE);
            }
        });
        // Index 1 places the help button right after the not-calculated label that sits at index
        // 0, ahead of calculate.
        panelButtonsEast.add(helpButton, 1);
        ButtonSuite style = new ButtonSuite();
        style.paintCalculateButton(buttonCalculate);
        style.paintExportButton(buttonExport);
        style.paintHelpButton(helpButton);
        // The style object sizes the whole bottom button panel, not only the east group.
        style.setPanelButtonsDimension(buttonsPanel);
    }

    /**
     * This grafoMethod is called from within the constructor to initialize the
     * form. WARNING: Do NOT modify this code. The content of this grafoMethod is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new JSplitPane();
        panelLeft = new JPanel();
        panelRight = new JPanel();
        panelReportArea = new JPanel();
        panelSubsystem = new JPanel();
        labelSubsystemKey = new JLabel();
        labelSubsystemValue = new JLabel();
        panelReport = new JPanel();
        buttonsPanel = new JPanel();
        panelButtonsWest = new JPanel();
        toggleTree = new JToggleButton();
        panelButtonsEast = new JPanel();
        buttonCalculate = new JButton();
        buttonExport = new JButton();
        buttonClose = new JButton();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // The divider at 300 pixels matches panelLeft's preferred width of 300, so the tree opens
        // at full width.
        split.setDividerLocation(300);
        split.setMinimumSize(new Dimension(300, 602));

        panelLeft.setBorder(BorderFactory.createTitledBorder("<Subsistemas>"));
        panelLeft.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        // The minimum of 251 pixels stops the divider from squeezing the tree narrower than that.
        panelLeft.setMinimumSize(new Dimension(251, 600));
        panelLeft.setPreferredSize(new Dimension(300, 600));
        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BorderLayout());

        panelReportArea.setLayout(new BorderLayout());

        panelSubsystem.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSubsystemKey.setText("<Subsistema>");
        labelSubsystemKey.setMaximumSize(new Dimension(150, 15));
        labelSubsystemKey.setMinimumSize(new Dimension(150, 15));
        labelSubsystemKey.setPreferredSize(new Dimension(150, 15));
        panelSubsystem.add(labelSubsystemKey);

        labelSubsystemValue.setText("<ss>");
        panelSubsystem.add(labelSubsystemValue);

        panelReportArea.add(panelSubsystem, BorderLayout.NORTH);

        panelReport.setLayout(new BoxLayout(panelReport, BoxLayout.LINE_AXIS));
        panelReportArea.add(panelReport, BorderLayout.CENTER);

        panelRight.add(panelReportArea, BorderLayout.CENTER);

        buttonsPanel.setLayout(new BorderLayout());

        toggleTree.setText("<>");
        toggleTree.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                toggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(toggleTree);

        buttonsPanel.add(panelButtonsWest, BorderLayout.WEST);

        // Caps the east button group at 250 pixels wide; the height limit is effectively
        // unbounded.
        panelButtonsEast.setMaximumSize(new Dimension(250, 32767));

        buttonCalculate.setText("Calcular");
        buttonCalculate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonCalculate);

        buttonExport.setText("Exportar");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExport);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonClose);

        buttonsPanel.add(panelButtonsEast, BorderLayout.EAST);

        panelRight.add(buttonsPanel, BorderLayout.SOUTH);

        split.setRightComponent(panelRight);

        add(split);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCalculateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
    }//GEN-LAST:event_buttonCalculateActionPerformed

    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        //check subsystem selected
        if (treeTable.getSelectedRow() != -1) {
            // The selection must reach the context before export, because the report panel's
            // getReport reads the selected subsystem for its subtitle.
            context.setSelectedSs(treeModel.getNodeAt(treeTable.getSelectedRow()));
            maintenanceReportPanel.export();
        } else {
            Utilities.showInfo(this, Keys.Seleccione_un_subsistema); //SELECT A SUBSYSTEM
        }
    }//GEN-LAST:event_buttonExportActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Disposing the owning window also removes this panel, since the panel lives inside it.
        window.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void toggleTreeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_toggleTreeActionPerformed
    }//GEN-LAST:event_toggleTreeActionPerformed

    @Override
    public FailurePlotCell getCell() {
        return null;
    }

    @Override
    public WorkdayTime getWorkdayTime() {
        // Taken from the same chain whose root subsystem built the tree model, so the tree and the
        // failure plot share one workday setting.
        return context.getChain().getWorkdayTime();
    }

    /**
     * Resalta la pestaña del conteo configurado en el panel de reporte.
     */
    public void updateTabForeground() {
        // Call after the configured counter changes so the blue highlight and tooltip follow the
        // new setting.
        maintenanceReportPanel.updateTabForeground();
    }

    /**
     * Getter para el uso desde la suite.
     * @return buton export.
     */
    public JButton getButtonExport() {
        return buttonExport;
    }

    /**
     *
     * @return label para suite.
     */
    public JLabel getLabelNotCalculatedYet() {
        return labelNotCalculatedYet;
    }
}
