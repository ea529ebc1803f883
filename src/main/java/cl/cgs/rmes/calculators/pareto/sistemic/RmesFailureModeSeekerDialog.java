/*
 * Shows, in a modal dialog, the failure units recorded for each interval of a subsystem analysis,
 * keeping only those units whose actual subsystem equals a chosen parent subsystem. The
 * constructor builds the widgets, sets the localized texts and then runs initValues, which
 * resolves the parent, fills the header labels, installs both table models and calls updateData.
 * updateData rebuilds the shared filteredData map from the intervals and the interval-to-units map
 * held by data. The interval table reads its count column from that map, and clicking an interval
 * row passes that interval to updateView, which hands its filtered list to the failure table.
 * Picking another parent through the Seleccionar button changes ssParent and filters again.
 */
package cl.cgs.rmes.calculators.pareto.sistemic;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnitExtension;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.DateConverter;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.FailureTypeConverter;
import cl.cgs.rmes.utilities.converter.IntegerConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double00;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Analiza un subsistema y una causa suministrada.
 */
public class RmesFailureModeSeekerDialog extends JDialog {

    /**
     * Kept from the constructor; the same window is also passed to super as the dialog's owner.
     */
    private Window window;
    /**
     * Source of the SimocaManagerNew used to resolve failure mode names, once for the header in
     * initValues and again on every cell request of the failure table.
     */
    private EffectivenessContext context;
    /**
     * Supplies the subsystem, the failure mode code, the interval list and the interval-to-units
     * map. The interval model and the click handler both index into data.getIntervals(), so they
     * share one row order.
     */
    private RmesFailureModeSeekerData data;
    /**
     * The subsystem that each failure unit's actual subsystem must equal. It starts as the
     * immediate parent, or as the subsystem itself at the root, and selectParent can change it.
     */
    private Subsystem ssParent;
    private TableModelIntervals modelIntervals;
    private TableModelFailures modelFailures;
    /**
     * Rebuilt by updateData with one entry per interval of data.getIntervals(), possibly an empty
     * list. It is read by the interval count column and by updateView.
     */
    private Map<IInterval, List<RmesFailureUnitExtension>> filteredData;

    /**
     * APPLICATION_MODAL blocks the application's other windows while this one is shown.
     * initComponents must come first, because the next two calls dereference the widgets it
     * creates.
     */
    public RmesFailureModeSeekerDialog(Window window, EffectivenessContext context, RmesFailureModeSeekerData data) {
        super(window, Keys.get("Analizador_Modos_de_Falla"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        this.data = data;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Overwrites the bracketed texts set in initComponents with texts looked up through Keys. The
     * value labels beside them are filled in initValues.
     */
    private void initI18NResources() {
        //Border
        Utilities.setTitledBorderText(scrollLeft, Keys.get("Intervalos"));
        Utilities.setTitledBorderText(scrollRight, Keys.get("Microeventos"));

        buttonClose.setText(Keys.Cerrar);
        labelParent.setText(Keys.get("Subsistema_Padre"));
        labelSubsystem.setText(Keys.get("Subsistema_Seleccionado"));
        labelFailureMode.setText(Keys.get("Modo_de_Falla_Seleccionado"));

    }

    private void initValues() {
        // Recupero el sistema.
        SimocaManagerNew sm = context.getChain().getSimocaManager();
        // The failure mode is resolved from its code only to show its name in the header.
        FailureModeRf fm = sm.getFailureMode(data.getFailureModeCode());

        // Recupero padre inmediato (si no existe, entonces es el mismo)
        Subsystem aux = data.getSubsystem().getParent();
        // Example: for a subsystem Pump under Line1, ssParent becomes Line1. For a root with no
        // parent, ssParent is the selected subsystem itself, so the filter matches units whose
        // actual subsystem is that subsystem.
        ssParent = (aux == null) ? data.getSubsystem() : aux;

        // Incluir todos los elementos necesarios en pantalla.
        labelParentValue.setText(ssParent.getName());
        labelSubsystemValue.setText(data.getSubsystem().getName());
        labelFailureModeValue.setText(fm.getName());

        // Tabla de intervalos
        modelIntervals = new TableModelIntervals(data.getIntervals());
        tableIntervals.setModel(modelIntervals);

        // Renderizadores de la tabla de intervalos.
        tableIntervals.setDefaultRenderer(Date.class, new LabelCellRenderer(new DateConverter((new SimpleDateFormat("dd/MM/yyyy HH:mm:ss")))));
        tableIntervals.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
        tableIntervals.setDefaultRenderer(Integer.class, new LabelCellRenderer(new IntegerConverter(), SwingConstants.RIGHT));

        tableIntervals.addMouseListener(new TableIntervalsMouseAdapter());
        TableUtilities.setDefaultActions(tableIntervals);

        // Ancho de las columnas.
        TableColumnModel tcm = tableIntervals.getColumnModel();
        // The widths follow model column order: start, end, duration, count. The loop runs over
        // the column model's count, which after setModel equals the model's four columns, so the
        // array must hold at least that many entries.
        int[] ws = new int[]{200, 200, 80, 40};
        for (int i = 0; i < tcm.getColumnCount(); i++) {
            tcm.getColumn(i).setPreferredWidth(ws[i]);
        }

        // Tabla de microeventos
        modelFailures = new TableModelFailures();
        tableFailures.setModel(modelFailures);
        tableFailures.setDefaultRenderer(Date.class, new LabelCellRenderer(new DateConverter((new SimpleDateFormat("dd/MM/yyyy HH:mm:ss")))));
        tableFailures.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
        // Double00 is declared only by the impact column, which lets that column use its own
        // converter settings apart from the plain Double columns.
        tableFailures.setDefaultRenderer(Double00.class, new LabelCellRenderer(new DoubleRmesConverter(2, true), SwingConstants.RIGHT));
        tableFailures.setDefaultRenderer(FailureType.class, new LabelCellRenderer(new FailureTypeConverter()));
        tableFailures.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter()));

        TableUtilities.setDefaultActions(tableFailures);

        // Se cargan los datos.
        updateData();
    }

    /**
     * Rebuilds the map from scratch on each call, so a new ssParent fully replaces the earlier
     * filtering. For each interval it copies, in order, the units whose getActual equals ssParent
     * into a fresh list. Example: an interval whose three units have actual subsystems Line1, Pump
     * and Line1 keeps two units when ssParent is Line1.
     */
    private void updateData() {
        filteredData = new HashMap<IInterval, List<RmesFailureUnitExtension>>();
        List<IInterval> intervals = data.getIntervals();
        for (IInterval intv : intervals) {
            // Dado un intervalo, se recuperan las fallas.
            List<RmesFailureUnitExtension> units = data.getMap().get(intv);


            List<RmesFailureUnitExtension> filter = new ArrayList<RmesFailureUnitExtension>();
            for (RmesFailureUnitExtension u : units) {
                if (ssParent.equals(u.getActual())) {
                    filter.add(u);
                }
            }
            // Se incluyen solo aquellas donde el padre del subsistema sea ss.Parent.
            filteredData.put(intv, filter);
        }
        // Se notifica para que se actualice la tabla de intervalos.
        modelIntervals.fireTableDataChanged();

    }

    /**
     * Takes the list precomputed for this interval and gives the model that same list reference.
     * An interval absent from the map yields null, which the model shows as zero rows.
     */
    public void updateView(IInterval interval) {
        List<RmesFailureUnitExtension> filter = filteredData.get(interval);
        modelFailures.setUnits(filter);
        modelFailures.fireTableDataChanged();

    }

    // Procedimiento de visualización.
    public void showMe() {
        // The fixed 1300 by 600 size replaces the size computed by pack(), and a null relative
        // component centers the dialog on screen. Because the dialog is modal, setVisible returns
        // only once it is closed.
        setSize(1300, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Tabla de intervalos
     */
    private class TableModelIntervals extends AbstractTableModel {

        /**
         * The last column, "#", holds the number of units kept for the interval under the current
         * ssParent.
         */
        private String[] columnNames = {Keys.Inicio, Keys.Fin, Keys.Duracion, "#"};
        private List<IInterval> intervals;

        public TableModelIntervals(List<IInterval> intervals) {
            this.intervals = intervals;
        }

        @Override
        public int getRowCount() {
            return intervals.size();
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // These classes choose among the Date, Double and Integer renderers installed in
            // initValues.
            switch (columnIndex) {
                case 0:
                    return Date.class;
                case 1:
                    return Date.class;
                case 2:
                    return Double.class;
                case 3:
                    return Integer.class;
                default:
                    return String.class;
            }
        }

        @Override
        public String getColumnName(int column) {
            return columnNames[column];
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            IInterval intv = intervals.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return intv.getFromAsDate();
                case 1:
                    return intv.getToAsDate();
                case 2:
                    // The duration is in hours and is drawn by the Double renderer.
                    return intv.getDurInHours();
                case 3:
                    // The count is the size of the filtered list, so it changes after
                    // selectParent. For example, an interval with 5 units of which 2 match
                    // ssParent shows 2.
                    return filteredData.get(intv).size();
                default:
                    return "";
            }
        }
    }

    /**
     * Incorpora las fallas desde el conjunto con las relaciones padre-hijo.
     */
    private class TableModelFailures extends AbstractTableModel {

        /**
         * There are nine titles. Their positions must match the cases in getColumnClass and
         * getValueAt.
         */
        private String[] columnNames = {Keys.Inicio, Keys.Fin, Keys.Duracion, Keys.Tipo, Keys.Modo_de_Falla, Keys.Subsistema + " " + Keys.get("Detenido"), Keys.Equipo + " " + Keys.get("Origen"), Keys.Impacto, Keys.Duracion + " " + Keys.get("Equivalente")};
        private List<RmesFailureUnitExtension> units;

        public TableModelFailures() {
        }

        public List<RmesFailureUnitExtension> getUnits() {
            return units;
        }

        public void setUnits(List<RmesFailureUnitExtension> units) {
            this.units = units;
        }

        @Override
        public int getRowCount() {
            // Before any click the units are null, so the table reports 0 rows and getValueAt is
            // never reached.
            return (units != null) ? units.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return Date.class;
                case 1:
                    return Date.class;
                case 2:
                    return Double.class;
                case 3:
                    return FailureType.class;
                case 4:
                    return String.class;
                case 5:
                    return String.class;
                case 6:
                    return String.class;
                case 7:
                    return Double00.class;
                case 8:
                    return Double.class;
                default:
                    return String.class;
            }
        }

        @Override
        public String getColumnName(int column) {
            return columnNames[column];
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            RmesFailureUnitExtension failure = units.get(rowIndex);

            // The manager is fetched on every cell request, but only column 4 uses it, to turn the
            // unit's failure mode code into a name.
            SimocaManagerNew sm = context.getChain().getSimocaManager()
;
            switch (columnIndex) {
                case 0:
                    return failure.getFromAsDate();
                case 1:
                    return failure.getToAsDate();
                case 2:
                    return failure.getDurInHours();
                case 3:
                    return failure.getType();
                case 4:
                    return sm.getFailureMode(failure.getFailureMode()).getName();
                case 5:
                    // This is the same value the filter compared with ssParent, so each row shows
                    // a subsystem equal to the chosen parent.
                    return failure.getActual();
                case 6:
                    return failure.getNode().getName();
                case 7:
                    return failure.getImpact();
                case 8:
                    // Equivalent duration is impact times hours. For example, an impact of 0.25
                    // over 8 hours gives 2.0.
                    return failure.getImpact() * failure.getDurInHours();
                default:
                    return "";
            }
        }
    }

    /**
     * Lets the user pick any ancestor of the analysed subsystem as the new filter. A root
     * subsystem has no ancestors, so only a message is shown and nothing changes.
     */
    private void selectParent() {
        if (data.getSubsystem().getParent() == null) {
            Utilities.showInfo(this, "El subsistema raiz no posee padre");
            return;
        }
        LinkedList<Subsystem> elements = new LinkedList<Subsystem>();
        // Walks up the chain and adds each ancestor at the front, so the list runs from the root
        // down to the immediate parent. Example: C under B under A gives [A, B].
        Subsystem parent = data.getSubsystem().getParent();
        while (parent != null) {
            elements.addFirst(parent);
            parent = parent.getParent();
        }

        final JList<Subsystem> jlist = new JList<Subsystem>();
        jlist.setListData(elements.toArray(new Subsystem[0]));

        // The picker has no owner and its own application modality, so setVisible below blocks
        // until it is disposed.
        final JDialog dialog = new JDialog((Window) null, "Seleccione Subsistema Padre", Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setLayout(new BorderLayout());
        dialog.add(new JScrollPane(jlist), BorderLayout.CENTER);


        jlist.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // Only a double-click accepts a choice; a single click merely selects. Closing the
                // picker any other way leaves ssParent unchanged.
                if (e.getClickCount() == 2) {
                    ssParent = jlist.getSelectedValue();
                    dialog.dispose();
                }
            }
        });
        dialog.setSize(300, 400);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

        // Runs after the modal picker returns. It filters again and relabels even when ssParent is
        // unchanged.
        updateData();
        labelParentValue.setText(ssParent.getName());

    }

    /**
     * Turns a click on the interval table into an updateView call for the interval in the selected
     * row.
     */
    private class TableIntervalsMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            int row = tableIntervals.getSelectedRow();
            // getSelectedRow returns -1 when no row is selected, and in that case nothing is
            // shown.
            if (row == -1) {
                return;
            }
            // The selected view row is used directly as an index into the same list the interval
            // model reads.
            IInterval interval = data.getIntervals().get(row);
            updateView(interval);
        }
    }

    /**
     * Lays out three label rows in the north, a split pane in the center with intervals on the
     * left and failures on the right, and a close button in the south. The texts and table models
     * set here are overwritten later by initI18NResources and initValues.
     */
    private void initComponents() {
        //GEN-BEGIN:initComponents
        panelNorth = new JPanel();
        jPanel1 = new JPanel();
        labelParent = new JLabel();
        jLabel1 = new JLabel();
        labelParentValue = new JLabel();
        buttonSelectParent = new JButton();
        jPanel2 = new JPanel();
        labelSubsystem = new JLabel();
        jLabel2 = new JLabel();
        labelSubsystemValue = new JLabel();
        jPanel3 = new JPanel();
        labelFailureMode = new JLabel();
        jLabel3 = new JLabel();
        labelFailureModeValue = new JLabel();
        panelCenter = new JPanel();
        split = new JSplitPane();
        scrollLeft = new JScrollPane();
        tableIntervals = new JTable();
        scrollRight = new JScrollPane();
        tableFailures = new JTable();
        panelSouth = new JPanel();
        buttonClose = new JButton();

        // Closing the window disposes the dialog, just as the close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelNorth.setLayout(new BoxLayout(panelNorth, javax.swing.BoxLayout.PAGE_AXIS));

        jPanel1.setAlignmentX(0.0F);
        jPanel1.setAlignmentY(0.0F);
        // Each header row has a fixed height of 35 pixels but can grow to any width.
        jPanel1.setMaximumSize(new Dimension(32767, 35));
        jPanel1.setMinimumSize(new Dimension(579, 35));
        jPanel1.setPreferredSize(new Dimension(579, 35));
        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelParent.setText("<Subsistema Padre>");
        labelParent.setMaximumSize(new Dimension(200, 16));
        labelParent.setMinimumSize(new Dimension(200, 16));
        labelParent.setPreferredSize(new Dimension(200, 16));
        labelParent.setRequestFocusEnabled(false);
        jPanel1.add(labelParent);

        jLabel1.setText(":");
        jPanel1.add(jLabel1);

        labelParentValue.setText("jLabel1");
        labelParentValue.setMaximumSize(new Dimension(250, 16));
        labelParentValue.setMinimumSize(new Dimension(250, 16));
        labelParentValue.setPreferredSize(new Dimension(250, 16));
        labelParentValue.setRequestFocusEnabled(false);
        jPanel1.add(labelParentValue);

        buttonSelectParent.setText("Seleccionar");
        buttonSelectParent.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonSelectParentActionPerformed(evt);
            }
        });

        jPanel1.add(buttonSelectParent);

        panelNorth.add(jPanel1);

        jPanel2.setAlignmentX(0.0F);
        jPanel2.setAlignmentY(0.0F);
        jPanel2.setMaximumSize(new Dimension(32767, 35));
        jPanel2.setMinimumSize(new Dimension(267, 35));
        jPanel2.setPreferredSize(new Dimension(267, 35));
        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSubsystem.setText("<Subsistema Seleccionado>");
        labelSubsystem.setMaximumSize(new Dimension(200, 16));
        labelSubsystem.setMinimumSize(new Dimension(200, 16));
        labelSubsystem.setPreferredSize(new Dimension(200, 16));
        jPanel2.add(labelSubsystem);

        jLabel2.setText(":");
        jPanel2.add(jLabel2);

        labelSubsystemValue.setText("jLabel1");
        jPanel2.add(labelSubsystemValue);

        panelNorth.add(jPanel2);

        jPanel3.setAlignmentX(0.0F);
        jPanel3.setAlignmentY(0.0F);
        jPanel3.setMaximumSize(new Dimension(32767, 35));
        jPanel3.setMinimumSize(new Dimension(267, 35));
        jPanel3.setPreferredSize(new Dimension(267, 35));
        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelFailureMode.setText("<Modo de Falla Seleccionado>");
        labelFailureMode.setMaximumSize(new Dimension(200, 16));
        labelFailureMode.setMinimumSize(new Dimension(200, 16));
        labelFailureMode.setPreferredSize(new Dimension(200, 16));
        jPanel3.add(labelFailureMode);

        jLabel3.setText(":");
        jPanel3.add(jLabel3);

        labelFailureModeValue.setText("jLabel2");
        jPanel3.add(labelFailureModeValue);

        panelNorth.add(jPanel3);

        getContentPane().add(panelNorth, BorderLayout.PAGE_START);

        panelCenter.setLayout(new BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // The divider sits at 350 pixels, close to the sum of the interval table's preferred
        // column widths.
        split.setDividerLocation(350);

        scrollLeft.setBorder(BorderFactory.createTitledBorder("<Intervalos>"));

        tableIntervals.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollLeft.setViewportView(tableIntervals);

        split.setLeftComponent(scrollLeft);

        scrollRight.setBorder(BorderFactory.createTitledBorder("<Microeventos>"));

        tableFailures.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollRight.setViewportView(tableFailures);

        split.setRightComponent(scrollRight);

        panelCenter.add(split);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        panelSouth.add(buttonClose);

        getContentPane().add(panelSouth, BorderLayout.SOUTH);

        // pack computes an initial size, which showMe later replaces with its fixed size.
        pack();
    }//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Disposing ends the modal setVisible call in showMe.
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonSelectParentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonSelectParentActionPerformed
        // Blocks inside selectParent's modal picker until the user chooses a parent or closes it.
        selectParent();
    }//GEN-LAST:event_buttonSelectParentActionPerformed
    //GEN-BEGIN:variables
    // Variables declaration - do not modify
    private JButton buttonClose;
    private JButton buttonSelectParent;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JLabel labelFailureMode;
    private JLabel labelFailureModeValue;
    private JLabel labelParent;
    private JLabel labelParentValue;
    private JLabel labelSubsystem;
    private JLabel labelSubsystemValue;
    private JPanel panelCenter;
    private JPanel panelNorth;
    private JPanel panelSouth;
    private JScrollPane scrollLeft;
    private JScrollPane scrollRight;
    private JSplitPane split;
    private JTable tableFailures;
    private JTable tableIntervals;
    // End of variables declaration//GEN-END:variables
}
