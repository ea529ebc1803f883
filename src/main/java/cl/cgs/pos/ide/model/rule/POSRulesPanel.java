/*
 * Swing panel that edits the stop rules held by a simulable's rules model and previews the stop
 * tuples those rules produce. The upper form collects a period count and metric, calendar fields,
 * a time of day, a duration in hours and a tuple type; Add builds a POSRule from them and appends
 * it to the rule table. The second tab turns a start date and a number of years into an interval,
 * asks POSTuplesRulesCreator for the tuples the current rules yield, and shows them in a data
 * grid. The constructor must run initComponents, then initI18NResources, then initValues, because
 * each step uses widgets created by the one before.
 */
package cl.cgs.pos.ide.model.rule;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSRule;
import cl.cgs.pos.core.main.POSRuleDayOfWeek;
import cl.cgs.pos.core.main.POSRuleMetric;
import cl.cgs.pos.core.main.POSRuleMonth;
import cl.cgs.pos.core.main.POSRulesSimulationModel;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.simulation.POSTuplesRulesCreator;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.DatePanel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.datagrid.DataGridRowSorter;
import cl.cgs.rmes.imported.datagrid.DataGridTableModel;
import cl.cgs.rmes.imported.datagrid.DataGridTableRenderer;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Tab 0 lists and deletes rules, tab 1 shows generated stops; the rule table and the tuple grid
 * are both built in initValues rather than in the generated form code.
 */
public class POSRulesPanel extends JPanel {

	/**
	 * Source of the simulation model; it is read once in initValues to build the rule table and
	 * again on every calculation, so the tuples reflect the rules at the time Calculate is
	 * pressed.
	 */
	protected IPOSSimulable simulable;
	protected POSTable tableRules;
	/**
	 * Table model built over the list returned by the rules model's getRules(); addRule and
	 * deleteRule change rows only through it.
	 */
	protected POSRuleTableModel modelRules;
	/**
	 * Holds the result of the last calculation; Calculate and Clear both replace its whole tuple
	 * list and then fire a data change.
	 */
	private DataGridTableModel modelTuples;

	/**
	 * Created in initValues, not in initComponents, so it is null until the constructor finishes.
	 */
	protected DatePanel panelDateTuples;		// Panel para la fecha de inicio para
												// tuplas
	protected JSpinner spinnerTuples;			// Duracion del periodo que se calculan
												// detenciones
	protected JButton buttonTuplesCalculate;	// Boton para calcular detenciones 
	protected JButton buttonTuplesClear;		// Boton para limpiar tablas

	private JButton buttonAddRule;
	private JButton buttonDeleteRule;
	private JComboBox comboDayOfWeek;
	private JComboBox comboMetric;
	private JComboBox comboMonth;
	protected JComboBox comboType;
	private JLabel labelDayMsg;
	private JLabel labelDayOfMonth;
	private JLabel labelDayOfWeek;
	private JLabel labelDuration;
	private JLabel labelFor;
	private JLabel labelHour;
	private JLabel labelHours;
	private JLabel labelMonth;
	private JLabel labelType;
	private JPanel panelButtons;
	private JPanel panelCalendar;
	private JPanel panelConfigurate;
	private JPanel panelDayOfMonth;
	private JPanel panelDayOfWeek;
	private JPanel panelDetentiones;
	private JPanel panelDuration;
	private JPanel panelHour;
	private JPanel panelMonth;
	private JPanel panelPeriod;
	private JPanel panelRules;
	/**
	 * Starts empty from the generated code; initValues adds the scroll pane holding tableRules to
	 * it.
	 */
	protected JPanel panelTable;
	private JPanel panelTableButtons;
	private JPanel panelTableTuples;
	private JPanel panelType;
	private JScrollPane scrollTuples;
	private JSpinner spinnerDayOfMonth;
	private JSpinner spinnerHour;
	private JSpinner spinnerMetric;
	private JSpinner spinnerMinute;
	private JSpinner spinnerSecond;
	private JTabbedPane tabbed;
	private JTable tableTuples;
	private JTextField textDuration;

	/**
	 * Creates new form POSRulesPanel
	 */
	public POSRulesPanel(IPOSSimulable simulable) {
		// Must be assigned before initValues, which dereferences it; a null simulable fails there
		// with a NullPointerException.
		this.simulable = simulable;
		initComponents();
		// Runs after initComponents because it overwrites the placeholder texts and borders that
		// method creates.
		initI18NResources();
		initValues();
	}
	
	/**
	 * Replaces each "<...>" placeholder text set by the generated code with the translated string
	 * from Keys.
	 */
	private void initI18NResources(){

        // Labels
        labelFor.setText(Keys.get("Cada"));
        labelDayOfMonth.setText(Keys.get("Dia_del_mes"));
        labelDayMsg.setText(Keys.get("(29_30_y_31_se_consideraran_ultimos_dias_del_mes_segun_corresponda)"));
        labelMonth.setText(Keys.get("Mes"));
        labelDayOfWeek.setText(Keys.get("Dia_de_la_semana"));
        labelHour.setText(Keys.get("Hora"));
        buttonAddRule.setText(Keys.get("Agregar"));
        labelDuration.setText(Keys.get("Duracion"));
        labelHours.setText(Keys.get("horas"));
        labelType.setText(Keys.get("Tipo"));

        // Tabs
        tabbed.setTitleAt(0,Keys.get("Reglas"));
        tabbed.setTitleAt(1, Keys.get("Detenciones"));
        
        // Border / Titles
        addTitle(panelConfigurate,Keys.get("Configuracion"));
        addTitle(panelRules,Keys.get("Reglas"));
        addTitle(panelDetentiones,Keys.get("Detenciones"));
	}
	

    /**
     * Casts the existing border, so it only works on panels whose border is a TitledBorder; any
     * other border throws ClassCastException.
     */
    private void addTitle(JPanel panel,String title){
        TitledBorder border = (TitledBorder) panel.getBorder();
        border.setTitle(title);
    }

	/**
	 * Replaces the generated placeholder combo items with enum values, installs spinner ranges,
	 * and builds the rule table, the tuple grid and the calculation controls.
	 */
	private void initValues() {
		POSSimulationModel sm = simulable.getSimulationModel();
		POSRulesSimulationModel rulesModel = sm.getRulesSimulationModel();
		
		// Clears the "Item n" placeholders; selection changes in this combo reach updateConfForm
		// through the listener added in initComponents, so the enabled fields follow whichever
		// metric ends up selected.
		comboMetric.removeAllItems();
		POSRuleMetric[] metricValues = POSRuleMetric.values();
		for(POSRuleMetric metric: metricValues){
			comboMetric.addItem(metric);
		}
		
		comboMonth.removeAllItems();
		POSRuleMonth[] monthValues = POSRuleMonth.getComboValues();
		for(POSRuleMonth month: monthValues){
			comboMonth.addItem(month);
		}
		
		comboDayOfWeek.removeAllItems();
		POSRuleDayOfWeek[] dayOfWeekValues = POSRuleDayOfWeek.getComboValues();
		for(POSRuleDayOfWeek dayOfWeek: dayOfWeekValues){
			comboDayOfWeek.addItem(dayOfWeek);
		}
		
		comboType.removeAllItems();
		POSTupleType[] typesValues = POSTupleType.values();
		for(POSTupleType tt: typesValues){
			comboType.addItem(tt);
		}
		
		// Ranges: period count 1 to 10000, day of month 1 to 31, hour 0 to 23, minute and second 0
		// to 59; each starts at its minimum.
		spinnerMetric.setModel(new SpinnerNumberModel(1, 1, 10000, 1));
		spinnerDayOfMonth.setModel(new SpinnerNumberModel(1, 1, 31, 1));;
		spinnerHour.setModel(new SpinnerNumberModel(0, 0, 23, 1));
		spinnerMinute.setModel(new SpinnerNumberModel(0, 0, 59, 1));
		spinnerSecond.setModel(new SpinnerNumberModel(0, 0, 59, 1));
		// Default duration of one hour, parsed later by getDurInHours.
		textDuration.setText("1");
		
		// The rule table is built from the rules present when the panel is constructed.
		modelRules = new POSRuleTableModel(rulesModel.getRules());
		tableRules = new POSTable(modelRules);
		panelTable.add(new JScrollPane(tableRules));
		
        // Columns of the stop grid in this order: date, duration, type.
        List<TupleField> fields = new ArrayList<>(4);
        fields.add(TupleField.DATE);
        fields.add(TupleField.DURATION);
        fields.add(TupleField.TYPE);
        
        // Model, renderer and sorter all get the same field list, so their columns line up.
        modelTuples = new DataGridTableModel(new ArrayList<Tuple>(0),fields);
        tableTuples.setModel(modelTuples);
        tableTuples.setDefaultRenderer(Tuple.class, 
                new DataGridTableRenderer(fields));
        tableTuples.setRowSorter(new DataGridRowSorter(modelTuples,fields));
        
        // The start date defaults to the first instant of the year 2000.
        Date date = DateUtilities.parse("01/01/2000, 00:00:00");
        panelDateTuples = new DatePanel(date);
        // Years to simulate, 1 to 5; generateTuples converts this count to hours.
        spinnerTuples = new JSpinner(new SpinnerNumberModel(1,1,5,1));
        buttonTuplesCalculate = new JButton(Keys.get("Calcular"));
        buttonTuplesCalculate.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				buttonTuplesAction();
			}
		});
        
        buttonTuplesClear = new JButton(Keys.get("Limpiar"));
        // Clear empties only the stop grid; the rules are left as they are.
        buttonTuplesClear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				modelTuples.setTuples(new ArrayList<Tuple>(0));
                modelTuples.fireTableDataChanged();
			}
		});
        
        panelCalendar.add(new JLabel(Keys.get("Fecha")));
        panelCalendar.add(panelDateTuples);
        // Used only as horizontal spacing between controls.
        panelCalendar.add(new JLabel(Keys.get("     ")));
        panelCalendar.add(new JLabel(Keys.get("Anhos")));
        panelCalendar.add(spinnerTuples);
        panelCalendar.add(new JLabel(Keys.get("     ")));
        panelCalendar.add(buttonTuplesCalculate);
        panelCalendar.add(buttonTuplesClear);

	}
	
	/**
	 * Enables only the fields that matter for the chosen metric: YEAR enables day of month, month
	 * and the time; MONTH enables day of month and the time; WEEK enables day of week and the
	 * time; DAY enables only the time. Any other value, null included, disables all six. addRule
	 * reads these enabled flags to decide which values to send.
	 */
	private void updateConfForm(POSRuleMetric metric){
		spinnerDayOfMonth.setEnabled(metric == POSRuleMetric.YEAR ||
									 metric == POSRuleMetric.MONTH);
		comboMonth.setEnabled(metric == POSRuleMetric.YEAR);
		comboDayOfWeek.setEnabled(metric == POSRuleMetric.WEEK);
		spinnerHour.setEnabled(metric == POSRuleMetric.YEAR ||
								   metric == POSRuleMetric.MONTH ||
								   metric == POSRuleMetric.WEEK ||
								   metric == POSRuleMetric.DAY);
		spinnerMinute.setEnabled(metric == POSRuleMetric.YEAR ||
								   metric == POSRuleMetric.MONTH ||
								   metric == POSRuleMetric.WEEK ||
								   metric == POSRuleMetric.DAY);
		spinnerSecond.setEnabled(metric == POSRuleMetric.YEAR ||
								   metric == POSRuleMetric.MONTH ||
								   metric == POSRuleMetric.WEEK ||
								   metric == POSRuleMetric.DAY);
	}
	
	///////////////////////////////////////////////
	// Auxiliares Calcular detenciones
	///////////////////////////////////////////////
	
	private double getDurInHours() throws POSException{
		// Any failure, a parse error included, ends as a POSException whose i18n message addRule
		// shows as a warning.
		try{
			String text = textDuration.getText();
			if(text == null || text.isEmpty()){
				throw new POSException(Keys.get("Duracion_nula_o_vacia"));
			}
			// The parsed number is taken as hours, matching the label after the field.
			return RmesNumberFormat.parse(text);
		} catch(Throwable t){
			throw new POSException(Keys.get("Duracion_no_parseable"));
		}
	}
	
	/**
	 * Runs the calculation as an indeterminate task owned by the main frame, then loads into the
	 * grid whatever list the task stored.
	 */
	protected void buttonTuplesAction(){
        GenerateTuplesTask task = new GenerateTuplesTask();
        Utilities.runIndeterminateTask(
        		(Window)POSMainSystem.getInstance().getMainFrame(), task);
        List<Tuple> tuples = task.getTuples();
        modelTuples.setTuples(tuples);
        modelTuples.fireTableDataChanged();
	}
	
	/**
	 * Builds an interval from the chosen date spanning the chosen years and creates tuples from
	 * the rules held by the model at call time.
	 */
	protected List<Tuple> generateTuples(){
        POSSimulationModel sm = simulable.getSimulationModel();
        POSRulesSimulationModel rulesModel = sm.getRulesSimulationModel();
		Date date = panelDateTuples.getDate();
		int years = (Integer) spinnerTuples.getValue();
		// 8760 is 365 days times 24 hours, so leap days are not added; for example, 2 years gives
		// 17520 hours.
		double hours = years * 8760;
		
        IInterval interval = IntervalFactory.create(date,hours);
        return POSTuplesRulesCreator.create(interval,rulesModel.getRules());
	}

	// Tarea que calcula las detenciones; se ejecuta con Utilities#runIndeterminateTask
	protected class GenerateTuplesTask extends IndeterminateMesTask {	
		/**
		 * Filled by run and read by buttonTuplesAction; it stays null if run never finished.
		 */
		private List<Tuple> tuples;
		@Override
		public void run(){
			tuples = generateTuples();
		}
		public List<Tuple> getTuples(){
			return tuples;
		}
	}
	
	///////////////////////////////////////////////
	// Agregar/eliminar regla
	///////////////////////////////////////////////
	
	protected void addRule(){
		// Fields that updateConfForm disabled are sent as -1, or as NONE for the enums, so a rule
		// carries only what its metric uses. Example: every 1 WEEK on a chosen day at 08:30:00
		// gives dayOfMonth -1, month NONE, hour 8, minute 30, second 0.
		try{
			int countMetric = (Integer) spinnerMetric.getValue();
			POSRuleMetric metric = (POSRuleMetric)comboMetric.getSelectedItem();
			int dayOfMonth = spinnerDayOfMonth.isEnabled() ?
							(Integer)spinnerDayOfMonth.getValue() : -1;
			POSRuleMonth month = comboMonth.isEnabled() ?
								(POSRuleMonth)comboMonth.getSelectedItem() : POSRuleMonth.NONE;
			POSRuleDayOfWeek dayOfWeek = comboDayOfWeek.isEnabled() ?
											(POSRuleDayOfWeek) comboDayOfWeek.getSelectedItem() : POSRuleDayOfWeek.NONE;
			int hour = spinnerHour.isEnabled() ? (Integer)spinnerHour.getValue() : -1;
			int min = spinnerMinute.isEnabled() ? (Integer)spinnerMinute.getValue() : -1;
			int sec = spinnerSecond.isEnabled() ? (Integer)spinnerSecond.getValue() : -1;
			// A bad or empty duration throws before any rule is built, so the table is left
			// unchanged and only a warning is shown.
			double durInHours = getDurInHours();
			POSTupleType tt = (POSTupleType) comboType.getSelectedItem();
			POSRule rule = new POSRule(countMetric, metric, 
										dayOfMonth, month, dayOfWeek,
										hour, min, sec, durInHours, tt);
			modelRules.addRule(rule);
			// One refresh is enough because the rule is added to the model that backs tableRules.
			modelRules.fireTableDataChanged();
		} catch(POSException ex){
			Utilities.showWarn(this, ex.getI18NMessage());
		}
	}
	
	protected void deleteRule(){
		// JTable returns the selected indices in ascending order; the loop depends on that order.
		int[] selectedRows = tableRules.getSelectedRows();
		if(selectedRows != null && selectedRows.length > 0){
			for(int i = 0; i < selectedRows.length; i++){
				// Each removal moves the later rows up by one, so the i-th index is reduced by i.
				// Example: with rows 1 and 3 selected, row 1 is removed, then row 3 - 1 = 2, which
				// holds the row that was row 3.
				int index = selectedRows[i] - i;
				modelRules.removeRuleAt(index);
			}
			// A single refresh after all removals, and none when nothing is selected.
			modelRules.fireTableDataChanged();
		}
	}
	
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: texts in angle brackets and the "Item n" combo models are placeholders
        // that initI18NResources and initValues replace.
        panelConfigurate = new JPanel();
        panelPeriod = new JPanel();
        labelFor = new JLabel();
        spinnerMetric = new JSpinner();
        comboMetric = new JComboBox<>();
        panelDayOfMonth = new JPanel();
        labelDayOfMonth = new JLabel();
        spinnerDayOfMonth = new JSpinner();
        labelDayMsg = new JLabel();
        panelMonth = new JPanel();
        labelMonth = new JLabel();
        comboMonth = new JComboBox<>();
        panelDayOfWeek = new JPanel();
        labelDayOfWeek = new JLabel();
        comboDayOfWeek = new JComboBox<>();
        panelHour = new JPanel();
        labelHour = new JLabel();
        spinnerHour = new JSpinner();
        spinnerMinute = new JSpinner();
        spinnerSecond = new JSpinner();
        panelDuration = new JPanel();
        labelDuration = new JLabel();
        textDuration = new JTextField();
        labelHours = new JLabel();
        panelType = new JPanel();
        labelType = new JLabel();
        comboType = new JComboBox<>();
        panelButtons = new JPanel();
        buttonAddRule = new JButton();
        tabbed = new JTabbedPane();
        panelRules = new JPanel();
        panelTable = new JPanel();
        panelTableButtons = new JPanel();
        buttonDeleteRule = new JButton();
        panelDetentiones = new JPanel();
        panelTableTuples = new JPanel();
        scrollTuples = new JScrollPane();
        tableTuples = new JTable();
        panelCalendar = new JPanel();

        // The configuration form goes to the north and the tabbed rules and stops go to the
        // center.
        setLayout(new BorderLayout());

        panelConfigurate.setBorder(BorderFactory.createTitledBorder("<Configuracion>"));
        panelConfigurate.setLayout(new BoxLayout(panelConfigurate, BoxLayout.Y_AXIS));

        // Caps each row's height so the vertical BoxLayout does not stretch rows when the panel
        // grows; the same cap is applied to every form row.
        panelPeriod.setMaximumSize(new Dimension(32767, 35));
        panelPeriod.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelFor.setText("<Cada>");
        labelFor.setMaximumSize(new Dimension(1500, 14));
        labelFor.setMinimumSize(new Dimension(15, 14));
        labelFor.setPreferredSize(new Dimension(150, 14));
        panelPeriod.add(labelFor);

        spinnerMetric.setPreferredSize(new Dimension(70, 20));
        panelPeriod.add(spinnerMetric);

        // This listener is what keeps the form's enabled fields in step with the selected metric.
        comboMetric.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboMetric.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboMetricActionPerformed(evt);
            }
        });
        panelPeriod.add(comboMetric);

        panelConfigurate.add(panelPeriod);

        panelDayOfMonth.setMaximumSize(new Dimension(32767, 35));
        panelDayOfMonth.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelDayOfMonth.setText("<Dia_del_mes>");
        labelDayOfMonth.setMaximumSize(new Dimension(1500, 14));
        labelDayOfMonth.setMinimumSize(new Dimension(15, 14));
        labelDayOfMonth.setPreferredSize(new Dimension(150, 14));
        panelDayOfMonth.add(labelDayOfMonth);

        spinnerDayOfMonth.setMinimumSize(new Dimension(20, 20));
        spinnerDayOfMonth.setPreferredSize(new Dimension(40, 20));
        panelDayOfMonth.add(spinnerDayOfMonth);

        labelDayMsg.setText("<(29, 30 y 31 se consideraran ultimos dias del mes segun corresponda)>");
        panelDayOfMonth.add(labelDayMsg);

        panelConfigurate.add(panelDayOfMonth);

        panelMonth.setMaximumSize(new Dimension(32767, 35));
        panelMonth.setPreferredSize(new Dimension(455, 30));
        panelMonth.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelMonth.setText("<Mes>");
        labelMonth.setMaximumSize(new Dimension(1500, 14));
        labelMonth.setMinimumSize(new Dimension(15, 14));
        labelMonth.setPreferredSize(new Dimension(150, 14));
        panelMonth.add(labelMonth);

        comboMonth.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        panelMonth.add(comboMonth);

        panelConfigurate.add(panelMonth);

        panelDayOfWeek.setMaximumSize(new Dimension(32767, 35));
        panelDayOfWeek.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelDayOfWeek.setText("<Dia_de_la_semana>");
        labelDayOfWeek.setMaximumSize(new Dimension(1500, 14));
        labelDayOfWeek.setMinimumSize(new Dimension(15, 14));
        labelDayOfWeek.setPreferredSize(new Dimension(150, 14));
        panelDayOfWeek.add(labelDayOfWeek);

        comboDayOfWeek.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        panelDayOfWeek.add(comboDayOfWeek);

        panelConfigurate.add(panelDayOfWeek);

        panelHour.setMaximumSize(new Dimension(32767, 35));
        panelHour.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelHour.setText("<Hora>");
        labelHour.setMaximumSize(new Dimension(1500, 14));
        labelHour.setMinimumSize(new Dimension(15, 14));
        labelHour.setPreferredSize(new Dimension(150, 14));
        panelHour.add(labelHour);

        spinnerHour.setMinimumSize(new Dimension(20, 20));
        spinnerHour.setPreferredSize(new Dimension(40, 20));
        panelHour.add(spinnerHour);

        spinnerMinute.setMinimumSize(new Dimension(20, 20));
        spinnerMinute.setPreferredSize(new Dimension(40, 20));
        panelHour.add(spinnerMinute);

        spinnerSecond.setMinimumSize(new Dimension(20, 20));
        spinnerSecond.setPreferredSize(new Dimension(40, 20));
        panelHour.add(spinnerSecond);

        panelConfigurate.add(panelHour);

        panelDuration.setMaximumSize(new Dimension(32767, 35));
        panelDuration.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelDuration.setText("<Duracion>");
        labelDuration.setMaximumSize(new Dimension(1500, 14));
        labelDuration.setMinimumSize(new Dimension(15, 14));
        labelDuration.setPreferredSize(new Dimension(150, 14));
        panelDuration.add(labelDuration);

        textDuration.setColumns(10);
        textDuration.setHorizontalAlignment(SwingConstants.RIGHT);
        panelDuration.add(textDuration);

        labelHours.setText("<horas>");
        panelDuration.add(labelHours);

        panelConfigurate.add(panelDuration);

        panelType.setMaximumSize(new Dimension(32767, 35));
        panelType.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelType.setText("<Tipo>");
        labelType.setMaximumSize(new Dimension(1500, 14));
        labelType.setMinimumSize(new Dimension(15, 14));
        labelType.setPreferredSize(new Dimension(150, 14));
        panelType.add(labelType);

        comboType.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // The type combo's handler does nothing, so choosing a type changes no other field.
        comboType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboTypeActionPerformed(evt);
            }
        });
        panelType.add(comboType);

        panelConfigurate.add(panelType);

        buttonAddRule.setText("<Agregar>");
        buttonAddRule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddRuleActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAddRule);

        panelConfigurate.add(panelButtons);

        add(panelConfigurate, BorderLayout.NORTH);

        panelRules.setBorder(BorderFactory.createTitledBorder("<Reglas>"));
        panelRules.setLayout(new BorderLayout());

        // Line-axis layout so the rule table's scroll pane fills the width next to the delete
        // button.
        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));
        panelRules.add(panelTable, BorderLayout.CENTER);

        panelTableButtons.setLayout(new BoxLayout(panelTableButtons, BoxLayout.Y_AXIS));

        // Deletes every selected rule row, not just one.
        buttonDeleteRule.setText("-");
        buttonDeleteRule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteRuleActionPerformed(evt);
            }
        });
        panelTableButtons.add(buttonDeleteRule);

        panelRules.add(panelTableButtons, BorderLayout.EAST);

        // Added first, so it is tab index 0 for initI18NResources.
        tabbed.addTab("<Reglas>", panelRules);

        panelDetentiones.setBorder(BorderFactory.createTitledBorder("<Detenciones>"));
        panelDetentiones.setLayout(new BorderLayout());

        panelTableTuples.setLayout(new BoxLayout(panelTableTuples, BoxLayout.LINE_AXIS));

        // Placeholder model; initValues replaces it with the tuple grid model, renderer and
        // sorter.
        tableTuples.setModel(new DefaultTableModel(new Object [][]    {
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null}
        }, new String [] {"Title 1", "Title 2", "Title 3", "Title 4"}));
        scrollTuples.setViewportView(tableTuples);

        panelTableTuples.add(scrollTuples);

        panelDetentiones.add(panelTableTuples, BorderLayout.CENTER);

		// Empty here; initValues fills it with the date, years, Calculate and Clear controls.
		panelDetentiones.add(panelCalendar, BorderLayout.SOUTH);        
        
        // Added second, so it is tab index 1.
        tabbed.addTab("<Detenciones>", panelDetentiones);

        add(tabbed, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonAddRuleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddRuleActionPerformed
        addRule();
}//GEN-LAST:event_buttonAddRuleActionPerformed

    private void buttonDeleteRuleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonDeleteRuleActionPerformed
        deleteRule();
}//GEN-LAST:event_buttonDeleteRuleActionPerformed

	/**
	 * The selected item may be null while the combo is being refilled; updateConfForm then
	 * disables every field.
	 */
	private void comboMetricActionPerformed(ActionEvent evt) {// GEN-FIRST:event_comboMetricActionPerformed
		POSRuleMetric metric = (POSRuleMetric) comboMetric.getSelectedItem();
		updateConfForm(metric);
	}// GEN-LAST:event_comboMetricActionPerformed

	private void comboTypeActionPerformed(ActionEvent evt) {// GEN-FIRST:event_comboTypeActionPerformed
	}// GEN-LAST:event_comboTypeActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone preview that builds the panel inside a dialog on the event dispatch thread.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                Utilities.loadLookAndFeel();
                // A new equipment named "e1" serves as the simulable for the preview, so the rule
                // table starts from that equipment's rules model.
                POSEquipment eq = new POSEquipment("e1");
                JDialog dialog = new JDialog();
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                Container contentPane = dialog.getContentPane();
                // Content pane uses a horizontal BoxLayout so the single panel fills the dialog.
                contentPane.setLayout(new BoxLayout(contentPane,BoxLayout.X_AXIS));
                contentPane.add(new POSRulesPanel(eq));
                // The preview dialog opens at 800 by 600 pixels, centered on screen.
                dialog.setSize(800, 600);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
            }
        });
    }
}
