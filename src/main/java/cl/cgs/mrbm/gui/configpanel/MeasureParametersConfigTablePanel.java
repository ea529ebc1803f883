/*
 * Shows a sortable, filterable Swing table of measurement parameters, with one row for each sample
 * measure of each equipment, plus toolbar buttons that open dialogs to add, edit and delete
 * measures and to configure failure modes. On construction the panel indexes the chain's
 * subsystems by nickname and builds five measures with random values for each equipment in the
 * tree. It stores that map both here and in the shared RBMConfigContext, then flattens it into the
 * table model. An inner selection listener records the selected rows and measure and toggles the
 * edit and delete buttons, and the button handlers read that recorded state. Adding a measure
 * appends it to the per-subsystem map and rebuilds every table row from that map.
 */
package cl.cgs.mrbm.gui.configpanel;

import cl.cgs.mrbm.gui.configpanel.measurefailuremode.RBMFailureModeConfigDialog;
import cl.cgs.mrbm.gui.modal.ModalAlertNoFunction;
import cl.cgs.mrbm.gui.modal.ModalConfirmation;
import cl.cgs.mrbm.gui.modal.ModalDelete;
import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.mrbm.utilities.ButtonStyle;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Identifica los parámetros que se medirán de los equipos de la línea de tren a
 * cargar.
 */
public class MeasureParametersConfigTablePanel extends JPanel {
    
    /**
     * Measures saved from the edit dialog, keyed by nickname; a later save with the same nickname
     * replaces the earlier entry. It is exposed through getMsMap.
     */
    private Map<String, MeasureEquipment> msMap;
    /**
     * Shared configuration that supplies the chain and its root subsystem and receives the
     * generated measure map.
     */
    private RBMConfigContext context;
    
    /**
     * Holds the flattened measure rows; indices passed to it must be model indices, so view
     * indices go through getSelectedRow first.
     */
    private MeasureParametersConfigTableModel model;
    private SelectionListener selectionListener;
    
    /**
     * Measures grouped by owning subsystem; table rows are rebuilt from this map after a measure
     * is added.
     */
    private Map<Subsystem, List<MeasureEquipment>> msSsMap;
    /**
     * Nickname lookup filled while sample data is generated, so it holds only equipment returned
     * by the tree model; the add handler uses it to attach a new measure to its subsystem.
     */
    private HashMap<String, Subsystem> nickToSs;
    /**
     * The sorter that the filter text field updates.
     */
    private TableRowSorter<TableModel> rowSorter;

    /**
     * Subsystem of the row last selected alone, found by that row's nickname.
     */
    private Subsystem ssSelected;

    /**
     * Every subsystem reached by a pre-order walk from the root, keyed by nickname; with a
     * repeated nickname the last visited one is kept.
     */
    private Map<String, Subsystem> mapSubsystems;

    /**
     * Creates new form MeasureParametersConfigTablePanel
     */
    public MeasureParametersConfigTablePanel(RBMConfigContext context) {
        // Order matters: selectionListener must exist before initValues registers it, and
        // initComponents must create the widgets that initValues configures.
        this.context = context;

        msMap = new HashMap<>();       
        selectionListener = new SelectionListener();

        initComponents();
        initValues();

        // Styled only after initComponents has created the button.
        ButtonStyle.paintSuccessButton(addMeasure);
    }
    
    public Map<String, MeasureEquipment> getMsMap() {
        return msMap;
    }
    
    /**
     * Loads data into the table and wires sorting and filtering; it relies on initComponents
     * having run and on context holding a chain with a root subsystem.
     */
    private void initValues() {
        // Built before any selection can happen, because the selection listener reads it.
        mapSubsystems = getMapSubsystems();
        context.createCheckedSubsystemsOnTree();

        List<MeasureEquipment> dataToDisplay = new ArrayList<>();
        // Besides returning the grouped measures, this call refills nickToSs and hands the map to
        // the context.
        msSsMap = generateDummyList();
        
        Set<Map.Entry<Subsystem, List<MeasureEquipment>>> entrySetMs =
                msSsMap.entrySet();
        // Row order follows HashMap iteration, so the measures of one subsystem stay together but
        // subsystems appear in no fixed order.
        for (Map.Entry<Subsystem, List<MeasureEquipment>> entryMs : entrySetMs) {
            List<MeasureEquipment> value = entryMs.getValue();
            dataToDisplay.addAll(value);
        }

        model =
                new MeasureParametersConfigTableModel(dataToDisplay);
        
        // Asignar tabla 
        table.setModel(model);
        // Selection events feed the listener that enables the edit and delete buttons.
        table.getSelectionModel()
                .addListSelectionListener(selectionListener);
        // Twelve width values are passed for the table's columns.
        TableUtilities.configure(table, new int[]{180, 150, 100, 100, 100, 100,
                    100, 100, 100,
                    100, 100, 100});
        
        // Applies the row colors, row height and a sorter with a string comparator on column 0.
        setSorterTable();

        // This sorter, built over the same model and set on the table, is the one the filter field
        // drives.
        rowSorter = new TableRowSorter<>(table.getModel());
        table.setRowSorter(rowSorter);

        // Filtering runs on every insert or removal in the text field, not only on Enter.
        filter.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                String text = filter.getText();
                // Blank or whitespace-only text clears the filter and shows all rows again.
                if (text.trim().length() == 0) {
                    rowSorter.setRowFilter(null);
                } else {
                    // Pattern.quote makes the text match literally and (?i) ignores case, in any
                    // column; typing "te01" keeps rows whose code is "Te01". The untrimmed text is
                    // used, so leading spaces must match too.
                    rowSorter.setRowFilter(RowFilter
                            .regexFilter("(?i)" + Pattern.quote(text)));
                }
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                String text = filter.getText();
                if (text.trim().length() == 0) {
                    rowSorter.setRowFilter(null);
                } else {
                    rowSorter.setRowFilter(RowFilter
                            .regexFilter("(?i)" + Pattern.quote(text)));
                }
            }
            
            @Override
            public void changedUpdate(DocumentEvent e) {
                throw new UnsupportedOperationException("Not supported yet.");
            }
        });
    }

    /**
     * Esta método es llamado desde el constructor para inicializar el form. WARNING: NO modificar este código. El
     * contenido de este método lenguaje NetBeans FormEditor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed"
    // desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Widgets are created first, then laid out; the table and the button bar get their real
        // content later from initValues and the selection listener.
        panelTableHeader = new JPanel();
        filter = new JTextField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        panelButton = new JPanel();
        buttonDeleteMeasure = new JButton();
        buttonEditMeasure = new JButton();
        buttonAddMeasure = new JButton();
        buttonExport = new JButton();
        buttonAddFailureMode = new JButton();
        jPanel1 = new JPanel();
        addMeasure = new JButton();
        jButton4 = new JButton();

        // Stacks the header, the scrolling table and the button bar from top to bottom.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Equal minimum and maximum heights keep the header at 50 pixels while its width
        // stretches.
        panelTableHeader.setMaximumSize(new Dimension(32767, 50));
        panelTableHeader.setMinimumSize(new Dimension(0, 50));
        panelTableHeader.setPreferredSize(new Dimension(400, 50));

        filter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                filterActionPerformed(evt);
            }
        });

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 13)); // NOI18N
        jLabel2.setForeground(new Color(39, 125, 179));
        jLabel2.setText("Parámetros de Mediciones");

        jLabel3.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/search.png"))); // NOI18N

        GroupLayout panelTableHeaderLayout
                = new GroupLayout(panelTableHeader);
        panelTableHeader.setLayout(panelTableHeaderLayout);
        panelTableHeaderLayout
                .setHorizontalGroup(panelTableHeaderLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING,
                                panelTableHeaderLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE,
                                                201, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
                                                34, Short.MAX_VALUE)
                                        .addComponent(jLabel3)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(filter, GroupLayout.PREFERRED_SIZE,
                                                178, GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap()));
        panelTableHeaderLayout
                .setVerticalGroup(panelTableHeaderLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panelTableHeaderLayout
                                .createSequentialGroup()
                                .addContainerGap()
                                .addGroup(panelTableHeaderLayout
                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel2)
                                        .addComponent(jLabel3)
                                        .addComponent(filter, GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(19, Short.MAX_VALUE)));

        add(panelTableHeader);

        jScrollPane1.setBorder(null);

        // Placeholder four-by-four model, replaced by the measure model in initValues.
        table.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        // The table is not focusable, so it cannot take keyboard focus.
        table.setFocusable(false);
        jScrollPane1.setViewportView(table);

        add(jScrollPane1);

        // The button bar is held at 40 pixels high while its width stretches.
        panelButton.setMaximumSize(new Dimension(99999, 40));
        panelButton.setMinimumSize(new Dimension(151, 40));
        panelButton.setPreferredSize(new Dimension(400, 40));
        panelButton.setRequestFocusEnabled(false);
        panelButton.setLayout(new BoxLayout(panelButton, BoxLayout.X_AXIS));

        buttonDeleteMeasure.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/delete.png"))); // NOI18N
        buttonDeleteMeasure.setToolTipText("Eliminar Medición ");
        buttonDeleteMeasure.setBorderPainted(false);
        // Disabled until the selection listener sees a selected cell.
        buttonDeleteMeasure.setEnabled(false);
        buttonDeleteMeasure.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteMeasureActionPerformed(evt);
            }
        });
        panelButton.add(buttonDeleteMeasure);

        buttonEditMeasure.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/edit_gray_icon.png"))); // NOI18N
        buttonEditMeasure.setToolTipText("Editar Medición");
        // Also disabled at start; the listener enables it only when exactly one row is selected.
        buttonEditMeasure.setEnabled(false);
        buttonEditMeasure.setFocusPainted(false);
        buttonEditMeasure.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonEditMeasureActionPerformed(evt);
            }
        });
        panelButton.add(buttonEditMeasure);

        buttonAddMeasure.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/add_icon_small.png"))); // NOI18N
        buttonAddMeasure.setToolTipText("Agregar Medición");
        buttonAddMeasure.setFocusPainted(false);
        buttonAddMeasure.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAddMeasureActionPerformed(evt);
            }
        });
        panelButton.add(buttonAddMeasure);

        buttonExport.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/export-icon.png"))); // NOI18N
        buttonExport.setToolTipText("Exportar Mediciones");
        buttonExport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButton.add(buttonExport);

        // Opens the failure-mode dialog for the subsystem of the selected row.
        buttonAddFailureMode.setText("mf");
        buttonAddFailureMode.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAddFailureModeActionPerformed(evt);
            }
        });
        panelButton.add(buttonAddFailureMode);

        addMeasure.setText("Guardar");
        addMeasure.setFocusPainted(false);
        addMeasure.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                addMeasureActionPerformed(evt);
            }
        });

        jButton4.setText("Actualizar ");
        jButton4.setFocusPainted(false);
        jButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING,
                                jPanel1Layout.createSequentialGroup()
                                        .addContainerGap(36, Short.MAX_VALUE)
                                        .addComponent(jButton4)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(addMeasure)
                                        .addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING,
                                jPanel1Layout.createSequentialGroup()
                                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(addMeasure)
                                                .addComponent(jButton4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addContainerGap()));

        // Holds the "Actualizar" and "Guardar" buttons, pushed to the right by the flexible
        // leading gap.
        panelButton.add(jPanel1);

        add(panelButton);
    }

    // </editor-fold>//GEN-END:initComponents

    private void addMeasureActionPerformed(ActionEvent evt) {//GEN-FIRST:event_addMeasureActionPerformed        
        // Opens a modal confirmation; its result is not read here.
        ModalConfirmation modalConfirmation = new ModalConfirmation(null, true);
        modalConfirmation.showMe();
    }//GEN-LAST:event_addMeasureActionPerformed

    private void buttonDeleteMeasureActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonDeleteMeasureActionPerformed
        
        // These are view indices exactly as getSelectedRows returned them, passed unchanged to the
        // delete modal.
        int[] rowsSelected = selectionListener.getRowsSelected();
        ModalDelete confirmationModal = new ModalDelete(null, true, rowsSelected);
        confirmationModal.showMe();
    }//GEN-LAST:event_buttonDeleteMeasureActionPerformed

    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
    }//GEN-LAST:event_jButton4ActionPerformed

    private void buttonAddMeasureActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddMeasureActionPerformed
        // Modal dialog, so the code below runs only after it closes; isSave tells whether the user
        // confirmed.
        ManageMeasureDialog configDialog = new ManageMeasureDialog(null, true,
                context.getChain(), "Agregar Medición");
        configDialog.showMe();
        if (configDialog.isSave()) {
            MeasureEquipment measureSubsystem = configDialog.getMeasureSubsystem();
            // The subsystem is found by nickname; an unknown nickname gives null, and since
            // HashMap accepts a null key the measure is then grouped under null.
            Subsystem ss = nickToSs.get(measureSubsystem.getNickname());
            measureSubsystem.setSs(ss);
            
            List<MeasureEquipment> msList = msSsMap.get(ss);
            // The first measure for a subsystem creates its list.
            if (msList == null) {
                msList = new ArrayList<>();
                msSsMap.put(ss, msList);
            }
            msList.add(measureSubsystem);
            
            // The new measure is appended to the list stored for this subsystem. setRows is then
            // given every stored measure.
            List<MeasureEquipment> rows = new ArrayList<>();
            // Rows are rebuilt from all groups, so the positions of existing rows can change after
            // an add.
            for (List<MeasureEquipment> list : msSsMap.values()) {
                rows.addAll(list);
            }
            model.setRows(rows);
            
            // Notifies the table and its sorter so they re-read the rows and reapply sort and
            // filter.
            model.fireTableDataChanged();
        }
    }//GEN-LAST:event_buttonAddMeasureActionPerformed

    private void buttonEditMeasureActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEditMeasureActionPerformed
        // The edit button is enabled only after the listener has set this measure, so a click here
        // has one to edit.
        MeasureEquipment selectedMeasureEquipment = selectionListener
                .getSelectedMeasureEquipment();

        ManageMeasureDialog configDialog = new ManageMeasureDialog(null, true, context.getChain(), "Modificar Medición", selectedMeasureEquipment);
        configDialog.showMe();
        if (configDialog.isSave()) {
            MeasureEquipment measureSubsystem = configDialog.getMeasureSubsystem();
            // The edited measure is stored only in msMap, keyed by nickname.
            msMap.put(measureSubsystem.getNickname(), measureSubsystem);
        }
    }//GEN-LAST:event_buttonEditMeasureActionPerformed

    private void buttonAddFailureModeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddFailureModeActionPerformed
        
        selectionListener.getSelectedMeasureEquipment();
        // Model index of the selected row; -1 means nothing is selected, and then no dialog opens.
        int indexSelectModel = getSelectedRow();
        if (indexSelectModel > -1) {
            Subsystem ss = model.getMeasureEquipment(indexSelectModel)
                    .getSs();
            
            RBMFailureModeConfigDialog dialog
                    = new RBMFailureModeConfigDialog(null, context, ss);
            dialog.showMe();
        }
               
    }//GEN-LAST:event_buttonAddFailureModeActionPerformed

    private void filterActionPerformed(ActionEvent evt) {//GEN-FIRST:event_filterActionPerformed
    }//GEN-LAST:event_filterActionPerformed

    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed

        new ModalAlertNoFunction(null, true);
    }//GEN-LAST:event_buttonExportActionPerformed

    /**
     * Builds five measures for each equipment in the tree, each measure's name paired by index
     * with its code, for example index 2 gives "Presión" with "Pe04"; the other fields get random
     * values. It refills nickToSs, stores the result in the context and returns it.
     */
    private Map<Subsystem, List<MeasureEquipment>> generateDummyList() {
        Map<Subsystem, List<MeasureEquipment>> map = new HashMap<>();
        // Rebuilt on each call, so it reflects only the current tree.
        nickToSs = new HashMap<>();
        
        String[] measures = {"Termografía", "Temperatura", "Presión", "Sonido",
            "Vibración"};
        String[] measuresCode = {"Te01", "Te02", "Pe04", "So02", "Vi03"};
        String[] inspections = {"General", "Chancadores", "Molinos", "Rutinaria",
            "Preventiva"};
        String[] inspectionsCode = {"Ge02", "Ch01", "Mo06", "Ru08", "Pr03"};
        String[] measureUnits = {"GPa", "MPa", "kPa", "Pa", "Db", "C°", "K°", "F°"};
        String[] detention = {"Sí", "No"};
        String[] measureType = {"1", "2", "3", "4", "5", "6"};

        TTSsModel treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        List<Equipment> listSs = treeModel.getAllEquipmentsInTreeFromRootNode();
        // The raw double cast lets the list be read as Subsystem; each element is cast when the
        // loop reads it, so one that is not a Subsystem throws ClassCastException there.
        for (Subsystem ss : (List<Subsystem>) (List) listSs) {
            // A repeated nickname keeps the equipment seen last.
            nickToSs.put(ss.getNickname(), ss);
            
            List<MeasureEquipment> msList = new ArrayList<>();
           
            for (int i = 0; i < measures.length; i++) {
                MeasureEquipment ms = new MeasureEquipment();

                ms.setNickname(ss.getNickname());
                ms.setName(ss.getName());

                ms.setSs(ss);

                // Ideal is in 10..80 and failure in ideal..120, so ideal is never above failure;
                // with ideal 30 and failure 90, alert falls in 30..90.
                int idealValue = randInt(10, 80);
                int failureValue = randInt(idealValue, 120);
                ms.setAlertValue(Integer.toString(randInt(idealValue, failureValue)));
                ms.setDetention(detention[randInt(0, 1)]);
                ms.setFailureValue(Integer.toString(failureValue));
                ms.setIdealValue(Integer.toString(idealValue));
                // The same index selects both the inspection code and its name, so they stay
                // paired, for example "Ch01" with "Chancadores".
                int inspectionsIndex = randInt(0, 4);
                ms.setInspectionCode(inspectionsCode[inspectionsIndex]);

                ms.setInspectionName(inspections[inspectionsIndex]);
                ms.setMeasureName(measures[i]);
                ms.setMeasureUnit(measureUnits[randInt(0, 6)]);
                ms.setMeasureType(measureType[randInt(0, 5)]);
                ms.setMeausureCode(measuresCode[i]);
                
                msList.add(ms);
            }
            
            map.put(ss, msList);
        }
        // Shares the generated map through the context.
        context.setMsSsMap(map);

        return map;
    }

    /**
     * Returns a value from min to max inclusive: randInt(10, 80) calls nextInt(71), giving 0..70,
     * and adds 10. When max is below min the bound is zero or negative and Random.nextInt throws
     * IllegalArgumentException.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    public MeasureParametersConfigTableModel getTableModel() {
        return model;
    }
    
    /**
     * Column 0 sorts with StringComparator; also sets the selection color, text color and a
     * 25-pixel row height.
     */
    private void setSorterTable() {
        TableRowSorter rowSorter = new TableRowSorter(model);
        rowSorter.setComparator(0, StringComparator.getInstance());
        table.setRowSorter(rowSorter);

        table.setSelectionBackground(new Color(0, 175, 242));
        table.setForeground(new Color(65, 65, 65));
        table.setRowHeight(25);
    }

    /**
     * Walks the whole subsystem tree in pre-order from the chain's root, keying each subsystem by
     * nickname.
     */
    public Map<String, Subsystem> getMapSubsystems() {
        final Map<String, Subsystem> ssContainter = new HashMap<>();
        Subsystem ssRoot = context.getChain().getRootSubsystem();
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                ssContainter.put(ss.getNickname(), ss);
            }
        });
        
        return ssContainter;
    }

    public Map<Subsystem, List<MeasureEquipment>> getMsSsMap() {
        return msSsMap;
    }
    
    /**
     * Tracks the table selection for the button handlers and enables or disables the delete and
     * edit buttons to match.
     */
    class SelectionListener implements ListSelectionListener {
        
        private MeasureEquipment selectedMeasures;
        private int[] rowsSelected;
        
        @Override
        public void valueChanged(ListSelectionEvent e) {

            // Recorded before the adjusting check, so the delete handler sees the latest rows even
            // during a drag.
            rowsSelected = table.getSelectedRows();

            if (e.getValueIsAdjusting()) {
                return;
            }
            
            // Both a row and a column must be selected before the measure is recorded and the
            // buttons change.
            int row = getSelectedRow();
            if (row < 0) {
                return;
            }
            int col = table.getSelectedColumn();
            if (col < 0) {
                return;
            }

            // row is already a model index, so this lookup stays correct under sorting and
            // filtering.
            selectedMeasures = getMeasureSelected(row);

            buttonDeleteMeasure.setIcon(new ImageIcon(getClass()
                    .getResource("/cl/cgs/mrbm/gui/icons/" + "delete_danger.png")));
            
            buttonDeleteMeasure.setEnabled(true);
            
            // Several selected rows disable editing; a single row enables it and records its
            // subsystem.
            if (rowsSelected.length > 1) {
                buttonEditMeasure.setIcon(new ImageIcon(getClass()
                        .getResource("/cl/cgs/mrbm/gui/icons/" + "edit_gray_icon.png")));
                buttonEditMeasure.setEnabled(false);
            } else {
                buttonEditMeasure.setIcon(new ImageIcon(getClass()
                        .getResource("/cl/cgs/mrbm/gui/icons/" + "edit_blue.png")));
                buttonEditMeasure.setEnabled(true);
               
                selectedMeasures.getNickname();
                // Looks up the subsystem by the measure's nickname in the pre-order map.
                ssSelected = mapSubsystems.get(selectedMeasures.getNickname());
                System.out.println("nickname: " + ssSelected.getNickname());
            }
        }

        private MeasureEquipment getMeasureSelected(int row) {
            return model.getMeasureEquipment(row);
        }
        
        public MeasureEquipment getSelectedMeasureEquipment() {
            return selectedMeasures;
        }
        
        public int[] getRowsSelected() {
            return rowsSelected;
        }
    }
    
    /**
     * Converts the selected view row to a model row; for example, with a filter leaving only model
     * rows 4 and 9, view row 1 maps to 9. A negative index, meaning no selection, is returned
     * unchanged.
     */
    public int getSelectedRow() {
        int indexSelectedView = table.getSelectedRow();
        if (indexSelectedView < 0) {
            return indexSelectedView;
        }
        
        return table.convertRowIndexToModel(indexSelectedView);
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton addMeasure;
    private JButton buttonAddFailureMode;
    private JButton buttonAddMeasure;
    private JButton buttonDeleteMeasure;
    private JButton buttonEditMeasure;
    private JButton buttonExport;
    private JTextField filter;
    /**
     * The "Actualizar" button next to "Guardar".
     */
    private JButton jButton4;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JPanel panelButton;
    private JPanel panelTableHeader;
    /**
     * Shows the measure model through the filtering row sorter.
     */
    private JTable table;
    // End of variables declaration//GEN-END:variables
    
}
