/*
 * A modal dialog for managing goals: the left column lists the goals held by the GoalManager, and
 * the right side shows the selected goal's rows in a read-only table. Buttons open GoalAddDialog
 * to add or edit a goal, delete a goal, import goals from CSV and export them to CSV. The
 * constructor runs in a set order: initComponents builds the widgets with placeholder models,
 * initI18NResources sets the texts, and initValues installs the live list model, the selection
 * listener, the table model and the data-interval labels. The list model holds no copy and reads
 * goalManager's list on every call, so each change only needs a repaint.
 */
package cl.cgs.rmes.ide.goals.dialog;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.goals.GoalListRenderer;
import cl.cgs.rmes.ide.goals.GoalManager;
import cl.cgs.rmes.ide.goals.GoalRow;
import cl.cgs.rmes.ide.goals.GoalTableModelReadOnly;
import cl.cgs.rmes.ide.goals.GoalsDataLoaderException;
import cl.cgs.rmes.ide.goals.GoalsDataLoaderV1;
import cl.cgs.rmes.ide.goals.GoalsDataLoaderV2;
import cl.cgs.rmes.ide.goals.RmesGoalManagerUtils;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

/** Gestionar las metas
 *
 *
 */
public class GoalsMainDialog extends JDialog {

    /**
     * Holds the goals. The list model and every action read and change its list directly.
     */
    private final GoalManager goalManager;
    /**
     * Created in initValues. It shows the rows of one goal at a time, and setGoal(null) empties
     * it.
     */
    private GoalTableModelReadOnly tableModel;
    private JButton addGoal;
    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonImport;
    private JPanel jPanel3;
    private JLabel lblDesde;
    private JLabel lblHasta;
    private JList listGoals;
    private JPanel panelButtonsArea;
    private JPanel panelButtonsEast;
    private JPanel panelButtonsGoalList;
    private JPanel panelFechasLimites;
    private JPanel panelGoalList;
    private JPanel panelList;
    private JPanel panelMain;
    private JButton removeGoal;
    private JScrollPane scrollPanelGoal;
    private JScrollPane scrollPanelGoalList;
    private JTable tableGoal;
    private JButton updateGoal;

    /**
     * initComponents must run first because the other two init methods work on the widgets it
     * creates.
     */
    public GoalsMainDialog(Window window, GoalManager goalManager) {
        super(window, Keys.get("Metas"), Dialog.ModalityType.APPLICATION_MODAL);
        this.goalManager = goalManager;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setTitle(Utilities.getString("Administrador_de_Metas"));
        buttonClose.setText(Keys.Cerrar);
        buttonImport.setText(Keys.Importar);
        buttonExport.setText(Keys.Exportar);
    }

    private void initValues() {

        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        // Shown explicitly so the import action is always offered.
        buttonImport.setVisible(true);

        /** model de la lista de metas.
         * 
         */
        listGoals.setModel(new ASimpleListModel() {

            @Override
            public int getSize() {
                // The size is read from the manager on each call, so after an add, delete or
                // import the list only needs to be repainted.
                return goalManager.getGoalList().size();
            }

            @Override
            public Object getElementAt(int index) {
                // List positions map one to one onto goalManager's list, which lets the remove and
                // update actions use getSelectedIndex as an index into that list.
                return goalManager.getGoalList().get(index);
            }
        });
        
        listGoals.setCellRenderer(new GoalListRenderer());
        
        listGoals.addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Intermediate events that fire while a selection is still changing are skipped,
                // so the table reloads once per final selection.
                if (!e.getValueIsAdjusting()) {
                    // The value is null when the selection has been cleared, for example by the
                    // remove action, so the table is then given a null goal.
                    Goal goal = (Goal) listGoals.getSelectedValue();
                    // tableModel is read only when the event fires, and it is assigned further
                    // down in this method, before the dialog can be shown.
                    tableModel.setGoal(goal);
                    tableModel.fireTableDataChanged();
                }
            }
        });
        
        // The From and To labels show the data interval of the chain's root subsystem, or the
        // default interval when that subsystem has none.
        Subsystem ssRoot = goalManager.getChain().getRootSubsystem();
        IInterval di = Utilities.getDataInterval(ssRoot);
        if (di == null) {
            di = DateUtilities.getDefaultInterval();
        }

        // Day-month-year with 24-hour time, down to seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        lblDesde.setText("Desde : " + sdf.format(di.getFromAsDate().getTime()));
        lblHasta.setText("Hasta : " + sdf.format(di.getToAsDate().getTime()));
        // Replaces the placeholder DefaultTableModel set in initComponents, and the cell renderer
        // is built around this same model.
        tableModel = new GoalTableModelReadOnly();
        tableGoal.setModel(tableModel);
        tableGoal.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(tableModel));
        // Column dragging is disabled, so on-screen columns stay in model order.
        tableGoal.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Sized to half the screen's width and height and centred on screen. Because the dialog is
     * application-modal, setVisible(true) does not return until it is closed.
     */
    public void showMe() {
        java.awt.Dimension dimension = Utilities.getRelativeSizeFromScreen(0.5, 0.5);
        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelMain = new JPanel();
        panelGoalList = new JPanel();
        scrollPanelGoalList = new JScrollPane();
        listGoals = new JList<>();
        panelButtonsGoalList = new JPanel();
        addGoal = new JButton();
        removeGoal = new JButton();
        updateGoal = new JButton();
        panelList = new JPanel();
        scrollPanelGoal = new JScrollPane();
        tableGoal = new JTable();
        panelButtonsArea = new JPanel();
        panelFechasLimites = new JPanel();
        jPanel3 = new JPanel();
        lblDesde = new JLabel();
        lblHasta = new JLabel();
        panelButtonsEast = new JPanel();
        buttonExport = new JButton();
        buttonImport = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.X_AXIS));

        // Fixes the list column at 250 px wide while letting it grow in height.
        panelGoalList.setMaximumSize(new Dimension(250, 32797));
        panelGoalList.setPreferredSize(new Dimension(250, 299));
        panelGoalList.setLayout(new BoxLayout(panelGoalList, BoxLayout.Y_AXIS));

        // Dummy items. initValues swaps in the model backed by goalManager.
        listGoals.setModel(new AbstractListModel() {
            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4"};
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollPanelGoalList.setViewportView(listGoals);

        panelGoalList.add(scrollPanelGoalList);

        panelButtonsGoalList.setMaximumSize(new Dimension(32767, 30));
        panelButtonsGoalList.setMinimumSize(new Dimension(149, 30));
        panelButtonsGoalList.setLayout(new FlowLayout(FlowLayout.RIGHT));

        addGoal.setText("+");
        addGoal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addGoalActionPerformed(evt);
            }
        });
        panelButtonsGoalList.add(addGoal);

        removeGoal.setText("-");
        removeGoal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeGoalActionPerformed(evt);
            }
        });
        panelButtonsGoalList.add(removeGoal);

        updateGoal.setText("M");
        updateGoal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateGoalActionPerformed(evt);
            }
        });
        panelButtonsGoalList.add(updateGoal);

        panelGoalList.add(panelButtonsGoalList);

        panelMain.add(panelGoalList);

        panelList.setLayout(new BorderLayout());

        // Placeholder 4x4 table, replaced by GoalTableModelReadOnly in initValues.
        tableGoal.setModel(new DefaultTableModel(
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
        scrollPanelGoal.setViewportView(tableGoal);

        panelList.add(scrollPanelGoal, BorderLayout.CENTER);

        panelMain.add(panelList);

        getContentPane().add(panelMain, BorderLayout.CENTER);

        panelButtonsArea.setMaximumSize(new Dimension(32767, 30));
        panelButtonsArea.setMinimumSize(new Dimension(10, 30));
        panelButtonsArea.setName("");
        panelButtonsArea.setPreferredSize(new Dimension(400, 40));
        panelButtonsArea.setLayout(new BorderLayout());

        panelFechasLimites.setBorder(BorderFactory.createTitledBorder("Fechas Limites"));
        panelFechasLimites.setMaximumSize(new Dimension(400, 43));
        panelFechasLimites.setMinimumSize(new Dimension(400, 36));
        panelFechasLimites.setName("");
        panelFechasLimites.setPreferredSize(new Dimension(400, 36));
        panelFechasLimites.setLayout(new BoxLayout(panelFechasLimites, BoxLayout.LINE_AXIS));

        // A single row with as many columns as labels and a 5 px horizontal gap, so the two labels
        // share the width equally.
        jPanel3.setLayout(new GridLayout(1, 0, 5, 0));

        lblDesde.setHorizontalAlignment(SwingConstants.CENTER);
        lblDesde.setText("FromLimite");
        lblDesde.setHorizontalTextPosition(SwingConstants.CENTER);
        jPanel3.add(lblDesde);

        lblHasta.setHorizontalAlignment(SwingConstants.CENTER);
        lblHasta.setText("ToLimite");
        lblHasta.setHorizontalTextPosition(SwingConstants.CENTER);
        jPanel3.add(lblHasta);

        panelFechasLimites.add(jPanel3);

        panelButtonsArea.add(panelFechasLimites, BorderLayout.WEST);

        panelButtonsEast.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text. initI18NResources sets the localized label.
        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExport);

        buttonImport.setText("<Importar>");
        buttonImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonImport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonClose);

        panelButtonsArea.add(panelButtonsEast, BorderLayout.EAST);

        getContentPane().add(panelButtonsArea, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Needs a selected goal and a Yes answer, then deletes by list index and resets the selection
     * and the table.
     */
    private void removeGoalActionPerformed(ActionEvent evt) {
        if (listGoals.getSelectedValue() == null) {
            String message = "Debe seleccionar una meta";
            Utilities.showInfo(this, message);
            return;
        }
        String message = "¿Está seguro que desea eliminar la meta?";
        int showYesNoQuestion = Utilities.showYesNoQuestion(this, message);
        if (showYesNoQuestion == JOptionPane.YES_OPTION) {
            // Valid as a manager index because the list model maps positions directly onto
            // goalManager.getGoalList().
            int selectedIndex = listGoals.getSelectedIndex();
            goalManager.deleteGoal(selectedIndex);
            // Clearing the selection fires the listener with a null goal, and the table is then
            // also cleared explicitly.
            listGoals.clearSelection();
            // Rebuilds the list view so it picks up the shorter list from the manager.
            listGoals.updateUI();
            tableModel.setGoal(null);
            tableModel.fireTableDataChanged();
        }

    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Hiding the dialog ends the modal setVisible call in showMe, and dispose then releases
        // its window resources.
        this.setVisible(false);
        this.dispose();
    }

    private void addGoalActionPerformed(ActionEvent evt) {
        // A null goal opens the dialog in create mode. After showMe returns, the list and table
        // are refreshed to show any goal it added.
        GoalAddDialog dialog = new GoalAddDialog(this, goalManager, null);
        dialog.showMe();
        listGoals.updateUI();
        tableModel.fireTableDataChanged();
    }

    private void updateGoalActionPerformed(ActionEvent evt) {
        if (listGoals.getSelectedValue() == null) {
            String message = "Debe seleccionar una meta";
            Utilities.showInfo(this, message);
            return;
        }
        int selectedIndex = listGoals.getSelectedIndex();
        // Same index mapping as in the remove action, giving the manager's own Goal object to the
        // edit dialog.
        Goal goal = goalManager.getGoalList().get(selectedIndex);

        GoalAddDialog dialog = new GoalAddDialog(this, goalManager, goal);
        dialog.showMe();
        
        listGoals.updateUI();
        // The same object is pushed back into the table so edits made in the dialog appear without
        // reselecting.
        tableModel.setGoal(goal);
        tableModel.fireTableDataChanged();
    }

    /**
     * Reads a CSV file with GoalsDataLoaderV2 and passes each loaded goal's name, type and rows to
     * goalManager.addGoal, then repaints the list.
     */
    private void buttonImportActionPerformed(ActionEvent evt) {

        JFileChooser fc = new JFileChooser();
        FileNameExtensionFilter ffilter = new FileNameExtensionFilter(
                "Csv", "csv", "csv");
        fc.setFileFilter(ffilter);

        int fileIsSelected = fc.showDialog(this, Keys.Aceptar);

        if (fileIsSelected == JFileChooser.APPROVE_OPTION) {
            // A chosen path that does not exist on disk gives an info message and nothing is
            // loaded.
            if (fc.getSelectedFile().exists()) {
                try {
                    GoalsDataLoaderV2 goalsLoader = new GoalsDataLoaderV2();
                    // If importGoals throws, the loop never runs and no goal from the file reaches
                    // the manager.
                    List<Goal> goals = goalsLoader.importGoals(fc.getSelectedFile());
                    for (Goal goal : goals) {
                        goalManager.addGoal(goal.getName(), goal.getGoalType(), goal.getGoalRowList());
                    }
                    listGoals.updateUI();
                    Utilities.showInfo(this, Keys.get("Importacion_exitosa"));
                } catch (GoalsDataLoaderException ex) {
                    // Loader errors are shown to the user as a warning with the exception's
                    // message.
                    Utilities.showWarn(this, ex.getMessage());
                }
            } else {
                Utilities.showInfo(this, Keys.get("Error_al_importar"));
            }
        }

    }

    /**
     * Writes a semicolon-separated file: one header line from GoalsDataLoaderV1.CSV_FORMAT, then
     * one line per row of every goal in the form name;start;end;goal value.
     */
    private void buttonExportActionPerformed(ActionEvent evt) {
        String cellSeparator = ";";
        String newLine = "\n";

        JFileChooser fc = new JFileChooser();

        //Filtro Csv
        FileNameExtensionFilter ffilter = new FileNameExtensionFilter("Csv", "csv", "csv");
        fc.setFileFilter(ffilter);

        int retrival = fc.showSaveDialog(this);
        if (retrival == JFileChooser.APPROVE_OPTION) {
            try {
                // filechooser + filter Csv no entregan el String con extencion, por lo que hay que añadirsela al FileWriter
                try (FileWriter fw = new FileWriter(fc.getSelectedFile() + ".csv")) {

                    //Escribir cabecera
                    for (int i = 0; i < GoalsDataLoaderV1.CSV_FORMAT.length; i++) {
                        // The last header column ends the line instead of taking a separator, so
                        // columns A, B and C are written as A;B;C followed by a newline.
                        if (i == GoalsDataLoaderV1.CSV_FORMAT.length - 1) {
                            fw.write(GoalsDataLoaderV1.CSV_FORMAT[i] + newLine);
                        } else {
                            fw.write(GoalsDataLoaderV1.CSV_FORMAT[i] + cellSeparator);
                        }
                    }

                    for (Goal goal : goalManager.getGoalList()) {
                        for (GoalRow row : goal.getGoalRowList()) {
                            String dataline = goal.getName() + cellSeparator;                 
                            //fechas
                            int fechaInicioInt = RmesDateManager.toDateInt(row.getFechaInicio());
                            Date fechaInicio = RmesDateManager.toDate(fechaInicioInt);
                            dataline += RmesGoalManagerUtils.DATE_FORMAT.format(fechaInicio) + cellSeparator;
                            int fechaFinInt = RmesDateManager.toDateInt(row.getFechaTermino());
                            Date fechaFin = RmesDateManager.toDate(fechaFinInt);
                            dataline += RmesGoalManagerUtils.DATE_FORMAT.format(fechaFin) + cellSeparator;
                            double meta = 0;
                            // Values up to 100 are multiplied by 100 and larger values are written
                            // unchanged. For example, 0.5 becomes 50.0 and 150 stays 150.0, with
                            // the double printed in Java's default decimal form.
                            if (row.getMeta() <= 100) {
                                meta = row.getMeta() * 100;
                            } else {
                                meta = row.getMeta();
                            }
                            dataline += meta + newLine;
                            fw.write(dataline);
                        }
                    }
                    // Shown after every line is written but before try-with-resources closes the
                    // writer.
                    Utilities.showInfo(this, Keys.get("Exportacion_exitosa"));
                }
            } catch (IOException ex) {
                // Catches failures to create, write or close the file.
                Utilities.showException(this, ex);
            }

        }


    }
}
