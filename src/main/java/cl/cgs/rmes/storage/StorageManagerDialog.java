/*
 * Modal dialog that lists the projects held by a StorageManager and lets the user create, import,
 * export, duplicate, rename, delete or open them. The table model reads the manager's project list
 * on every call. Each action that changes that list fires a property change, and the dialog
 * answers by calling fireTableDataChanged. Table selection is copied into a shared
 * StorageManagerDialogContext, which the export, duplicate, rename, delete and load actions
 * receive. The caller builds the dialog, calls showMe, which blocks until dispose, and then reads
 * isOk and getProject; loading sets both, while closing clears them.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DesktopApi;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModel;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableUtils;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.converter.DateRmesConverter;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;

import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

public class StorageManagerDialog extends javax.swing.JDialog {

    private static final Logger LOG = Logger.getLogger(StorageManagerDialog.class);

    private final StorageManager storageManager;
    /**
     * configureButton gives every side and bottom button this size as its preferred, minimum and
     * maximum size, so the vertical BoxLayout cannot stretch any of them.
     */
    private final Dimension buttonDimension = new Dimension(130, 23);
    private final Insets buttonMargin = new Insets(2, 4, 2, 4);
    /**
     * Shared with the actions that take it; the table selection listener writes the selected
     * projects here, and the load listener reads them back.
     */
    private StorageManagerDialogContext context;

    private StorageImportAction importAction;
    private StorageExportAction exportAction;
    private StorageExportPlusAction exportProAction;
    private StorageDuplicateAction duplicateAction;
    private StorageRenameAction renameAction;
    private StorageDeleteAction deleteAction;
    private StorageLoadAction loadAction;

    private StorageTableModel tableModel;

    /**
     * Dialog result: set by the load listener, reset to null and false by the close action, and
     * read by the caller through getProject and isOk after showMe returns.
     */
    private RmesProject project = null;
    private boolean ok = false;

    /**
     * initComponents must run before initValues, because initValues configures the widgets that
     * initComponents creates.
     */
    public StorageManagerDialog(java.awt.Window parent, StorageManager storageManager) {
        super(parent, Keys.get("Abrir_proyecto"), ModalityType.APPLICATION_MODAL);
        this.storageManager = storageManager;

        context = new StorageManagerDialogContext();
        context.setCanBeOpened(true);
        initComponents();
        initValues();
    }

    private void initValues() {
        panelWest.setBorder(new EmptyBorder(10, 10, 10, 10));
        panelTableArea.setBorder(new EmptyBorder(10, 10, 10, 10));

        // A single space rather than an empty text keeps each label at one text line's height, so
        // the layout does not jump when a hover message appears or clears.
        labelMsg.setText(" ");
        labelMsg.setForeground(Color.blue);

        labelWarn.setText(" ");
        labelWarn.setForeground(Color.red);

        configureButton(buttonNew, SwingConstants.LEFT);
        configureButton(buttonImport, SwingConstants.LEFT);
        configureButton(buttonExport, SwingConstants.LEFT);
        configureButton(buttonExportPro, SwingConstants.LEFT);
        configureButton(buttonDuplicate, SwingConstants.LEFT);
        configureButton(buttonRename, SwingConstants.LEFT);
        configureButton(buttonDelete, SwingConstants.LEFT);

        configureButton(buttonLoad, SwingConstants.CENTER);
        configureButton(buttonClose, SwingConstants.CENTER);

        // The listeners below use tableModel, which is assigned only further down; this works
        // because they run only when an action fires, after initValues has finished.
        StorageCreateAction newAction = new StorageCreateAction(this, storageManager, false);
        newAction.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                tableModel.fireTableDataChanged();
            }
        });
        buttonNew.setAction(newAction);
        buttonNew.addMouseListener(new MessageMouseAdapter(Keys.get("Crear_nuevo_proyecto")));

        importAction = new StorageImportAction(this, storageManager);
        importAction.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                tableModel.fireTableDataChanged();
            }
        });
        buttonImport.setAction(importAction);
        buttonImport.addMouseListener(new MessageMouseAdapter(Keys.get("Importar_proyecto_existente")));

        exportAction = new StorageExportAction(this, storageManager, context);
        buttonExport.setAction(exportAction);
        buttonExport.addMouseListener(new MessageMouseAdapter(Keys.get("Exportar_proyecto")));

        exportProAction = new StorageExportPlusAction(this, storageManager, context);
        buttonExportPro.setAction(exportProAction);
        buttonExportPro.addMouseListener(new MessageMouseAdapter(Keys.get("Exportar_proyecto_compatible_con_versiones_anteriores")));
        // This button carries two hover adapters: the blue hint in labelMsg and a red warning in
        // labelWarn, both shown and cleared together.
        buttonExportPro.addMouseListener(new WarningMouseAdapter(Keys.get2("Se perdera la informacion asociada a los catalogos de fallas")));

        duplicateAction = new StorageDuplicateAction(this, storageManager, context);
        buttonDuplicate.setAction(duplicateAction);
        duplicateAction.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                tableModel.fireTableDataChanged();
            }
        });
        buttonDuplicate.addMouseListener(new MessageMouseAdapter(Keys.get("Duplica_el_proyecto_seleccionado")));

        renameAction = new StorageRenameAction(this, storageManager, context);
        buttonRename.setAction(renameAction);
        renameAction.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                tableModel.fireTableDataChanged();
            }
        });
        buttonRename.addMouseListener(new MessageMouseAdapter(Keys.get2("Cambiar el nombre del proyecto")));

        deleteAction = new StorageDeleteAction(this, storageManager, context);
        deleteAction.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // A non-null new value is taken to be the StorageManagerException from the delete
                // and is shown as a warning. The table is refreshed either way, because part of
                // the selection may already have been removed.
                Object value = evt.getNewValue();
                if (value != null) {
                    StorageManagerException ex = (StorageManagerException) value;
                    Utilities.showWarn(StorageManagerDialog.this, ex.getMessage());
                }
                tableModel.fireTableDataChanged();
            }
        });
        buttonDelete.setAction(deleteAction);
        buttonDelete.addMouseListener(new MessageMouseAdapter(Keys.get("Eliminar_proyectos_seleccionados")));

        loadAction = new StorageLoadAction(this, storageManager, context);
        loadAction.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Takes the first entry of the context selection, which the table selection
                // listener fills in. Setting ok and disposing ends the modal showMe call, so the
                // caller can then read the project.
                project = context.getSelectedProjects()[0];
                ok = true;
                dispose();
            }
        });
        buttonLoad.setAction(loadAction);
        buttonLoad.addMouseListener(new MessageMouseAdapter(Keys.get("Cargar_proyecto")));

        SimpleAction closeAction = new SimpleAction(Keys.Cerrar, "close_dialog", "ESCAPE") {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Closing clears the result. When MainConfig reports isOnlyRmesdata, the whole
                // process then ends with status 0 instead of returning to the caller.
                project = null;
                ok = false;
                dispose();
                if (MainConfig.getInstance().isOnlyRmesdata()) {
                    System.exit(0);
                }
            }
        };
        buttonClose.setAction(closeAction);
        // Registered on the content pane with the key name ESCAPE, so Escape runs the same close
        // path as the Close button.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), closeAction);

        // Up and Down on the content pane move focus back to the table, so the arrow keys reach
        // the project list even while a button holds focus.
        SimpleAction tableRequestFocusAction = new SimpleAction("tableRequestFocusUp", "tableRequestFocusUp", "UP") {

            @Override
            public void actionPerformed(ActionEvent e) {
                table.requestFocusInWindow();
            }
        };
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), tableRequestFocusAction);

        SimpleAction tableRequestFocusDownAction = new SimpleAction("tableRequestFocusDown", "tableRequestFocusDown", "DOWN") {

            @Override
            public void actionPerformed(ActionEvent e) {
                table.requestFocusInWindow();
            }
        };
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), tableRequestFocusDownAction);

        // The same object is both the data model and the default renderer for String and Date
        // columns, so its getTableCellRendererComponent draws every cell of those classes.
        tableModel = new StorageTableModel();
        table.setModel(tableModel);
        table.setDefaultRenderer(String.class, tableModel);
        table.setDefaultRenderer(Date.class, tableModel);

        RmesTableUtils.configure(table, tableModel);
        // Width values are given in column order, starting with the name column.
        TableUtilities.widths(table, new int[]{240, 60, 75, 155});

        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                int[] views = table.getSelectedRows();
                if (views.length >= 0) {
                    RmesProject[] projects = new RmesProject[views.length];
                    for (int i = 0; i < views.length; i++) {
                        // Rows can be sorted (see setAutoCreateRowSorter below), so each view
                        // index is converted to a model index before the project is looked up. For
                        // example, with the list sorted by name, view row 0 may be model row 3.
                        int model = table.convertRowIndexToModel(views[i]);
                        projects[i] = storageManager.getProjects().get(model);
                    }
                    // The context gets a new array on every selection change; an empty selection
                    // stores an empty array.
                    context.setSelectedProjects(projects);
                }
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    if (e.getClickCount() == 2) {
                        // A double click with the left button opens the selected project. Like the
                        // key bindings below, it passes a null event, so the load, delete and
                        // rename actions are run with no ActionEvent.
                        loadAction.actionPerformed(null);
                    }
                }
            }
        });
        table.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent ep) {
                // Enter opens, Delete removes and F2 renames. Each is a separate listener that
                // checks only its own key code.
                if (ep.getKeyCode() == KeyEvent.VK_ENTER) {
                    loadAction.actionPerformed(null);
                }
            }
        });
        table.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent ep) {
                if (ep.getKeyCode() == KeyEvent.VK_DELETE) {
                    deleteAction.actionPerformed(null);
                }
            }
        });
        table.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent ep) {
                if (ep.getKeyCode() == KeyEvent.VK_F2) {
                    renameAction.actionPerformed(null);
                }
            }
        });
        JPopupMenu popup = new JPopupMenu();

        popup.add(exportAction);
        popup.add(exportProAction);
        popup.add(duplicateAction);
        popup.add(renameAction);
        popup.add(new SimpleAction("Ver_directorio") {
            @Override
            public void actionPerformed(ActionEvent e) {
                // getSelectedRow returns the first selected view row, or -1 when nothing is
                // selected, in which case nothing happens. The local project shadows the field and
                // does not change the dialog result.
                int vrow = table.getSelectedRow();
                if (vrow >= 0) {
                    int mrow = table.convertRowIndexToModel(vrow);
                    RmesProject project = storageManager.getProjects().get(mrow);
                    // Opens the project's directory through DesktopApi using the directory's file
                    // URI.
                    DesktopApi.browse(project.getDirectory().toURI());
                }
            }
        });

        popup.add(new JSeparator());
        popup.add(deleteAction);
        table.setComponentPopupMenu(popup);
        table.setAutoCreateRowSorter(true);

        // The same handler is set on the table and on its scroll pane, so files dropped on the
        // empty area below the rows also go to the import action.
        StorageFileTransferHandler transHandler = new StorageFileTransferHandler(importAction);
        // DropMode.ON targets an existing row rather than an insertion point between rows.
        table.setDropMode(DropMode.ON);
        table.setTransferHandler(transHandler);

        scroll.setTransferHandler(transHandler);

        // The hover hint is attached to both the table and the scroll pane, matching the two drop
        // targets.
        table.addMouseListener(new MessageMouseAdapter(Keys.get("Puede_arrastrar_archivos_rmes_aqui")));
        scroll.addMouseListener(new MessageMouseAdapter(Keys.get("Puede_arrastrar_archivos_rmes_aqui")));

        // ayuda
        StringBuilder sb = new StringBuilder();
        // HTML tooltip listing the keyboard and mouse shortcuts bound above; it is shown on the
        // table and the scroll pane.
        sb.append("<html>");
        sb.append("<b><font color='blue'>").append(Keys.get("Ayuda")).append("</font></b>");
        sb.append("<ul>");
        sb.append("<li>").append(Keys.get2("Flechas direccionales para moverse entre proyectos"));
        sb.append("<li>").append(Keys.get2("ENTER o DOBLE CLICK para abrir proyecto"));
        sb.append("<li>").append(Keys.get2("F2 para renombrar proyecto"));
        sb.append("<li>").append(Keys.get2("SUPRIMIR para eliminar proyectos"));
        sb.append("</ul>");
        sb.append("</html>");
        table.setToolTipText(sb.toString());
        scroll.setToolTipText(sb.toString());
    }

    public void showMe() {
        // The fixed 800 by 400 size replaces the size from pack. A null relative component centres
        // the dialog on the screen.
        setSize(800, 400);
        setLocationRelativeTo(null);
        // Because the dialog is APPLICATION_MODAL, this call blocks until dispose runs in the load
        // or close path.
        setVisible(true);
    }

    /**
     * Runs after initComponents, so for buttonNew it replaces the 115 by 25 size set there with
     * buttonDimension.
     */
    private void configureButton(JButton c, int align) {
        c.setPreferredSize(buttonDimension);
        c.setMinimumSize(buttonDimension);
        c.setMaximumSize(buttonDimension);
        c.setMargin(buttonMargin);

        c.setHorizontalAlignment(align);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelWest = new javax.swing.JPanel();
        buttonNew = new javax.swing.JButton();
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 10), new java.awt.Dimension(0, 10), new java.awt.Dimension(32767, 10));
        buttonImport = new javax.swing.JButton();
        filler2 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 10), new java.awt.Dimension(0, 10), new java.awt.Dimension(32767, 10));
        buttonExport = new javax.swing.JButton();
        filler3 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 10), new java.awt.Dimension(0, 10), new java.awt.Dimension(32767, 10));
        buttonExportPro = new javax.swing.JButton();
        filler5 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 10), new java.awt.Dimension(0, 10), new java.awt.Dimension(32767, 10));
        buttonDuplicate = new javax.swing.JButton();
        filler6 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 10), new java.awt.Dimension(0, 10), new java.awt.Dimension(32767, 10));
        buttonRename = new javax.swing.JButton();
        filler4 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 10), new java.awt.Dimension(0, 10), new java.awt.Dimension(32767, 10));
        buttonDelete = new javax.swing.JButton();
        panelTableArea = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelMsg = new javax.swing.JPanel();
        labelMsg = new javax.swing.JLabel();
        labelWarn = new javax.swing.JLabel();
        panelBottom = new javax.swing.JPanel();
        buttonLoad = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the window frame only disposes the dialog. It skips the close action, so ok
        // stays false and the isOnlyRmesdata exit is not reached.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new java.awt.BorderLayout());

        panelWest.setLayout(new javax.swing.BoxLayout(panelWest, javax.swing.BoxLayout.Y_AXIS));

        buttonNew.setText("<Nuevo>");
        buttonNew.setMaximumSize(new java.awt.Dimension(115, 25));
        buttonNew.setMinimumSize(new java.awt.Dimension(115, 25));
        buttonNew.setPreferredSize(new java.awt.Dimension(115, 25));
        buttonNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonNewActionPerformed(evt);
            }
        });
        panelWest.add(buttonNew);
        panelWest.add(filler1);

        buttonImport.setText("<Importar>");
        buttonImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        panelWest.add(buttonImport);
        panelWest.add(filler2);

        buttonExport.setText("<Exportar>");
        panelWest.add(buttonExport);
        panelWest.add(filler3);

        buttonExportPro.setText("<Exportar +>");
        panelWest.add(buttonExportPro);
        panelWest.add(filler5);

        buttonDuplicate.setText("<Duplicar>");
        panelWest.add(buttonDuplicate);
        panelWest.add(filler6);

        buttonRename.setText("<Renombrar>");
        panelWest.add(buttonRename);
        panelWest.add(filler4);

        buttonDelete.setText("<Eliminar>");
        panelWest.add(buttonDelete);

        panelCenter.add(panelWest, java.awt.BorderLayout.WEST);

        panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.LINE_AXIS));

        // This 4 by 4 model is replaced in initValues by StorageTableModel.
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
        scroll.setViewportView(table);

        panelTableArea.add(scroll);

        panelCenter.add(panelTableArea, java.awt.BorderLayout.CENTER);

        panelMsg.setLayout(new javax.swing.BoxLayout(panelMsg, javax.swing.BoxLayout.Y_AXIS));

        labelMsg.setText("<...>");
        labelMsg.setAlignmentX(0.5F);
        panelMsg.add(labelMsg);

        labelWarn.setText("<...>");
        labelWarn.setAlignmentX(0.5F);
        panelMsg.add(labelWarn);

        panelCenter.add(panelMsg, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelBottom.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonLoad.setText("<Abrir>");
        buttonLoad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonLoadActionPerformed(evt);
            }
        });
        panelBottom.add(buttonLoad);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelBottom.add(buttonClose);

        getContentPane().add(panelBottom, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty. Each button's behaviour comes from the action set on it in initValues; setAction
     * leaves this listener registered, so it still runs and does nothing.
     */
    private void buttonNewActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonNewActionPerformed
    }//GEN-LAST:event_buttonNewActionPerformed

    private void buttonImportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonImportActionPerformed
    }//GEN-LAST:event_buttonImportActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonLoadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonLoadActionPerformed
    }//GEN-LAST:event_buttonLoadActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonDelete;
    private javax.swing.JButton buttonDuplicate;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonExportPro;
    private javax.swing.JButton buttonImport;
    private javax.swing.JButton buttonLoad;
    private javax.swing.JButton buttonNew;
    private javax.swing.JButton buttonRename;
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    private javax.swing.Box.Filler filler3;
    private javax.swing.Box.Filler filler4;
    private javax.swing.Box.Filler filler5;
    private javax.swing.Box.Filler filler6;
    private javax.swing.JLabel labelMsg;
    private javax.swing.JLabel labelWarn;
    private javax.swing.JPanel panelBottom;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelMsg;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JPanel panelWest;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

    public boolean isOk() {
        // True only after the load listener has run; false after a close or if the dialog was
        // dismissed from the window frame.
        return ok;
    }

    public RmesProject getProject() {
        // Null unless a project was loaded; the close action resets it to null.
        return project;
    }

    /**
     * Shows a hint in the blue message label while the mouse is over the component, then puts back
     * a single space when the mouse leaves.
     */
    private class MessageMouseAdapter extends MouseAdapter {

        private final String msg;

        public MessageMouseAdapter(String msg) {
            this.msg = msg;
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            labelMsg.setText(msg);
        }

        @Override
        public void mouseExited(MouseEvent e) {
            labelMsg.setText(" ");
        }
    }

    /**
     * Same pattern as MessageMouseAdapter, but it writes to the red warning label.
     */
    private class WarningMouseAdapter extends MouseAdapter {

        private final String msg;

        public WarningMouseAdapter(String msg) {
            this.msg = msg;
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            labelWarn.setText(msg);
        }

        @Override
        public void mouseExited(MouseEvent e) {
            labelWarn.setText(" ");
        }
    }

    /**
     * Keeps no copy of the data: every call reads storageManager.getProjects(), so
     * fireTableDataChanged is enough to show changes. It also acts as the cell renderer, choosing
     * a named renderer per model column.
     */
    private class StorageTableModel extends RmesTableModel implements TableCellRenderer {

        /**
         * Five columns: name, open flag, size text, creation date and last modification date; the
         * order must match getColumnClass, getValueAt and loadRenderer.
         */
        private String[] colNames = new String[]{
            Keys.get("Nombre"),
            Keys.get2("Abierto"),
            Keys.get2("Tamanho"),
            Keys.get2("Fecha_Creacion"),
            Keys.get2("Ultima_Modificacion")
        };

        public StorageTableModel() {
            // <editor-fold defaultstate="collapsed" desc="RmesRegRender">
            getRegRender().putLabel("label");
            // Registers the renderers by name; loadRenderer looks them up by these keys. Both date
            // columns share the date renderer with its DateRmesConverter.
            getRegRender().putLabel("label_center").set("align", "center");
            getRegRender().putLabel("label_right").set("align", "right");
            getRegRender().putLabel("date").converter(new DateRmesConverter()).set("align", "center");
            // </editor-fold>
        }

        @Override
        public int getRowCount() {
            // Row indices here are model indices into the manager's list, in its own order.
            return storageManager.getProjects().size();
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
        public Class<?> getColumnClass(int columnIndex) {
            // Columns 3 and 4 report Date, so they use the Date default renderer set in
            // initValues, and the row sorter orders them as dates rather than as text.
            if (columnIndex == 0) {
                return String.class;
            }
            if (columnIndex == 1) {
                return String.class;
            }
            if (columnIndex == 2) {
                return String.class;
            }
            if (columnIndex == 3) {
                return Date.class;
            }
            if (columnIndex == 4) {
                return Date.class;
            }

            // Any index outside 0 to 4 fails here instead of falling through silently.
            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // The row index arrives as a model index, so it maps directly onto the manager's list.
            RmesProject project = storageManager.getProjects().get(rowIndex);
            if (columnIndex == 0) {
                return project.getName();
            }
            if (columnIndex == 1) {
                // The open flag is shown as a translated yes or no, so that column sorts as text.
                return project.isOpen() ? Keys.get2("Si") : Keys.get2("No");
            }
            if (columnIndex == 2) {
                return project.getSizeInfo();
            }
            if (columnIndex == 3) {
                return project.getCreationDate();
            }
            if (columnIndex == 4) {
                return project.getLastModificationDate();
            }

            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }

        @Override
        public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (column == 0) {
                return getRegRender().get("label");
            }
            if (column == 1) {
                return getRegRender().get("label_center");
            }
            if (column == 2) {
                return getRegRender().get("label_right");
            }
            if (column == 3) {
                return getRegRender().get("date");
            }
            if (column == 4) {
                return getRegRender().get("date");
            }

            return null;
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // View indices are converted to model indices before the renderer is chosen, so a
            // moved column still gets its own renderer. For example, if the creation date column
            // is dragged to view position 0, convertColumnIndexToModel returns 3, which selects
            // the date renderer.
            RmesCellRenderer renderer = loadRenderer(table, value, isSelected, hasFocus, table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column));
            if (renderer == null) {
                // Fallback for a column with no entry, drawn with a fresh DefaultTableCellRenderer
                // using the view indices.
                return new DefaultTableCellRenderer().getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
            return renderer.render(table, value, isSelected, hasFocus).getComponent();
        }
    }
}
