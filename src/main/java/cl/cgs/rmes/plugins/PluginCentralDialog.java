/*
 * Shows an application-modal dialog that lists the plugins registered with PluginCentral in a
 * sortable, filterable two-column table (name and toolbar category) and lets the user pick one.
 * The constructor first builds the Swing widgets. It then replaces their bracketed placeholder
 * texts with localized ones, and finally loads the plugins and wires the table model, row sorter,
 * search field and shortcuts. The inner table model reads the shared plugins list directly, and
 * the OK handler maps the selected view row back to that same list. Callers invoke showMe, which
 * blocks until the dialog is disposed, and then read isOk and getPlugin.
 */
package cl.cgs.rmes.plugins;

import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultRowSorter;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class PluginCentralDialog extends JDialog {

    /**
     * Loaded once in initValues and null when PluginCentral throws, in which case the table shows
     * zero rows; model row indices are positions in this list.
     */
    private List<Plugin> plugins;
    private PluginCentralTableModel tableModel;
    /**
     * Selection outcome: it is set to true together with plugin only when OK is pressed with a row
     * selected, while Close and the window's close button leave it false.
     */
    private boolean ok = false;
    private Plugin plugin;

    /** Creates new form PluginCentralDialog */
    public PluginCentralDialog() {
        // A null owner with APPLICATION_MODAL blocks input to the other application windows and
        // makes setVisible(true) in showMe return only after the dialog is disposed.
        super(null, "Plugins", Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        // Must run after initComponents, because it overwrites the placeholder texts set there and
        // needs panelCenter and the buttons to exist.
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
        Utilities.setTitledBorderText(panelCenter, Keys.get("Plugins_detectados"));
    }

    private void initValues() {
        try {
            plugins = PluginCentral.getInstance().getRegisteredPlugins();
        } catch (PluginException ex) {
            ex.printStackTrace();
            // A failed lookup leaves an empty table instead of aborting construction, because
            // getRowCount treats null as zero rows.
            plugins = null;
        }
        tableModel = new PluginCentralTableModel();
        table.setModel(tableModel);
        table.getColumnModel().getColumn(0).setPreferredWidth(300);
        // A left-button double-click on a row behaves like pressing OK; the handler does not use
        // its event argument, so null is passed.
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                    buttonOkActionPerformed(null);
                }
            }

        });
        TableRowSorter sorter = new TableRowSorter<>(tableModel);
        // A row is kept when any of its columns contains the search text, ignoring case, so an
        // empty search field matches every row; for example, typing "rep" keeps a row named
        // "Reports".
        sorter.setRowFilter(new RowFilter<Plugin, Integer>() {

            @Override
            public boolean include(Entry<? extends Plugin, ? extends Integer> entry) {
                int cols = entry.getValueCount();
                for (int i = 0; i < cols; i++) {
                    // The search text is read on every evaluation rather than captured once, so
                    // each re-sort filters by what the field currently holds.
                    if (entry.getStringValue(i).toLowerCase().contains(textSearch.getText().toLowerCase())) {
                        return true;
                    }
                }
                return false;
            }
        });
        table.setRowSorter(sorter);
        List<RowSorter.SortKey> keys = new ArrayList<>();
        // Rows start sorted by plugin name in ascending order.
        keys.add(new RowSorter.SortKey(0, SortOrder.ASCENDING));
        sorter.setSortKeys(keys);
        textSearch.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                // Re-running sort also reapplies the row filter, so the table narrows on each key
                // release.
                DefaultRowSorter sorter = ((DefaultRowSorter) table.getRowSorter());
                sorter.sort();
            }
        });
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new DialogDisposeAction(this, true));
        // OkAction carries ENTER as its accelerator key, giving the OK logic a keyboard path
        // besides the button and double-click.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new OkAction());
        textSearch.requestFocus();
    }

    public void showMe() {
        // Runs after the pack in initComponents, so this fixed 600x600 size replaces the packed
        // size; a null argument centers the dialog on the screen.
        setSize(600, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    private class PluginCentralTableModel extends AbstractTableModel {

        /**
         * Header texts are resolved once, when the model is created.
         */
        private String[] colNames = {
            Utilities.getString("Nombre"),
            Utilities.getString("Categoria")
        };

        @Override
        public int getRowCount() {
            return plugins != null ? plugins.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int col) {
            return colNames[col];
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // A plugin whose instance is null shows empty text in both columns.
            PluginInterface pi = plugins.get(rowIndex).getInstance();
            if (pi == null) {
                return "";
            }
            switch (columnIndex) {
                case 0:
                    return pi.getName();
                case 1: {
                    // The category column shows the localized toolbar location; a null location is
                    // replaced by an empty string before the lookup.
                    String toolbar = pi.getToolbarLocation();
                    toolbar = toolbar == null ? "" : toolbar;
                    return Keys.get(toolbar);
                }
                default:
                    return "";
            }
        }
    }

    /**
     * Runs the same handler as the OK button, so the selection rules apply to the shortcut as
     * well.
     */
    private class OkAction extends AbstractAction {

        public OkAction() {
            putValue(Action.NAME, Keys.Aceptar);
            putValue(Action.ACTION_COMMAND_KEY, "dialog.ok");
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke("ENTER"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            buttonOkActionPerformed(e);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelSearch = new JPanel();
        labelSerach = new JLabel();
        textSearch = new JTextField();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing from the window frame only disposes the dialog, leaving ok false and plugin
        // null.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        panelCenter.setBorder(BorderFactory.createTitledBorder("<Plugins Detectados>"));
        panelCenter.setLayout(new BorderLayout());

        scroll.setViewportView(table);

        panelCenter.add(scroll, BorderLayout.CENTER);

        panelSearch.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSerach.setText("Buscar");
        panelSearch.add(labelSerach);

        textSearch.setColumns(20);
        panelSearch.add(textSearch);

        panelCenter.add(panelSearch, BorderLayout.SOUTH);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Clears the result so that a caller reading isOk and getPlugin after showMe sees no
        // selection.
        ok = false;
        plugin = null;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        int vrow = table.getSelectedRow();
        if (vrow >= 0) {
            ok = true;
            // The view index must be converted because sorting and filtering reorder and hide
            // rows: if the filter leaves only model row 3 visible, it appears as view row 0.
            plugin = plugins.get(table.convertRowIndexToModel(vrow));
            dispose();
        } else {
            // Without a selection the dialog stays open and only shows a warning.
            Utilities.showWarn(this, Keys.Seleccione_un_elemento_de_la_tabla);
        }
    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Switches to Nimbus only if it is installed; any failure is logged and the current
            // look and feel remains.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PluginCentralDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(PluginCentralDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(PluginCentralDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(PluginCentralDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                try {
                    // Runs before the dialog is built, because the constructor reads the
                    // registered plugins in initValues.
                    PluginInitializer.initPlugins();
                    Utilities.loadLookAndFeel();
                    PluginCentralDialog dialog = new PluginCentralDialog();
                    dialog.showMe();
                    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                } catch (PluginException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    // Variables declaration//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonOk;
    private JLabel labelSerach;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelSearch;
    private JScrollPane scroll;
    private JTable table;
    private JTextField textSearch;
    // End of variables declaration//GEN-END:variables
}
