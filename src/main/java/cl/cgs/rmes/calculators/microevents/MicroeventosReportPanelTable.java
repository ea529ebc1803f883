/*
 * Shows the microevents of one subsystem in a sortable table, reloaded through updateView.
 * updateView asks the context's propagator for the subsystem's failures, splits each composite
 * failure into its elements, keeps only failures whose tuple type is a key of the context's type
 * map, and wraps each in a MicroeventosBean with the failure-mode key, its name from the chain's
 * SimocaManagerNew, and the tuple comment. The Filter button opens MicroeventosFilterDialog and,
 * on OK, installs a row filter that reads the Boolean values of that same map. Type settings
 * therefore act twice: key presence when rows are built, the mapped value when rows are shown. The
 * Auto checkbox switches column auto-resize on or off.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.ide.cell.formatter.DateCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DateCellRenderer;
import cl.cgs.rmes.ide.cell.renderer.DoubleCellRenderer;
import cl.cgs.rmes.ide.cell.renderer.FailureTypeRenderer;
import cl.cgs.rmes.ide.cell.renderer.IMesNodeCellRenderer;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Panel de tabla de Microeventos para Calculadores.
 */
public class MicroeventosReportPanelTable extends JPanel {

    private final Window window;
    private final MicroeventosContext context;
    private MicroeventosReportPanelTableModel tableModel;
    private TableRowSorter<TableModel> rowSorter;
    private JButton buttonFilter;
    private JCheckBox checkAuto;
    private JLabel jLabel2;
    private JLabel labelFilterMsg;
    private JLabel labelMsg;
    private JLabel labelSubsystemKey;
    private JLabel labelSubsystemValue;
    private JPanel panelRightTop;
    private JPanel panelRightTopLeft;
    private JPanel panelRightTopRight;
    private JPanel panelTableOptions;
    private JPanel panelTableOptionsLeft;
    private JPanel panelTableOptionsRight;
    private JScrollPane scrollTable;
    private JTable table;

    /**
     * Constructor del panel de tabla.
     * 
     * @param window Ventana padre
     * @param context Contexto del calculador
     */
    public MicroeventosReportPanelTable(Window window, MicroeventosContext context) {

        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        this.labelSubsystemKey.setText(Keys.Subsistema);
        this.labelSubsystemValue.setText("");
        this.labelMsg.setText(" ");
        this.buttonFilter.setText(Keys.get("Filtrar"));
    }

    private void initValues() {

        // This replaces the placeholder DefaultTableModel set in initComponents, so the renderers
        // below apply to the real column classes.
        tableModel = new MicroeventosReportPanelTableModel();
        table.setModel(tableModel);

        // Renderers are picked by the class getColumnClass reports, so columns 1 and 2 use this
        // date format, columns 4 and 5 the Double renderer, column 3 the node renderer and column
        // 6 the failure-type renderer.
        this.table.setDefaultRenderer(Date.class, new DateCellRenderer(new DateCellFormatter(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"))));
        this.table.setDefaultRenderer(Double.class, new DoubleCellRenderer(4));
        this.table.setDefaultRenderer(IMesNode.class, new IMesNodeCellRenderer());
        this.table.setDefaultRenderer(FailureType.class, new FailureTypeRenderer());

        TableUtilities.configure(this.table);
        TableUtilities.setDefaultActions(this.table);

        // Column 0 holds only the row number, so it gets 40 pixels against 200 for each data
        // column.
        this.table.getColumnModel().getColumn(0).setPreferredWidth(40);
        for (int i = 1; i < this.table.getColumnCount(); i++) {
            this.table.getColumnModel().getColumn(i).setPreferredWidth(200);
        }

        // The sorter is bound to tableModel, and the filter button later replaces its row filter;
        // view and model indexes differ from here on.
        rowSorter = new TableRowSorter<>(tableModel);
        this.table.setRowSorter(rowSorter);
        // setSelected fires no ActionEvent, so checkAutoActionPerformed does not run here and the
        // resize mode stays as the calls above left it.
        this.checkAuto.setSelected(true);
        this.checkAuto.setToolTipText(Keys.get("Ajustar_columnas_automaticamente"));
    }

    public MicroeventosReportPanelTableModel getTableModel() {
        return tableModel;
    }

    public JTable getTable() {
        return this.table;
    }

    /**
     * Actualiza la vista con los microeventos de un subsistema.
     * 
     * Resuelve descripciones de modos de falla usando SimocaManagerNew.
     * 
     * @param ss Subsistema a análisis
     */
    public void updateView(Subsystem ss) {

        // A null subsystem leaves the label and rows as they were.
        if (ss == null) {
            return;
        }

        this.labelSubsystemValue.setText(ss.getName());

        IPropagator propagator = context.getPropagator();

        // Without a propagator the subsystem name is shown but the old rows remain.
        if (propagator == null) {
            return;
        }

        List<IFailure> failures = propagator.getData(ss).getFailures();

        List<MicroeventosBean> units = new ArrayList<>();

        for (IFailure f : failures) {

            // Each element of a composite becomes its own row with the composite as parent; for
            // example, a composite of three elements of which two have mapped types yields two
            // rows. A plain failure becomes one row with a null parent.
            if (f.isComposite()) {

                int n = f.getElementCount();

                for (int i = 0; i < n; i++) {

                    IFailure funit = f.getElementAt(i);

                    // Filtrar por tipo de microevento segun config
                    if (context.getMapTupleTypes().containsKey(funit.getType().getMesTupleType())) {
                        // containsKey tests only presence, so a type mapped to false is still
                        // loaded here and then hidden by the row filter, if one is installed.
                        units.add(createBean(f, funit));
                    }
                }
            }
            else {

                if (context.getMapTupleTypes().containsKey(f.getType().getMesTupleType())) {
                    units.add(createBean(null, f));
                }
            }
        }

        // setUnits fires no event, so fireTableDataChanged is what makes the table and its sorter
        // re-read, re-sort and re-filter the new list.
        tableModel.setUnits(units);
        tableModel.fireTableDataChanged();

        // getRowCount of the table counts rows left after the row filter, not the size of units.
        this.labelMsg.setText(table.getRowCount() + " " + Keys.get("Microeventos"));
    }

    /**
     * Crea un bean de microevento resolviendo la descripción del modo de falla.
     * 
     * @param parent Falla padre (compuesta)
     * @param unit Unidad de falla
     * @return MicroeventosBean con descripción resuelta
     */
    private MicroeventosBean createBean(IFailure parent, IFailure unit) {

        // A null or empty failure mode yields key "" and no lookup; a key the manager does not
        // find yields name "". For example fm "FM1" unknown to the manager gives key "FM1" and
        // name "".
        SimocaManagerNew sm = context.getChain().getSimocaManager();

        String fm = unit.getFailureMode();
        String fmKey = ((fm != null) && !fm.isEmpty()) ? fm : "";
        FailureModeRf mode = fmKey.isEmpty() ? null : sm.getFailureMode(fmKey);
        String fmName = (mode != null) ? mode.getName() : "";

        String comment = "";

        // Only an RmesFailureUnit carries a tuple comment; a null or whitespace-only comment
        // becomes "", while a non-blank one is kept untrimmed.
        if (unit instanceof RmesFailureUnit) {

            RmesFailureUnit runit = (RmesFailureUnit) unit;
            comment = runit.getTuple().getComment();
            comment = ((comment != null) && !comment.trim().isEmpty()) ? comment : "";
        }

        return new MicroeventosBean(parent, unit, fmKey, fmName, comment);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        this.panelRightTop = new JPanel();
        this.panelRightTopLeft = new JPanel();
        this.labelSubsystemKey = new JLabel();
        this.jLabel2 = new JLabel();
        this.labelSubsystemValue = new JLabel();
        this.panelRightTopRight = new JPanel();
        this.checkAuto = new JCheckBox();
        this.scrollTable = new JScrollPane();
        this.table = new JTable();
        this.panelTableOptions = new JPanel();
        this.panelTableOptionsLeft = new JPanel();
        this.labelMsg = new JLabel();
        this.panelTableOptionsRight = new JPanel();
        this.labelFilterMsg = new JLabel();
        this.buttonFilter = new JButton();

        setLayout(new BorderLayout());

        this.panelRightTop.setLayout(new BorderLayout());

        this.panelRightTopLeft.setLayout(new FlowLayout(FlowLayout.LEFT));

        this.labelSubsystemKey.setText("<Subsistema>");
        this.panelRightTopLeft.add(this.labelSubsystemKey);

        this.jLabel2.setText(":");
        this.panelRightTopLeft.add(this.jLabel2);

        this.labelSubsystemValue.setText("<ss>");
        this.panelRightTopLeft.add(this.labelSubsystemValue);

        this.panelRightTop.add(this.panelRightTopLeft, BorderLayout.WEST);

        this.checkAuto.setText("Auto");
        this.checkAuto.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                MicroeventosReportPanelTable.this.checkAutoActionPerformed(evt);
            }
        });
        this.panelRightTopRight.add(this.checkAuto);

        this.panelRightTop.add(this.panelRightTopRight, BorderLayout.EAST);

        add(this.panelRightTop, BorderLayout.NORTH);

        // Placeholder model replaced in initValues.
        this.table.setModel(new DefaultTableModel(new Object[][] {{null, null, null, null},{null, null, null, null},{null, null, null, null},{null, null, null, null}}, new String[] {"Title 1", "Title 2", "Title 3", "Title 4"}));
        this.scrollTable.setViewportView(this.table);

        add(this.scrollTable, BorderLayout.CENTER);

        this.panelTableOptions.setLayout(new BorderLayout());

        this.panelTableOptionsLeft.setLayout(new FlowLayout(FlowLayout.LEFT));

        this.labelMsg.setText("<msg>");
        this.panelTableOptionsLeft.add(this.labelMsg);

        this.panelTableOptions.add(this.panelTableOptionsLeft, BorderLayout.WEST);

        this.labelFilterMsg.setText("[]");
        this.panelTableOptionsRight.add(this.labelFilterMsg);

        this.buttonFilter.setText("<Filtrar>");
        this.buttonFilter.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                MicroeventosReportPanelTable.this.buttonFilterActionPerformed(evt);
            }
        });
        this.panelTableOptionsRight.add(this.buttonFilter);

        this.panelTableOptions.add(this.panelTableOptionsRight, BorderLayout.EAST);

        add(this.panelTableOptions, BorderLayout.SOUTH);

    }// </editor-fold>//GEN-END:initComponents

    private void buttonFilterActionPerformed(ActionEvent evt) {

        MicroeventosFilterDialog dialog = new MicroeventosFilterDialog(this.window, this.context);
        dialog.showMe();

        if (dialog.isOk()) {

            rowSorter.setRowFilter(null);
            // The filter reads column 6, the FailureType column of
            // MicroeventosReportPanelTableModel, so that column index must stay in step with the
            // model.
            rowSorter.setRowFilter(new RowFilter<TableModel, Integer>() {

                @Override
                public boolean include(RowFilter.Entry<? extends TableModel, ? extends Integer> entry) {

                    FailureType ft = (FailureType) entry.getValue(6);
                    // Each row's type was a key of the map when updateView built it; its Boolean
                    // value decides whether the row is shown.
                    return context.getMapTupleTypes().get(ft.getMesTupleType());
                }
            });

            // The summary lists the codes of enabled types, separated by spaces, in the map's
            // iteration order.
            StringBuilder sb = new StringBuilder();

            Set<Map.Entry<MesTupleType, Boolean>> entrySet = this.context.getMapTupleTypes().entrySet();

            for (Map.Entry<MesTupleType, Boolean> e : entrySet) {

                if (e.getValue()) {

                    String tt = RmesTupleTypeDecoratorFactory.get().getCode(e.getKey().name());
                    sb.append(tt);
                    sb.append(" ");
                }
            }

            String msg = sb.toString();
            // Text longer than 30 characters is cut to its first 30 plus " ..."; a 35-character
            // list shows 30 characters then the ellipsis.
            msg = (msg.length() > 30) ? msg.substring(0, 30) + " ..." : msg;
            this.labelFilterMsg.setText("[" + msg + "]");
            // The count is recomputed because the new filter can change how many rows are visible.
            this.labelMsg.setText(this.table.getRowCount() + " " + Keys.get("Microeventos"));
        }
    }

    private void checkAutoActionPerformed(ActionEvent evt) {

        // Selected stretches all columns to the viewport width; cleared keeps the preferred widths
        // and lets the table scroll horizontally.
        if (this.checkAuto.isSelected()) {
            this.table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        }
        else {
            this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }
    }
}
