/*
 * Provides a modal dialog for building a list of sample values, fitting a distribution to them and
 * naming the result. The constructor runs initComponents, initI18NResources and initValues in that
 * order. The second step needs the titled borders created by the first, and the third adds the
 * table to a panel made by the first. Values reach the table model from the Add panel, the Delete
 * key or button, and file loading through POSLoadDistributionController. Estimar fits them and
 * draws the density chart on the right. After showMe returns, the caller reads isOk,
 * getDistribution and getSelectedName.
 */
package cl.cgs.pos.ide.model.simulation.confPanel;

import cl.cgs.math.distributions.continuous.ContinuousDensityFunctionPlotter;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartPanel;

public class POSLoadDistributionDialog extends JDialog
{
	private String defaultName;
	private POSDistContainer container;
	private POSTable table;
	private POSLoadDistributionValuesTableModel model;
	/**
	 * Becomes true only in the OK handler after the name validates; Close and the window close
	 * button leave it false.
	 */
	private boolean ok = false;
	/**
	 * Set only by a successful fit; stays null if Estimar never succeeded, even when ok is true.
	 */
	private IContinuousDistribution dist = null;
	private String selectedName = null;
	
    public POSLoadDistributionDialog(final Window window, final String defaultName, final POSDistContainer container)
    {
        // APPLICATION_MODAL makes setVisible in showMe block until dispose is called, so the
        // getters are read after the user finishes.
        super(window, POSKey.Cargar, ModalityType.APPLICATION_MODAL);
        this.defaultName = defaultName;
        this.container = container;
    	initComponents();
    	initI18NResources();
    	initValues();
    }
    
    private void initI18NResources()
    {
    	buttonClose.setText(Keys.Cerrar);
    	buttonOk.setText(Keys.Aceptar);
    	buttonFit.setText(Utilities.getString("Estimar"));
    	buttonDecimals.setText(Utilities.getString("Actualizar"));
    	buttonAdd.setText(Utilities.getString("Agregar"));
    	buttonDelete.setText(Utilities.getString("Quitar"));
    	buttonLoad.setText(Utilities.getString("Cargar"));
    	labelDecimals.setText(Utilities.getString("Decimales"));
    	labelValue.setText(Utilities.getString("Valor"));
    	labelCount.setText(Utilities.getString("Cantidad"));
    	initTitledBorder(panelName, Utilities.getString("Nombre"));
    	initTitledBorder(panelTableContainer, Utilities.getString("Valores"));
    	initTitledBorder(panelAdd, Utilities.getString("Agregar"));
    }
    
    private void initTitledBorder(final JPanel panel, final String title)
    {
    	// The cast relies on initComponents having given the panel a titled border; this replaces
    	// its placeholder title such as "<Nombre>".
    	final TitledBorder border = (TitledBorder)panel.getBorder();
    	border.setTitle(title);
    }
    
    private void initValues()
    {
    	model = new POSLoadDistributionValuesTableModel();
    	table = new POSTable(model);
    	// A single contiguous selection is what lets deleteValues shift indexes by a running
    	// count.
    	table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    	table.setColumnSelectionAllowed(false);
    	table.getColumnModel().getColumn(0).setPreferredWidth(200);
    	panelTable.add(new JScrollPane(table));
    	
    	textAdd.setText("1,0");
    	// The count spinner starts at 1 and ranges from 1 to 10. The decimals spinner starts at 2
    	// and ranges from 1 to 6.
    	spinnerAdd.setModel(new SpinnerNumberModel(1,1,10,1));
    	spinnerDecimals.setModel(new SpinnerNumberModel(2,1,6,1));
    	
    	textName.setText(defaultName);
    	
    	final AddAction addAction = new AddAction();
    	final DeleteAction deleteAction = new DeleteAction();
    	final JPanel panel = (JPanel)this.getContentPane();
    	final ActionMap actionMap = panel.getActionMap();
        actionMap.put("addAction", addAction);
        actionMap.put("deleteAction", deleteAction);
        // Bindings fire while focus is anywhere inside the content pane, so pressing plus or
        // Delete in the table adds or removes values.
        final InputMap inputMap = panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PLUS, 0), "addAction");
        inputMap.put(KeyStroke.getKeyStroke("DELETE"), "deleteAction");
    }
    
    /**
     * Resizes to 800x600, centers on screen, then blocks until the dialog is disposed because it
     * is modal.
     */
    public void showMe()
    {
    	this.setSize(800, 600);
    	this.setLocationRelativeTo(null);
        setVisible(true);
    }
    
    public boolean isOk()
    {
    	return this.ok;
    }
    
    public IContinuousDistribution getDistribution()
    {
    	return dist;
    }
    
    public String getSelectedName()
    {
    	return selectedName;
    }
    
    
    private class AddAction extends AbstractAction
    {
		@Override
		public void actionPerformed(ActionEvent e) 
		{
			addValue();
		}
    }
    
    private class DeleteAction extends AbstractAction
    {
    	@Override
    	public void actionPerformed(ActionEvent e) 
    	{
    		deleteValues();
    	}
    }
    
    
    /**
     * Appends the parsed value as many times as the count spinner says. For example, 1.5 with a
     * count of 3 adds three rows of 1.5.
     */
    private void addValue()
    {
    	try {
        	final double value = getValue();
        	final int count = (Integer)spinnerAdd.getValue();
        	for (int i = 0; i < count; ++i)
        	{
        		model.add(value);
        	}
        	model.fireTableDataChanged();
    	}
    	catch (Throwable e)
    	{
    		// se ignora
    	}
    }
    
    private double getValue() throws ParseException
    {
    	final String text = textAdd.getText();
    	return RmesNumberFormat.parse(text);
    }
    
    private void deleteValues()
    {
    	// en el modelo de datos
    	final int [] selectedRows = table.getSelectedRows();
    	// With selected rows [2, 3, 4], the loop removes index 2 three times, one row for each
    	// selected row.
    	if (selectedRows != null && selectedRows.length > 0)
    	{
    		int i = 0;
    		for (final Integer row: selectedRows)
    		{
    			// se debe restar la cantidad de ítems que fueron eliminados pues
    			// la posición de los ítems seleccionados de la tabla nunca se actualiza!!!.
    			final Integer index = row - (i++);
    			// index is unboxed to int, so this removes by position, not by matching a Double
    			// value.
    			model.remove(index);
    		}
    	}
    	model.fireTableDataChanged();
    }
    
    private void fit() throws POSException
    {
    	// controller
    	final POSLoadDistributionController controller = new POSLoadDistributionController();
    	
    	// se carga el modelo de datos
    	final POSFitData fitdata = new POSFitData(model.getValues());
    	
    	// se obtiene la diustribución
    	dist = controller.fit(fitdata);
    	
    	// se despliegan los datos
    	model.fireTableDataChanged();
    	
    	// se actualiza el chart
    	updateChart(dist);
    }
    
    /**
     * Replaces whatever the right panel held with a new density chart. updateUI then re-applies
     * the look and feel to the panel.
     */
    private void updateChart(final IContinuousDistribution dist)
    {
		final ChartPanel chartPanel = ContinuousDensityFunctionPlotter.getChartPanel(dist);
		panelRight.removeAll();
		panelRight.add(chartPanel);
		panelRight.updateUI();
    }
    
    /**
     * Opens a file chooser with the Excel filter preselected and CSV also offered. Cancelling does
     * nothing. A successful read replaces the model's values with the file's values, and read
     * errors propagate to the Load handler's warning.
     */
    private void load() throws POSException
    {
        final JFileChooser chooser = new JFileChooser();
        final ExcelFileFilter excelFilter = new ExcelFileFilter();
        chooser.addChoosableFileFilter(new CsvFileFilter());
        chooser.addChoosableFileFilter(excelFilter);
        chooser.setFileFilter(excelFilter);
        final int response = chooser.showOpenDialog(this);
        if (response == JFileChooser.APPROVE_OPTION)
        {
        	final File file = chooser.getSelectedFile();
        	
        	// controller
        	final POSLoadDistributionController controller = new POSLoadDistributionController();
        	
        	// se lee el archivo
        	final POSFitData fitData = controller.read(file);
        	
        	// se setean los datos al modelo
        	model.setValues(fitData.getValues());
        	
        	// se actualiza tabla
        	model.fireTableDataChanged();
        }
    }
    
    /**
     * Reads a fixed CSV path through the controller and prints either the values or the localized
     * error message.
     */
    public static void main(String[] args) 
    {
    	File file = new File("C:\\Users\\user\\Desktop\\data.csv");
    	try {
    		// controller
        	POSLoadDistributionController controller = new POSLoadDistributionController();
        	POSFitData fitData = controller.read(file);
        	System.out.println(fitData.getValues());
    	}
    	catch (POSException ex)
    	{
    		System.out.println(ex.getI18NMessage());
    	}
	}
	////////////////////////////////////////////////
	// VISUAL COMPONENTS
	private JButton buttonAdd;
	private JButton buttonClose;
	private JButton buttonDecimals;
	private JButton buttonDelete;
	private JButton buttonFit;
	private JButton buttonLoad;
	private JButton buttonOk;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JLabel labelCount;
	private JLabel labelDecimals;
	private JLabel labelValue;
	private JPanel panelAdd;
	private JPanel panelButtons;
	private JPanel panelCenter;
	private JPanel panelLeft;
	private JPanel panelName;
	/**
	 * Holds the density chart; updateChart empties and refills it.
	 */
	private JPanel panelRight;
	/**
	 * Receives the table's scroll pane in initValues.
	 */
	private JPanel panelTable;
	private JPanel panelTableButtons;
	private JPanel panelTableContainer;
	private JSpinner spinnerAdd;
	private JSpinner spinnerDecimals;
	private JSplitPane split;
	private JTextField textAdd;
	private JTextField textName;

    
    private void initComponents() {
        panelCenter = new JPanel();
        split = new JSplitPane();
        panelLeft = new JPanel();
        panelName = new JPanel();
        textName = new JTextField();
        panelAdd = new JPanel();
        labelValue = new JLabel();
        textAdd = new JTextField();
        labelCount = new JLabel();
        spinnerAdd = new JSpinner();
        panelTableContainer = new JPanel();
        panelTable = new JPanel();
        panelTableButtons = new JPanel();
        buttonAdd = new JButton();
        buttonDelete = new JButton();
        buttonLoad = new JButton();
        panelRight = new JPanel();
        panelButtons = new JPanel();
        jPanel2 = new JPanel();
        labelDecimals = new JLabel();
        spinnerDecimals = new JSpinner();
        buttonDecimals = new JButton();
        jPanel1 = new JPanel();
        buttonFit = new JButton();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing from the window frame disposes without touching ok, so it stays false unless OK
        // already succeeded.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BorderLayout());

        
        split.setDividerLocation(300);
        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.Y_AXIS));

        // These bracketed titles are placeholders that initI18NResources replaces with localized
        // text.
        panelName.setBorder(BorderFactory.createTitledBorder("<Nombre>"));
        textName.setColumns(20);
        panelName.add(textName);

        panelLeft.add(panelName);

        panelAdd.setBorder(BorderFactory.createTitledBorder("<Agregar>"));
        labelValue.setText("<Valor>");
        panelAdd.add(labelValue);

        textAdd.setColumns(7);
        textAdd.setHorizontalAlignment(SwingConstants.RIGHT);
        panelAdd.add(textAdd);

        labelCount.setText("<Cantidad>");
        panelAdd.add(labelCount);
        panelAdd.add(spinnerAdd);

        panelLeft.add(panelAdd);

        panelTableContainer.setBorder(BorderFactory.createTitledBorder("<Valores>"));
        panelTableContainer.setLayout(new BorderLayout());

        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));
        panelTableContainer.add(panelTable, BorderLayout.CENTER);

        panelTableButtons.setLayout(new BoxLayout(panelTableButtons, BoxLayout.Y_AXIS));

        buttonAdd.setText("<Agregar>");
        // Fixed 90x23 sizes keep the three vertically stacked buttons equally wide in the
        // BoxLayout column.
        buttonAdd.setMaximumSize(new Dimension(90, 23));
        buttonAdd.setMinimumSize(new Dimension(90, 23));
        buttonAdd.setPreferredSize(new Dimension(90, 23));
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelTableButtons.add(buttonAdd);

        buttonDelete.setText("<Quitar>");
        buttonDelete.setMaximumSize(new Dimension(90, 23));
        buttonDelete.setMinimumSize(new Dimension(90, 23));
        buttonDelete.setPreferredSize(new Dimension(90, 23));
        buttonDelete.addActionListener(new java.awt.event.ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteActionPerformed(evt);
            }
        });
        panelTableButtons.add(buttonDelete);

        buttonLoad.setText("<Cargar>");
        buttonLoad.setMaximumSize(new Dimension(90, 23));
        buttonLoad.setMinimumSize(new Dimension(90, 23));
        buttonLoad.setPreferredSize(new Dimension(90, 23));
        buttonLoad.addActionListener(new java.awt.event.ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent evt) {
                buttonLoadActionPerformed(evt);
            }
        });
        panelTableButtons.add(buttonLoad);

        panelTableContainer.add(panelTableButtons, BorderLayout.EAST);

        panelLeft.add(panelTableContainer);

        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.LINE_AXIS));
        split.setRightComponent(panelRight);

        panelCenter.add(split, BorderLayout.CENTER);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        labelDecimals.setText("<Decimales>");
        jPanel2.add(labelDecimals);

        jPanel2.add(spinnerDecimals);

        buttonDecimals.setText("<Actualizar>");
        buttonDecimals.addActionListener(new java.awt.event.ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent evt) {
                buttonDecimalsActionPerformed(evt);
            }
        });
        jPanel2.add(buttonDecimals);

        panelButtons.add(jPanel2, BorderLayout.WEST);

        buttonFit.setText("<Estimar>");
        buttonFit.addActionListener(new java.awt.event.ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent evt) {
                buttonFitActionPerformed(evt);
            }
        });
        jPanel1.add(buttonFit);

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        jPanel1.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
        	@Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel1.add(buttonClose);

        panelButtons.add(jPanel1, BorderLayout.EAST);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {                                            
    	ok = false;
    	dispose();
    }                                           

    /**
     * ok is set only once the name is validated, so a rejected name leaves ok false while the
     * dialog stays open.
     */
    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {                                         
    	final String toTestName = this.textName.getText();
    	try
    	{
    		container.validateName(toTestName);
    		ok = true;
    		this.selectedName = toTestName;
        	dispose();
    	}
    	catch (POSException e)
    	{
    		Utilities.showWarn(this, e.getI18NMessage());
    	}
    }                                        

    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {                                          
        addValue();
    }                                         

    private void buttonDeleteActionPerformed(java.awt.event.ActionEvent evt) {                                             
        deleteValues();
    }                                            

    private void buttonDecimalsActionPerformed(java.awt.event.ActionEvent evt) {                                               
    	// Builds a new cell manager with the chosen decimal count; the refresh redraws every row
    	// with that precision.
    	final int decimals = (Integer)spinnerDecimals.getValue();
    	this.model.setDecimals(decimals);
    	this.model.fireTableDataChanged();
    }                                              

    private void buttonFitActionPerformed(java.awt.event.ActionEvent evt) {                                          
    	// Shows getMessage here, whereas the OK handler shows getI18NMessage.
    	try { fit(); } catch (POSException ex) { Utilities.showWarn(this, ex.getMessage()); }
    }                                         

    private void buttonLoadActionPerformed(java.awt.event.ActionEvent evt) {                                           
    	try { load(); } catch (POSException ex) { Utilities.showWarn(this, ex.getMessage()); }
    }                     
}
