/*
 * Runs a simulation over several workspaces from a modal dialog. The user picks a workspace row as
 * the selected LCC configuration, sets the iteration count and then starts a task worker and a
 * clock worker. The shared POSLCCMultipleSimulationInput holds the workspace list, the selection
 * and the iteration count; the spinner and the Select button write into it, and start() hands it
 * to the task worker. The dialog is passed to both workers as their monitor, and its update
 * methods refresh the two progress bars, their labels and the elapsed-time label. Both close paths
 * go through closing(), which asks before disposing while a task is still running.
 */
package cl.cgs.pos.ide.model.lccMultiple;

import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.simulation.IPOSClockMonitor;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationMonitor;
import cl.cgs.pos.ide.model.simulation.POSSimulationClockWorker;
import cl.cgs.pos.ide.model.table.POSDefaultTableCellEditor;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.ide.model.table.POSTablePanel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;

public class POSLCCMultipleSimulationDialog 
		extends JDialog 
		implements IPOSClockMonitor, IPOSSimulationMonitor {
	
	/**
	 * Changed by the spinner and the Select button and handed to each new task worker; its
	 * workspace list also backs the table model and the mouse listener.
	 */
	private POSLCCMultipleSimulationInput input;
	private POSLCCMultipleSimulationTableModel model;
    private POSTable table;
    
    /**
     * Both workers are null until the first start, and each start replaces them, so isRunning and
     * Report only see the latest run.
     */
    private POSLCCMultipleSimulationTaskWorker taskWorker;
    private POSSimulationClockWorker clockWorker;
    
    /**
     * Integer format built in initValues with at least two digits, so 5 is shown as 05 in the
     * clock text.
     */
    private DecimalFormat clockDf;
    /**
     * Last clock text shown; it stays null until the first call to updateForClock.
     */
    private String time;
    
	private JButton buttonClose;
	private JButton buttonReport;
	private JButton buttonSelect;
	private JButton buttonStart;
	private JButton buttonStop;
	private JLabel labelIterations;
	private JLabel labelLccSelectedKey;
	private JLabel labelLccSelectedValue;
	private JLabel labelSimIteration;
	private JLabel labelTime;
	private JLabel labelWsIteration;
	private JPanel panelButtons;
	private JPanel panelCenter;
	private JPanel panelIterations;
	private JPanel panelLabelIterations;
	private JPanel panelLabelWorkspaces;
	private JPanel panelLccSelected;
	private JPanel panelLccSelection;
	private JPanel panelParameters;
	private JPanel panelProgressIterations;
	private JPanel panelProgressWorkspaces;
	private JPanel panelStatus;
	private JPanel panelTable;
	private JPanel panelTime;
	private JPanel panelWorkspaces;
	private JProgressBar progressSimIteration;
	private JProgressBar progressWsIteration;
	private JSpinner spinnerIterations;
    
	
	public POSLCCMultipleSimulationDialog(Window parent, 
			POSLCCMultipleSimulationInput input) {
		
		// Application-modal, so setVisible in showMe blocks its caller until the dialog is
		// disposed.
		super(parent, POSKey.Simulacion_LCC_Multiple_Anual,
				Dialog.ModalityType.APPLICATION_MODAL);
		
		this.input = input;
		
		// The order matters: the i18n and value steps use components created here, and initValues
		// needs input to be set already.
		initComponents();
		
		initI18NResources();
				
		initValues();
		
	}
	
	
	private void initI18NResources() {
		
		buttonReport.setText(POSKey.Reporte);
		buttonStart.setText(POSKey.Iniciar);
		buttonStop.setText(POSKey.Parar);
		buttonClose.setText(POSKey.Cerrar);
		
		buttonSelect.setText( 
				Utilities.getString("Seleccionar") );
		
		labelLccSelectedKey.setText(
				POSKey.Configuracion_LCC_seleccionada);
		labelIterations.setText(POSKey.Iteraciones);
		
		//Border Titles:
		((TitledBorder) panelWorkspaces.getBorder())
			.setTitle(POSKey.Espacios_de_Trabajo);
		
		((TitledBorder) panelParameters.getBorder())
		.setTitle(POSKey.Parametros);
		
		((TitledBorder) panelStatus.getBorder())
		.setTitle("Status");
		
	}
	
	
	private void initValues() {
		
		// Fraction digits are cleared and two integer digits forced, so updateForClock(1, 5, 9)
		// gives 01:05:09.
		clockDf = RmesNumberFormat.getDecimalFormat(0);
		clockDf.setMinimumFractionDigits(0);
		clockDf.setMaximumFractionDigits(0);
		clockDf.setMinimumIntegerDigits(2);
			
		//table:
		List<POSWorkspace> wsList = input.getWorkspaces();
		
		model = new POSLCCMultipleSimulationTableModel(wsList);
        
        table = new POSTable(model);
        
        // A double click is needed to edit a cell, so single clicks stay free for row selection
        // and for the mouse listener that opens the LCC dialog.
        table.setEditorClickCount(2);
        table.setRowHeight(18);
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(true);
        
        // One listener handles both clicks and cursor moves, so it is registered as a mouse
        // listener and as a motion listener.
        POSLCCMultipleSimulationMouseListener listener =
        	new POSLCCMultipleSimulationMouseListener(this, table, wsList);
        
        table.addMouseListener(listener);
        table.addMouseMotionListener(listener);
        
        panelTable.add(new POSTablePanel(table));
        
        // Fills the selected-configuration label from the input's current index; an empty
        // workspace list makes this throw, and construction then fails.
        updateSelectedLccData();
        
        //spinner:
        spinnerIterations.setModel( createIterationModel() );
        spinnerIterations.setValue( input.getIterations() );
        
        // Placeholder status text, kept until start() resets the bars and the update methods are
        // called.
        labelWsIteration.setText(POSKey.Espacio_de_Trabajo + ": 0 de 0");
        labelSimIteration.setText(POSKey.Iteracion + ": 0 de 0");
        labelTime.setText(POSKey.Tiempo_transcurrido + ": 00:00:00");
               
		// Needed because initComponents sets DO_NOTHING_ON_CLOSE, so the title-bar close button
		// goes through the same confirmation as the Close button.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				closing();
			}
		});
      
	}
	
	
	/**
	 * Allows 1 to 10000 iterations in steps of 1, starting at the input's count (200 unless
	 * changed); SpinnerNumberModel throws IllegalArgumentException if that start value is outside
	 * the range.
	 */
	private SpinnerModel createIterationModel() {
		
		int min = 1;
		int max = 10000;		
		int def = input.getIterations();
		
		return new SpinnerNumberModel(def, min, max, 1);
		
	}
	
	
	public void showMe() {
	    
	    // Packs again because the table panel was added after the pack in initComponents; a null
	    // argument centres the dialog on the screen.
	    pack();
		setLocationRelativeTo(null);	
		
		setVisible(true);
		
	}
	
	
	/**
	 * True only while the task worker is in the STARTED state, so it is false before the first
	 * start and once the worker reaches DONE.
	 */
	@Override
	public boolean isRunning() {
		
		if( taskWorker != null ) {
			return taskWorker.getState() == SwingWorker.StateValue.STARTED;
		}
		
		return false;
		
	}
	
	
	/**
	 * Besides updating the label, it stores the text so that getElapsedTime returns the last time
	 * shown.
	 */
	@Override
	public void updateForClock(int hour, int min, int sec) {
		
		String hourStr = clockDf.format(hour);
		String minStr = clockDf.format(min);
		String secStr = clockDf.format(sec);
	
		time = hourStr + ":" + minStr + ":" + secStr;
		
		labelTime.setText(POSKey.Tiempo_transcurrido + ": " + time);
		
	}
	
	
	/**
	 * Takes a zero-based workspace index: with 5 workspaces, ws 2 moves the bar to 3 of its
	 * maximum 5 and the label reads 3 de 5.
	 */
	void updateForWorkspace(int ws) {
		
		progressWsIteration.setValue(ws+1);
		
		int n = input.getWorkspaces().size();
		
		labelWsIteration.setText(POSKey.Espacio_de_Trabajo + ": " + 
				(ws+1) + " " + POSKey.de + " " + n);
		
	}
	
	
	/**
	 * Also zero-based. start() sets the bar maximum to the iteration count, so with 200
	 * iterations, it 199 fills the bar and the label shows 200 de 200.
	 */
	@Override
	public void updateForSimulation(int it) throws POSSimulationException {
		
		progressSimIteration.setValue(it+1);
		
		int n = input.getIterations();
		
		labelSimIteration.setText(POSKey.Iteracion + ": " + 
				(it+1) + " " + POSKey.de + " " + n);
		
	}
	
	
	/**
	 * Returns the dialog itself as the monitor's parent window.
	 */
	@Override
	public Window getWindowParent() {
		return this;
	}
	
	
	@Override
	public String getElapsedTime() {
		return time;
	}
	
	
	/**
	 * Locks the table and the spinner during a run so the workspace settings and iteration count
	 * stay fixed; the Select button and the bottom buttons stay enabled.
	 */
	private void setComponentsEnabled(boolean status) {
				
		table.setEnabled(status);
		spinnerIterations.setEnabled(status);
				
	}
	
	
	/**
	 * Resets both bars to a range of 0 to their totals, then creates new workers, because a
	 * SwingWorker can only be executed once.
	 */
	private void start() {
		
		setComponentsEnabled(false);
		
		progressWsIteration.setMinimum(0);
		progressWsIteration.setMaximum( input.getWorkspaces().size() );
		progressWsIteration.setValue(0);
		
		progressSimIteration.setMinimum(0);
		progressSimIteration.setMaximum( input.getIterations() );
		progressSimIteration.setValue(0);
		
		taskWorker = new POSLCCMultipleSimulationTaskWorker(this);
		// The input must be set before execute so the background task sees the current selection
		// and iteration count.
		taskWorker.setInput(input);
		
		clockWorker = new POSSimulationClockWorker(this);
				
		taskWorker.execute();
		clockWorker.execute();
		
	}
	
	
	@Override
	public void stop() {
		
		// cancel(true) may interrupt both worker threads. The controls are enabled again at once,
		// without waiting for the workers to finish.
		taskWorker.cancel(true);
		clockWorker.cancel(true);
				
		setComponentsEnabled(true);
				
	}
	
	
	/**
	 * Commits any cell edit in progress before a button's action runs. This assumes the table's
	 * default Object editor is a POSDefaultTableCellEditor; otherwise the cast throws
	 * ClassCastException.
	 */
	private void stopTableEditing() {
		
		TableCellEditor defaultEditor = table.getDefaultEditor(Object.class);
		 
	    POSDefaultTableCellEditor editor = (POSDefaultTableCellEditor) defaultEditor;
	    
	    editor.stopCellEditing();
	    
	}
	
	
	/**
	 * Shows the name of the workspace at the input's selected index, which must lie within the
	 * list.
	 */
	private void updateSelectedLccData() {
		
		List<POSWorkspace> wsList = input.getWorkspaces();
		int index = input.getSelectedWorkspaceIndex();
		String name = wsList.get(index).getWorkspaceName();
		
		labelLccSelectedValue.setText(name);
		
	}
	
	
	/**
	 * While a run is active, only a YES answer stops both workers and disposes the dialog; NO, or
	 * closing the prompt, leaves the dialog open and the run going. With nothing running it
	 * disposes at once.
	 */
	private void closing() {
    	
    	if( isRunning() ) {
   		
    		String msg = "Existen tareas en proceso. ¿Desea terminarlas?";
    		String ttl = Keys.Advertencia;
    		int option = JOptionPane.YES_NO_OPTION;
    		int type = JOptionPane.WARNING_MESSAGE;
    		
    		int r = JOptionPane.showConfirmDialog(
    				this, msg, ttl, option, type);
    		
    		if( r == JOptionPane.YES_OPTION ) {
    			stop();
    			dispose();
    		}
    		
    	}else {
    		dispose();
    	}
    	
    }
	
	
	/**
	 * Builds the layout: the workspace table and Select button at the top, the parameters in the
	 * middle, the status bars and clock at the bottom, and the button row below. The texts set
	 * here are placeholders, replaced by initI18NResources.
	 */
	private void initComponents() {

		panelCenter = new JPanel();
		panelWorkspaces = new JPanel();
		panelTable = new JPanel();
		panelLccSelection = new JPanel();
		buttonSelect = new JButton();
		panelParameters = new JPanel();
		panelLccSelected = new JPanel();
		labelLccSelectedKey = new JLabel();
		labelLccSelectedValue = new JLabel();
		panelIterations = new JPanel();
		labelIterations = new JLabel();
		spinnerIterations = new JSpinner();
		panelStatus = new JPanel();
		panelProgressWorkspaces = new JPanel();
		progressWsIteration = new JProgressBar();
		panelLabelWorkspaces = new JPanel();
		labelWsIteration = new JLabel();
		panelProgressIterations = new JPanel();
		progressSimIteration = new JProgressBar();
		panelLabelIterations = new JPanel();
		labelSimIteration = new JLabel();
		panelTime = new JPanel();
		labelTime = new JLabel();
		panelButtons = new JPanel();
		buttonReport = new JButton();
		buttonStart = new JButton();
		buttonStop = new JButton();
		buttonClose = new JButton();

		// The window listener added in initValues decides whether the dialog closes.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

    	panelCenter.setLayout(new BorderLayout());

    	panelWorkspaces.setBorder(BorderFactory.createTitledBorder("<Espacios de Trabajo>"));
    	panelWorkspaces.setMaximumSize(new Dimension(2000, 500));
    	panelWorkspaces.setMinimumSize(new Dimension(10, 20));
    	panelWorkspaces.setPreferredSize(new Dimension(600, 200));
    	panelWorkspaces.setLayout(new BorderLayout());

    	panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));
    	panelWorkspaces.add(panelTable, BorderLayout.CENTER);

    	panelLccSelection.setLayout(new FlowLayout(FlowLayout.RIGHT));

    	buttonSelect.setText("<Seleccionar>");
    	buttonSelect.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonSelectActionPerformed(evt);
			}
		});

    	panelLccSelection.add(buttonSelect);

    	panelWorkspaces.add(panelLccSelection, BorderLayout.SOUTH);

    	panelCenter.add(panelWorkspaces, BorderLayout.PAGE_START);

    	panelParameters.setBorder(BorderFactory.createTitledBorder("<Parametros>"));
    	panelParameters.setLayout(new BoxLayout(panelParameters,BoxLayout.Y_AXIS));

    	panelLccSelected.setLayout(new FlowLayout(FlowLayout.LEFT));

    	labelLccSelectedKey.setText("<Configuracion LCC Seleccionada>");
    	labelLccSelectedKey.setMaximumSize(new Dimension(250, 14));
    	labelLccSelectedKey.setMinimumSize(new Dimension(250, 14));
    	labelLccSelectedKey.setPreferredSize(new Dimension(250, 14));
    	panelLccSelected.add(labelLccSelectedKey);

    	labelLccSelectedValue.setText("<plant name>");
    	labelLccSelectedValue.setMaximumSize(new Dimension(200, 14));
    	labelLccSelectedValue.setMinimumSize(new Dimension(200, 14));
    	labelLccSelectedValue.setPreferredSize(new Dimension(200, 14));
    	panelLccSelected.add(labelLccSelectedValue);

    	panelParameters.add(panelLccSelected);

    	panelIterations.setLayout(new FlowLayout(FlowLayout.LEFT));

    	labelIterations.setText("<Iteraciones>");
    	labelIterations.setMaximumSize(new Dimension(250, 14));
    	labelIterations.setMinimumSize(new Dimension(250, 14));
    	labelIterations.setPreferredSize(new Dimension(250, 14));
    	panelIterations.add(labelIterations);

    	spinnerIterations.setPreferredSize(new Dimension(80, 20));
    	spinnerIterations.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent evt) {
				spinnerIterationsStateChanged(evt);
			}
		});

    	panelIterations.add(spinnerIterations);

    	panelParameters.add(panelIterations);

    	panelCenter.add(panelParameters, BorderLayout.CENTER);

    	panelStatus.setBorder(BorderFactory.createTitledBorder("<Status>"));
    	panelStatus.setLayout(new BoxLayout(panelStatus, BoxLayout.Y_AXIS));

    	progressWsIteration.setPreferredSize(new Dimension(300, 14));
    	panelProgressWorkspaces.add(progressWsIteration);

    	panelStatus.add(panelProgressWorkspaces);

    	labelWsIteration.setText("<ws iteration>");
    	panelLabelWorkspaces.add(labelWsIteration);

    	panelStatus.add(panelLabelWorkspaces);

    	progressSimIteration.setPreferredSize(new Dimension(300, 14));
    	panelProgressIterations.add(progressSimIteration);

    	panelStatus.add(panelProgressIterations);

    	labelSimIteration.setText("<sim iteration>");
    	panelLabelIterations.add(labelSimIteration);

    	panelStatus.add(panelLabelIterations);

    	labelTime.setText("<time>");
    	panelTime.add(labelTime);

    	panelStatus.add(panelTime);

    	panelCenter.add(panelStatus, BorderLayout.SOUTH);

    	getContentPane().add(panelCenter, BorderLayout.CENTER);

    	panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

    	buttonReport.setText("<Reporte>");
    	buttonReport.setMaximumSize(new Dimension(100, 23));
    	buttonReport.setMinimumSize(new Dimension(100, 23));
    	buttonReport.setPreferredSize(new Dimension(100, 23));
    	buttonReport.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonReportActionPerformed(evt);
			}
		});

    	panelButtons.add(buttonReport);

    	buttonStart.setText("<Iniciar>");
    	buttonStart.setMaximumSize(new Dimension(100, 23));
    	buttonStart.setMinimumSize(new Dimension(100, 23));
    	buttonStart.setPreferredSize(new Dimension(100, 23));
    	buttonStart.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonStartActionPerformed(evt);
			}
		});

    	panelButtons.add(buttonStart);

    	buttonStop.setText("<Parar>");
    	buttonStop.setMaximumSize(new Dimension(100, 23));
    	buttonStop.setMinimumSize(new Dimension(100, 23));
    	buttonStop.setPreferredSize(new Dimension(100, 23));
    	buttonStop.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonStopActionPerformed(evt);
			}
		});

    	panelButtons.add(buttonStop);

    	buttonClose.setText("<Cerrar>");
    	buttonClose.setMaximumSize(new Dimension(100, 23));
    	buttonClose.setMinimumSize(new Dimension(100, 23));
    	buttonClose.setPreferredSize(new Dimension(100, 23));
    	buttonClose.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});

    	panelButtons.add(buttonClose);

    	getContentPane().add(panelButtons, BorderLayout.SOUTH);

    	pack();

    }
	
	
	private void buttonCloseActionPerformed(ActionEvent evt) {
		
		// Commits any pending cell edit before the close check.
		stopTableEditing();
		
		closing();
		
	}
	
	
	private void buttonStartActionPerformed(ActionEvent evt) {
		
		stopTableEditing();
		
		// Ignored while a run is active, so a second click cannot start overlapping workers.
		if( !isRunning() ) {
			start();
		}
		
	}
	
	
	private void buttonStopActionPerformed(ActionEvent evt) {
		
		stopTableEditing();
		
    	// Does nothing when no run is active.
    	if( isRunning() ) {
    		stop();
    	}
    	
    }
	
	
	private void buttonReportActionPerformed(ActionEvent evt) {
		
		stopTableEditing();
		
        // Shows the report of the latest worker, whatever its state; before the first start it
        // does nothing.
        if( taskWorker != null ) {
        	taskWorker.showReport();
        }
        
    }
	
	
	private void buttonSelectActionPerformed(ActionEvent evt) {
				
		// Uses the view's selected row directly as the index into the workspace list; with no row
		// selected (-1) the selection stays unchanged.
		int selectedRow = table.getSelectedRow();
	    
		if( selectedRow != -1 ) {
			input.setSelectedWorkspaceIndex(selectedRow);
			updateSelectedLccData();
		}
		
	}
	
	
	private void spinnerIterationsStateChanged(ChangeEvent evt) {
				
		// Writes each spinner change straight to the input, so the next start uses it; the model
		// keeps the value between 1 and 10000.
		int value = (Integer) spinnerIterations.getValue();
		
		this.input.setIterations(value);
		
	}

}
