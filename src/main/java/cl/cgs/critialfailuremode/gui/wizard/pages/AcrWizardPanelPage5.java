/*
 * Shows step five of the wizard, an editable action-plan table with one or more rows for each
 * Ishikawa cause row held in the wizard context, plus a help view that can sit beside the table.
 * The constructor builds the generated components, then loads the table model stored in the wizard
 * context or creates a new one. It reconciles that model's rows with the current Ishikawa rows and
 * installs renderers, editors, widths and popups. The same model instance is written back to the
 * context by saveData, so edits survive leaving and reopening the page. The table panel is moved
 * between two card hosts, and the +/- buttons add a row for the selected cause or delete the
 * selected row.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrAvanceEnum;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRowModel5;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrPriorityEnum;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage5;
import cl.cgs.critialfailuremode.gui.wizard.models.editors.AcrWizModelEditor5;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorHandOverTable;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.sytenix.ishikawa.diagrama.FilaCaracteristica;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

/**
 * Página 5 Wizard ACR
 *
 */
public class AcrWizardPanelPage5 extends JPanel implements AcrWizardPanelPageInterface {

    /**
     * Shared wizard state: it supplies the stored table model, the Ishikawa rows, the failure mode
     * name and the parent dialog, and receives the model back in saveData.
     */
    private AcrWizardContext contextWizard;
    /**
     * Used only for getChain(), which every newly created row receives in init.
     */
    private final AcrGuiContext acrGuiContext;
    /**
     * Either the model already stored in the wizard context or a fresh one; the table, saveData
     * and the row buttons all work on this instance.
     */
    private AcrWizModelPage5 model;
    /**
     * Include flag, true on a new page; setShowPanel keeps the checkbox equal to it.
     */
    private transient boolean showPanel = true;
    public static final int PANEL_NUMBER = 5;
    /**
     * Which card showHelp() shows next; starts false, so the first press opens the help card.
     */
    private boolean showHelp = false;
    /**
     * Rows handed to the model; when a stored model exists it is the list returned by
     * model.getListRows(), and setRows refills it.
     */
    private List<AcrWizRowModel5> rowList;

    /**
     * Renderer que muestra el avance de la fila como combo.
     */
    private class RendererComboboxAvance extends JComboBox implements TableCellRenderer {

        /**
         * One combo instance serves every cell of its column. It is only a renderer, so cells are
         * shown as combos but are not edited through them.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The cell value must be the persisted name as a String; any other type fails this
            // cast with a ClassCastException.
            String valueStr = (String) value;
            AcrAvanceEnum avanceEnum = AcrAvanceEnum.getEnumFromNameToPersist(valueStr);
            setSelectedItem(avanceEnum);
            return this;
        }
    }

    /**
     * Renderer que muestra la prioridad de la fila como combo.
     */
    private class RendererComboboxPrioridad extends JComboBox implements TableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Same scheme as the progress renderer: the persisted name is turned back into its
            // enum constant, which becomes the selected item of the shared combo.
            String valueStr = (String) value;
            AcrPriorityEnum priorityEnum = AcrPriorityEnum.getEnumFromNameToPersist(valueStr);
            setSelectedItem(priorityEnum);
            return this;
        }
    }

    /**
     * Constructor.
     *
     * @param contextWizard referencia al contexto del wizard.
     * @param context contexto ACR; su cadena fija las fechas de las filas nuevas.
     */
    public AcrWizardPanelPage5(AcrWizardContext contextWizard, AcrGuiContext context) {

        // The generated components must exist before anything below touches the table, labels or
        // panels, which are null until then.
        initComponents();
        initMyComponents();
        // Assigned here because initTable, initHelp and the labelFm line all dereference
        // contextWizard.
        this.contextWizard = contextWizard;
        this.acrGuiContext = context;
        // Copies the include flag (true on a new instance) into the checkbox.
        initCheckInclude();
        initTable();
        labelTitle.setText(getTitulo());
        labelFm.setText(contextWizard.getFailureMode().getName());
        initCards();
        initHelp();
        setDividerLocation();
        // Columns 1, 3, 4 and 5 get the hand cursor when the pointer moves over them.
        table.addMouseMotionListener(new ListenerMouseChangeCursorHandOverTable(table, new int[]{1, 3, 4, 5}));
    }

    @Override
    public void saveData() {
        // Stores the live model, with any edits and added or removed rows, so the next
        // construction of this page reuses it in initTable.
        contextWizard.setPage5_tableModel(model);
    }

    private void initTable() {

        model = contextWizard.getPage5_tableModel();
        // No stored model means a first visit, so rows start empty and setRows creates one row per
        // Ishikawa row.
        if (model == null) {
            model = new AcrWizModelPage5();
            rowList = new ArrayList<>();
        } else {
            rowList = model.getListRows();
        }

        // Replaces the generated placeholder model. The column indexes used below (2 to 7) refer
        // to this model's columns, so these steps must follow setModel.
        table.setModel(model);

        // Combo Priority
        RendererComboboxPrioridad rendererComboPriority = new RendererComboboxPrioridad();
        // Combo order is HIGH, MED, LOW; the renderer selects whichever constant matches the cell
        // value.
        AcrPriorityEnum[] listItemsPriority = {AcrPriorityEnum.HIGH, AcrPriorityEnum.MED, AcrPriorityEnum.LOW};
        DefaultComboBoxModel modelComboPriority = new DefaultComboBoxModel();
        for (AcrPriorityEnum item : listItemsPriority) {
            modelComboPriority.addElement(item);
        }
        rendererComboPriority.setModel(modelComboPriority);

        // Set Renderer
        table.getColumnModel().getColumn(2).setCellRenderer(rendererComboPriority);

        // Combo Avance
        RendererComboboxAvance rendererComboAvance = new RendererComboboxAvance();
        // Progress choices listed in order AP, AI, AC, AV for the column-6 renderer.
        AcrAvanceEnum[] listItemsAvance = {AcrAvanceEnum.AP, AcrAvanceEnum.AI, AcrAvanceEnum.AC, AcrAvanceEnum.AV};
        DefaultComboBoxModel modelComboAvance = new DefaultComboBoxModel();
        for (AcrAvanceEnum item : listItemsAvance) {
            modelComboAvance.addElement(item);
        }
        rendererComboAvance.setModel(modelComboAvance);

        // Set Renderer
        table.getColumnModel().getColumn(6).setCellRenderer(rendererComboAvance);

        // Cell Editor
        JTextField txtCol1 = new JTextField();
        JTextField txtCol2 = new JTextField();
        // Insert Limited Character Rows
        txtCol1.setDocument(new LimitedCharacterRow(20));
        txtCol2.setDocument(new LimitedCharacterRow(30));
        table.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(txtCol1));
        table.getColumnModel().getColumn(4).setCellEditor(new DefaultCellEditor(txtCol2));

        // Set widths with currently percentages.
        TableUtilities.setWidthAsPercentages(jScrollPane1.getWidth(), table, 0.11, 0.23, 0.06, 0.1, 0.21, 0.09, 0.1, 0.1);

        // Default editor for the remaining cells
        table.setDefaultEditor(Object.class, new AcrWizModelEditor5(contextWizard));

        // Must come after rowList is assigned, since setRows matches against it and then refills
        // it.
        setRows();

        // Search covers all eight columns.
        setPopups(table, new int[]{0, 1, 2, 3, 4, 5, 6, 7});
        table.setRowHeight(table.getRowHeight() + 5);
        // Single selection lets addRow and removeRow act on exactly one selected row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    private void setPopups(JTable table, int[] cols) {

        // One action instance is shared by the popup entry and the keyboard shortcut added below.
        TableSearchAction searchAction = new TableSearchAction(contextWizard.getParentDialog(), table, cols, false);

        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(searchAction);
        popupTable.add(new JSeparator());
        table.setComponentPopupMenu(popupTable);

        // Add search shortcut
        UtilitiesGUI.addShortcut(table, searchAction, 0);
    }

    /**
     * Rebuilds the rows in Ishikawa order. For each Ishikawa row it keeps every existing row whose
     * root cause, scope and direct cause all match. Rows made by the + button are kept because
     * they copy those three fields. If nothing matches, a new initialized row is created, and
     * existing rows that match no Ishikawa row are dropped. Example: Ishikawa A, B and existing
     * A1, A2, C give A1, A2, new B. final stops a subclass override from running during
     * construction.
     */
    public final void setRows() {
        List<FilaCaracteristica> ishikawaRows = contextWizard.getIshikawaRows();
        List<AcrWizRowModel5> list = new ArrayList<>();

        for (FilaCaracteristica fila : ishikawaRows) {
            boolean found;
            String causa = fila.getCausaRaiz();
            String ambitoNameToPersist = fila.getAmbitoNameToPersist();
            String causaDirecta = fila.getDirectCause();
            found = false;

            for (AcrWizRowModel5 row : rowList) {
                // equals is called on the existing row's fields, so a null there throws
                // NullPointerException, while a null in the Ishikawa row just fails to match.
                if (row.getCausaRaiz().equals(causa)
                        &&
                        row.getAmbito().equals(ambitoNameToPersist)
                        &&
                        row.getCausaDirecta().equals(causaDirecta)) {
                    // When two Ishikawa rows share the same three values, both match the same
                    // rows; this check adds each of them only once.
                    if (!list.contains(row)) {
                        list.add(row);
                    }
                    found = true;
                }
            }

            if (!found) {
                AcrWizRowModel5 row = new AcrWizRowModel5(causa, ambitoNameToPersist, causaDirecta);
                // The new row needs the chain for its stage dates and estado.
                row.init(acrGuiContext.getChain());
                list.add(row);
            }
        }

        // list is a separate ArrayList, so clearing rowList first does not lose the collected
        // rows.
        rowList.clear();
        rowList.addAll(list);
        model.setListRows(rowList);
    }

    private void initCheckInclude() {
        // Runs before contextWizard is set, which is fine because it reads only the local flag.
        checkInclude.setSelected(showPanel());
    }

    private void initMyComponents() {
        table.setBackground(Color.white);
        table.getTableHeader().setOpaque(false);
        table.getTableHeader().setBackground(Color.black);
        table.getTableHeader().setForeground(Color.white);
        table.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, 11));
    }

    private void initHelp() {
        // Help content for the current failure mode goes into the right side of the split view.
        AcrWizHelpPage5 help = new AcrWizHelpPage5(contextWizard.getFailureMode().getName());
        panelRight.add(help);
    }

    private void initCards() {
        // Drops the generated "card2"/"card3" registrations and re-adds the same panels under the
        // names that showCard uses.
        panelCard.removeAll();
        panelCard.add(panelHelp, "CARD_HELP");
        panelCard.add(panelMain, "CARD_MAIN");
        showCard("CARD_MAIN");
    }

    /**
     * A Swing component has a single parent, so panelTable is first removed from both hosts and
     * then added to the host of the chosen card. With any other name, both hosts end up empty and
     * the visible card is left as it was.
     */
    public void showCard(String name) {

        panelMain.removeAll();
        panelLeft.removeAll();
        CardLayout layout = (CardLayout) panelCard.getLayout();

        switch (name) {
            case "CARD_MAIN":
                panelMain.add(panelTable);
                layout.show(panelCard, "CARD_MAIN");
                break;
            case "CARD_HELP":
                panelLeft.add(panelTable);
                layout.show(panelCard, "CARD_HELP");
                break;
            default:
                break;
        }
    }

    public void showHelp() {
        // Toggle: press one shows help, press two shows the table alone.
        showHelp = !showHelp;
        if (showHelp) {
            showCard("CARD_HELP");
        } else {
            showCard("CARD_MAIN");
        }
    }

    public void showMainCard() {
        // Leaves the showHelp flag untouched. After showHelp() then showMainCard(), the flag is
        // still true, so the next showHelp() sets it false and shows the main card again.
        showCard("CARD_MAIN");
    }

    // Set divider equidistance after render complete.
    private void setDividerLocation() {
        // The split has no size while the constructor runs, so its width is read later on the
        // event thread and halved, e.g. 800 px puts the divider at 400.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                split.setDividerLocation(split.getSize().width / 2);
            }
        });
    }

    @Override
    public String getTitulo() {
        // Title text comes from the localized key, not a literal.
        return Keys.get("Desarrollo_del_plan_de_accion");
    }

    public JTable getTable() {
        return table;
    }

    public AcrWizModelPage5 getModel() {
        return model;
    }

    /**
     * Adds a sibling row for the selected cause: only root cause, scope and direct cause are
     * copied, and the other fields come from init with the chain. With nothing selected (-1),
     * nothing happens.
     */
    private void addRow() {
        int rowIndex = table.getSelectedRow();
        if (rowIndex > -1) {
            AcrWizRowModel5 row = model.getRow(rowIndex);
            String causaRaiz = row.getCausaRaiz();
            String ambito = row.getAmbito();
            String causaDirecta = row.getCausaDirecta();
            AcrWizRowModel5 rowNew = new AcrWizRowModel5(causaRaiz, ambito, causaDirecta);
            rowNew.init(acrGuiContext.getChain());
            model.addRow(rowNew);
        }
    }

    /**
     * After deleting, selection moves to the last row, e.g. 5 rows minus one selects index 3. If
     * the deleted row was the only one for its cause, the next setRows run creates a fresh one.
     */
    private void removeRow() {
        int rowIndex = table.getSelectedRow();
        if (rowIndex > -1) {
            model.removeRow(rowIndex);
            table.getSelectionModel().setSelectionInterval((model.getRowCount() - 1), (model.getRowCount() - 1));
        }
    }

    /**
     * This method is called from within the constructor to initialize the
     * form. WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        jPanel11 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        labelTitle = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        labelFm = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        buttonAdd = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        checkInclude = new javax.swing.JCheckBox();
        panelCard = new javax.swing.JPanel();
        panelMain = new javax.swing.JPanel();
        panelTable = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelHelp = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        panelRight = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        jPanel11.setLayout(new javax.swing.BoxLayout(jPanel11, javax.swing.BoxLayout.Y_AXIS));

        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.Y_AXIS));

        labelTitle.setFont(new java.awt.Font("Lucida Grande", Font.BOLD, 36)); // NOI18N
        labelTitle.setText("TITULO");
        jPanel7.add(labelTitle);

        jPanel3.add(jPanel7);

        labelFm.setFont(new java.awt.Font("Dialog", Font.PLAIN, 24)); // NOI18N
        labelFm.setText("nombre modo de falla");
        jPanel6.add(labelFm);

        jPanel3.add(jPanel6);

        jPanel11.add(jPanel3);

        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAdd.setText("+");
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        jPanel5.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        jPanel5.add(buttonRemove);

        jButton1.setText("?");
        jButton1.setToolTipText(Keys.get("Ayuda"));
        jButton1.setPreferredSize(new java.awt.Dimension(50, 29));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton1);

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final"));
        checkInclude.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        jPanel5.add(checkInclude);

        jPanel11.add(jPanel5);

        add(jPanel11, java.awt.BorderLayout.NORTH);

        panelCard.setLayout(new java.awt.CardLayout());

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.Y_AXIS));

        panelTable.setBorder(javax.swing.BorderFactory.createTitledBorder(null, Keys.get("Detalle_del_plan"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", Font.BOLD, 24))); // NOI18N
        panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.Y_AXIS));

        // Placeholder model, replaced in initTable by the wizard model.
        table.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane1.setViewportView(table);

        panelTable.add(jScrollPane1);

        panelMain.add(panelTable);

        // This card name is discarded by initCards, which re-registers the panel as CARD_MAIN.
        panelCard.add(panelMain, "card2");

        panelHelp.setLayout(new javax.swing.BoxLayout(panelHelp, javax.swing.BoxLayout.LINE_AXIS));

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));
        // The left side is the help card's host for panelTable; the right side receives the help
        // content.
        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new javax.swing.BoxLayout(panelRight, javax.swing.BoxLayout.LINE_AXIS));
        split.setRightComponent(panelRight);

        panelHelp.add(split);

        panelCard.add(panelHelp, "card3");

        add(panelCard, java.awt.BorderLayout.CENTER);
    }//GEN-END:initComponents

    private void checkIncludeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
        // Routes through setShowPanel so the field and the checkbox stay equal.
        setShowPanel(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The "?" button toggles between the help card and the main card.
        showHelp();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
        // "+" duplicates the selected row's cause keys into a new row.
        addRow();
    }//GEN-LAST:event_buttonAddActionPerformed

    private void buttonRemoveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRemoveActionPerformed
        // "-" deletes the selected row.
        removeRow();
    }//GEN-LAST:event_buttonRemoveActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonRemove;
    private javax.swing.JCheckBox checkInclude;
    private javax.swing.JButton jButton1;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelFm;
    private javax.swing.JLabel labelTitle;
    private javax.swing.JPanel panelCard;
    private javax.swing.JPanel panelHelp;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelTable;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

    @Override
    public boolean showPanel() {
        // Read by the wizard to decide whether this page is part of the final template.
        return showPanel;
    }

    @Override
    public void setShowPanel(boolean show) {
        // Also updates the checkbox, so programmatic calls keep the UI in step with the flag.
        showPanel = show;
        checkInclude.setSelected(show);
    }

    @Override
    public int getPanelNumber() {
        // Fixed at 5 for this page.
        return PANEL_NUMBER;
    }

    @Override
    public String getPanelNumberAsString() {
        // Decimal form of the panel number, "5".
        return Integer.toString(getPanelNumber());
    }
}
