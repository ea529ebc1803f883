/*
 * Lets the user pick a start date and a duration of one to five years, cuts the simulable's
 * original tuples to that window, and stores the result in the historic simulation model, which a
 * table shows. The constructor builds the Swing layout, then replaces placeholder texts with
 * localized ones, then loads values, so the later steps can assume every widget exists. initValues
 * restores any date, years and tuples already saved in the historic model. The Assign button
 * recomputes the cut list and writes all three values back; the Clean button writes an empty list
 * along with the current date and years. The historic model and the table model are given the same
 * list reference.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSHistoricSimulationModel;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricDateCalendarPanel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.datagrid.DataGridFieldsFactory;
import cl.cgs.rmes.imported.datagrid.DataGridRowSorter;
import cl.cgs.rmes.imported.datagrid.DataGridTableModel;
import cl.cgs.rmes.imported.datagrid.DataGridTableRenderer;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class POSWsTabHistoricSimulationModelPanel extends JPanel {

    /**
     * Created in initValues rather than initComponents, so it stays null until the constructor's
     * last step has run.
     */
    protected HistoricDateCalendarPanel calendar;
    private IPOSSimulable simulable;
    private POSHistoricSimulationModel historicModel;
    /**
     * Full tuple list taken from the simulable. Each Assign cuts from this list rather than from
     * the previous result, so the window can be widened again later.
     */
    protected List<Tuple> orTuples;
    /**
     * Current cut list; the same reference is handed to historicModel and to the table model.
     */
    protected List<Tuple> cutTupleList;
    /**
     * Column definitions shared by the table model, renderer and row sorter, so all three agree on
     * the columns.
     */
    private List<TupleField> fields = DataGridFieldsFactory.getAllFields();
    protected DataGridTableModel model;

    public POSWsTabHistoricSimulationModelPanel(IPOSSimulable simulable) {
        this.simulable = simulable;
        // Order matters: the two later calls set text on and fill widgets that only exist once
        // initComponents has created them.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonSet.setText(Utilities.getString("Asignar"));
        buttonClean.setText(Utilities.getString("Limpiar"));
        labelHdFromKey.setText(POSKey.Inicio);
        labelHdToKey.setText(POSKey.Fin);
        labelDuration.setText(POSKey.Duracion);
        labelFrom.setText(POSKey.Inicio);
        labelYears.setText(POSKey.Anhos);
        labelInfo01.setText(Utilities
                .getString("Esta_opcion_desabilitara_el_uso_de_equipos_maestros_para_el_equipo"));
        setBorderTitle(panelParameters, Keys.Parametros);
        setBorderTitle(panelInfo, Keys.Informacion);
        setBorderTitle(panelDetentions, Keys.Detenciones);
    }

    /**
     * The panel's border must be a TitledBorder or the cast throws ClassCastException; the three
     * panels passed here each get one in initComponents.
     */
    public void setBorderTitle(JPanel panel, String string) {
        TitledBorder border = (TitledBorder) panel.getBorder();
        border.setTitle(string);
    }

    /**
     * Builds the window [start, start + years] from the calendar and the combo, cuts the original
     * tuples to it, and saves tuples, years and date in the historic model. The table model then
     * gets the same list and is refreshed.
     */
    protected void asign() {
        Date from = calendar.getDate();
        // The cast relies on initValues having replaced the placeholder strings with POSYears
        // items and having selected one.
        POSYears mcYears = (POSYears) comboDuration.getSelectedItem();
        int years = mcYears.getValue();
        // Calendar.add moves the start forward by whole calendar years and keeps month and day.
        // For example, a start on 29 February plus one year is clamped to 28 February, because the
        // next year has no leap day.
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        c.add(Calendar.YEAR, years);
        Date to = c.getTime();
        IInterval interval = IntervalFactory.create(from, to);
        cutTupleList = TupleListUtilities.cutTupleList(interval, orTuples);
        historicModel.setTuples(cutTupleList);
        historicModel.setYears((POSYears) comboDuration.getSelectedItem());
        historicModel.setDate(calendar.getDate());
        model.setTuples(cutTupleList);
        // Tells the JTable and its row sorter that every row may have changed, so they re-read the
        // new list.
        model.fireTableDataChanged();
    }

    /**
     * Loads state from the simulable and its historic model and wires the table. It fails fast
     * with a RuntimeException if either the historic model or the original tuples are null.
     */
    private void initValues() {
        // Obtiene del POSSimulationModel (IPOSSimulable) el modelo
        // 'POSHistoricSimulationModel'
        historicModel = simulable.getSimulationModel()
                .getHistoricSimulationModel();
        if (historicModel == null) {
            throw new RuntimeException(
                    "El objeto 'POSHistoricSimulationModel' no puede ser nulo en este punto");
        }
        orTuples = simulable.getOrTuples();
        if (orTuples == null) {
            throw new RuntimeException(
                    "Las tuplas originales no pueden ser nulas o vacias en este punto");
        }
        // When no range can be taken from the tuples, the labels and calendar fall back to the
        // current time and to a point 1.0 later, as counted by addTimeToDate.
        Date[] tuplesRange = TupleListUtilities.getTuplesRange(orTuples);
        if (tuplesRange == null) {
            Date date = new Date();
            tuplesRange = new Date[2];
            tuplesRange[0] = date;
            tuplesRange[1] = DateUtilities.addTimeToDate(date, 1.0);
        }

        DateFormatRmes df = DateFormatRmes.getInstance();

        // Carga los datos HD en los labels 'labelHdFromValue' y
        // 'labelHdToValue';
        labelHdFromValue.setText(df.formatA(tuplesRange[0]));
        labelHdToValue.setText(df.formatA(tuplesRange[1]));

        // The calendar is added after labelFrom, so in the left-aligned FlowLayout it sits to the
        // right of the label.
        calendar = new HistoricDateCalendarPanel(0, 0, 0, false);
        calendar.setDate(tuplesRange[0], 0, 0, 0);
        panelFrom.add(calendar);

        // Drops the placeholder strings from initComponents, so the combo holds only POSYears
        // values, which asign and clean cast to.
        comboDuration.removeAllItems();
        comboDuration.addItem(POSYears.ONE);
        comboDuration.addItem(POSYears.TWO);
        comboDuration.addItem(POSYears.THREE);
        comboDuration.addItem(POSYears.FOUR);
        comboDuration.addItem(POSYears.FIVE);

        // A date saved by an earlier Assign or Clean overrides the range start set just above.
        Date hdDate = historicModel.getDate();
        if(hdDate!=null){calendar.setDate(hdDate, 0, 0, 0);}
        
        POSYears hdYears = historicModel.getYears();
        // With no saved duration, the combo defaults to one year.
        if(hdYears==null){hdYears=POSYears.ONE;}
        comboDuration.setSelectedItem(hdYears);

        // Tuples cut in an earlier session are shown again; with none saved, the table starts
        // empty.
        cutTupleList = historicModel.getTuples();
        if (cutTupleList == null) {
            cutTupleList = new ArrayList<Tuple>();
        }

        // Seteando la tabla
        model = new DataGridTableModel(cutTupleList, fields);
        tableTuples.setModel(model);
        tableTuples.setDefaultRenderer(Tuple.class,
                new DataGridTableRenderer(fields));
        tableTuples.setRowSorter(new DataGridRowSorter(model, fields));
    }

    /**
     * Empties the cut list but leaves the original tuples untouched, so a later Assign can fill
     * the table again. The current date and years are still saved.
     */
    protected void clean() {
        // Vacio las tuplas
        cutTupleList = new ArrayList<Tuple>();
        historicModel.setTuples(cutTupleList);
        historicModel.setYears((POSYears) comboDuration.getSelectedItem());
        historicModel.setDate(calendar.getDate());
        model.setTuples(cutTupleList);
        model.fireTableDataChanged();
    }

    /**
     * Builds the widget tree. Texts in angle brackets and the placeholder combo and table models
     * are overwritten by initI18NResources and initValues.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        panelNorth = new JPanel();
        panelParameters = new JPanel();
        panelFrom = new JPanel();
        labelFrom = new JLabel();
        panelYears = new JPanel();
        labelDuration = new JLabel();
        comboDuration = new JComboBox<>();
        labelYears = new JLabel();
        panelButtons = new JPanel();
        buttonSet = new JButton();
        buttonClean = new JButton();
        panelInfo = new JPanel();
        panelHdFrom = new JPanel();
        labelHdFromKey = new JLabel();
        labelHdFromValue = new JLabel();
        panelHdTo = new JPanel();
        labelHdToKey = new JLabel();
        labelHdToValue = new JLabel();
        panelCenter = new JPanel();
        panelDetentions = new JPanel();
        scrollTable = new JScrollPane();
        tableTuples = new JTable();
        panelLabelInfo = new JPanel();
        labelInfo01 = new JLabel();

        setLayout(new BorderLayout());

        panelNorth.setLayout(new BorderLayout());

        panelParameters.setBorder(BorderFactory.createTitledBorder("<Parametros>"));
        // The height limits cap the parameter block inside the vertical BoxLayout, so extra height
        // goes to the table below.
        panelParameters.setMaximumSize(new Dimension(3000, 173));
        panelParameters.setMinimumSize(new Dimension(278, 10));
        panelParameters.setPreferredSize(new Dimension(350, 150));
        panelParameters.setLayout(new BoxLayout(panelParameters, BoxLayout.Y_AXIS));

        panelFrom.setMaximumSize(new Dimension(3000, 50));
        panelFrom.setMinimumSize(new Dimension(156, 10));
        panelFrom.setPreferredSize(new Dimension(156, 35));
        panelFrom.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));

        labelFrom.setText("<Inicio>");
        labelFrom.setMaximumSize(new Dimension(100, 14));
        labelFrom.setMinimumSize(new Dimension(100, 14));
        labelFrom.setPreferredSize(new Dimension(100, 14));
        panelFrom.add(labelFrom);

        panelParameters.add(panelFrom);

        panelYears.setMaximumSize(new Dimension(3000, 50));
        panelYears.setMinimumSize(new Dimension(258, 10));
        panelYears.setPreferredSize(new Dimension(263, 25));
        panelYears.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));

        labelDuration.setText("<Duracion>");
        labelDuration.setMaximumSize(new Dimension(100, 14));
        labelDuration.setMinimumSize(new Dimension(100, 14));
        labelDuration.setPreferredSize(new Dimension(100, 14));
        panelYears.add(labelDuration);

        comboDuration.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        panelYears.add(comboDuration);

        labelYears.setText("<anhos>");
        panelYears.add(labelYears);

        panelParameters.add(panelYears);

        panelButtons.setMaximumSize(new Dimension(32767, 50));
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonSet.setText("<Asignar>");
        buttonSet.setMaximumSize(new Dimension(90, 23));
        buttonSet.setMinimumSize(new Dimension(90, 23));
        buttonSet.setPreferredSize(new Dimension(90, 23));
        buttonSet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSetActionPerformed(evt);
            }
        });
        panelButtons.add(buttonSet);

        buttonClean.setText("<Limpiar>");
        buttonClean.setMaximumSize(new Dimension(90, 23));
        buttonClean.setMinimumSize(new Dimension(90, 23));
        buttonClean.setPreferredSize(new Dimension(90, 23));
        buttonClean.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCleanActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClean);

        panelParameters.add(panelButtons);

        panelNorth.add(panelParameters, BorderLayout.CENTER);

        panelInfo.setBorder(BorderFactory.createTitledBorder("<Informacion>"));
        panelInfo.setPreferredSize(new Dimension(283, 120));
        panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.Y_AXIS));

        panelHdFrom.setMaximumSize(new Dimension(32767, 25));
        panelHdFrom.setMinimumSize(new Dimension(309, 25));
        panelHdFrom.setPreferredSize(new Dimension(309, 25));
        panelHdFrom.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));

        labelHdFromKey.setText("<Inicio>");
        labelHdFromKey.setMaximumSize(new Dimension(100, 14));
        labelHdFromKey.setMinimumSize(new Dimension(100, 14));
        labelHdFromKey.setPreferredSize(new Dimension(100, 14));
        panelHdFrom.add(labelHdFromKey);

        labelHdFromValue.setText("<from>");
        labelHdFromValue.setMaximumSize(new Dimension(150, 14));
        labelHdFromValue.setMinimumSize(new Dimension(150, 14));
        labelHdFromValue.setPreferredSize(new Dimension(150, 14));
        panelHdFrom.add(labelHdFromValue);

        panelInfo.add(panelHdFrom);

        panelHdTo.setMaximumSize(new Dimension(32767, 25));
        panelHdTo.setMinimumSize(new Dimension(309, 25));
        panelHdTo.setPreferredSize(new Dimension(309, 25));
        panelHdTo.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));

        labelHdToKey.setText("<Fin>");
        labelHdToKey.setMaximumSize(new Dimension(100, 14));
        labelHdToKey.setMinimumSize(new Dimension(100, 14));
        labelHdToKey.setPreferredSize(new Dimension(100, 14));
        panelHdTo.add(labelHdToKey);

        labelHdToValue.setText("<to>");
        labelHdToValue.setMaximumSize(new Dimension(150, 14));
        labelHdToValue.setMinimumSize(new Dimension(150, 14));
        labelHdToValue.setPreferredSize(new Dimension(150, 14));
        panelHdTo.add(labelHdToValue);

        panelInfo.add(panelHdTo);

        panelNorth.add(panelInfo, BorderLayout.EAST);

        add(panelNorth, BorderLayout.NORTH);

        panelCenter.setLayout(new BorderLayout());

        panelDetentions.setBorder(BorderFactory.createTitledBorder("<Detenciones>"));
        panelDetentions.setLayout(new BoxLayout(panelDetentions, BoxLayout.LINE_AXIS));

        scrollTable.setBorder(null);
        scrollTable.setPreferredSize(new Dimension(600, 200));

        // Placeholder four-column model; initValues installs a DataGridTableModel in its place.
        tableTuples.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
                new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        tableTuples.setMaximumSize(null);
        tableTuples.setMinimumSize(null);
        tableTuples.setPreferredSize(null);
        scrollTable.setViewportView(tableTuples);

        panelDetentions.add(scrollTable);

        panelCenter.add(panelDetentions, BorderLayout.CENTER);

        panelLabelInfo.setBorder(BorderFactory.createTitledBorder(""));
        panelLabelInfo.setEnabled(false);

        labelInfo01.setText("<Esta_opcion_desabilitara_el_uso_de_equipos_maestros_para_el_subsistema>");
        panelLabelInfo.add(labelInfo01);

        panelCenter.add(panelLabelInfo, BorderLayout.SOUTH);

        add(panelCenter, BorderLayout.CENTER);
    }//GEN-END:initComponents

    /**
     * Assign button handler; delegates to asign.
     */
    private void buttonSetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonSetActionPerformed
        asign();
    }//GEN-LAST:event_buttonSetActionPerformed

    /**
     * Clean button handler; delegates to clean.
     */
    private void buttonCleanActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCleanActionPerformed
        clean();
    }//GEN-LAST:event_buttonCleanActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClean;
    private JButton buttonSet;
    /**
     * Raw, protected combo; after initValues it holds POSYears items only.
     */
    protected JComboBox comboDuration;
    private JLabel labelDuration;
    private JLabel labelFrom;
    private JLabel labelHdFromKey;
    private JLabel labelHdFromValue;
    private JLabel labelHdToKey;
    private JLabel labelHdToValue;
    private JLabel labelInfo01;
    private JLabel labelYears;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelDetentions;
    private JPanel panelFrom;
    private JPanel panelHdFrom;
    private JPanel panelHdTo;
    private JPanel panelInfo;
    private JPanel panelLabelInfo;
    private JPanel panelNorth;
    private JPanel panelParameters;
    private JPanel panelYears;
    private JScrollPane scrollTable;
    private JTable tableTuples;
    // End of variables declaration//GEN-END:variables
}
