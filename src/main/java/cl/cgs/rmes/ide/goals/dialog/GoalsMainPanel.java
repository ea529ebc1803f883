/*
 * Shows the goals held by a GoalManager as a selectable list beside a read-only table of the
 * selected goal's rows, with the date interval of the root subsystem in labels below. Add, remove
 * and modify buttons change the manager's goals through GoalAddDialog or deleteGoal. Export writes
 * every goal row to a semicolon-separated CSV file, and import loads goals from a CSV file through
 * GoalsDataLoaderV2. The list model reads the manager's goal list on every call, so list indexes
 * are goal-list indexes and each change ends by repainting the list and refreshing the table
 * model.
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
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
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

/**
 * Panel que contendrá objeto 'Goal'.
 */
public class GoalsMainPanel extends javax.swing.JPanel {

    /**
     * Holds the goals that the list shows and that every button handler reads or changes.
     */
    private final GoalManager goalManager;
    /**
     * Created in initValues and shared by the selection listener and the add, remove and modify
     * handlers, which swap its goal and refresh it.
     */
    private GoalTableModelReadOnly tableModel;

    /**
     * Widgets are built first, then the translated texts replace the designer's placeholder
     * captions, and initValues last replaces the placeholder models with ones backed by
     * goalManager.
     */
    public GoalsMainPanel(GoalManager goalManager) {
        initComponents();
        this.goalManager = goalManager;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * The close button and the other getters below let an enclosing container reach these
     * components, for instance to add its own listeners or content.
     */
    public JButton getButtonClose() {
        return buttonClose;
    }

    /**
     * Overwrites the bracketed placeholder captions set in initComponents.
     */
    private void initI18NResources() {

        buttonClose.setText(Keys.Cerrar);
        buttonImport.setText(Keys.Importar);
        buttonExport.setText(Keys.Exportar);
    }

    /**
     * Replaces the designer's sample list and table models with live ones, registers the selection
     * listener and fills the date labels.
     */
    private void initValues() {

        buttonImport.setVisible(true);
        // Nothing is copied here: size and elements come from goalManager.getGoalList() on each
        // call, so list index i is always goal-list index i, which the remove and modify handlers
        // rely on.
        listGoals.setModel(new ASimpleListModel() {

            public int getSize() {
                return goalManager.getGoalList().size();
            }

            public Object getElementAt(int index) {
                return goalManager.getGoalList().get(index);
            }
        });
        listGoals.setCellRenderer(new GoalListRenderer());

        // Keeps the table showing the selected goal. When the selection is cleared the selected
        // value is null and the table model is given null.
        listGoals.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                // Skips the intermediate events of a selection in progress, so the table is
                // reloaded once per final selection.
                if ( !e.getValueIsAdjusting()) {
                    Goal goal = (Goal) listGoals.getSelectedValue();
                    // tableModel is only created further down in this method, which runs before
                    // the panel can receive any selection event.
                    tableModel.setGoal(goal);
                    tableModel.fireTableDataChanged();
                }
            }
        });

        // The limits shown come from the data interval of the chain's root subsystem.
        Subsystem ssRoot = goalManager.getChain().getRootSubsystem();
        IInterval di = Utilities.getDataInterval(ssRoot);
        // Without a data interval for the root subsystem, the default interval from DateUtilities
        // is shown instead, so the labels below never read from a null interval.
        if (di == null) {
            di = DateUtilities.getDefaultInterval();
        }

        //labels
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The format gives day, month, four-digit year and 24-hour time, so a start at 5 March
        // 2021 08:30:00 shows as "Desde : 05-03-2021 08:30:00".
        lblDesde.setText("Desde : " + sdf.format(di.getFromAsDate().getTime()));
        lblHasta.setText("Hasta : " + sdf.format(di.getToAsDate().getTime()));
        //table
        tableModel = new GoalTableModelReadOnly();
        // Replaces the four-row placeholder table model from initComponents.
        tableGoal.setModel(tableModel);
        // Every column whose class resolves to Object is drawn by a renderer given the same model.
        tableGoal.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(tableModel));
        // Column dragging is turned off, so view and model column order stay the same.
        tableGoal.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * The panel returned here is added to the right-hand button row with no children of its own,
     * so anything a caller places in it appears beside the close button.
     */
    public JPanel getSaveButtonPanel() {
        return saveButtonPanel;
    }

    public JButton getExportButton() {
        return buttonExport;
    }

    public JButton getImportButton() {
        return buttonImport;
    }

    public JPanel getButtonsPanel() {
        return panelButtonsArea;
    }

    // Variables declaration - do not modify                     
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
    private JPanel saveButtonPanel;
    private JScrollPane scrollPanelGoal;
    private JScrollPane scrollPanelGoalList;
    private JTable tableGoal;
    private JButton updateGoal;

    // End of variables declaration                   
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds the widget tree. Main area: a fixed-width list column with its +, - and M
        // buttons, next to the table in a scroll pane. Bottom strip: the date labels on the left
        // and the export, import and close buttons on the right.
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
        saveButtonPanel = new JPanel();

        // The panel asks for 800 by 600 pixels, and BorderLayout places the main area in the
        // centre and the button strip at the south.
        setPreferredSize(new Dimension(800, 600));
        setLayout(new BorderLayout());

        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.X_AXIS));

        // The goal-list column stays 250 pixels wide while it can grow in height.
        panelGoalList.setMaximumSize(new Dimension(250, 32797));
        panelGoalList.setPreferredSize(new Dimension(250, 299));
        panelGoalList.setLayout(new BoxLayout(panelGoalList, BoxLayout.Y_AXIS));

        // Sample items for the designer only; initValues installs the model backed by goalManager.
        listGoals.setModel(new AbstractListModel() {
            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4"};

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        scrollPanelGoalList.setViewportView(listGoals);

        panelGoalList.add(scrollPanelGoalList);

        // Caps the height of the +, - and M button row at 30 pixels so the vertical BoxLayout
        // gives the remaining height to the list.
        panelButtonsGoalList.setMaximumSize(new Dimension(32767, 30));
        panelButtonsGoalList.setMinimumSize(new Dimension(149, 30));
        panelButtonsGoalList.setLayout(new FlowLayout(FlowLayout.RIGHT));

        addGoal.setText("+");
        addGoal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addGoalActionPerformed(evt);
            }
        });

        panelButtonsGoalList.add(addGoal);

        removeGoal.setText("-");
        removeGoal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                removeGoalActionPerformed(evt);
            }
        });

        panelButtonsGoalList.add(removeGoal);

        updateGoal.setText("M");
        updateGoal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateGoalActionPerformed(evt);
            }
        });

        panelButtonsGoalList.add(updateGoal);

        panelGoalList.add(panelButtonsGoalList);

        panelMain.add(panelGoalList);

        panelList.setLayout(new BorderLayout());

        // Placeholder four-by-four table, replaced by the goal table model in initValues.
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

        add(panelMain, BorderLayout.CENTER);

        // The bottom strip is 40 pixels tall by preference, with the date panel on the west and
        // the action buttons on the east.
        panelButtonsArea.setMaximumSize(new Dimension(32767, 30));
        panelButtonsArea.setMinimumSize(new Dimension(10, 30));
        panelButtonsArea.setName(""); // NOI18N
        panelButtonsArea.setPreferredSize(new Dimension(400, 40));
        panelButtonsArea.setLayout(new BorderLayout());

        // Titled box holding the from and to labels side by side in a one-row grid with 5 pixels
        // between them.
        panelFechasLimites.setBorder(BorderFactory.createTitledBorder("Fechas Limites"));
        panelFechasLimites.setMaximumSize(new Dimension(400, 43));
        panelFechasLimites.setMinimumSize(new Dimension(400, 36));
        panelFechasLimites.setName(""); // NOI18N
        panelFechasLimites.setPreferredSize(new Dimension(400, 36));
        panelFechasLimites.setLayout(new BoxLayout(panelFechasLimites, BoxLayout.LINE_AXIS));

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

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExport);

        buttonImport.setText("<Importar>");
        buttonImport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonImport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonClose);
        // Appended after close, so anything a caller adds to saveButtonPanel sits at the right end
        // of this row.
        panelButtonsEast.add(saveButtonPanel);

        panelButtonsArea.add(panelButtonsEast, BorderLayout.EAST);

        add(panelButtonsArea, BorderLayout.SOUTH);
    }//GEN-END:initComponents

    /**
     * Opens GoalAddDialog with no goal, unlike the modify handler, which passes the selected one.
     * The list and table are refreshed once showMe returns, so a goal added meanwhile shows up.
     */
    private void addGoalActionPerformed(ActionEvent evt) {//GEN-FIRST:event_addGoalActionPerformed
        GoalAddDialog dialog = new GoalAddDialog(null, goalManager, null);
        dialog.showMe();
        // updateUI repaints the list and makes it query the live model again, picking up a new
        // size.
        listGoals.updateUI();
        tableModel.fireTableDataChanged();
    }//GEN-LAST:event_addGoalActionPerformed

    /**
     * Requires a selection, asks for confirmation, and only on a yes deletes the goal and empties
     * the table.
     */
    private void removeGoalActionPerformed(ActionEvent evt) {//GEN-FIRST:event_removeGoalActionPerformed
        if (listGoals.getSelectedValue() == null) {
            String message = "Debe seleccionar una meta";
            Utilities.showInfo(this, message);
            return;
        }
        String message = "¿Está seguro que desea eliminar la meta?";
        int showYesNoQuestion = Utilities.showYesNoQuestion(this, message);
        if (showYesNoQuestion == JOptionPane.YES_OPTION) {
            // Deletes by index, which matches the goal list because the list model reads that list
            // directly.
            int selectedIndex = listGoals.getSelectedIndex();
            goalManager.deleteGoal(selectedIndex);
            // Clearing the selection also fires the selection listener with a null goal; the table
            // is then set to null explicitly as well.
            listGoals.clearSelection();
            listGoals.updateUI();
            tableModel.setGoal(null);
            tableModel.fireTableDataChanged();
        }
    }//GEN-LAST:event_removeGoalActionPerformed

    /**
     * Requires a selection, then opens GoalAddDialog on that goal and, once showMe returns, shows
     * the same goal object in the table again so edits made in the dialog appear.
     */
    private void updateGoalActionPerformed(ActionEvent evt) {//GEN-FIRST:event_updateGoalActionPerformed
        if (listGoals.getSelectedValue() == null) {
            String message = "Debe seleccionar una meta";
            Utilities.showInfo(this, message);
            return;
        }
        // The goal is taken from the manager by index, not from the list, which gives the same
        // object since the list model reads that list.
        int selectedIndex = listGoals.getSelectedIndex();
        Goal goal = goalManager.getGoalList().get(selectedIndex);
        GoalAddDialog dialog = new GoalAddDialog(null, goalManager, goal);
        dialog.showMe();
        listGoals.updateUI();
        tableModel.setGoal(goal);
        tableModel.fireTableDataChanged();
    }//GEN-LAST:event_updateGoalActionPerformed

    /**
     * Writes one header line, then one line per row of every goal: name; start date; end date;
     * target value.
     */
    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        String cellSeparator = ";";
        String newLine = "\n";
        JFileChooser fc = new JFileChooser();
        FileNameExtensionFilter ffilter = new FileNameExtensionFilter("Csv", "csv", "csv");
        fc.setFileFilter(ffilter);
        // Nothing is written unless the user approves the save dialog.
        int retrival = fc.showSaveDialog(this);
        if (retrival == JFileChooser.APPROVE_OPTION) {
            // ".csv" is always appended to the chosen path, so choosing "metas" writes
            // "metas.csv". try-with-resources closes the writer even when a write fails.
            try (FileWriter fw = new FileWriter(fc.getSelectedFile() + ".csv")) {
                // Header cells are joined by ";" and the last one ends the line, so a three-name
                // format gives "A;B;C\n".
                for (int i = 0; i < GoalsDataLoaderV1.CSV_FORMAT.length; i++) {
                    if (i == GoalsDataLoaderV1.CSV_FORMAT.length - 1) {
                        fw.write(GoalsDataLoaderV1.CSV_FORMAT[i] + newLine);
                    } else {
                        fw.write(GoalsDataLoaderV1.CSV_FORMAT[i] + cellSeparator);
                    }
                }
                // A goal without rows writes no line at all.
                for (Goal goal : goalManager.getGoalList()) {
                    for (GoalRow row : goal.getGoalRowList()) {
                        String dataline = goal.getName() + cellSeparator;
                        // Each date passes through RmesDateManager's integer day form and back to
                        // a Date before formatting with RmesGoalManagerUtils.DATE_FORMAT.
                        int fechaInicioInt = RmesDateManager.toDateInt(row.getFechaInicio());
                        Date fechaInicio = RmesDateManager.toDate(fechaInicioInt);
                        dataline += RmesGoalManagerUtils.DATE_FORMAT.format(fechaInicio) + cellSeparator;
                        int fechaFinInt = RmesDateManager.toDateInt(row.getFechaTermino());
                        Date fechaFin = RmesDateManager.toDate(fechaFinInt);
                        dataline += RmesGoalManagerUtils.DATE_FORMAT.format(fechaFin) + cellSeparator;
                        double meta = 0;
                        // Target values up to 100 are multiplied by 100, larger ones are written
                        // as they are: 0.85 becomes 85.0 and 150 stays 150.0. The value is written
                        // with Java's default double text, so it always carries a decimal part.
                        if (row.getMeta() <= 100) {
                            meta = row.getMeta() * 100;
                        } else {
                            meta = row.getMeta();
                        }
                        dataline += meta + newLine;
                        fw.write(dataline);
                    }
                }
                // The success message is shown only if every line was written; an IOException goes
                // to showException instead.
                Utilities.showInfo(this, Keys.get("Exportacion_exitosa"));
            } catch (IOException ex) {
                Utilities.showException(this, ex);
            }
        }
    }//GEN-LAST:event_buttonExportActionPerformed

    /**
     * Reads goals from a chosen CSV file with GoalsDataLoaderV2 and adds each one to the manager
     * by name, type and row list.
     */
    private void buttonImportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonImportActionPerformed
        JFileChooser fc = new JFileChooser();
        FileNameExtensionFilter ffilter = new FileNameExtensionFilter("Csv", "csv", "csv");
        fc.setFileFilter(ffilter);

        // The chooser is opened with the translated accept caption in place of the default open
        // text.
        int fileIsSelected = fc.showDialog(this, Keys.Aceptar);
        if (fileIsSelected == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();

            try {
                // A fresh loader is made for each import. Any GoalsDataLoaderException stops the
                // import before this handler adds a goal, because importGoals returns the whole
                // list at once.
                GoalsDataLoaderV2 goalsLoader = new GoalsDataLoaderV2();
                List<Goal> goals = goalsLoader.importGoals(file);
                // Goals are added one by one in file order, and a name already in the manager is
                // passed to addGoal like any other.
                for (Goal goal : goals) {
                    this.goalManager.addGoal(goal.getName(), goal.getGoalType(), goal.getGoalRowList());
                }
                // The list is repainted to show the added goals; the table keeps showing whatever
                // goal it had.
                this.listGoals.updateUI();
                Utilities.showInfo(this, Keys.get("Importacion_exitosa"));
            } catch (GoalsDataLoaderException ex) {
                // The loader's message is shown as a warning with no parent component.
                Utilities.showWarn(null, ex.getMessage());
            }
        }


    }//GEN-LAST:event_buttonImportActionPerformed

    /**
     * Only hides this panel; any window around it stays as it is.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        this.setVisible(false);
    }//GEN-LAST:event_buttonCloseActionPerformed
}
