/*
 * Swing panel for managing the named subsystem lists stored in a Chain. The left side is a
 * checkbox tree table rooted at the chain's root subsystem, and the right side is a searchable
 * list of the lists. The chain's lists are copied into a working list (gralList) and shown through
 * an unfiltered model wrapped in a filtered one. Selecting a list checks its subsystems in the
 * tree, while create and update read the tree's checked subsystems back into a list. Every edit
 * sets a dirty flag; saveAction writes the unfiltered model's order back to the chain and clears
 * the flag, and closeDialog asks to save only while it is set.
 */
package cl.cgs.rmes.ide.listReportSelector.ide;

import cl.cgs.rmes.actions.CopyAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.listReportSelector.models.ListFilterByText;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.listReportSelector.models.MesListCellRenderer;
import cl.cgs.rmes.ide.listReportSelector.util.UtilitiesList;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.ListModelFiltered;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.MultipleSelectionDndDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

public class ListAdminPanel extends JPanel {

    private static final Logger LOG = Logger.getLogger(ListAdminPanel.class);
    public static final String EVT_SAVE = "save";
    /**
     * Source of the lists and of the root subsystem shown in the tree; saveAction writes the
     * edited lists back into it.
     */
    private Chain chain;
    /**
     * Model of the left tree; its checked subsystems are what createList and updateElements put
     * into a list.
     */
    private TTSsModel treeModel;
    private TTPanel treePanel;
    /**
     * Unfiltered model rebuilt from gralList by updateList and reordered in place by swap; its
     * order is what saveAction stores.
     */
    private DefaultListModel listModel;
    /**
     * Working copy of the chain's lists; create and remove edit this list, and updateList copies
     * it into listModel.
     */
    private List<ListOfSubsystems> gralList = new ArrayList<>();
    /**
     * Resource key used as the title of the information and confirm dialogs.
     */
    private String information = "Informacion";
    /**
     * Model the JList actually shows; updateList replaces it each time, so it starts with no
     * filter.
     */
    ListModelFiltered filteredListModel;
    /**
     * Set by every edit (create, remove, rename, recode, update, move) and cleared only by
     * saveAction; closeDialog prompts only when it is true.
     */
    private boolean modified = false;
    /**
     * Owner of the save message and advanced selection dialog, and the window closeDialog
     * disposes; only the Window constructors assign it.
     */
    private Window parentWindow;

    /**
     * initComponents must run first because the other two set text and icons on the widgets it
     * creates, and initValues adds the tree into machineListPanel.
     */
    public ListAdminPanel(Workspace ws) {
        this.chain = ws.getChain();
        initComponents();
        initI18NResources();
        initValues();
    }

    public ListAdminPanel(Window window, Workspace ws) {
        this(window, ws.getChain());
    }

    public ListAdminPanel(Window window, Chain chain) {

        this.parentWindow = window;
        this.chain = chain;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Runs at the end of initValues, so it replaces the "REPARAR" text set in initComponents with
     * the refresh icon alone.
     */
    private void initReloadButton() {
        buttonReload.setIcon(new ImageIcon(CopyAction.class.getResource("/icons/refresh.png")));
        buttonReload.setText("");
        buttonSave.setText(Keys.get("Guardar"));
    }

    /**
     * Replaces the placeholder texts and the "^"/"v" arrows from initComponents with resource
     * strings and icons.
     */
    private void initI18NResources() {
        updateToListButton.setText(Utilities.getString("Actualizar_Lista"));
        createListButton.setText(Keys.Crear);
        removeListButton.setText(Keys.Eliminar);
        closeButton.setText(Keys.Cerrar);
        listsPanel.setBorder(new TitledBorder(Utilities.getString("Listas_Disponibles")));
        machineListPanel.setBorder(new TitledBorder(Utilities.getString("Equipos/Configuraciones_Disponibles")));
        labelSearch.setText(Keys.Buscar + ": ");

        buttonListUp.setText("");
        buttonListDown.setText("");
        buttonListUp.setToolTipText(Keys.get("Mueve_la_lista_hacia_Arriba"));
        buttonListDown.setToolTipText(Keys.get("Mueve_la_lista_hacia_Abajo"));

        buttonListUp.setIcon(new ImageIcon(getClass().getResource("/icons/gui/up.png")));
        buttonListDown.setIcon(new ImageIcon(getClass().getResource("/icons/gui/down.png")));
    }

    /**
     * Builds the tree from the chain's root, adds the popup actions and the up/down listeners, and
     * then loads the lists from the chain.
     */
    private void initValues() {
        Subsystem ssRoot = chain.getRootSubsystem();
        treeModel = new TTSsModel(ssRoot);
        final TTObject treeTable = new TTObject(treeModel, true);
        treePanel = new TTPanel(this, treeTable);
        treePanel.setListsVisible(false);
        machineListPanel.add(treePanel);

        // Opens the advanced selection dialog seeded with the currently checked nodes; the tree's
        // checks are replaced only when the dialog ends with OK.
        treeTable.getComponentPopupMenu().add(new SimpleAction(cl.cgs.rmes.utilities.Keys.get2("Seleccion Avanzada")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                List checkedData = treeTable.getTreeTableModel().getCheckedData();
                MultipleSelectionDndDialog dialog = new MultipleSelectionDndDialog(parentWindow, chain.getRootSubsystem(), checkedData);
                dialog.showMe();
                if (dialog.isOk()) {
                    List<IMesNode> selectedNodes = dialog.getSelectedNodes();
                    treeTable.getTreeTableModel().setCheckNodes(selectedNodes);
                }
            }
        });

        // initComponents set single selection, but this runs later and wins, so several lists can
        // be selected; removal uses them all, while the other actions use getSelectedValue, the
        // first selected one.
        listSubsystemList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        listSubsystemList.setCellRenderer(new MesListCellRenderer());
        listSubsystemList.setAlignmentX(Component.LEFT_ALIGNMENT);
        listSubsystemList.setAlignmentY(Component.TOP_ALIGNMENT);

        JPopupMenu popup = new JPopupMenu();
        popup.add(new SeeSubsystemsAction());
        popup.add(new ChangeNameAction());
        popup.add(new ChangeCodeAction());
        listSubsystemList.setComponentPopupMenu(popup);


        // The command string is the same Keys.get value UpDownListener compares against, which
        // lets one listener class serve both buttons.
        buttonListUp.setActionCommand(Keys.get("Arriba"));
        buttonListUp.addActionListener(new UpDownListener());

        buttonListDown.setActionCommand(Keys.get("Abajo"));
        buttonListDown.addActionListener(new UpDownListener());

        // gralList must be filled before listModel exists, because updateList copies gralList into
        // it.
        initTempLists();
        listModel = new DefaultListModel<>();
        updateList();
        initReloadButton();
    }

    /**
     * Refills the working copy from the chain, leaving it empty when the chain has no lists; a
     * null name is set to an empty string on the list object itself.
     */
    private void initTempLists() {
        gralList.clear();
        if (chain.getListOfSubsystems() != null) {
            gralList.addAll(chain.getListOfSubsystems());
            for (ListOfSubsystems los : gralList) {
                if (los.getNameOfList() == null) {
                    los.setListOfSubsystemsName("");
                }
            }
        }
    }

    /**
     * The search box is cleared because the new filtered model starts without a filter. listModel
     * is rebuilt in gralList's order, so any order set only by swap is replaced by gralList's
     * order here.
     */
    private void updateList() {
        textSearch.setText("");
        listModel.clear();
        for (ListOfSubsystems list : gralList) {
            listModel.addElement(list);
        }
        filteredListModel = new ListModelFiltered(listModel);
        listSubsystemList.setModel(filteredListModel);
        // updateUI forces the JList to repaint with the new model.
        listSubsystemList.updateUI();
    }

    /**
     * Runs on every key release, so the filter on the current model is replaced after each
     * keystroke.
     */
    private void searchList(String text) {
        filteredListModel.setFilter(new ListFilterByText(text, false));
    }

    /**
     * After the repair on the chain, the working copy is reloaded from the chain, so edits not yet
     * saved are replaced by the repaired lists.
     */
    private void repairListsAction() {
        int sel = Utilities.showYesNoQuestion(this, Keys.get("Se_procedera_a_reparar_todas_las_listas_que_presenten_inconsistencias._Para_continuar_deberan_guardarse_los_cambios_realizados_hasta_el_momento._¿Desea_continuar?"));
        if (sel == JOptionPane.YES_OPTION) {
            UtilitiesList.repairLists2(chain);
            initTempLists();
            updateList();
            Utilities.showInfo(this, Keys.get2("Listas reparadas"));
        }
    }

    /**
     * These getters let the window holding this panel reach its buttons and panels.
     */
    public JButton getCloseButton() {
        return closeButton;
    }

    public JButton getCreatListButton() {
        return createListButton;
    }

    public JButton getRemoveListbButton() {
        return removeListButton;
    }

    public JButton getUpdateToListButton() {
        return updateToListButton;
    }

    public JPanel getSaveButtonPanel() {
        return saveButtonPanel;
    }

    public JPanel getButtonsPanel() {
        return buttonsPanel;
    }

    /**
     * At least one subsystem must be checked before the name dialog is shown. The name is compared
     * with equals, so it is case-sensitive: with lists "A" and "B", entering "A" only shows a
     * message, while "C" is appended after them and appears last.
     */
    private void createList() {
        List<Subsystem> selected = treeModel.getCheckedData();
        if (selected.isEmpty()) {
            JOptionPane.showMessageDialog(this,
                    Keys.Por_favor_seleccione_por_lo_menos_un_equipo,
                    Utilities.getString(information),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        ListNameCreateDialog dialog = new ListNameCreateDialog();
        dialog.showMe();
        if (!dialog.isOk()) {
            return;
        }
        String nameList = dialog.getText();
        for (ListOfSubsystems list : gralList) {
            if (list.getNameOfList() != null && list.getNameOfList().equals(nameList)) {
                JOptionPane.showMessageDialog(this, Utilities.getString("Ya_Existe_una_Lista_con_ese_Nombre"), Utilities.getString(information), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        // The new list holds the subsystems checked at this moment; later changes in the tree do
        // not change it.
        ListOfSubsystems temp = new ListOfSubsystems(nameList);
        temp.getData().addAll(selected);
        gralList.add(temp);
        updateList();
        modified = true;
    }

    /**
     * Replaces the list's contents with the tree's checked subsystems. count ends equal to the
     * number checked, so with nothing checked the list is left empty and the user is told so.
     */
    private void updateElements(ListOfSubsystems ssList) {
        int count = 0;
        ssList.getData().clear();
        List<Subsystem> selected = treeModel.getCheckedData();
        for (Subsystem ss : selected) {
            count++;
            ssList.getData().add(ss);
        }
        if (count > 0) {
            Utilities.showInfo(this, Utilities.getString("Se_ha_actualizado_correctamente_la_Lista"));
        } else {
            Utilities.showInfo(this, Utilities.getString("La_lista_esta_vacia"));
        }
    }

    /**
     * With unsaved edits, YES saves and then disposes the window, and NO disposes without saving;
     * CANCEL or closing the prompt keeps the window open.
     */
    private void closeDialog() {
        if (modified) {

            String msg = Utilities.getString("¿Desea_guardar_todos_los_cambios_realizados?");
            int sel = JOptionPane.showConfirmDialog(this, msg, Utilities.getString(information), JOptionPane.YES_NO_CANCEL_OPTION);
            if (sel == JOptionPane.YES_OPTION) {
                saveAction();
                parentWindow.dispose();
            } else if (sel == JOptionPane.NO_OPTION) {
                parentWindow.dispose();
            }
        } else {
            parentWindow.dispose();
        }
    }

    /**
     * Copies the lists in the order the unfiltered list model holds them, so moves made with the up and
     * down buttons are what gets stored in the chain. The dirty flag is cleared only after the
     * chain has been updated.
     */
    public final void saveAction() {
        // Take the lists from the unfiltered list model, not from the gralList copy
        List<ListOfSubsystems> tempList = new ArrayList<>();
        for (int i = 0; i < listModel.getSize(); i++) {
            tempList.add((ListOfSubsystems) listModel.getElementAt(i));
        }
        // The chain receives a new ArrayList, so later moves in listModel change nothing stored
        // until the next save.
        chain.setListOfSubsystems(tempList);

        modified = false;
        ModalSuite.showInfo(parentWindow, Keys.get2("Listas guardadas"));
    }

    /**
     * Popup action showing, read-only, the subsystems of the first selected list.
     */
    private class SeeSubsystemsAction extends AbstractAction {

        public SeeSubsystemsAction() {
            putValue(Action.NAME, Keys.get("Ver_subsistemas"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            Object value = listSubsystemList.getSelectedValue();
            if (value != null) {
                ListOfSubsystems los = (ListOfSubsystems) value;
                final List<Subsystem> data = los.getData();

                // The model reads the list's data directly rather than a copy.
                JList list = new JList(new ASimpleListModel() {

                    @Override
                    public int getSize() {
                        return data.size();
                    }

                    @Override
                    public Object getElementAt(int index) {
                        return data.get(index);
                    }
                });

                list.setCellRenderer(new DefaultListCellRenderer() {

                    @Override
                    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                        String strValue = "";
                        if (value != null) {
                            Subsystem ss = (Subsystem) value;
                            // Each row's text is built from the subsystem's name; a null value is
                            // shown as an empty row.
                            strValue = ss.getName() + " (" + ss.getName() + ")";
                        }
                        setText(strValue);
                        return label;
                    }
                });

                JOptionPane.showMessageDialog(null, new JScrollPane(list), Keys.get("Ver_subsistemas"), JOptionPane.PLAIN_MESSAGE);

            }
        }
    }

    /**
     * Popup action renaming the first selected list. Cancel returns null and leaves everything
     * unchanged, any other text, including an empty one, is set on the list object, and updateList
     * refreshes the display.
     */
    private class ChangeNameAction extends AbstractAction {

        public ChangeNameAction() {
            putValue(Action.NAME, Keys.get("Cambiar_nombre"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            Object value = listSubsystemList.getSelectedValue();
            if (value != null) {
                ListOfSubsystems los = (ListOfSubsystems) value;
                final String opt = (String) JOptionPane.showInputDialog(null, "", Keys.get("Cambiar_nombre"),
                        JOptionPane.PLAIN_MESSAGE, null,
                        null, los.getNameOfList());
                if (opt != null) {
                    los.setListOfSubsystemsName(opt);
                    updateList();
                    modified = true;

                }
            }
        }
    }

    /**
     * Same flow as ChangeNameAction, but it edits the list's code instead of its name.
     */
    private class ChangeCodeAction extends AbstractAction {

        public ChangeCodeAction() {
            putValue(Action.NAME, Keys.get("Cambiar_codigo"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            Object value = listSubsystemList.getSelectedValue();
            if (value != null) {
                ListOfSubsystems los = (ListOfSubsystems) value;
                final String opt = (String) JOptionPane.showInputDialog(null, "", Keys.get("Cambiar_codigo"),
                        JOptionPane.PLAIN_MESSAGE, null,
                        null, los.getCodeOfList());
                if (opt != null) {
                    los.setListOfSubsystemsCode(opt);
                    updateList();
                    modified = true;

                }
            }
        }
    }

    /**
     * Moves the selected list one place up or down in listModel. The index comes from the
     * unfiltered model, the first entry cannot move up and the last cannot move down, and
     * reselecting with scroll keeps the moved list selected and visible.
     */
    private class UpDownListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            Object value = listSubsystemList.getSelectedValue();
            int index = listModel.indexOf(value);
            if (index < 0) {
                return;
            }
            if (e.getActionCommand().equals(Keys.get("Arriba"))) {
                if (index != 0) {
                    swap(index, index - 1);
                    listSubsystemList.setSelectedValue(value, true);
                }
            } else if (e.getActionCommand().equals(Keys.get("Abajo"))) {
                if (index != listModel.getSize() - 1) {
                    swap(index, index + 1);
                    listSubsystemList.setSelectedValue(value, true);
                }
            }
        }
    }

    /**
     * Exchanges two entries of listModel only; gralList keeps its order, and the swap marks the
     * panel modified.
     */
    private void swap(int a, int b) {
        Object obj1 = listModel.getElementAt(a);
        Object obj2 = listModel.getElementAt(b);
        listModel.set(a, obj2);
        listModel.set(b, obj1);
        modified = true;
    }

    public JButton getButtonSave() {
        return buttonSave;
    }

    /**
     * Creates and lays out all widgets; several texts set here are placeholders that
     * initI18NResources and initReloadButton overwrite.
     */
    private void initComponents() {

        centerPanel = new JPanel();
        splitPanel = new JSplitPane();
        machineListPanel = new JPanel();
        listsPanel = new JPanel();
        jPanel1 = new JPanel();
        labelSearch = new JLabel();
        textSearch = new JTextField();
        jScrollPane1 = new JScrollPane();
        listSubsystemList = new JList();
        panelbutonList = new JPanel();
        buttonListUp = new JButton();
        buttonListDown = new JButton();
        buttonsPanel = new JPanel();
        jPanel2 = new JPanel();
        buttonReload = new JButton();
        buttonsSubPanel = new JPanel();
        createListButton = new JButton();
        removeListButton = new JButton();
        updateToListButton = new JButton();
        buttonSave = new JButton();
        closeButton = new JButton();
        saveButtonPanel = new JPanel();

        setLayout(new BorderLayout());

        centerPanel.setMaximumSize(new Dimension(4500, 4500));
        centerPanel.setMinimumSize(new Dimension(450, 350));
        centerPanel.setPreferredSize(new Dimension(700, 350));
        centerPanel.setLayout(new BorderLayout());

        // Puts the split 500 pixels from the left, giving the tree most of the width.
        splitPanel.setDividerLocation(500);
        splitPanel.setAutoscrolls(true);
        splitPanel.setMinimumSize(new Dimension(207, 200));

        machineListPanel.setBorder(BorderFactory.createTitledBorder("<Equipos/Subsistemas Disponibles>"));
        machineListPanel.setAutoscrolls(true);
        machineListPanel.setMaximumSize(new Dimension(32000, 32000));
        machineListPanel.setMinimumSize(new Dimension(300, 200));
        machineListPanel.setPreferredSize(new Dimension(300, 200));
        machineListPanel.setLayout(new BoxLayout(machineListPanel, BoxLayout.LINE_AXIS));
        splitPanel.setLeftComponent(machineListPanel);

        listsPanel.setBorder(BorderFactory.createTitledBorder("Listas Disponibles"));
        listsPanel.setAutoscrolls(true);
        listsPanel.setLayout(new BorderLayout());

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));

        labelSearch.setText("<Buscar>");
        jPanel1.add(labelSearch);

        textSearch.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                textSearchActionPerformed(evt);
            }
        });
        // Filtering happens on key release, after the typed character is already in the field.
        textSearch.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                textSearchKeyReleased(evt);
            }
        });
        jPanel1.add(textSearch);

        listsPanel.add(jPanel1, BorderLayout.PAGE_START);

        listSubsystemList.setFont(new Font("Lucida Sans", Font.BOLD, 14));
        listSubsystemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Each selection change pushes the selected list's subsystems into the tree's checks.
        listSubsystemList.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent evt) {
                listSubsystemListValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(listSubsystemList);

        listsPanel.add(jScrollPane1, BorderLayout.CENTER);

        panelbutonList.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonListUp.setText("^");
        panelbutonList.add(buttonListUp);

        buttonListDown.setText("v");
        panelbutonList.add(buttonListDown);

        listsPanel.add(panelbutonList, BorderLayout.PAGE_END);

        splitPanel.setRightComponent(listsPanel);

        centerPanel.add(splitPanel, BorderLayout.CENTER);

        add(centerPanel, BorderLayout.CENTER);

        buttonsPanel.setMinimumSize(new Dimension(450, 50));
        buttonsPanel.setPreferredSize(new Dimension(700, 50));
        buttonsPanel.setLayout(new BorderLayout());

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonReload.setText("REPARAR");
        buttonReload.setToolTipText(Keys.get("Reparar_inconsistencias_de_las_listas_de_equipo"));
        buttonReload.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonReloadActionPerformed(evt);
            }
        });
        jPanel2.add(buttonReload);

        buttonsPanel.add(jPanel2, BorderLayout.WEST);

        buttonsSubPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        createListButton.setText("Crear Lista");
        createListButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                createListButtonActionPerformed(evt);
            }
        });
        buttonsSubPanel.add(createListButton);

        removeListButton.setText("Eliminar Lista");
        removeListButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                removeListButtonActionPerformed(evt);
            }
        });
        buttonsSubPanel.add(removeListButton);

        updateToListButton.setText("Actualizar Lista");
        updateToListButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                updateToListButtonActionPerformed(evt);
            }
        });
        buttonsSubPanel.add(updateToListButton);

        buttonSave.setText("Guardar");
        buttonSave.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonSaveActionPerformed(evt);
            }
        });
        buttonsSubPanel.add(buttonSave);

        closeButton.setText("Cerrar");
        closeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        buttonsSubPanel.add(closeButton);
        // saveButtonPanel is empty here; it is exposed through getSaveButtonPanel so callers can
        // add components next to the buttons.
        buttonsSubPanel.add(saveButtonPanel);

        buttonsPanel.add(buttonsSubPanel, BorderLayout.EAST);

        add(buttonsPanel, BorderLayout.SOUTH);

    }

    private void textSearchActionPerformed(ActionEvent evt) {
    }

    private void textSearchKeyReleased(KeyEvent evt) {
        searchList(textSearch.getText());
    }

    /**
     * A selected list replaces the tree's checks with its subsystems, and no selection unchecks
     * everything; the structure-changed event makes the tree redraw its checks.
     */
    private void listSubsystemListValueChanged(ListSelectionEvent evt) {
        ListOfSubsystems sel = (ListOfSubsystems) listSubsystemList.getSelectedValue();
        if (sel != null) {
            treePanel.getTreeTable().getTreeTableModel().setCheckNodes(sel.getData());
        } else {
            treePanel.getTreeTable().getTreeTableModel().checkAll(false);
        }
        treePanel.getTreeTable().getTreeTableModel().fireTableStructureChanged();
    }

    private void buttonReloadActionPerformed(ActionEvent evt) {
        repairListsAction();
    }

    private void createListButtonActionPerformed(ActionEvent evt) {
        createList();
    }

    /**
     * Removes every selected list from gralList after confirmation, matching each by remove, and
     * then rebuilds the view; with nothing selected it only shows a message.
     */
    private void removeListButtonActionPerformed(ActionEvent evt) {
        List list = listSubsystemList.getSelectedValuesList();
        if (list == null || list.isEmpty()) {
            JOptionPane.showMessageDialog(this, Utilities.getString("Debe_seleccionar_una_lista"), Utilities.getString(information), JOptionPane.INFORMATION_MESSAGE);
        } else {
            int sel = JOptionPane.showConfirmDialog(this, Utilities.getString("Se_eliminaran_los_elementos_seleccionados") + "\n" + (Keys.get("Desea_continuar?")), Utilities.getString(information), JOptionPane.YES_NO_OPTION);
            if (sel == JOptionPane.YES_OPTION) {
                for (Object o : list) {
                    ListOfSubsystems los = (ListOfSubsystems) o;
                    gralList.remove(los);
                }

                updateList();
                modified = true;
            }
        }
    }

    /**
     * Overwrites the selected list with the tree's checked subsystems after confirmation. The wait
     * cursor is restored in finally even if the update throws.
     */
    private void updateToListButtonActionPerformed(ActionEvent evt) {
        ListOfSubsystems sList = (ListOfSubsystems) listSubsystemList.getSelectedValue();
        if (sList == null) {
            JOptionPane.showMessageDialog(this, Utilities.getString("Debe_seleccionar_una_lista"), Utilities.getString(information), JOptionPane.INFORMATION_MESSAGE);
        } else {
            int sel = JOptionPane.showConfirmDialog(this, Utilities.getString("Se_actualizara_la_lista_seleccionada_Este_cambio_es_irreversible_Esta_seguro"), Utilities.getString(information), JOptionPane.YES_NO_OPTION);
            if (sel == JOptionPane.YES_OPTION) {
                try {
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    updateElements(sList);
                    modified = true;
                } finally {
                    setCursor(Cursor.getDefaultCursor());
                }
            }
        }
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog();
    }

    private void buttonSaveActionPerformed(ActionEvent evt) {
        saveAction();
    }

    // Variables declaration - do not modify                     
    private JButton buttonListDown;
    /**
     * These widgets are created in initComponents and configured further by the init methods.
     */
    private JButton buttonListUp;
    private JButton buttonReload;
    private JButton buttonSave;
    private JPanel buttonsPanel;
    private JPanel buttonsSubPanel;
    private JPanel centerPanel;
    private JButton closeButton;
    private JButton createListButton;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel labelSearch;
    private JList listSubsystemList;
    private JPanel listsPanel;
    private JPanel machineListPanel;
    private JPanel panelbutonList;
    private JButton removeListButton;
    private JPanel saveButtonPanel;
    private JSplitPane splitPanel;
    private JTextField textSearch;
    private JButton updateToListButton;
    // End of variables declaration                   
}
