/*
 * A modal dialog lets the user add, remove, filter and check rows of the list that the manager
 * returns from getListVirtualSs. The table edits listTemp, a working copy of that list, so adding
 * and removing rows does not touch the manager's list until Ok. Ok first rejects any row whose
 * subsystem nickname still equals Keys.Nickname. It then copies the working rows back into the
 * manager's list and drops plugin data for each removed subsystem. Cancel and the window close
 * button only dispose. A row sorter applies a case-insensitive regex typed into the search field.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.table.models.VirtualSubsystemsRow;
import cl.cgs.critialfailuremode.main.table.models.VirtualSubsystemsTableModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.gui.dialogs.SimocaFailureModeRisksDialog;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class AcrVirtualSubsystemsDialog extends JDialog
{
    public AcrVirtualSubsystemsDialog(JDialog parent, CriticalFailureManager cfmManager)
    {
        // APPLICATION_MODAL makes setVisible(true) in showMe block the caller until the dialog is
        // disposed.
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        // initComponents must run first because initi18n and the rest of the constructor use the
        // components it creates.
        initComponents();
        initi18n();

        manager = cfmManager;

        listOriginal = manager.getListVirtualSs();
        // The copy holds the same row objects, so only the set and order of rows stays separate
        // from listOriginal until Ok.
        listTemp = new ArrayList<>(listOriginal);

        // This replaces the empty placeholder DefaultTableModel installed by initComponents.
        tableModel = new VirtualSubsystemsTableModel(listTemp, manager);
        table.setModel(tableModel);

        int[] widths =
        {
            100,
            280,
            280
        };
        TableUtilities.configure(table, widths);
        // This runs after setModel because the sorter is built on tableModel and would otherwise
        // wrap nothing.
        tableSearchAction();

        // The associations button and its handler are wired, but the button stays hidden in this
        // dialog.
        buttonAssociations.setVisible(false);
    }

    public void showMe()
    {
        // The size is fixed at 670 by 450, overriding what pack() computed. A null argument
        // centres the dialog on the screen.
        Dimension dimension = new Dimension(670, 450);
        setSize(dimension);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /*
     * PRIVATE
     */
    private void initi18n()
    {
        // These localized texts overwrite the literal placeholder texts that initComponents set.
        jLabel1.setText(Keys.get("Equipos_fuera_de_planta,_que_no_pertenecen_a_la_diagramacion._Puede_agregar_o_eliminar."));
        buttonCancel.setText(Keys.Cancelar);
        buttonOk.setText(Keys.Aceptar);
        checkAll.setText(Keys.get("Seleccionar_todos"));

        buttonAssociations.setText(Keys.get("Asociaciones"));
        buttonAdd.setToolTipText(Keys.get("Nuevo_Equipo_fuera_de_planta"));
        buttonRemove.setToolTipText(Keys.get("Eliminar_Equipo_fuera_de_planta"));
        buttonAssociations.setToolTipText(Keys.get("Causas,_Sintomas_y_Efectos_del_equipo"));
    }

    private void asociationsAction()
    {
        // Only the checkbox-checked subsystems are used here, not the table's selected row.
        List<Subsystem> listSsChecked = tableModel.getCheckedSubsystems();

        if (listSsChecked.isEmpty())
        {
            Utilities.showError(this, Keys.get("Debe_seleccionar_un_equipo"));
            return;
        }

        // Every checked subsystem must have a catalog, looked up by its nickname. The first one
        // missing stops the action and is named in the error, so nothing opens. For example, if A
        // has a catalog and B lacks one, the user sees an error naming B.
        for (Subsystem ss : listSsChecked)
        {
            CatalogRf catalog = manager.getChain().getSimocaManager().getMapSsToCatalog().get(ss.getNickname());
            if (catalog == null)
            {
                Utilities.showError(this, Keys.get("El_equipo_seleccionado_no_cuenta_con_catalogo_asociado._Por_favor_asocie_un_catalogo_y_guarde") + " : " + ss.getName());
                return;
            }
        }
        SimocaFailureModeRisksDialog dialog = new SimocaFailureModeRisksDialog(this, listSsChecked);
        dialog.showMe();
    }

    private void tableSearchAction()
    {
        // The local variable is captured by the anonymous listener below.
        JTextField jtextFilter = filterText;

        tableRowSorter = new TableRowSorter<VirtualSubsystemsTableModel>(tableModel);
        table.setRowSorter(tableRowSorter);
        jtextFilter.getDocument().addDocumentListener(new DocumentListener()
        {
            // Insert and remove rebuild the filter from the whole current text, so typing or
            // deleting any character refilters at once.
            public void insertUpdate(DocumentEvent e)
            {
                String text = jtextFilter.getText();

                // Text that is empty or only whitespace clears the filter and shows every row.
                if (text.trim().length() == 0)
                {
                    tableRowSorter.setRowFilter(null);
                }
                else
                {
                    // The untrimmed text is used as a regular expression, and the (?i) prefix
                    // makes matching case-insensitive. With no column indices, a row passes if any
                    // column contains a match. For example, typing "bomba" keeps a row that shows
                    // "Bomba 2" in any column.
                    tableRowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            public void removeUpdate(DocumentEvent e)
            {
                String text = jtextFilter.getText();

                if (text.trim().length() == 0)
                {
                    tableRowSorter.setRowFilter(null);
                }
                else
                {
                    tableRowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            // Plain-text fields fire this only for attribute changes, which do not alter the text,
            // so nothing is refiltered.
            public void changedUpdate(DocumentEvent e)
            {
            }
        });
    }

    private void initComponents()
    {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        checkAll = new JCheckBox();
        jLabel3 = new JLabel();
        filterText = new JTextField();
        jPanel5 = new JPanel();
        buttonAdd = new JButton();
        buttonRemove = new JButton();
        buttonAssociations = new JButton();
        buttonCancel = new JButton();
        buttonOk = new JButton();

        // Closing the window disposes it without writing anything back, the same as Cancel.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Keys.get("Equipos_Fuera_de_Planta"));

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel1.setText("Equipos fuera de planta, que no pertenecen a la diagramación. Puede agregar o eliminar.");
        jPanel1.add(jLabel1);

        getContentPane().add(jPanel1, BorderLayout.PAGE_START);

        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.LINE_AXIS));

        // This empty model is only a placeholder until the constructor sets the real one.
        table.setModel(new DefaultTableModel(
                new Object[][]
                {
                    {},
                    {},
                    {},
                    {}
                },
                new String[]
                {

                }
        ));
        jScrollPane1.setViewportView(table);

        jPanel2.add(jScrollPane1);

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.LINE_AXIS));

        jPanel4.setLayout(new FlowLayout(FlowLayout.LEFT));

        checkAll.setText("<Seleccionar todos>");
        checkAll.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                checkAllActionPerformed(evt);
            }
        });
        jPanel4.add(checkAll);

        jLabel3.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/rmes/common/simocarf/gui/icons/search.png"))); // NOI18N
        jPanel4.add(jLabel3);

        filterText.setColumns(10);
        // Pressing Enter in the field does nothing, because the handler is empty. Filtering is
        // driven by the document listener.
        filterText.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                filterTextActionPerformed(evt);
            }
        });
        jPanel4.add(filterText);

        jPanel3.add(jPanel4);

        jPanel5.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonAdd.setText("+");
        buttonAdd.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonAddActionPerformed(evt);
            }
        });
        jPanel5.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonRemoveActionPerformed(evt);
            }
        });
        jPanel5.add(buttonRemove);

        buttonAssociations.setText("<Asociaciones>");
        buttonAssociations.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonAssociationsActionPerformed(evt);
            }
        });
        jPanel5.add(buttonAssociations);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonCancelActionPerformed(evt);
            }
        });
        jPanel5.add(buttonCancel);

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonOkActionPerformed(evt);
            }
        });
        jPanel5.add(buttonOk);

        jPanel3.add(jPanel5);

        getContentPane().add(jPanel3, BorderLayout.SOUTH);

        pack();
    }

    private void buttonRemoveActionPerformed(ActionEvent evt)
    {
        // getSelectedRow returns -1 when no row is selected, and then the click does nothing.
        int row = table.getSelectedRow();

        // showConfirmDialog offers Yes, No and Cancel, and OK_OPTION has the same value as
        // YES_OPTION, so only Yes removes the row.
        if (row > -1 && JOptionPane.showConfirmDialog(this, Keys.get("La_eliminacion_del_equipo_es_definitiva._¿Esta_seguro?")) == JOptionPane.OK_OPTION)
        {
            // The table is sorted/filtered; map the view row to the model row
            int modelRow = table.convertRowIndexToModel(row);
            Subsystem ss = tableModel.getSubsystem(modelRow);
            // The plugin data for the subsystem is dropped from the manager only when Ok is
            // pressed, so pressing Cancel afterwards keeps it together with the row.
            listRemovedSs.add(ss);

            tableModel.removeRow(modelRow);
        }
    }

    private void buttonCancelActionPerformed(ActionEvent evt)
    {
        dispose();
    }

    private void buttonAddActionPerformed(ActionEvent evt)
    {
        // The model creates the new row.
        tableModel.addRow();
    }

    private void buttonOkActionPerformed(ActionEvent evt)
    {
        // Validation runs before any write-back, so one unassigned code leaves the manager's list
        // and plugin data untouched. The message is shown and the dialog stays open.
        for (VirtualSubsystemsRow row : listTemp)
        {
            if (row.getSs().getNickname().equals(Keys.Nickname))
            {
                JOptionPane.showMessageDialog(this, Keys.get("Debe_asignar_un_codigo_a_los_equipos"));
                return;
            }
        }

        // The manager's list is refilled in place rather than replaced, so any code holding that
        // list reference sees the accepted rows.
        listOriginal.clear();
        listOriginal.addAll(listTemp);
        // Plugin data is dropped only now, for every subsystem removed during this session of the
        // dialog.
        for (Subsystem ss : listRemovedSs)
        {
            manager.mapSsToPluginData.remove(ss);
        }
        dispose();
    }

    private void checkAllActionPerformed(ActionEvent evt)
    {
        // The box's new state goes to the model, so unchecking it passes false.
        tableModel.selectAll(checkAll.isSelected());
    }

    private void buttonAssociationsActionPerformed(ActionEvent evt)
    {
        asociationsAction();
    }


    private void filterTextActionPerformed(ActionEvent evt)
    {

    }

    /**
     * This wraps listTemp and is the model that both the table and tableRowSorter use.
     */
    private final VirtualSubsystemsTableModel tableModel;
    /**
     * This is the list from the manager. It is changed only in buttonOkActionPerformed.
     */
    private final List<VirtualSubsystemsRow> listOriginal;
    private final List<VirtualSubsystemsRow> listTemp;
    /**
     * Subsystems removed since the dialog opened. A new list exists for each dialog instance, so
     * Cancel simply discards it.
     */
    private final List<Subsystem> listRemovedSs = new ArrayList<>();
    private final CriticalFailureManager manager;
    /**
     * This sorter is created in tableSearchAction, and its row filter is reset on every edit of
     * the search text.
     */
    private TableRowSorter tableRowSorter;

    // Variables declaration - do not modify
    private JButton buttonAdd;
    private JButton buttonAssociations;
    private JButton buttonCancel;
    private JButton buttonOk;
    private JButton buttonRemove;
    private JCheckBox checkAll;
    private JTextField filterText;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JScrollPane jScrollPane1;
    private JTable table;
    // End of variables declaration
}
