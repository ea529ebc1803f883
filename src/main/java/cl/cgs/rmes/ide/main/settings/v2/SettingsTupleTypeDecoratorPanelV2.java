/*
 * Shows an editable table of failure types, each with a code and description, backed by a
 * language-specific properties file under conf, and saves edits back to that file. The constructor
 * builds the Swing layout in initComponents, then initValues loads the file into bundleBuffer,
 * fills types with "MC" followed by every MesTupleType name, and installs the custom model and
 * renderer. Cell edits change only bundleBuffer. verify writes the whole buffer to the same file
 * and asks RmesTupleTypeDecoratorFactory to update its bundle. Editing and saving are allowed only
 * while the file exists, checked on each call.
 */
package cl.cgs.rmes.ide.main.settings.v2;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.ide.main.settings.SettingsPanelInterface;
import cl.cgs.rmes.ide.main.settings.SettingsUpdateDescriptionMouseAdapter;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.components.form.RmesHItem;
import cl.cgs.rmes.utilities.components.form.RmesHPanel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class SettingsTupleTypeDecoratorPanelV2 extends JPanel implements SettingsPanelInterface {

    private static final PluginLogger logger = PluginServices.getLogger(SettingsTupleTypeDecoratorPanelV2.class);

    private EventBus eventBus;

    /**
     * Set once in initValues from the current language suffix. Every later existence check
     * (editability, setValueAt, verify) reads this same path.
     */
    private File file;

    /**
     * In-memory copy of the file, keyed as "<type>.code" and "<type>.description", e.g. "MC.code".
     * Edits accumulate here until verify stores them.
     */
    private Properties bundleBuffer = new Properties();

    /**
     * Row order of the table. It is filled only after a successful load, so a missing or
     * unreadable file leaves the table with zero rows.
     */
    private List<String> types = new ArrayList<String>();

    /**
     * Creates new form SettingsTupleTypeDecoratorPanelV2
     */
    public SettingsTupleTypeDecoratorPanelV2(EventBus eventBus) {
        this.eventBus = eventBus;
        // initComponents must run first because initValues uses the panelTitle, labelMsg and table
        // it creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        panelTitle.setBorder(new EmptyBorder(10, 0, 0, 0));
        panelTitle.add(new RmesHPanel(
                new RmesHItem(Keys.get("Configuracion_personalizada_para_Tipos_de_Falla"))));
        panelTitle.add(new RmesHPanel(new RmesHItem(new JSeparator(), 500)));
        labelMsg.setText("");

        String suffix = Configuration.getInstance().getLanguage().getSuffix();
        // A language suffix X yields the relative path conf/bundle-types_X.properties, resolved
        // against the working directory.
        file = new File("conf/bundle-types_" + suffix + ".properties");
        if (file.exists()) {
            InputStreamReader isr = null;
            try {
                // Reading through a UTF-8 Reader makes Properties.load take the characters as
                // decoded, instead of the ISO-8859-1 handling of the InputStream overload.
                isr = new InputStreamReader(new FileInputStream(file), Charset.forName("UTF-8"));
                bundleBuffer.load(isr);

                // "MC" is always row 0, ahead of the enum names in declaration order.
                types.add("MC");
                for (MesTupleType tt : MesTupleType.values()) {
                    types.add(tt.name());
                }
            } catch (IOException ex) {
                labelMsg.setForeground(Color.red);
                labelMsg.setText(Keys.get("Error I/O al leer archivo de traduccion") + ": '" + file + "'");
            } finally {
                if (isr != null) {
                    try {
                        isr.close();
                    } catch (IOException ex) {
                        System.err.println("Error al cerrar archivo de traduccion: '" + file + "'");
                    }
                }
            }
        } else {
            labelMsg.setForeground(Color.red);
            labelMsg.setText(Keys.get("Archivo de traduccion no encontrado") + ": '" + file + "'");
        }

        // Replaces the placeholder model from initComponents. Column widths are set afterwards
        // because setModel rebuilds the column model by default.
        TableModel model = new TableModel();
        TableUtilities.configure(table);
        table.setModel(model);
        // getColumnClass returns String for every column, so this renderer draws every cell.
        table.setDefaultRenderer(String.class, new TableRenderer());

        table.addMouseListener(new SettingsUpdateDescriptionMouseAdapter(
                eventBus,
                Keys.get2("Configuracion de codigos y descripciones por Tipo de Falla") + "<br>" +
                        Keys.get2("Los cambios se veran reflejados al reiniciar la aplicacion")));

        table.getColumnModel().getColumn(0).setPreferredWidth(60);
        table.getColumnModel().getColumn(1).setPreferredWidth(60);
        table.getColumnModel().getColumn(2).setPreferredWidth(250);
    }

    @Override
    public void stopEditing() {
    }

    @Override
    public void verify() throws SettingsException {
        // Saves only if the file still exists. store rewrites the whole file from the buffer,
        // adding a comment line and a date line, so earlier comments and key order are not kept.
        if (file.exists()) {
            OutputStreamWriter osw = null;
            try {
                osw = new OutputStreamWriter(new FileOutputStream(file), Charset.forName("UTF-8"));
                bundleBuffer.store(osw, "");
                // Runs only when store completed without an IOException.
                RmesTupleTypeDecoratorFactory.get().updateBundle();
            } catch (IOException e) {
            } finally {
                if (osw != null) {
                    try {
                        osw.close();
                    } catch (IOException ex) {
                        System.err.println("Error al cerrar archivo de traduccion: '" + file + "'");
                    }
                }
            }
        }
    }

    @Override
    public void updateForm() {

    }

    @Override
    public JComponent toComponent() {
        return this;
    }

    @Override
    public String getTitle() {
        return Keys.get("Diccionario");
    }

    private class TableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return types.size();
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Row index maps directly into types, e.g. row 0 is always "MC" after a successful
            // load.
            String type = types.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return type;
                case 1:
                    // Missing keys give "" instead of null, because TableRenderer calls
                    // value.toString() on every cell.
                    return bundleBuffer.containsKey(type + ".code") ? bundleBuffer.get(type + ".code") : "";
                case 2:
                    return bundleBuffer.containsKey(type + ".description") ? bundleBuffer.get(type + ".description") : "";
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            if (file.exists()) {
                String type = types.get(rowIndex);
                // Any column other than 1 maps to the description key. isCellEditable blocks
                // column 0, so edits reach here only for columns 1 and 2.
                String key = (columnIndex == 1) ? type + ".code" : type + ".description";
                // Changes only the buffer, not the file. fireTableCellUpdated makes the table
                // repaint that cell.
                bundleBuffer.setProperty(key, aValue.toString());
                fireTableCellUpdated(rowIndex, columnIndex);
            }
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Rechecked on every call, so if the file disappears during the session, the table
            // becomes read-only.
            if (file.exists()) {
                return columnIndex != 0;
            }
            return false;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            return String.class;
        }

        @Override
        public String getColumnName(int column) {
            // Column 0 is "Tipo", column 1 is "Codigo", and any other index falls through to
            // "Descripcion".
            return column == 0 ?
                    Keys.get("Tipo") :
                    column == 1 ?
                            Keys.get("Codigo") :
                            Keys.get("Descripcion");
        }
    }

    private class TableRenderer implements TableCellRenderer {
        /**
         * One label is reused for every cell. Each call resets its text, background, border and
         * font, so no state carries over from the previous cell.
         */
        private JLabel label = new JLabel();
        private Font boldFont;
        private Font plainFont;
        private Border focusBorder;
        private Border noFocusBorder;

        public TableRenderer() {
            // Opaque is required or the backgrounds set per cell would not be painted.
            label.setOpaque(true);
            // Both fonts are derived once from the label's default font, not on every render.
            boldFont = label.getFont().deriveFont(Font.BOLD);
            plainFont = label.getFont().deriveFont(Font.PLAIN);
            focusBorder = BorderFactory.createLineBorder(Color.BLACK);
            // A compound border with no inner or outer border draws nothing, so unfocused cells
            // look borderless.
            noFocusBorder = BorderFactory.createCompoundBorder();
        }

        @Override
        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {
            label.setText(value.toString());
            // Selection color wins. Otherwise the type column is light gray and the editable
            // columns are white.
            label.setBackground(isSelected ? table.getSelectionBackground() : column == 0 ? Color.lightGray : Color.WHITE);
            label.setBorder(hasFocus ? focusBorder : noFocusBorder);
            label.setFont(column == 0 ? boldFont : plainFont);
            return label;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Components are created here. initValues then adds titles, sets the message and replaces
        // the table model.
        panelTitle = new javax.swing.JPanel();
        panelCenter = new javax.swing.JPanel();
        panelMsgArea = new javax.swing.JPanel();
        labelMsg = new javax.swing.JLabel();
        panelTableArea = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        panelTitle.setLayout(new javax.swing.BoxLayout(panelTitle, javax.swing.BoxLayout.PAGE_AXIS));
        add(panelTitle, java.awt.BorderLayout.NORTH);

        panelCenter.setLayout(new java.awt.BorderLayout());

        panelMsgArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Placeholder text, cleared or replaced by initValues.
        labelMsg.setText("<msg>");
        panelMsgArea.add(labelMsg);

        panelCenter.add(panelMsgArea, java.awt.BorderLayout.NORTH);

        // A left-aligned FlowLayout keeps the scroll pane at its preferred size instead of
        // stretching it across the panel.
        panelTableArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Placeholder four-column model. initValues swaps it for the three-column TableModel
        // before the panel is used.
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
        scrollTable.setViewportView(table);

        panelTableArea.add(scrollTable);

        panelCenter.add(panelTableArea, java.awt.BorderLayout.CENTER);

        add(panelCenter, java.awt.BorderLayout.CENTER);
    }


    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JLabel labelMsg;
    private javax.swing.JPanel panelMsgArea;
    private javax.swing.JPanel panelTitle;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JTable table;
}
